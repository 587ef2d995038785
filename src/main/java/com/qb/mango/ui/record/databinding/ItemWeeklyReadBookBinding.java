/*
 * Binds the six views of one item_weekly_read_book row under its RelativeLayout root: cover image,
 * mask frame, progress text, add-to-shelf text, book name and read time. These are the same ids
 * the weekly record adapter's book row reaches through its view holder. bind looks them up in a
 * fixed order inside a labeled block and throws on the first one missing, naming its resource.
 */
package com.qb.mango.ui.record.databinding;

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

import com.qb.mango.ui.record.R;

public final class ItemWeeklyReadBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookcover;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final TextView recordBookPos;

  @NonNull
  public final TextView recordItemAddShelf;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvReadtime;

  private ItemWeeklyReadBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookcover, @NonNull FrameLayout layoutMask,
      @NonNull TextView recordBookPos, @NonNull TextView recordItemAddShelf,
      @NonNull TextView tvBookname, @NonNull TextView tvReadtime) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
    this.layoutMask = layoutMask;
    this.recordBookPos = recordBookPos;
    this.recordItemAddShelf = recordItemAddShelf;
    this.tvBookname = tvBookname;
    this.tvReadtime = tvReadtime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params. addView attaches
    // it on request, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_weekly_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyReadBookBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it survives a break and names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_bookcover;
      ImageView ivBookcover = rootView.findViewById(id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      FrameLayout layoutMask = rootView.findViewById(id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.record_book_pos;
      TextView recordBookPos = rootView.findViewById(id);
      if (recordBookPos == null) {
        break missingId;
      }

      id = R.id.record_item_add_shelf;
      TextView recordItemAddShelf = rootView.findViewById(id);
      if (recordItemAddShelf == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = rootView.findViewById(id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_readtime;
      TextView tvReadtime = rootView.findViewById(id);
      if (tvReadtime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemWeeklyReadBookBinding((RelativeLayout) rootView, ivBookcover, layoutMask,
          recordBookPos, recordItemAddShelf, tvBookname, tvReadtime);
    }
    // For example, if tv_readtime is absent, the first five lookups pass and id is left at
    // R.id.tv_readtime. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
