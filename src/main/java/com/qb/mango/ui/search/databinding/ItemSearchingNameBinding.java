/*
 * Binds the item_searching_name layout, a LinearLayout root with two required text views. inflate
 * builds the tree and passes it to bind. bind checks tv_searching_author_tag before
 * tv_searching_hint, then returns a binding holding both or throws a NullPointerException naming
 * whichever id was found missing first.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;

public final class ItemSearchingNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchingAuthorTag;

  @NonNull
  public final TextView tvSearchingHint;

  private ItemSearchingNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchingAuthorTag, @NonNull TextView tvSearchingHint) {
    this.rootView = rootView;
    this.tvSearchingAuthorTag = tvSearchingAuthorTag;
    this.tvSearchingHint = tvSearchingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when attachToParent is true it must be non-null,
    // because addView runs on it.
    View root = inflater.inflate(R.layout.item_searching_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchingNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_searching_author_tag;
      TextView tvSearchingAuthorTag = rootView.findViewById(id);
      if (tvSearchingAuthorTag == null) {
        break missingId;
      }

      id = R.id.tv_searching_hint;
      TextView tvSearchingHint = rootView.findViewById(id);
      if (tvSearchingHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails the
      // cast.
      return new ItemSearchingNameBinding((LinearLayout) rootView, tvSearchingAuthorTag,
          tvSearchingHint);
    }
    // If both views are absent, only tv_searching_author_tag is reported, since the block exits at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
