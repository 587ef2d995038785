/*
 * Holds typed references to the views of the activity_bookdetail layout, so callers reach them as
 * fields instead of looking up ids. Both inflate methods build the view tree and pass it to bind.
 * bind finds every required id under the root, wraps three included sub-layouts in their own
 * binding classes, and returns one object. getRoot hands back the top LinearLayout. The object
 * keeps no state beyond these final references, which the private constructor sets once.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qb.mango.ui.bookdetail.R;
import com.qb.mango.widget.behavior.NestedRelativeLayout;

public final class ActivityBookdetailBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToShelf;

  /**
   * Holds a binding for the included rank-info layout rather than a raw view, so its text fields
   * are reached through it, as in bookRank.tvDetailRank.
   */
  @NonNull
  public final BookdetailRankInfoBinding bookRank;

  @NonNull
  public final BookdetailHeaderBinding detailHeader;

  @NonNull
  public final NestedRelativeLayout detailHeaderContainer;

  @NonNull
  public final TabLayout detailTab;

  @NonNull
  public final LayoutDetailVideoHeaderBinding detailVideoHeader;

  @NonNull
  public final LinearLayout flDetailTitle;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDetailShare;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llDetailContent;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvDetailBeginRead;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final ViewPager2 vpDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityBookdetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToShelf, @NonNull BookdetailRankInfoBinding bookRank,
      @NonNull BookdetailHeaderBinding detailHeader,
      @NonNull NestedRelativeLayout detailHeaderContainer, @NonNull TabLayout detailTab,
      @NonNull LayoutDetailVideoHeaderBinding detailVideoHeader,
      @NonNull LinearLayout flDetailTitle, @NonNull ImageView ivDetailBack,
      @NonNull ImageView ivDetailShare, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llDetailContent, @NonNull TextView tvAddBookshelf,
      @NonNull TextView tvDetailBeginRead, @NonNull TextView tvDetailTitle,
      @NonNull ViewPager2 vpDetail) {
    this.rootView = rootView;
    this.addToShelf = addToShelf;
    this.bookRank = bookRank;
    this.detailHeader = detailHeader;
    this.detailHeaderContainer = detailHeaderContainer;
    this.detailTab = detailTab;
    this.detailVideoHeader = detailVideoHeader;
    this.flDetailTitle = flDetailTitle;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailShare = ivDetailShare;
    this.llAd = llAd;
    this.llDetailContent = llDetailContent;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvDetailBeginRead = tvDetailBeginRead;
    this.tvDetailTitle = tvDetailTitle;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so inflate returns the layout's own
   * root rather than parent; a given parent still supplies layout params. Attaching is then done
   * by hand with addView, so passing true with a null parent throws NullPointerException at that
   * call.
   */
  @NonNull
  public static ActivityBookdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookdetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check breaks out of the block it still holds
    // the id that was not found, and the code after the block reports that one.
    int id;
    // A missing view jumps past the return to the error path; views are checked in the order below
    // and only the first missing one is reported.
    missingId: {
      id = R.id.add_to_shelf;
      LinearLayout addToShelf = rootView.findViewById(id);
      if (addToShelf == null) {
        break missingId;
      }

      id = R.id.book_rank;
      // Included layouts are found as plain Views and then bound, so the nested bind checks its
      // own required ids and throws its own error naming them before the remaining ids here are
      // tried.
      View bookRank = rootView.findViewById(id);
      if (bookRank == null) {
        break missingId;
      }
      BookdetailRankInfoBinding bookRankBinding = BookdetailRankInfoBinding.bind(bookRank);

      id = R.id.detail_header;
      View detailHeader = rootView.findViewById(id);
      if (detailHeader == null) {
        break missingId;
      }
      BookdetailHeaderBinding detailHeaderBinding = BookdetailHeaderBinding.bind(detailHeader);

      id = R.id.detail_header_container;
      NestedRelativeLayout detailHeaderContainer = rootView.findViewById(id);
      if (detailHeaderContainer == null) {
        break missingId;
      }

      id = R.id.detail_tab;
      TabLayout detailTab = rootView.findViewById(id);
      if (detailTab == null) {
        break missingId;
      }

      id = R.id.detail_video_header;
      View detailVideoHeader = rootView.findViewById(id);
      if (detailVideoHeader == null) {
        break missingId;
      }
      LayoutDetailVideoHeaderBinding detailVideoHeaderBinding = LayoutDetailVideoHeaderBinding.bind(detailVideoHeader);

      id = R.id.fl_detail_title;
      LinearLayout flDetailTitle = rootView.findViewById(id);
      if (flDetailTitle == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
      ImageView ivDetailBack = rootView.findViewById(id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_share;
      ImageView ivDetailShare = rootView.findViewById(id);
      if (ivDetailShare == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_detail_content;
      LinearLayout llDetailContent = rootView.findViewById(id);
      if (llDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_add_bookshelf;
      TextView tvAddBookshelf = rootView.findViewById(id);
      if (tvAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_detail_begin_read;
      TextView tvDetailBeginRead = rootView.findViewById(id);
      if (tvDetailBeginRead == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPager2 vpDetail = rootView.findViewById(id);
      if (vpDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding a view of any other type throws
      // ClassCastException here.
      return new ActivityBookdetailBinding((LinearLayout) rootView, addToShelf, bookRankBinding,
          detailHeaderBinding, detailHeaderContainer, detailTab, detailVideoHeaderBinding,
          flDetailTitle, ivDetailBack, ivDetailShare, llAd, llDetailContent, tvAddBookshelf,
          tvDetailBeginRead, tvDetailTitle, vpDetail);
    }
    // Example: if only vp_detail is absent, every earlier check passes, id still holds
    // R.id.vp_detail, and getResourceName gives its package:id/vp_detail style name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
