/*
 * Gives typed access to the layout_invite_cardview layout: an image view and two text views under
 * a LinearLayout root. Both inflate overloads pass the inflated view to bind. bind searches for
 * the three children by id in a fixed order and builds the holder only if all are present.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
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

public final class LayoutInviteCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInviteTask;

  @NonNull
  public final TextView tvGoInvite;

  @NonNull
  public final TextView tvInviteCodeHint;

  private LayoutInviteCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInviteTask, @NonNull TextView tvGoInvite,
      @NonNull TextView tvInviteCodeHint) {
    this.rootView = rootView;
    this.ivInviteTask = ivInviteTask;
    this.tvGoInvite = tvGoInvite;
    this.tvInviteCodeHint = tvInviteCodeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches only through addView. Passing true for attachToParent
    // with a null parent therefore throws.
    View root = inflater.inflate(R.layout.layout_invite_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was not
      // found. If iv_invite_task is absent, neither text view is searched.
      id = R.id.iv_invite_task;
      ImageView ivInviteTask = rootView.findViewById(id);
      if (ivInviteTask == null) {
        break missingId;
      }

      id = R.id.tv_go_invite;
      TextView tvGoInvite = rootView.findViewById(id);
      if (tvGoInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_hint;
      TextView tvInviteCodeHint = rootView.findViewById(id);
      if (tvInviteCodeHint == null) {
        break missingId;
      }

      // The root cast runs only after all children are found. A non-LinearLayout root thus fails
      // with ClassCastException rather than with the missing-view message.
      return new LayoutInviteCardviewBinding((LinearLayout) rootView, ivInviteTask, tvGoInvite,
          tvInviteCodeHint);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
