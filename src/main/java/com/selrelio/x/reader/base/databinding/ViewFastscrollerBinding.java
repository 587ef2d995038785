/*
 * Holds the four views of the fast scroller, found inside a parent view group: the bubble text,
 * the handle, the scrollbar frame and the track. inflate adds the view_fastscroller layout
 * straight into the parent and then binds against that parent, so the binding's root is the
 * caller's parent rather than a view of its own. bind can also be called on any view whose subtree
 * already contains the four ids.
 */
package com.selrelio.x.reader.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.base.R;

public final class ViewFastscrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  private ViewFastscrollerBinding(@NonNull View rootView, @NonNull TextView fastscrollBubble,
      @NonNull ImageView fastscrollHandle, @NonNull FrameLayout fastscrollScrollbar,
      @NonNull ImageView fastscrollTrack) {
    this.rootView = rootView;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the search in bind, which
    // starts at parent, finds them among its descendants.
    inflater.inflate(R.layout.view_fastscroller, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFastscrollerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a view is missing, the break leaves it holding
    // that view's id and the message names the first absent one. For example, if the bubble is
    // found but fastscroll_handle is absent, the error names fastscroll_handle.
    missingId: {
      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = rootView.findViewById(id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = rootView.findViewById(id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = rootView.findViewById(id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = rootView.findViewById(id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      return new ViewFastscrollerBinding(rootView, fastscrollBubble, fastscrollHandle,
          fastscrollScrollbar, fastscrollTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
