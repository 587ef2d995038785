/*
 * Binds the filter-and-results layout used by the category fragment: the collapsible filter panel,
 * its three radio groups with their buttons, the type grid, the result list inside the refresh
 * layout, and the "all" label with its underline. inflate builds the view tree and bind finds each
 * child by id, checking each one for null in turn. The fragment reads these fields directly, so a
 * view missing from the layout makes bind throw at once rather than leaving a null field behind.
 */
package com.qb.mango.ui.home.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.category.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCategoryManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An image next to the collapse label. The fragment sets a listener on tvShouqi, not on this
   * view.
   */
  @NonNull
  public final ImageView ivShouqi;

  /**
   * The panel that the fragment shows and hides with the collapse toggle.
   */
  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RadioButton rbNum100;

  @NonNull
  public final RadioButton rbNum20;

  @NonNull
  public final RadioButton rbNumBig100;

  @NonNull
  public final RadioButton rbSortAll;

  @NonNull
  public final RadioButton rbSortLast;

  @NonNull
  public final RadioButton rbSortPoint;

  @NonNull
  public final RadioButton rbStatusAll;

  @NonNull
  public final RadioButton rbStatusContinue;

  @NonNull
  public final RadioButton rbStatusFinish;

  /**
   * Length filter group. The fragment maps its checked id to a length code and reloads.
   */
  @NonNull
  public final RadioGroup rgNum;

  /**
   * A RadioButton despite the rg prefix: it is the "all lengths" choice inside rgNum.
   */
  @NonNull
  public final RadioButton rgNumAll;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Wraps the result list and owns the load-more gesture that pages through results.
   */
  @NonNull
  public final SmartRefreshLayout smartlayout;

  /**
   * A plain View used as the underline under tvall; the fragment changes only its visibility.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvShouqi;

  /**
   * The "all types" label, which clears the category filter when tapped.
   */
  @NonNull
  public final TextView tvall;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private FragmentCategoryManBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShouqi,
      @NonNull LinearLayout llShow, @NonNull RadioButton rbNum100, @NonNull RadioButton rbNum20,
      @NonNull RadioButton rbNumBig100, @NonNull RadioButton rbSortAll,
      @NonNull RadioButton rbSortLast, @NonNull RadioButton rbSortPoint,
      @NonNull RadioButton rbStatusAll, @NonNull RadioButton rbStatusContinue,
      @NonNull RadioButton rbStatusFinish, @NonNull RadioGroup rgNum, @NonNull RadioButton rgNumAll,
      @NonNull RadioGroup rgSort, @NonNull RadioGroup rgStatus, @NonNull RecyclerView rvResult,
      @NonNull RecyclerView rvType, @NonNull SmartRefreshLayout smartlayout, @NonNull View tvLine,
      @NonNull TextView tvShouqi, @NonNull TextView tvall) {
    this.rootView = rootView;
    this.ivShouqi = ivShouqi;
    this.llShow = llShow;
    this.rbNum100 = rbNum100;
    this.rbNum20 = rbNum20;
    this.rbNumBig100 = rbNumBig100;
    this.rbSortAll = rbSortAll;
    this.rbSortLast = rbSortLast;
    this.rbSortPoint = rbSortPoint;
    this.rbStatusAll = rbStatusAll;
    this.rbStatusContinue = rbStatusContinue;
    this.rbStatusFinish = rbStatusFinish;
    this.rgNum = rgNum;
    this.rgNumAll = rgNumAll;
    this.rgSort = rgSort;
    this.rgStatus = rgStatus;
    this.rvResult = rvResult;
    this.rvType = rvType;
    this.smartlayout = smartlayout;
    this.tvLine = tvLine;
    this.tvShouqi = tvShouqi;
    this.tvall = tvall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryManBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only supplies layout params. Attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryManBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the first missing view. For
    // example, if rb_num_100 is present but rb_num_20 is absent, the error names rb_num_20. Views
    // after it are never looked up.
    missingId: {
      id = R.id.iv_shouqi;
      ImageView ivShouqi = rootView.findViewById(id);
      if (ivShouqi == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.rb_num_100;
      RadioButton rbNum100 = rootView.findViewById(id);
      if (rbNum100 == null) {
        break missingId;
      }

      id = R.id.rb_num_20;
      RadioButton rbNum20 = rootView.findViewById(id);
      if (rbNum20 == null) {
        break missingId;
      }

      id = R.id.rb_num_big_100;
      RadioButton rbNumBig100 = rootView.findViewById(id);
      if (rbNumBig100 == null) {
        break missingId;
      }

      id = R.id.rb_sort_all;
      RadioButton rbSortAll = rootView.findViewById(id);
      if (rbSortAll == null) {
        break missingId;
      }

      id = R.id.rb_sort_last;
      RadioButton rbSortLast = rootView.findViewById(id);
      if (rbSortLast == null) {
        break missingId;
      }

      id = R.id.rb_sort_point;
      RadioButton rbSortPoint = rootView.findViewById(id);
      if (rbSortPoint == null) {
        break missingId;
      }

      id = R.id.rb_status_all;
      RadioButton rbStatusAll = rootView.findViewById(id);
      if (rbStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_status_continue;
      RadioButton rbStatusContinue = rootView.findViewById(id);
      if (rbStatusContinue == null) {
        break missingId;
      }

      id = R.id.rb_status_finish;
      RadioButton rbStatusFinish = rootView.findViewById(id);
      if (rbStatusFinish == null) {
        break missingId;
      }

      id = R.id.rg_num;
      RadioGroup rgNum = rootView.findViewById(id);
      if (rgNum == null) {
        break missingId;
      }

      id = R.id.rg_num_all;
      RadioButton rgNumAll = rootView.findViewById(id);
      if (rgNumAll == null) {
        break missingId;
      }

      id = R.id.rg_sort;
      RadioGroup rgSort = rootView.findViewById(id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = rootView.findViewById(id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.smartlayout;
      SmartRefreshLayout smartlayout = rootView.findViewById(id);
      if (smartlayout == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_shouqi;
      TextView tvShouqi = rootView.findViewById(id);
      if (tvShouqi == null) {
        break missingId;
      }

      id = R.id.tvall;
      TextView tvall = rootView.findViewById(id);
      if (tvall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException instead of the
      // missing-view error.
      return new FragmentCategoryManBinding((LinearLayout) rootView, ivShouqi, llShow, rbNum100,
          rbNum20, rbNumBig100, rbSortAll, rbSortLast, rbSortPoint, rbStatusAll, rbStatusContinue,
          rbStatusFinish, rgNum, rgNumAll, rgSort, rgStatus, rvResult, rvType, smartlayout, tvLine,
          tvShouqi, tvall);
    }
    // This is reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
