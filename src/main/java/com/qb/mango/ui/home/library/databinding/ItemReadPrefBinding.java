/*
 * Binds the item_read_pref layout to typed view references. inflate turns the layout into a view
 * tree and then calls bind, which finds the image and two text views by id and wraps them, with
 * the root, in one holder whose fields never change. Callers either inflate a fresh tree or bind
 * one that already exists, and both paths end in bind.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemReadPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDesc;

  private ItemReadPrefBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView2, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters. The view
    // is added by hand below only when asked, so bind always runs on the same root either way.
    View root = inflater.inflate(R.layout.item_read_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadPrefBinding bind(@NonNull View rootView) {
    // id keeps the last lookup tried, so when a view is missing the exception below names exactly
    // that first absent id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new ItemReadPrefBinding((ConstraintLayout) rootView, imageView, textView2, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
