/*
 * Binds the item_read_bg layout: a FrameLayout root with an ImageView, read_bg_iv_checked, and a
 * plain View, read_bg_view. inflate builds the tree and hands it to bind. bind resolves both ids
 * in that order and either constructs the binding or throws a NullPointerException naming the
 * first id not found.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class ItemReadBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView readBgIvChecked;

  /**
   * Typed as plain View, so bind accepts any view class at read_bg_view and checks only that it is
   * present.
   */
  @NonNull
  public final View readBgView;

  private ItemReadBgBinding(@NonNull FrameLayout rootView, @NonNull ImageView readBgIvChecked,
      @NonNull View readBgView) {
    this.rootView = rootView;
    this.readBgIvChecked = readBgIvChecked;
    this.readBgView = readBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.read_bg_iv_checked;
      ImageView readBgIvChecked = rootView.findViewById(id);
      if (readBgIvChecked == null) {
        break missingId;
      }

      id = R.id.read_bg_view;
      View readBgView = rootView.findViewById(id);
      if (readBgView == null) {
        break missingId;
      }

      return new ItemReadBgBinding((FrameLayout) rootView, readBgIvChecked, readBgView);
    }
    // Example: when read_bg_iv_checked is found but read_bg_view is not, id is R.id.read_bg_view
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
