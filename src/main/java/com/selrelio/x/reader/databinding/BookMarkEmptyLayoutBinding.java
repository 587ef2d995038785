/*
 * Binds the empty-bookmark layout, a LinearLayout holding an image and two title texts, into typed
 * fields. It can be used on its own through inflate or bind. ActivityReaderBinding also calls bind
 * on the view included at included_empty_book_mark, so that view must be a LinearLayout containing
 * all three ids.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class BookMarkEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llEmptyBookmark;

  @NonNull
  public final ImageView readerEmptyBookmarkImg;

  @NonNull
  public final TextView readerEmptyBookmarkTitle1;

  @NonNull
  public final TextView readerEmptyBookmarkTitle2;

  private BookMarkEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyBookmark, @NonNull ImageView readerEmptyBookmarkImg,
      @NonNull TextView readerEmptyBookmarkTitle1, @NonNull TextView readerEmptyBookmarkTitle2) {
    this.rootView = rootView;
    this.llEmptyBookmark = llEmptyBookmark;
    this.readerEmptyBookmarkImg = readerEmptyBookmarkImg;
    this.readerEmptyBookmarkTitle1 = readerEmptyBookmarkTitle1;
    this.readerEmptyBookmarkTitle2 = readerEmptyBookmarkTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMarkEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMarkEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_mark_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMarkEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // rather than a missing-id error. The cast never breaks out of the block, so id need not be
      // set yet.
      LinearLayout llEmptyBookmark = (LinearLayout) rootView;

      // Each lookup sets id first. If, for instance, the image is found but
      // reader_empty_bookmark_title1 is absent, the break leaves id on title1 and the exception
      // names it.
      id = R.id.reader_empty_bookmark_img;
      ImageView readerEmptyBookmarkImg = rootView.findViewById(id);
      if (readerEmptyBookmarkImg == null) {
        break missingId;
      }

      id = R.id.reader_empty_bookmark_title1;
      TextView readerEmptyBookmarkTitle1 = rootView.findViewById(id);
      if (readerEmptyBookmarkTitle1 == null) {
        break missingId;
      }

      id = R.id.reader_empty_bookmark_title2;
      TextView readerEmptyBookmarkTitle2 = rootView.findViewById(id);
      if (readerEmptyBookmarkTitle2 == null) {
        break missingId;
      }

      return new BookMarkEmptyLayoutBinding((LinearLayout) rootView, llEmptyBookmark,
          readerEmptyBookmarkImg, readerEmptyBookmarkTitle1, readerEmptyBookmarkTitle2);
    }
    // Reached only through break missingId, and the message gives the resource name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
