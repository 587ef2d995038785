/*
 * Binds the layout_detail_video_header layout: a LinearLayout root holding an XVideoPlayer, a
 * cover ImageView and three TextViews for author, name and state. inflate builds the tree and
 * passes it to bind. bind finds each child by id in a fixed order and builds the binding only once
 * all five are found. Because every field is final and non-null, code holding an instance can use
 * any of these views without null checks.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ijkplayer.custom.XVideoPlayer;
import com.qb.mango.ui.bookdetail.R;

public final class LayoutDetailVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVideoPlayer detailVideo;

  @NonNull
  public final ImageView ivDvBookCover;

  @NonNull
  public final TextView tvDvBookAuthor;

  @NonNull
  public final TextView tvDvBookName;

  @NonNull
  public final TextView tvDvBookState;

  private LayoutDetailVideoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull XVideoPlayer detailVideo, @NonNull ImageView ivDvBookCover,
      @NonNull TextView tvDvBookAuthor, @NonNull TextView tvDvBookName,
      @NonNull TextView tvDvBookState) {
    this.rootView = rootView;
    this.detailVideo = detailVideo;
    this.ivDvBookCover = ivDvBookCover;
    this.tvDvBookAuthor = tvDvBookAuthor;
    this.tvDvBookName = tvDvBookName;
    this.tvDvBookState = tvDvBookState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_video_header, parent, false);
    // The inflater was told not to attach, so this is the only attach step; attaching in both
    // places would add the view twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailVideoHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both tv_dv_book_author and
    // tv_dv_book_state are absent, the error names only tv_dv_book_author.
    missingId: {
      id = R.id.detail_video;
      // findViewById is generic, so its result is cast to XVideoPlayer on assignment; a view with
      // this id but of another class throws ClassCastException.
      XVideoPlayer detailVideo = rootView.findViewById(id);
      if (detailVideo == null) {
        break missingId;
      }

      id = R.id.iv_dv_book_cover;
      ImageView ivDvBookCover = rootView.findViewById(id);
      if (ivDvBookCover == null) {
        break missingId;
      }

      id = R.id.tv_dv_book_author;
      TextView tvDvBookAuthor = rootView.findViewById(id);
      if (tvDvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_dv_book_name;
      TextView tvDvBookName = rootView.findViewById(id);
      if (tvDvBookName == null) {
        break missingId;
      }

      id = R.id.tv_dv_book_state;
      TextView tvDvBookState = rootView.findViewById(id);
      if (tvDvBookState == null) {
        break missingId;
      }

      return new LayoutDetailVideoHeaderBinding((LinearLayout) rootView, detailVideo, ivDvBookCover,
          tvDvBookAuthor, tvDvBookName, tvDvBookState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
