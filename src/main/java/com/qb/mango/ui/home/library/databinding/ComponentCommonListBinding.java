/*
 * Inflates the component_common_list layout and holds typed references to a footer LinearLayout, a
 * RecyclerView and four text views under a RelativeLayout root. Both inflate methods end in bind,
 * which checks six required views in order and throws on the first one it cannot find.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ComponentCommonListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvRefreshBook;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComponentCommonListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOption, @NonNull TextView tvRefreshBook, @NonNull TextView tvShowMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.recyclerView = recyclerView;
    this.tvOption = tvOption;
    this.tvRefreshBook = tvRefreshBook;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while still
    // returning the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.component_common_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCommonListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // On any failed lookup, id keeps that view's id and control jumps past the block. Only a full
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_refresh_book;
      TextView tvRefreshBook = rootView.findViewById(id);
      if (tvRefreshBook == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = rootView.findViewById(id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is assigned as an AppCompatTextView, so a view under that id of any other type
      // throws ClassCastException.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ComponentCommonListBinding((RelativeLayout) rootView, llFooter, recyclerView,
          tvOption, tvRefreshBook, tvShowMore, tvTitle);
    }
    // getResourceName gives the id in package:id/name form for the message, so a missing
    // tv_show_more is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
