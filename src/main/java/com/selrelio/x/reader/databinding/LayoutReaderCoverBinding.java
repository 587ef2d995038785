/*
 * Gives typed access to the views of the reader cover layout: the cover image, a layer container,
 * and the title, author and disclaimer text views. inflate builds R.layout.layout_reader_cover and
 * passes its root to bind. bind looks up the five child views by ID and either returns a filled
 * binding or throws, naming the first view that is missing. The root must be a FrameLayout and is
 * stored both as the root and as flCoverRoot.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class LayoutReaderCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout flCoverRoot;

  @NonNull
  public final ImageView imgReaderBookcover;

  @NonNull
  public final RelativeLayout rlCoverLayer;

  @NonNull
  public final TextView tvCoverDisclaimer;

  @NonNull
  public final TextView tvReaderBookauthor;

  @NonNull
  public final TextView tvReaderBookname;

  private LayoutReaderCoverBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCoverRoot,
      @NonNull ImageView imgReaderBookcover, @NonNull RelativeLayout rlCoverLayer,
      @NonNull TextView tvCoverDisclaimer, @NonNull TextView tvReaderBookauthor,
      @NonNull TextView tvReaderBookname) {
    this.rootView = rootView;
    this.flCoverRoot = flCoverRoot;
    this.imgReaderBookcover = imgReaderBookcover;
    this.rlCoverLayer = rlCoverLayer;
    this.tvCoverDisclaimer = tvCoverDisclaimer;
    this.tvReaderBookauthor = tvReaderBookauthor;
    this.tvReaderBookname = tvReaderBookname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; if attachToParent is true and parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutReaderCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind requires; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_reader_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderCoverBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before any lookup.
    FrameLayout flCoverRoot = (FrameLayout) rootView;
    // Keeps the last attempted ID, so the exception below names the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.img_reader_bookcover;
      ImageView imgReaderBookcover = rootView.findViewById(id);
      if (imgReaderBookcover == null) {
        break missingId;
      }

      id = R.id.rl_cover_layer;
      RelativeLayout rlCoverLayer = rootView.findViewById(id);
      if (rlCoverLayer == null) {
        break missingId;
      }

      id = R.id.tv_cover_disclaimer;
      TextView tvCoverDisclaimer = rootView.findViewById(id);
      if (tvCoverDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_reader_bookauthor;
      TextView tvReaderBookauthor = rootView.findViewById(id);
      if (tvReaderBookauthor == null) {
        break missingId;
      }

      id = R.id.tv_reader_bookname;
      TextView tvReaderBookname = rootView.findViewById(id);
      if (tvReaderBookname == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new LayoutReaderCoverBinding((FrameLayout) rootView, flCoverRoot, imgReaderBookcover,
          rlCoverLayer, tvCoverDisclaimer, tvReaderBookauthor, tvReaderBookname);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name such
    // as <package>:id/tv_reader_bookname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
