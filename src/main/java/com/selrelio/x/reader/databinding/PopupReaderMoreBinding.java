/*
 * Gives typed access to the views of the reader's "more" popup layout: a line view, a
 * SharpLinearLayout container and two text items. inflate builds R.layout.popup_reader_more and
 * passes its root to bind. bind resolves the four views by ID in order and throws on the first one
 * it cannot find. Unlike the other bindings here, it does not expose the root itself as a named
 * field.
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
import com.selrelio.x.reader.widget.sharpview.SharpLinearLayout;

public final class PopupReaderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View morePopLine1;

  @NonNull
  public final SharpLinearLayout popSharpContainer;

  @NonNull
  public final TextView tvPopAddBookmark;

  @NonNull
  public final TextView tvPopBookDetail;

  private PopupReaderMoreBinding(@NonNull FrameLayout rootView, @NonNull View morePopLine1,
      @NonNull SharpLinearLayout popSharpContainer, @NonNull TextView tvPopAddBookmark,
      @NonNull TextView tvPopBookDetail) {
    this.rootView = rootView;
    this.morePopLine1 = morePopLine1;
    this.popSharpContainer = popSharpContainer;
    this.tvPopAddBookmark = tvPopAddBookmark;
    this.tvPopBookDetail = tvPopBookDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.popup_reader_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReaderMoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.more_pop_line1;
      View morePopLine1 = rootView.findViewById(id);
      if (morePopLine1 == null) {
        break missingId;
      }

      id = R.id.pop_sharp_container;
      SharpLinearLayout popSharpContainer = rootView.findViewById(id);
      if (popSharpContainer == null) {
        break missingId;
      }

      id = R.id.tv_pop_add_bookmark;
      TextView tvPopAddBookmark = rootView.findViewById(id);
      if (tvPopAddBookmark == null) {
        break missingId;
      }

      id = R.id.tv_pop_book_detail;
      TextView tvPopBookDetail = rootView.findViewById(id);
      if (tvPopBookDetail == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all lookups, so a root of another type fails
      // with ClassCastException only once every required child has been found.
      return new PopupReaderMoreBinding((FrameLayout) rootView, morePopLine1, popSharpContainer,
          tvPopAddBookmark, tvPopBookDetail);
    }
    // Reached only after a break; the message names the first missing ID, for example
    // <package>:id/tv_pop_book_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
