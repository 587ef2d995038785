/*
 * Gives typed access to the views of the activity_pointsdetail layout: a back icon, the records
 * RecyclerView and the score text under a LinearLayout root. inflate creates the views and hands
 * them to bind. bind checks each required ID in turn and fails with a NullPointerException naming
 * the first one it cannot find.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class ActivityPointsdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPointBack;

  @NonNull
  public final RecyclerView rvPointsdetail;

  @NonNull
  public final TextView tvScore;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private ActivityPointsdetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPointBack, @NonNull RecyclerView rvPointsdetail,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivPointBack = ivPointBack;
    this.rvPointsdetail = rvPointsdetail;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, as PointsDetailActivity does in getContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pointsdetail, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsdetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view jumps out of this block with id naming it; otherwise the block ends by
    // returning the binding.
    missingId: {
      id = R.id.iv_point_back;
      ImageView ivPointBack = rootView.findViewById(id);
      if (ivPointBack == null) {
        break missingId;
      }

      id = R.id.rv_pointsdetail;
      RecyclerView rvPointsdetail = rootView.findViewById(id);
      if (rvPointsdetail == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is one.
      return new ActivityPointsdetailBinding((LinearLayout) rootView, ivPointBack, rvPointsdetail,
          tvScore);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
