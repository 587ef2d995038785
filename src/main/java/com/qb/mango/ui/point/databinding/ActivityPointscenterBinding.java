/*
 * Holds typed references to the views of the activity_pointscenter layout, which has a
 * LinearLayout root. It covers a back icon, a content container, four texts, and three nested card
 * bindings. inflate builds the view tree and passes it to bind. bind looks up each required ID in
 * order and throws as soon as one is absent, so an instance exists only when every view was found.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class ActivityPointscenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaseBack;

  /**
   * A nested binding rather than a view; the daily card's children are reached through it, and the
   * same holds for the other two card fields.
   */
  @NonNull
  public final LayoutDailyCardviewBinding layoutDaily;

  @NonNull
  public final LayoutNoviceCardviewBinding layoutNewUser;

  @NonNull
  public final LayoutSignInCardviewBinding layoutSign;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvBaseSummary;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvCurrentPoints;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private ActivityPointscenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseBack,
      @NonNull LayoutDailyCardviewBinding layoutDaily,
      @NonNull LayoutNoviceCardviewBinding layoutNewUser,
      @NonNull LayoutSignInCardviewBinding layoutSign, @NonNull LinearLayout llContent,
      @NonNull TextView tvActivityRule, @NonNull TextView tvBaseSummary,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvCurrentPoints) {
    this.rootView = rootView;
    this.ivBaseBack = ivBaseBack;
    this.layoutDaily = layoutDaily;
    this.layoutNewUser = layoutNewUser;
    this.layoutSign = layoutSign;
    this.llContent = llContent;
    this.tvActivityRule = tvActivityRule;
    this.tvBaseSummary = tvBaseSummary;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCurrentPoints = tvCurrentPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointscenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout's own root instead of the
    // parent, and bind can search inside that root. The attaching, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_pointscenter, parent, false);
    // parent is nullable, but it must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointscenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID; getting through to the end returns the binding.
    missingId: {
      id = R.id.iv_base_back;
      ImageView ivBaseBack = rootView.findViewById(id);
      if (ivBaseBack == null) {
        break missingId;
      }

      id = R.id.layout_daily;
      View layoutDaily = rootView.findViewById(id);
      if (layoutDaily == null) {
        break missingId;
      }
      // Binding the included card checks that card's own children too, and a missing child there
      // throws from the nested bind.
      LayoutDailyCardviewBinding binding_layoutDaily = LayoutDailyCardviewBinding.bind(layoutDaily);

      id = R.id.layout_new_user;
      View layoutNewUser = rootView.findViewById(id);
      if (layoutNewUser == null) {
        break missingId;
      }
      LayoutNoviceCardviewBinding binding_layoutNewUser = LayoutNoviceCardviewBinding.bind(layoutNewUser);

      id = R.id.layout_sign;
      View layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }
      LayoutSignInCardviewBinding binding_layoutSign = LayoutSignInCardviewBinding.bind(layoutSign);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule;
      TextView tvActivityRule = rootView.findViewById(id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_base_summary;
      TextView tvBaseSummary = rootView.findViewById(id);
      if (tvBaseSummary == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_points;
      TextView tvCurrentPoints = rootView.findViewById(id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new ActivityPointscenterBinding((LinearLayout) rootView, ivBaseBack,
          binding_layoutDaily, binding_layoutNewUser, binding_layoutSign, llContent,
          tvActivityRule, tvBaseSummary, tvBaseTitle, tvCurrentPoints);
    }
    // The ID left in id is the one whose lookup failed, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
