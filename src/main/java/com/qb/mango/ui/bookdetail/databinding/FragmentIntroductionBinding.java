/*
 * Collects thirteen views of the fragment_introduction layout, whose root is a NestedScrollView,
 * into final fields. Inflating goes through bind, which looks up each id in turn. bind stops at
 * the first id not found and throws NullPointerException with its resource name; otherwise the
 * private constructor stores every reference. Two fields use the custom text widgets
 * ExpandTextView and ExpandableTextView. The two RecyclerViews are only referenced here, so any
 * adapter or layout manager has to be set on them elsewhere.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.bookdetail.R;
import com.qb.mango.widget.ExpandTextView;
import com.qb.mango.widget.ExpandableTextView;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind checks only that the id exists, not what class the view is.
   */
  @NonNull
  public final View dividerBetween;

  @NonNull
  public final FrameLayout expandCollapse;

  /**
   * Looked up from the root like every other field, so it needs an id distinct from others in the
   * whole tree; if the id repeats, the lookup returns only one of the matching views.
   */
  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final RecyclerView rvAuthorOtherBooks;

  @NonNull
  public final RecyclerView rvReaderOtherBooks;

  @NonNull
  public final TextView tvAuthorOtherBooks;

  @NonNull
  public final TextView tvDetailDisclaimer;

  @NonNull
  public final ExpandTextView tvFirstChapterExpand;

  @NonNull
  public final ExpandableTextView tvIntroduction;

  @NonNull
  public final TextView tvReaderOtherBooks;

  @NonNull
  public final TextView tvRefreshOtherBooks;

  /**
   * Private; the argument order must match the call at the end of bind, where all thirteen
   * references are already known to be non-null.
   */
  private FragmentIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull View dividerBetween, @NonNull FrameLayout expandCollapse,
      @NonNull TextView expandableText, @NonNull ImageView ivExpandCollapse,
      @NonNull RecyclerView rvAuthorOtherBooks, @NonNull RecyclerView rvReaderOtherBooks,
      @NonNull TextView tvAuthorOtherBooks, @NonNull TextView tvDetailDisclaimer,
      @NonNull ExpandTextView tvFirstChapterExpand, @NonNull ExpandableTextView tvIntroduction,
      @NonNull TextView tvReaderOtherBooks, @NonNull TextView tvRefreshOtherBooks) {
    this.rootView = rootView;
    this.dividerBetween = dividerBetween;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivExpandCollapse = ivExpandCollapse;
    this.rvAuthorOtherBooks = rvAuthorOtherBooks;
    this.rvReaderOtherBooks = rvReaderOtherBooks;
    this.tvAuthorOtherBooks = tvAuthorOtherBooks;
    this.tvDetailDisclaimer = tvDetailDisclaimer;
    this.tvFirstChapterExpand = tvFirstChapterExpand;
    this.tvIntroduction = tvIntroduction;
    this.tvReaderOtherBooks = tvReaderOtherBooks;
    this.tvRefreshOtherBooks = tvRefreshOtherBooks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout's own NestedScrollView comes back rather than parent, then
   * adds it by hand when asked; true requires a non-null parent.
   */
  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.divider_between;
      // findViewById also matches the root itself and any depth below it, so views nested inside
      // the scroll view's child are still found.
      View dividerBetween = rootView.findViewById(id);
      if (dividerBetween == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      FrameLayout expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_expand_collapse;
      ImageView ivExpandCollapse = rootView.findViewById(id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.rv_author_other_books;
      RecyclerView rvAuthorOtherBooks = rootView.findViewById(id);
      if (rvAuthorOtherBooks == null) {
        break missingId;
      }

      id = R.id.rv_reader_other_books;
      RecyclerView rvReaderOtherBooks = rootView.findViewById(id);
      if (rvReaderOtherBooks == null) {
        break missingId;
      }

      id = R.id.tv_author_other_books;
      TextView tvAuthorOtherBooks = rootView.findViewById(id);
      if (tvAuthorOtherBooks == null) {
        break missingId;
      }

      id = R.id.tv_detail_disclaimer;
      TextView tvDetailDisclaimer = rootView.findViewById(id);
      if (tvDetailDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_first_chapter_expand;
      // ExpandTextView and ExpandableTextView are separate classes; if the layout holds the other
      // one under this id, the assignment throws ClassCastException rather than reaching the null
      // check.
      ExpandTextView tvFirstChapterExpand = rootView.findViewById(id);
      if (tvFirstChapterExpand == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      ExpandableTextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_reader_other_books;
      TextView tvReaderOtherBooks = rootView.findViewById(id);
      if (tvReaderOtherBooks == null) {
        break missingId;
      }

      id = R.id.tv_refresh_other_books;
      TextView tvRefreshOtherBooks = rootView.findViewById(id);
      if (tvRefreshOtherBooks == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentIntroductionBinding((NestedScrollView) rootView, dividerBetween,
          expandCollapse, expandableText, ivExpandCollapse, rvAuthorOtherBooks, rvReaderOtherBooks,
          tvAuthorOtherBooks, tvDetailDisclaimer, tvFirstChapterExpand, tvIntroduction,
          tvReaderOtherBooks, tvRefreshOtherBooks);
    }
    // Example: with the first nine views present and tv_introduction missing, id was last set to
    // R.id.tv_introduction, so the message names that entry and the three later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
