/*
 * Exposes the empty_read_record_header layout: a divider, the empty-state title, the to-library
 * text and the hot recommendation title. Its RelativeLayout root is also exposed as
 * emptyViewHeaderBox. bind looks up the four children in a fixed order inside a labeled block. It
 * records each id before its lookup, so a break reports the first missing view.
 */
package com.qb.mango.ui.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.record.R;

public final class EmptyReadRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bookReadRecordDevided;

  @NonNull
  public final TextView bookReadRecordEmptyTitle;

  @NonNull
  public final TextView bookReadRecordToLibrary;

  @NonNull
  public final RelativeLayout emptyViewHeaderBox;

  @NonNull
  public final TextView hotRecommendTitle;

  private EmptyReadRecordHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookReadRecordDevided, @NonNull TextView bookReadRecordEmptyTitle,
      @NonNull TextView bookReadRecordToLibrary, @NonNull RelativeLayout emptyViewHeaderBox,
      @NonNull TextView hotRecommendTitle) {
    this.rootView = rootView;
    this.bookReadRecordDevided = bookReadRecordDevided;
    this.bookReadRecordEmptyTitle = bookReadRecordEmptyTitle;
    this.bookReadRecordToLibrary = bookReadRecordToLibrary;
    this.emptyViewHeaderBox = emptyViewHeaderBox;
    this.hotRecommendTitle = hotRecommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyReadRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyReadRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with the parent's layout params and added only when
    // attachToParent is true. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_read_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyReadRecordHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the exception after it can still read the id of the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.book_read_record_devided;
      View bookReadRecordDevided = rootView.findViewById(id);
      if (bookReadRecordDevided == null) {
        break missingId;
      }

      id = R.id.book_read_record_empty_title;
      TextView bookReadRecordEmptyTitle = rootView.findViewById(id);
      if (bookReadRecordEmptyTitle == null) {
        break missingId;
      }

      id = R.id.book_read_record_to_library;
      TextView bookReadRecordToLibrary = rootView.findViewById(id);
      if (bookReadRecordToLibrary == null) {
        break missingId;
      }

      // The box is the root itself, so no lookup or id change is needed. A root that is not a
      // RelativeLayout throws ClassCastException here, before hot_recommend_title is checked.
      RelativeLayout emptyViewHeaderBox = (RelativeLayout) rootView;

      id = R.id.hot_recommend_title;
      TextView hotRecommendTitle = rootView.findViewById(id);
      if (hotRecommendTitle == null) {
        break missingId;
      }

      return new EmptyReadRecordHeaderBinding((RelativeLayout) rootView, bookReadRecordDevided,
          bookReadRecordEmptyTitle, bookReadRecordToLibrary, emptyViewHeaderBox,
          hotRecommendTitle);
    }
    // For example, a missing hot_recommend_title leaves id at R.id.hot_recommend_title, since the
    // root cast in between did not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
