/*
 * Gives typed access to the three text views of the item_pointsdetail layout, whose root must be a
 * FrameLayout. Both inflate overloads end in bind. bind looks each child up by id in a fixed order
 * and builds the holder only when all three are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class ItemPointsdetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGetScoreTime;

  @NonNull
  public final TextView tvGetScoreType;

  @NonNull
  public final TextView tvScoreNum;

  private ItemPointsdetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGetScoreTime, @NonNull TextView tvGetScoreType,
      @NonNull TextView tvScoreNum) {
    this.rootView = rootView;
    this.tvGetScoreTime = tvGetScoreTime;
    this.tvGetScoreType = tvGetScoreType;
    this.tvScoreNum = tvScoreNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout_ attributes have nothing to resolve against, so
    // the caller must set layout params if it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pointsdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a miss, id still holds the failed lookup. For example, if tv_get_score_type is absent,
    // the block exits with that id and tv_score_num is never searched.
    missingId: {
      id = R.id.tv_get_score_time;
      TextView tvGetScoreTime = rootView.findViewById(id);
      if (tvGetScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_get_score_type;
      TextView tvGetScoreType = rootView.findViewById(id);
      if (tvGetScoreType == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = rootView.findViewById(id);
      if (tvScoreNum == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here even when all three children exist.
      return new ItemPointsdetailBinding((FrameLayout) rootView, tvGetScoreTime, tvGetScoreType,
          tvScoreNum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
