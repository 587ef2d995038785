/*
 * Shows a two-column grid of videos in one of three sort orders chosen by tabs and opens the
 * player when a video is tapped. Selecting a tab or pulling to refresh resets to page 1, clears
 * the adapter and asks VideoListPresenter for that order; loading more asks for the next page only
 * while pages remain. The presenter answers through onRequestSearchVideoList, which stores the
 * page total, hands the data to the adapter and ends the loading indicator. Tab clicks are also
 * reported through the inherited reportPresenter, and the presenter is detached when the activity
 * is destroyed.
 */
package com.qb.mango.ui.videolist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qb.mango.R;
import com.qb.mango.base.BaseReportActivity;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.databinding.ActivityVideoListBinding;
import com.qb.mango.ui.video.VideoPlayerActivity;
import com.qb.mango.ui.videolist.adapter.VideoListAdapter;
import com.qb.mango.ui.videolist.spacedecoration.GridItemDecoration;
import com.qb.mango.widget.PullLoadRecyclerView;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class VideoListActivity extends BaseReportActivity implements
    IVideoListContract.IVideoListView, MultiItemTypeAdapter.OnItemClickListener<VideoListDetailModel> {

  /**
   * A boolean intent extra; when true, this screen closes itself after opening the player.
   */
  public static final String EXTRA_FINISHED = "extra_finished";

  private ActivityVideoListBinding binding;
  private VideoListAdapter videoListAdapter;
  private VideoListPresenter presenter;

  // 是否需要退出页面
  private boolean shouldFinished = false;
  /**
   * One-based page index, reset to 1 on every tab change and refresh.
   */
  private int currentPageNo = 1;
  private String orderType = "0";  // 0：推荐；1：最热；2：最新
  /**
   * Total page count from the last response; starting at 1 means load-more requests nothing before
   * the first response arrives.
   */
  private int pageCount = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    shouldFinished = getIntent().getBooleanExtra(EXTRA_FINISHED, false);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected View getContentView() {
    binding = ActivityVideoListBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    mTitleTv.setText(getString(R.string.title_video_list));
  }

  @Override
  protected void initView() {
    binding.tabLayoutVideoList
        .addTab(binding.tabLayoutVideoList.newTab().setText(R.string.recommend));
    binding.tabLayoutVideoList
        .addTab(binding.tabLayoutVideoList.newTab().setText(R.string.most_hot));
    binding.tabLayoutVideoList.addTab(binding.tabLayoutVideoList.newTab().setText(R.string.newest));

    initListener();

    // Three tabs were added just above, so index 0 exists and requireNonNull does not throw here.
    Objects.requireNonNull(binding.tabLayoutVideoList.getTabAt(0)).select();
    initVideoListRv();
  }

  private void initListener() {
    binding.tabLayoutVideoList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Maps tab position to the order code, e.g. position 1 gives "1", and reports the click.
        if (tab.getPosition() == 0) {
          orderType = "0";
          reportPresenter.reportClickEvent("点击推荐", "", "");
        } else if (tab.getPosition() == 1) {
          orderType = "1";
          reportPresenter.reportClickEvent("点击最热", "", "");
        } else if (tab.getPosition() == 2) {
          reportPresenter.reportClickEvent("点击最新", "", "");
          orderType = "2";
        }
        // Paging restarts and old items are cleared before the request, so items from the previous
        // order are not shown while the new ones load.
        currentPageNo = 1;
        videoListAdapter.clear();
        presenter.requestSearchVideoList(orderType, currentPageNo);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override
  protected void requestData() {
    super.requestData();
    presenter = new VideoListPresenter(this);
    presenter.requestSearchVideoList(orderType, currentPageNo);
  }

  private void initVideoListRv() {
    // Two items per row.
    binding.rvVideoList.setLayoutManager(new GridLayoutManager(getContext(), 2));
    if (videoListAdapter == null) {
      videoListAdapter = new VideoListAdapter(this, new ArrayList<>());
    }
    videoListAdapter.setOnItemClickListener(this);
    binding.rvVideoList.setAdapter(videoListAdapter);
    binding.rvVideoList.addItemDecoration(new GridItemDecoration(getContext(), 12.0F) {
      @Override
      public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
        // Both columns get the same flags, indices 0 and 3, so the modulo switch gives the same
        // result for even and odd positions.
        boolean[] booleans = new boolean[]{false, false, false, false};
        switch (itemPosition % 2) {
          case 0:
            booleans[0] = true;
            booleans[3] = true;
            break;
          case 1:
            booleans[0] = true;
            booleans[3] = true;
            break;
        }
        return booleans;
      }
    });
    binding.rvVideoList.setOnPullLoadListener(new PullLoadRecyclerView.OnPullLoadListener() {
      @Override
      public void onRefresh() {
        // 刷新
        currentPageNo = 1;
        videoListAdapter.clear();
        presenter.requestSearchVideoList(orderType, currentPageNo);
      }

      @Override
      public void onLoadMore() {
        // With pageCount 3, pages 2 and 3 are requested; the next pull calls loadCompleted(false)
        // instead of sending a request.
        if (currentPageNo < pageCount) {
          currentPageNo += 1;
          presenter.requestSearchVideoList(orderType, currentPageNo);
        } else {
          binding.rvVideoList.loadCompleted(false);
        }
      }
    });
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position,
      VideoListDetailModel model) {
    Intent intent = new Intent(this, VideoPlayerActivity.class);
    // The player receives the video id and a flag marking that it was opened from this list.
    intent.putExtra(VideoPlayerActivity.KEY_VIDEO_ID, model.getId());
    intent.putExtra(VideoPlayerActivity.EXTRA_ENTRANCE_FROM_VIDEO_LIST, true);
    startActivity(intent);
    // Finishing after startActivity keeps the player launch in place while this screen closes.
    if (shouldFinished) {
      finish();
    }
    // After launching, a BusEvent built with 4 is posted to the default EventBus for any
    // subscribers.
    EventBus.getDefault().post(new BusEvent(4));
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
    // Returning false leaves long clicks unconsumed.
    return false;
  }

  @Override
  public void onRequestSearchVideoList(List<VideoListDetailModel> data, int pageCount) {
    // Null data shows the empty view and keeps the old page count; an empty list is not treated as
    // null.
    if (data == null) {
      showEmptyDataView();
      return;
    }
    // Responses arriving before the adapter exists are dropped.
    if (videoListAdapter == null) return;
    this.pageCount = pageCount;
    // notifyDataSetChanged follows setData so the grid redraws every item with the new data.
    videoListAdapter.setData(data);
    videoListAdapter.notifyDataSetChanged();
    if (binding.rvVideoList != null) {
      binding.rvVideoList.loadCompleted();
    }
  }

  @SuppressWarnings("unused")
  private void updateArrowStatus(boolean isShowing, TextView textView, boolean isCompleted) {
    if (textView == null) return;
    Drawable drawable;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (isShowing) {
        drawable = getDrawable(R.mipmap.filter_arrow_up);
      } else {
        drawable = getDrawable(isCompleted ? R.mipmap.filter_arrow_down_completed
            : R.mipmap.filter_arrow_down);
      }
    } else {
      if (isShowing) {
        drawable = ContextCompat.getDrawable(this, R.mipmap.filter_arrow_up);
      } else {
        drawable = ContextCompat.getDrawable(this, isCompleted ? R.mipmap.filter_arrow_down_completed
            : R.mipmap.filter_arrow_down);
      }
    }
    if (drawable == null) return;
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    textView.setCompoundDrawables(null, null, drawable, null);
    if (isShowing) {
      textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    } else {
      textView.setTextColor(ContextCompat.getColor(this,
          isCompleted ? R.color.primaryOrange : R.color.color_333333));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // The presenter is detached and the field cleared so it is not reused after destroy.
      presenter.onDetach();
      presenter = null;
    }
  }

  @Override
  public String getPageName() {
    return getString(R.string.video_list_page);
  }
}
