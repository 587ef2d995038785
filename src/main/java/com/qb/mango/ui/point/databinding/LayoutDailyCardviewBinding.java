/*
 * Gives typed access to the layout_daily_cardview layout: the root LinearLayout, exposed both as
 * the root and as cardDaily, plus two text views. Both inflate overloads end in bind, which checks
 * the two children by id in order. A missing child ends in a NullPointerException carrying that
 * child's resource name.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class LayoutDailyCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardDaily;

  @NonNull
  public final TextView tvDailyGoRead;

  @NonNull
  public final TextView tvDailyReadTaskSub;

  private LayoutDailyCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardDaily, @NonNull TextView tvDailyGoRead,
      @NonNull TextView tvDailyReadTaskSub) {
    this.rootView = rootView;
    this.cardDaily = cardDaily;
    this.tvDailyGoRead = tvDailyGoRead;
    this.tvDailyReadTaskSub = tvDailyReadTaskSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so only the explicit addView attaches it. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_daily_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardDaily is the root itself, not a child found by id, so cardDaily and getRoot() return
      // the same object. A root that is not a LinearLayout fails here with ClassCastException
      // before any id is checked.
      LinearLayout cardDaily = (LinearLayout) rootView;

      // Lookups run in this order, and the reported id is the first one that returns null.
      id = R.id.tv_daily_go_read;
      TextView tvDailyGoRead = rootView.findViewById(id);
      if (tvDailyGoRead == null) {
        break missingId;
      }

      id = R.id.tv_daily_read_task_sub;
      TextView tvDailyReadTaskSub = rootView.findViewById(id);
      if (tvDailyReadTaskSub == null) {
        break missingId;
      }

      return new LayoutDailyCardviewBinding((LinearLayout) rootView, cardDaily, tvDailyGoRead,
          tvDailyReadTaskSub);
    }
    // Only reached by a break, so id is the missing child's id; getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
