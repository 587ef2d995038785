/*
 * Binds a player screen layout, a FrameLayout root holding an IjkVideoView, three image views, two
 * ImageButtons, five text views, a SeekBar and a RelativeLayout, to final fields so callers reach
 * each child directly. The inflate overloads build the view tree and hand it to bind. bind is the
 * only path to the private constructor, so an instance exists only after all thirteen lookups
 * return non-null views. A missing view stops binding at once with a NullPointerException naming
 * that view's resource ID.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;
import com.qb.mango.ijkplayer.IjkVideoView;

public final class ItemVideoPlayerBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns it, and it is the view to add to a container
   * or set as screen content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton activityVideoRead;

  @NonNull
  public final ImageButton activityVideoShare;

  @NonNull
  public final TextView activityVideoTag1;

  @NonNull
  public final TextView activityVideoTag2;

  @NonNull
  public final TextView activityVideoTag3;

  @NonNull
  public final TextView activityVideoTitle1;

  @NonNull
  public final TextView activityVideoTitle2;

  /**
   * Typed as the app's IjkVideoView, so bind casts the found view to that class; a view of another
   * class under this ID fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final IjkVideoView videoPlayer;

  @NonNull
  public final ImageView videoPlayerBack;

  @NonNull
  public final ImageView videoPlayerControllerIcon;

  @NonNull
  public final ImageView videoPlayerCover;

  @NonNull
  public final SeekBar videoPlayerProgress;

  @NonNull
  public final RelativeLayout videoPlayerProgressBox;

  private ItemVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton activityVideoRead, @NonNull ImageButton activityVideoShare,
      @NonNull TextView activityVideoTag1, @NonNull TextView activityVideoTag2,
      @NonNull TextView activityVideoTag3, @NonNull TextView activityVideoTitle1,
      @NonNull TextView activityVideoTitle2, @NonNull IjkVideoView videoPlayer,
      @NonNull ImageView videoPlayerBack, @NonNull ImageView videoPlayerControllerIcon,
      @NonNull ImageView videoPlayerCover, @NonNull SeekBar videoPlayerProgress,
      @NonNull RelativeLayout videoPlayerProgressBox) {
    this.rootView = rootView;
    this.activityVideoRead = activityVideoRead;
    this.activityVideoShare = activityVideoShare;
    this.activityVideoTag1 = activityVideoTag1;
    this.activityVideoTag2 = activityVideoTag2;
    this.activityVideoTag3 = activityVideoTag3;
    this.activityVideoTitle1 = activityVideoTitle1;
    this.activityVideoTitle2 = activityVideoTitle2;
    this.videoPlayer = videoPlayer;
    this.videoPlayerBack = videoPlayerBack;
    this.videoPlayerControllerIcon = videoPlayerControllerIcon;
    this.videoPlayerCover = videoPlayerCover;
    this.videoPlayerProgress = videoPlayerProgress;
    this.videoPlayerProgressBox = videoPlayerProgressBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so XML layout params on the root are discarded and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent only
    // lends layout params, and the manual addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and the first null jumps past the return. For example, if the
    // share button is missing, bind stops after two lookups and the message names the
    // activity_video_share ID; later views are never searched.
    missingId: {
      id = R.id.activity_video_read;
      ImageButton activityVideoRead = (ImageButton) rootView.findViewById(id);
      if (activityVideoRead == null) {
        break missingId;
      }

      id = R.id.activity_video_share;
      ImageButton activityVideoShare = (ImageButton) rootView.findViewById(id);
      if (activityVideoShare == null) {
        break missingId;
      }

      id = R.id.activity_video_tag_1;
      TextView activityVideoTag1 = (TextView) rootView.findViewById(id);
      if (activityVideoTag1 == null) {
        break missingId;
      }

      id = R.id.activity_video_tag_2;
      TextView activityVideoTag2 = (TextView) rootView.findViewById(id);
      if (activityVideoTag2 == null) {
        break missingId;
      }

      id = R.id.activity_video_tag_3;
      TextView activityVideoTag3 = (TextView) rootView.findViewById(id);
      if (activityVideoTag3 == null) {
        break missingId;
      }

      id = R.id.activity_video_title_1;
      TextView activityVideoTitle1 = (TextView) rootView.findViewById(id);
      if (activityVideoTitle1 == null) {
        break missingId;
      }

      id = R.id.activity_video_title_2;
      TextView activityVideoTitle2 = (TextView) rootView.findViewById(id);
      if (activityVideoTitle2 == null) {
        break missingId;
      }

      id = R.id.video_player;
      IjkVideoView videoPlayer = (IjkVideoView) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_back;
      ImageView videoPlayerBack = (ImageView) rootView.findViewById(id);
      if (videoPlayerBack == null) {
        break missingId;
      }

      id = R.id.video_player_controller_icon;
      ImageView videoPlayerControllerIcon = (ImageView) rootView.findViewById(id);
      if (videoPlayerControllerIcon == null) {
        break missingId;
      }

      id = R.id.video_player_cover;
      ImageView videoPlayerCover = (ImageView) rootView.findViewById(id);
      if (videoPlayerCover == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so how deeply a view is nested in
      // the layout does not matter; only its ID and its class do.
      id = R.id.video_player_progress;
      SeekBar videoPlayerProgress = (SeekBar) rootView.findViewById(id);
      if (videoPlayerProgress == null) {
        break missingId;
      }

      id = R.id.video_player_progress_box;
      RelativeLayout videoPlayerProgressBox = (RelativeLayout) rootView.findViewById(id);
      if (videoPlayerProgressBox == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a layout whose root is another class fails here even
      // when every child was found.
      return new ItemVideoPlayerBinding((FrameLayout) rootView, activityVideoRead,
          activityVideoShare, activityVideoTag1, activityVideoTag2, activityVideoTag3,
          activityVideoTitle1, activityVideoTitle2, videoPlayer, videoPlayerBack,
          videoPlayerControllerIcon, videoPlayerCover, videoPlayerProgress, videoPlayerProgressBox);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
