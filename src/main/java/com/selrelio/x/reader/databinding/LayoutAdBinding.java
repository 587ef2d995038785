/*
 * Binds the layout_ad layout: a FrameLayout root holding the FrameLayout ll_reader_ad_container
 * and the TextView tv_reader_ad_hint. inflate builds the tree and calls bind. bind resolves the
 * two ids in order and builds the binding only when both exist, otherwise it throws naming the
 * missing one.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class LayoutAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the found view to a FrameLayout variable, so the view with ll_reader_ad_container
   * must be a FrameLayout, or a ClassCastException follows.
   */
  @NonNull
  public final FrameLayout llReaderAdContainer;

  @NonNull
  public final TextView tvReaderAdHint;

  private LayoutAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llReaderAdContainer, @NonNull TextView tvReaderAdHint) {
    this.rootView = rootView;
    this.llReaderAdContainer = llReaderAdContainer;
    this.tvReaderAdHint = tvReaderAdHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ll_reader_ad_container;
      FrameLayout llReaderAdContainer = rootView.findViewById(id);
      if (llReaderAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_reader_ad_hint;
      TextView tvReaderAdHint = rootView.findViewById(id);
      if (tvReaderAdHint == null) {
        break missingId;
      }

      return new LayoutAdBinding((FrameLayout) rootView, llReaderAdContainer, tvReaderAdHint);
    }
    // Example: if ll_reader_ad_container is missing, bind stops before looking for
    // tv_reader_ad_hint and reports only the first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
