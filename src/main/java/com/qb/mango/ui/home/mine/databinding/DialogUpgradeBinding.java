/*
 * Holds typed references to the close image and the confirm-upgrade text inside the dialog_upgrade
 * layout, whose root must be a FrameLayout. Both inflate methods build the view tree and pass it
 * to bind. bind looks up each child by id and either returns a binding or throws, naming the first
 * id it could not find.
 */
package com.qb.mango.ui.home.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.mine.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgUpdateClose;

  @NonNull
  public final TextView tvConfirmUpgrade;

  private DialogUpgradeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgUpdateClose,
      @NonNull TextView tvConfirmUpgrade) {
    this.rootView = rootView;
    this.imgUpdateClose = imgUpdateClose;
    this.tvConfirmUpgrade = tvConfirmUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; attaching
    // happens through addView below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that returned
    // null, and the message below names exactly that view.
    missingId: {
      id = R.id.img_update_close;
      ImageView imgUpdateClose = (ImageView) rootView.findViewById(id);
      if (imgUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_upgrade;
      TextView tvConfirmUpgrade = (TextView) rootView.findViewById(id);
      if (tvConfirmUpgrade == null) {
        break missingId;
      }

      return new DialogUpgradeBinding((FrameLayout) rootView, imgUpdateClose, tvConfirmUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
