/*
 * Holds typed references to the views of the item_video layout under a LinearLayout root: book
 * author, name, cover and its card, the book-to-read text, the more and refresh frames, and the
 * XVideoPlayer. inflate builds the layout and hands it to bind. bind looks up each view by id in a
 * fixed order and either returns a holder with every field set or throws for the first one
 * missing. The fields are public and final, so callers read the views straight off the holder
 * after binding.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ijkplayer.custom.XVideoPlayer;
import com.qb.mango.ui.home.library.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final RelativeLayout bookBox;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final CardView bookCoverBox;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookToRead;

  @NonNull
  public final FrameLayout videoComponentMore;

  @NonNull
  public final FrameLayout videoComponentRefresh;

  /**
   * The layout must declare this exact player class at x_video_player, or the cast in bind fails.
   */
  @NonNull
  public final XVideoPlayer xVideoPlayer;

  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthor,
      @NonNull RelativeLayout bookBox, @NonNull ImageView bookCover,
      @NonNull CardView bookCoverBox, @NonNull TextView bookName, @NonNull TextView bookToRead,
      @NonNull FrameLayout videoComponentMore, @NonNull FrameLayout videoComponentRefresh,
      @NonNull XVideoPlayer xVideoPlayer) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookBox = bookBox;
    this.bookCover = bookCover;
    this.bookCoverBox = bookCoverBox;
    this.bookName = bookName;
    this.bookToRead = bookToRead;
    this.videoComponentMore = videoComponentMore;
    this.videoComponentRefresh = videoComponentRefresh;
    this.xVideoPlayer = xVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, as the one-argument overload passes it. Attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null. Later ids are not searched, so the
    // message reports only one missing view even if several are absent.
    int id;
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = (TextView) rootView.findViewById(id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_box;
      RelativeLayout bookBox = (RelativeLayout) rootView.findViewById(id);
      if (bookBox == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = (ImageView) rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover_box;
      CardView bookCoverBox = (CardView) rootView.findViewById(id);
      if (bookCoverBox == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_to_read;
      TextView bookToRead = (TextView) rootView.findViewById(id);
      if (bookToRead == null) {
        break missingId;
      }

      id = R.id.video_component_more;
      FrameLayout videoComponentMore = (FrameLayout) rootView.findViewById(id);
      if (videoComponentMore == null) {
        break missingId;
      }

      id = R.id.video_component_refresh;
      FrameLayout videoComponentRefresh = (FrameLayout) rootView.findViewById(id);
      if (videoComponentRefresh == null) {
        break missingId;
      }

      id = R.id.x_video_player;
      XVideoPlayer xVideoPlayer = (XVideoPlayer) rootView.findViewById(id);
      if (xVideoPlayer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to LinearLayout, which
      // matches the return type of getRoot.
      return new ItemVideoBinding((LinearLayout) rootView, bookAuthor, bookBox, bookCover,
          bookCoverBox, bookName, bookToRead, videoComponentMore, videoComponentRefresh,
          xVideoPlayer);
    }
    // The thrown NullPointerException carries the resource name; for example, it ends in
    // id/book_cover when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
