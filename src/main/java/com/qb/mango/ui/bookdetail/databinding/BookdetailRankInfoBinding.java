/*
 * Binds the four TextViews of the bookdetail_rank_info layout under a LinearLayout root.
 * ActivityBookdetailBinding builds one of these from its book_rank view during its own bind, so an
 * id missing here also fails that outer bind. The inflate pair covers standalone use and likewise
 * ends in bind.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.bookdetail.R;

public final class BookdetailRankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailHotness;

  @NonNull
  public final TextView tvDetailRank;

  @NonNull
  public final TextView tvHotComment;

  @NonNull
  public final TextView tvLeaderboardTop;

  private BookdetailRankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetailHotness, @NonNull TextView tvDetailRank,
      @NonNull TextView tvHotComment, @NonNull TextView tvLeaderboardTop) {
    this.rootView = rootView;
    this.tvDetailHotness = tvDetailHotness;
    this.tvDetailRank = tvDetailRank;
    this.tvHotComment = tvHotComment;
    this.tvLeaderboardTop = tvLeaderboardTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookdetailRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent but false, the inflated root gets the parent's layout params yet stays detached;
   * it is added only when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static BookdetailRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookdetail_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookdetailRankInfoBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the error path after the block can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.tv_detail_hotness;
      // findViewById searches the root and its whole subtree, so these TextViews may sit at any
      // depth inside the layout.
      TextView tvDetailHotness = rootView.findViewById(id);
      if (tvDetailHotness == null) {
        break missingId;
      }

      id = R.id.tv_detail_rank;
      TextView tvDetailRank = rootView.findViewById(id);
      if (tvDetailRank == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment;
      TextView tvHotComment = rootView.findViewById(id);
      if (tvHotComment == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_top;
      TextView tvLeaderboardTop = rootView.findViewById(id);
      if (tvLeaderboardTop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout, so a root of
      // another type throws ClassCastException.
      return new BookdetailRankInfoBinding((LinearLayout) rootView, tvDetailHotness, tvDetailRank,
          tvHotComment, tvLeaderboardTop);
    }
    // Example: with tv_hot_comment absent but the two before it present, the block breaks at the
    // third check, the message names tv_hot_comment, and tv_leaderboard_top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
