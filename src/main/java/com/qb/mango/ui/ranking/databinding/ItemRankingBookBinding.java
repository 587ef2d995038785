/*
 * Binds the ranking-book list item: a ConstraintLayout root whose cover frame, cover image and
 * four text views (name, author status, category, rank position) are exposed as non-null fields.
 * inflate builds the row, optionally attaches it, then delegates to bind. bind resolves every
 * child by id and either returns a complete binding or throws, so no field is left null.
 */
package com.qb.mango.ui.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.ranking.R;

public final class ItemRankingBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBook;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvAuthorStatus;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCategoryStr;

  @NonNull
  public final TextView tvRankPosition;

  private ItemRankingBookBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBook,
      @NonNull ImageView ivBookCover, @NonNull TextView tvAuthorStatus,
      @NonNull TextView tvBookName, @NonNull TextView tvCategoryStr,
      @NonNull TextView tvRankPosition) {
    this.rootView = rootView;
    this.flBook = flBook;
    this.ivBookCover = ivBookCover;
    this.tvAuthorStatus = tvAuthorStatus;
    this.tvBookName = tvBookName;
    this.tvCategoryStr = tvCategoryStr;
    this.tvRankPosition = tvRankPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so
    // bind always receives the row's own root and not the parent. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_ranking_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id then holding that view's
    // id. For example, if tv_book_name is absent the message names it, and the category and rank
    // lookups never run.
    missingId: {
      id = R.id.fl_book;
      FrameLayout flBook = rootView.findViewById(id);
      if (flBook == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_author_status;
      TextView tvAuthorStatus = rootView.findViewById(id);
      if (tvAuthorStatus == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_category_str;
      TextView tvCategoryStr = rootView.findViewById(id);
      if (tvCategoryStr == null) {
        break missingId;
      }

      id = R.id.tv_rank_position;
      TextView tvRankPosition = rootView.findViewById(id);
      if (tvRankPosition == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemRankingBookBinding((ConstraintLayout) rootView, flBook, ivBookCover,
          tvAuthorStatus, tvBookName, tvCategoryStr, tvRankPosition);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
