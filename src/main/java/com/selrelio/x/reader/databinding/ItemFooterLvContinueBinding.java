/*
 * Binds the item_footer_lv_continue layout, which exposes no child views. The binding only holds
 * the RelativeLayout root, so its use is to obtain that typed root from inflate or bind.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class ItemFooterLvContinueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFooterLvContinueBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLvContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLvContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer_lv_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLvContinueBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation. The cast below then requires
    // the root to be a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterLvContinueBinding((RelativeLayout) rootView);
  }
}
