/*
 * Holds typed references to the nickname screen's root layout, name field and size label. inflate
 * builds the tree unattached and adds it to the parent itself when asked. It then hands the root
 * to bind, which looks up each child by id and throws naming the first one missing.
 */
package com.qb.mango.ui.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.userinfo.R;

/**
 * View binding for the activity_edit_nick_name layout.
 */
public final class ActivityEditNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUserinfoName;

  @NonNull
  public final TextView sizeTv;

  private ActivityEditNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edUserinfoName, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.edUserinfoName = edUserinfoName;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root view, which bind needs; with
    // attach true the parent would be returned instead.
    View root = inflater.inflate(R.layout.activity_edit_nick_name, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNickNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_userinfo_name;
      EditText edUserinfoName = rootView.findViewById(id);
      if (edUserinfoName == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or the cast throws ClassCastException.
      return new ActivityEditNickNameBinding((LinearLayout) rootView, edUserinfoName, sizeTv);
    }
    // getResourceName gives the id's full resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
