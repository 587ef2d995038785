/*
 * Collects the component_video layout, a LinearLayout root, into typed references to nine views:
 * three TextViews, a RelativeLayout, a CardView, an ImageView, two FrameLayouts and an
 * XVideoPlayer. inflate builds the tree from the layout resource and passes the root to bind,
 * which looks up each view by ID in order and constructs the binding only when all nine are found.
 * Callers can also call bind on an already inflated tree; both routes share the same checks and
 * the same failure message.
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

public final class ComponentVideoBinding implements ViewBinding {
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
   * Typed as XVideoPlayer, so the view at x_video_player must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XVideoPlayer xVideoPlayer;

  /**
   * Private so the only way to build a binding is through bind after all nine lookups succeed.
   */
  private ComponentVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthor,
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
  public static ComponentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.component_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order from book_author to x_video_player; the first absent ID stops
      // the scan.
      id = R.id.book_author;
      TextView bookAuthor = rootView.findViewById(id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_box;
      RelativeLayout bookBox = rootView.findViewById(id);
      if (bookBox == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_cover_box;
      CardView bookCoverBox = rootView.findViewById(id);
      if (bookCoverBox == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_to_read;
      TextView bookToRead = rootView.findViewById(id);
      if (bookToRead == null) {
        break missingId;
      }

      id = R.id.video_component_more;
      FrameLayout videoComponentMore = rootView.findViewById(id);
      if (videoComponentMore == null) {
        break missingId;
      }

      id = R.id.video_component_refresh;
      FrameLayout videoComponentRefresh = rootView.findViewById(id);
      if (videoComponentRefresh == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all nine IDs resolved, while a missing player
      // breaks here with id set to R.id.x_video_player.
      id = R.id.x_video_player;
      XVideoPlayer xVideoPlayer = rootView.findViewById(id);
      if (xVideoPlayer == null) {
        break missingId;
      }

      // The cast needs the top element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ComponentVideoBinding((LinearLayout) rootView, bookAuthor, bookBox, bookCover,
          bookCoverBox, bookName, bookToRead, videoComponentMore, videoComponentRefresh,
          xVideoPlayer);
    }
    // Turns id back into its resource name; getResourceName throws Resources.NotFoundException
    // instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
