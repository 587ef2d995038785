/*
 * Collects the views of the activity_reader layout, whose root is a DrawerLayout, into one object
 * with a typed field per view. Callers get an instance either from inflate, which creates the tree
 * and can add it to a parent, or from bind on an existing tree. Both paths end in bind, which
 * looks each view up by id in a fixed order and fails at the first one that is absent. The nested
 * empty-bookmark section is wrapped in its own BookMarkEmptyLayoutBinding, so its children are
 * reached through includedEmptyBookMark.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;
import com.selrelio.x.reader.widget.page.PageView;
import com.selrelio.x.reader.widget.recycler.FastScrollRecyclerView;

public final class ActivityReaderBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the tree, returned by getRoot. bind casts the passed view to
   * this type, so the root of the tree must be a DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RadioGroup activityReaderCategoryRadioGroup;

  @NonNull
  public final TextView bookNotFinishedTips;

  @NonNull
  public final View drawerLine;

  /**
   * Not a view but a nested binding over the included view with id included_empty_book_mark. Its
   * fields reach the empty-bookmark image and the two titles.
   */
  @NonNull
  public final BookMarkEmptyLayoutBinding includedEmptyBookMark;

  @NonNull
  public final ImageView ivBookmarkIcon;

  @NonNull
  public final ImageView ivDrawerReverseCtrl;

  @NonNull
  public final RadioButton radioBookmark;

  @NonNull
  public final RadioButton radioChapters;

  @NonNull
  public final FrameLayout readAblTopMenu;

  /**
   * Points at the same DrawerLayout as rootView, because bind assigns the cast root here instead
   * of looking it up by id.
   */
  @NonNull
  public final DrawerLayout readDlSlide;

  @NonNull
  public final RecyclerView readIvBookmark;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final LinearLayout readMaskLayout;

  @NonNull
  public final FrameLayout readPageContent;

  @NonNull
  public final PageView readPvPage;

  @NonNull
  public final SeekBar readSbChapterProgress;

  @NonNull
  public final TextView readTvCategory;

  @NonNull
  public final TextView readTvNextChapter;

  @NonNull
  public final TextView readTvPageTip;

  @NonNull
  public final TextView readTvPreChapter;

  @NonNull
  public final RelativeLayout readerCategoryContentBox;

  @NonNull
  public final RelativeLayout readerDrawerBookDetailBox;

  @NonNull
  public final Toolbar readerToolbar;

  /**
   * Typed as FastScrollRecyclerView, so the view at recycler_chapter must be that class or a
   * subclass of it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerChapter;

  @NonNull
  public final TextView tvAddBookshelf;

  @NonNull
  public final TextView tvBrightnessSetting;

  @NonNull
  public final TextView tvDrawerBookName;

  @NonNull
  public final TextView tvDrawerBookStatus;

  @NonNull
  public final TextView tvModeSetting;

  @NonNull
  public final TextView tvReadSetting;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the arguments is null when they are stored.
   */
  private ActivityReaderBinding(@NonNull DrawerLayout rootView,
      @NonNull RadioGroup activityReaderCategoryRadioGroup, @NonNull TextView bookNotFinishedTips,
      @NonNull View drawerLine, @NonNull BookMarkEmptyLayoutBinding includedEmptyBookMark,
      @NonNull ImageView ivBookmarkIcon, @NonNull ImageView ivDrawerReverseCtrl,
      @NonNull RadioButton radioBookmark, @NonNull RadioButton radioChapters,
      @NonNull FrameLayout readAblTopMenu, @NonNull DrawerLayout readDlSlide,
      @NonNull RecyclerView readIvBookmark, @NonNull LinearLayout readLlBottomMenu,
      @NonNull LinearLayout readMaskLayout, @NonNull FrameLayout readPageContent,
      @NonNull PageView readPvPage, @NonNull SeekBar readSbChapterProgress,
      @NonNull TextView readTvCategory, @NonNull TextView readTvNextChapter,
      @NonNull TextView readTvPageTip, @NonNull TextView readTvPreChapter,
      @NonNull RelativeLayout readerCategoryContentBox,
      @NonNull RelativeLayout readerDrawerBookDetailBox, @NonNull Toolbar readerToolbar,
      @NonNull FastScrollRecyclerView recyclerChapter, @NonNull TextView tvAddBookshelf,
      @NonNull TextView tvBrightnessSetting, @NonNull TextView tvDrawerBookName,
      @NonNull TextView tvDrawerBookStatus, @NonNull TextView tvModeSetting,
      @NonNull TextView tvReadSetting) {
    this.rootView = rootView;
    this.activityReaderCategoryRadioGroup = activityReaderCategoryRadioGroup;
    this.bookNotFinishedTips = bookNotFinishedTips;
    this.drawerLine = drawerLine;
    this.includedEmptyBookMark = includedEmptyBookMark;
    this.ivBookmarkIcon = ivBookmarkIcon;
    this.ivDrawerReverseCtrl = ivDrawerReverseCtrl;
    this.radioBookmark = radioBookmark;
    this.radioChapters = radioChapters;
    this.readAblTopMenu = readAblTopMenu;
    this.readDlSlide = readDlSlide;
    this.readIvBookmark = readIvBookmark;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readMaskLayout = readMaskLayout;
    this.readPageContent = readPageContent;
    this.readPvPage = readPvPage;
    this.readSbChapterProgress = readSbChapterProgress;
    this.readTvCategory = readTvCategory;
    this.readTvNextChapter = readTvNextChapter;
    this.readTvPageTip = readTvPageTip;
    this.readTvPreChapter = readTvPreChapter;
    this.readerCategoryContentBox = readerCategoryContentBox;
    this.readerDrawerBookDetailBox = readerDrawerBookDetailBox;
    this.readerToolbar = readerToolbar;
    this.recyclerChapter = recyclerChapter;
    this.tvAddBookshelf = tvAddBookshelf;
    this.tvBrightnessSetting = tvBrightnessSetting;
    this.tvDrawerBookName = tvDrawerBookName;
    this.tvDrawerBookStatus = tvDrawerBookStatus;
    this.tvModeSetting = tvModeSetting;
    this.tvReadSetting = tvReadSetting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, so the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without attaching it. The explicit addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress. When a lookup returns null, break
    // missingId jumps past the return with id still set, and the code after the block turns it
    // into a resource name of the form package:id/entry for the exception.
    int id;
    missingId: {
      // The lookups follow the order of the ids below, so if both drawer_line and tv_read_setting
      // are absent, the exception names drawer_line.
      id = R.id.activity_reader_category_radio_group;
      // findViewById searches rootView and all its descendants, and the assignment casts the
      // result. A view of the wrong class at this id therefore throws ClassCastException rather
      // than taking the missing-id path.
      RadioGroup activityReaderCategoryRadioGroup = rootView.findViewById(id);
      if (activityReaderCategoryRadioGroup == null) {
        break missingId;
      }

      id = R.id.book_not_finished_tips;
      TextView bookNotFinishedTips = rootView.findViewById(id);
      if (bookNotFinishedTips == null) {
        break missingId;
      }

      id = R.id.drawer_line;
      View drawerLine = rootView.findViewById(id);
      if (drawerLine == null) {
        break missingId;
      }

      id = R.id.included_empty_book_mark;
      // The included view is fetched as a plain View and handed to
      // BookMarkEmptyLayoutBinding.bind, which casts it to LinearLayout and looks up its three
      // children. If a child is missing there, that bind throws with the child's id before the
      // remaining lookups here run.
      View includedEmptyBookMark = rootView.findViewById(id);
      if (includedEmptyBookMark == null) {
        break missingId;
      }
      BookMarkEmptyLayoutBinding binding_includedEmptyBookMark = BookMarkEmptyLayoutBinding.bind(includedEmptyBookMark);

      id = R.id.iv_bookmark_icon;
      ImageView ivBookmarkIcon = rootView.findViewById(id);
      if (ivBookmarkIcon == null) {
        break missingId;
      }

      id = R.id.iv_drawer_reverse_ctrl;
      ImageView ivDrawerReverseCtrl = rootView.findViewById(id);
      if (ivDrawerReverseCtrl == null) {
        break missingId;
      }

      id = R.id.radio_bookmark;
      RadioButton radioBookmark = rootView.findViewById(id);
      if (radioBookmark == null) {
        break missingId;
      }

      id = R.id.radio_chapters;
      RadioButton radioChapters = rootView.findViewById(id);
      if (radioChapters == null) {
        break missingId;
      }

      id = R.id.read_abl_top_menu;
      FrameLayout readAblTopMenu = rootView.findViewById(id);
      if (readAblTopMenu == null) {
        break missingId;
      }

      // There is no lookup for the drawer: the root itself is cast, so this step cannot take the
      // missing-id path. A root of another class throws ClassCastException here.
      DrawerLayout readDlSlide = (DrawerLayout) rootView;

      id = R.id.read_iv_bookmark;
      RecyclerView readIvBookmark = rootView.findViewById(id);
      if (readIvBookmark == null) {
        break missingId;
      }

      id = R.id.read_ll_bottom_menu;
      LinearLayout readLlBottomMenu = rootView.findViewById(id);
      if (readLlBottomMenu == null) {
        break missingId;
      }

      id = R.id.read_mask_layout;
      LinearLayout readMaskLayout = rootView.findViewById(id);
      if (readMaskLayout == null) {
        break missingId;
      }

      id = R.id.read_page_content;
      FrameLayout readPageContent = rootView.findViewById(id);
      if (readPageContent == null) {
        break missingId;
      }

      id = R.id.read_pv_page;
      PageView readPvPage = rootView.findViewById(id);
      if (readPvPage == null) {
        break missingId;
      }

      id = R.id.read_sb_chapter_progress;
      SeekBar readSbChapterProgress = rootView.findViewById(id);
      if (readSbChapterProgress == null) {
        break missingId;
      }

      id = R.id.read_tv_category;
      TextView readTvCategory = rootView.findViewById(id);
      if (readTvCategory == null) {
        break missingId;
      }

      id = R.id.read_tv_next_chapter;
      TextView readTvNextChapter = rootView.findViewById(id);
      if (readTvNextChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      TextView readTvPageTip = rootView.findViewById(id);
      if (readTvPageTip == null) {
        break missingId;
      }

      id = R.id.read_tv_pre_chapter;
      TextView readTvPreChapter = rootView.findViewById(id);
      if (readTvPreChapter == null) {
        break missingId;
      }

      id = R.id.reader_category_content_box;
      RelativeLayout readerCategoryContentBox = rootView.findViewById(id);
      if (readerCategoryContentBox == null) {
        break missingId;
      }

      id = R.id.reader_drawer_book_detail_box;
      RelativeLayout readerDrawerBookDetailBox = rootView.findViewById(id);
      if (readerDrawerBookDetailBox == null) {
        break missingId;
      }

      id = R.id.reader_toolbar;
      Toolbar readerToolbar = rootView.findViewById(id);
      if (readerToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_chapter;
      FastScrollRecyclerView recyclerChapter = rootView.findViewById(id);
      if (recyclerChapter == null) {
        break missingId;
      }

      id = R.id.tv_add_bookshelf;
      TextView tvAddBookshelf = rootView.findViewById(id);
      if (tvAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_brightness_setting;
      TextView tvBrightnessSetting = rootView.findViewById(id);
      if (tvBrightnessSetting == null) {
        break missingId;
      }

      id = R.id.tv_drawer_book_name;
      TextView tvDrawerBookName = rootView.findViewById(id);
      if (tvDrawerBookName == null) {
        break missingId;
      }

      id = R.id.tv_drawer_book_status;
      TextView tvDrawerBookStatus = rootView.findViewById(id);
      if (tvDrawerBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_mode_setting;
      TextView tvModeSetting = rootView.findViewById(id);
      if (tvModeSetting == null) {
        break missingId;
      }

      id = R.id.tv_read_setting;
      TextView tvReadSetting = rootView.findViewById(id);
      if (tvReadSetting == null) {
        break missingId;
      }

      // Reached only when every id lookup above found a view. The root is cast to DrawerLayout
      // again for the rootView field, giving the same object as readDlSlide.
      return new ActivityReaderBinding((DrawerLayout) rootView, activityReaderCategoryRadioGroup,
          bookNotFinishedTips, drawerLine, binding_includedEmptyBookMark, ivBookmarkIcon,
          ivDrawerReverseCtrl, radioBookmark, radioChapters, readAblTopMenu, readDlSlide,
          readIvBookmark, readLlBottomMenu, readMaskLayout, readPageContent, readPvPage,
          readSbChapterProgress, readTvCategory, readTvNextChapter, readTvPageTip, readTvPreChapter,
          readerCategoryContentBox, readerDrawerBookDetailBox, readerToolbar, recyclerChapter,
          tvAddBookshelf, tvBrightnessSetting, tvDrawerBookName, tvDrawerBookStatus, tvModeSetting,
          tvReadSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
