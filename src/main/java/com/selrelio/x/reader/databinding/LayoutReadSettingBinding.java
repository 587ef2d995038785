/*
 * Holds direct references to the views of the reading-settings layout, so callers can reach them
 * without doing their own lookups. A binding comes either from inflate, which builds
 * R.layout.layout_read_setting and hands its root to bind, or from bind on a view tree that
 * already exists. bind resolves each required view by ID in a fixed order. Either every reference
 * is filled, or an exception names the first ID that was not found. The root must be a
 * FrameLayout, and that same object serves as both the root and flReadSetting.
 */
package com.selrelio.x.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelio.x.reader.R;

public final class LayoutReadSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same FrameLayout instance as
   * flReadSetting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself to this field.
   */
  @NonNull
  public final FrameLayout flReadSetting;

  @NonNull
  public final RadioButton flipTypeCover;

  @NonNull
  public final RadioButton flipTypeNone;

  @NonNull
  public final RadioButton flipTypeScroll;

  @NonNull
  public final RadioButton flipTypeSimulation;

  /**
   * Resolved by its own ID, separately from the flip-type buttons; bind does not check which
   * parent each button sits in.
   */
  @NonNull
  public final RadioGroup groupFlipType;

  @NonNull
  public final RadioGroup groupSpace;

  @NonNull
  public final RadioButton rbLargeSpace;

  @NonNull
  public final RadioButton rbNormalSpace;

  @NonNull
  public final RadioButton rbSmallSpace;

  @NonNull
  public final TextView readSettingBackground;

  @NonNull
  public final TextView readSettingFlip;

  @NonNull
  public final TextView readSettingFontSizeTv;

  @NonNull
  public final TextView readSettingSpace;

  @NonNull
  public final LinearLayout readerSettingDialogBox;

  @NonNull
  public final RecyclerView rvReadBg;

  @NonNull
  public final TextView tvCurrentFontsize;

  @NonNull
  public final TextView tvIncreaseFontsize;

  @NonNull
  public final TextView tvReduceFontsize;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view
   * argument is non-null.
   */
  private LayoutReadSettingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flReadSetting,
      @NonNull RadioButton flipTypeCover, @NonNull RadioButton flipTypeNone,
      @NonNull RadioButton flipTypeScroll, @NonNull RadioButton flipTypeSimulation,
      @NonNull RadioGroup groupFlipType, @NonNull RadioGroup groupSpace,
      @NonNull RadioButton rbLargeSpace, @NonNull RadioButton rbNormalSpace,
      @NonNull RadioButton rbSmallSpace, @NonNull TextView readSettingBackground,
      @NonNull TextView readSettingFlip, @NonNull TextView readSettingFontSizeTv,
      @NonNull TextView readSettingSpace, @NonNull LinearLayout readerSettingDialogBox,
      @NonNull RecyclerView rvReadBg, @NonNull TextView tvCurrentFontsize,
      @NonNull TextView tvIncreaseFontsize, @NonNull TextView tvReduceFontsize) {
    this.rootView = rootView;
    this.flReadSetting = flReadSetting;
    this.flipTypeCover = flipTypeCover;
    this.flipTypeNone = flipTypeNone;
    this.flipTypeScroll = flipTypeScroll;
    this.flipTypeSimulation = flipTypeSimulation;
    this.groupFlipType = groupFlipType;
    this.groupSpace = groupSpace;
    this.rbLargeSpace = rbLargeSpace;
    this.rbNormalSpace = rbNormalSpace;
    this.rbSmallSpace = rbSmallSpace;
    this.readSettingBackground = readSettingBackground;
    this.readSettingFlip = readSettingFlip;
    this.readSettingFontSizeTv = readSettingFontSizeTv;
    this.readSettingSpace = readSettingSpace;
    this.readerSettingDialogBox = readerSettingDialogBox;
    this.rvReadBg = rvReadBg;
    this.tvCurrentFontsize = tvCurrentFontsize;
    this.tvIncreaseFontsize = tvIncreaseFontsize;
    this.tvReduceFontsize = tvReduceFontsize;
  }

  /**
   * Returns the FrameLayout passed in as rootView; the narrower return type spares callers a cast
   * when they need FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are built for that
   * container; attaching is done separately below. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.layout_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. It throws ClassCastException if rootView is not
   * a FrameLayout, and NullPointerException if any required ID is absent from rootView and its
   * descendants.
   */
  @NonNull
  public static LayoutReadSettingBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type fails at once.
    FrameLayout flReadSetting = (FrameLayout) rootView;
    // Holds the ID being looked up; after a break it still names the view that was missing, which
    // the error message below uses.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the throw; the
    // block's end is never reached normally because its last statement returns.
    missingId: {
      id = R.id.flip_type_cover;
      RadioButton flipTypeCover = rootView.findViewById(id);
      if (flipTypeCover == null) {
        break missingId;
      }

      id = R.id.flip_type_none;
      RadioButton flipTypeNone = rootView.findViewById(id);
      if (flipTypeNone == null) {
        break missingId;
      }

      id = R.id.flip_type_scroll;
      RadioButton flipTypeScroll = rootView.findViewById(id);
      if (flipTypeScroll == null) {
        break missingId;
      }

      id = R.id.flip_type_simulation;
      RadioButton flipTypeSimulation = rootView.findViewById(id);
      if (flipTypeSimulation == null) {
        break missingId;
      }

      id = R.id.group_flip_type;
      RadioGroup groupFlipType = rootView.findViewById(id);
      if (groupFlipType == null) {
        break missingId;
      }

      id = R.id.group_space;
      RadioGroup groupSpace = rootView.findViewById(id);
      if (groupSpace == null) {
        break missingId;
      }

      id = R.id.rb_large_space;
      RadioButton rbLargeSpace = rootView.findViewById(id);
      if (rbLargeSpace == null) {
        break missingId;
      }

      id = R.id.rb_normal_space;
      RadioButton rbNormalSpace = rootView.findViewById(id);
      if (rbNormalSpace == null) {
        break missingId;
      }

      id = R.id.rb_small_space;
      RadioButton rbSmallSpace = rootView.findViewById(id);
      if (rbSmallSpace == null) {
        break missingId;
      }

      id = R.id.read_setting_background;
      TextView readSettingBackground = rootView.findViewById(id);
      if (readSettingBackground == null) {
        break missingId;
      }

      id = R.id.read_setting_flip;
      TextView readSettingFlip = rootView.findViewById(id);
      if (readSettingFlip == null) {
        break missingId;
      }

      id = R.id.read_setting_font_size_tv;
      TextView readSettingFontSizeTv = rootView.findViewById(id);
      if (readSettingFontSizeTv == null) {
        break missingId;
      }

      id = R.id.read_setting_space;
      TextView readSettingSpace = rootView.findViewById(id);
      if (readSettingSpace == null) {
        break missingId;
      }

      id = R.id.reader_setting_dialog_box;
      LinearLayout readerSettingDialogBox = rootView.findViewById(id);
      if (readerSettingDialogBox == null) {
        break missingId;
      }

      id = R.id.rv_read_bg;
      RecyclerView rvReadBg = rootView.findViewById(id);
      if (rvReadBg == null) {
        break missingId;
      }

      id = R.id.tv_current_fontsize;
      TextView tvCurrentFontsize = rootView.findViewById(id);
      if (tvCurrentFontsize == null) {
        break missingId;
      }

      id = R.id.tv_increase_fontsize;
      TextView tvIncreaseFontsize = rootView.findViewById(id);
      if (tvIncreaseFontsize == null) {
        break missingId;
      }

      id = R.id.tv_reduce_fontsize;
      TextView tvReduceFontsize = rootView.findViewById(id);
      if (tvReduceFontsize == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups returned a view; the root is passed twice, as
      // rootView and as flReadSetting.
      return new LayoutReadSettingBinding((FrameLayout) rootView, flReadSetting, flipTypeCover,
          flipTypeNone, flipTypeScroll, flipTypeSimulation, groupFlipType, groupSpace,
          rbLargeSpace, rbNormalSpace, rbSmallSpace, readSettingBackground, readSettingFlip,
          readSettingFontSizeTv, readSettingSpace, readerSettingDialogBox, rvReadBg,
          tvCurrentFontsize, tvIncreaseFontsize, tvReduceFontsize);
    }
    // Turns the failed numeric ID into its full resource name, so a missing RecyclerView gives a
    // message like "Missing required view with ID: <package>:id/rv_read_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only that one ID is reported even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
