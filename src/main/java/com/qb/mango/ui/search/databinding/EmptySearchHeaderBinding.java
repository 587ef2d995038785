/*
 * Binds the views of an empty-search header layout: four child views found by id, plus the
 * RelativeLayout root, which is exposed twice, as the root and as readRecordTopBox. bind searches
 * in a fixed order and throws, naming the first id it cannot find. inflate only builds the layout
 * and forwards to bind, so both entry points share the same checks.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;

public final class EmptySearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bookReadRecordDevided;

  @NonNull
  public final TextView bookReadRecordEmptyTitle;

  @NonNull
  public final TextView bookReadRecordToLibrary;

  @NonNull
  public final TextView hotRecommendTitle;

  @NonNull
  public final RelativeLayout readRecordTopBox;

  private EmptySearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookReadRecordDevided, @NonNull TextView bookReadRecordEmptyTitle,
      @NonNull TextView bookReadRecordToLibrary, @NonNull TextView hotRecommendTitle,
      @NonNull RelativeLayout readRecordTopBox) {
    this.rootView = rootView;
    this.bookReadRecordDevided = bookReadRecordDevided;
    this.bookReadRecordEmptyTitle = bookReadRecordEmptyTitle;
    this.bookReadRecordToLibrary = bookReadRecordToLibrary;
    this.hotRecommendTitle = hotRecommendTitle;
    this.readRecordTopBox = readRecordTopBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; when attachToParent is true, the
    // parent must be non-null for the view to be added.
    View root = inflater.inflate(R.layout.empty_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the missing view
    // for the error below.
    missingId: {
      id = R.id.book_read_record_devided;
      // Kept as a plain View, so any view type with this id is accepted.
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

      id = R.id.hot_recommend_title;
      TextView hotRecommendTitle = rootView.findViewById(id);
      if (hotRecommendTitle == null) {
        break missingId;
      }

      // The root is reused without a lookup; the cast throws if the root is not a RelativeLayout.
      RelativeLayout readRecordTopBox = (RelativeLayout) rootView;

      return new EmptySearchHeaderBinding((RelativeLayout) rootView, bookReadRecordDevided,
          bookReadRecordEmptyTitle, bookReadRecordToLibrary, hotRecommendTitle, readRecordTopBox);
    }
    // Resolves the numeric id to its resource name, so a missing hot_recommend_title yields a
    // message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
