/*
 * Holds typed references to the views of the search screen layout. inflate builds the layout and
 * hands it to bind. bind looks up each required view by id and either returns the full holder or
 * throws, naming the first id it could not find. The root view also serves as the content
 * container.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSearchLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llContent = llContent;
    this.llSearchLayout = llSearchLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params; attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id on the missing view
    // and the error message can name it.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // The content container is the root itself, so no lookup is needed; a root that is not a
      // LinearLayout fails here with a class cast error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_search_layout;
      LinearLayout llSearchLayout = rootView.findViewById(id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, edtSearch, llContent,
          llSearchLayout, tvCancel);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
