/*
 * Shows one library page as a RecyclerView of modules under a pull-to-refresh layout, with a
 * header chosen by a style number from the arguments. The fragment asks its presenter for sign-in
 * state, banners and components, and the presenter answers through the view callbacks, which fill
 * the header banner and the module adapter and end the refresh. Scroll offset drives a toolbar
 * alpha, the status bar font color and events posted on the default EventBus, while events
 * received from that bus update the search hint, the sign icon and the data. Video rows are
 * started, paused and restored from scroll-idle and lifecycle calls.
 */
package com.qb.mango.ui.home.library;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.adapter.ComponentAdapter;
import com.qb.mango.base.mvp.BaseFragment;
import com.qb.mango.bean.BannerBean;
import com.qb.mango.bean.Module;
import com.qb.mango.constant.BusEvent;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.router.RouterUtil;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.HeaderBannerAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentHeaderS1Binding;
import com.qb.mango.ui.home.library.databinding.ComponentHeaderS2Binding;
import com.qb.mango.ui.home.library.databinding.ComponentHeaderS4Binding;
import com.qb.mango.ui.home.library.databinding.ComponentHeaderS5Binding;
import com.qb.mango.ui.home.library.databinding.ComponentHeaderS6Binding;
import com.qb.mango.ui.home.library.databinding.FragmentLibraryListBinding;
import com.qb.mango.ui.home.library.viewholder.VideoViewHolder;
import com.qb.mango.utils.ColorUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LibraryListFragment extends BaseFragment implements LibraryListContract.ILibraryListView {
  public static final String EXTRA_TYPE = "PAGE_TYPE";
  public static final String EXTRA_LIBRARY_STYLE = "LIBRARY_STYLE";

  public static final int TYPE_CHOSEN = 1;
  public static final int TYPE_BOY = 2;
  public static final int TYPE_GIRL = 3;

  /**
   * Selects the header layout; it stays 0 when no arguments are set, and 0 matches no header
   * style.
   */
  private int libraryStyle;
  private ComponentSeizeAdapter multiSeizeAdapter;
  private LibraryListPresenter<LibraryListFragment> mPresenter;
  // status bar change finish distance
  private int statusBarChangedTriggerDistance = 0;
  /**
   * Created on the first non-empty banner result and reused after that; onCreateView resets it so
   * each new view gets its own adapter.
   */
  private HeaderBannerAdapter headerBannerAdapter;
  private int mType = TYPE_CHOSEN;
  private FragmentLibraryListBinding binding;
  private ComponentHeaderS1Binding headerS1Binding;
  private ComponentHeaderS2Binding headerS2Binding;
  private ComponentHeaderS4Binding headerS4Binding;
  private ComponentHeaderS5Binding headerS5Binding;
  private ComponentHeaderS6Binding headerS6Binding;
  /**
   * Scroll offset, 28dp converted to pixels, at or below which the header is treated as still in
   * the search zone.
   */
  private int searchZoneHeight = SizeUtils.dp2px(28f);
  private float toolbarAlpha = 0f;
  /**
   * Records the last font choice sent to ImmersionBar, so the status bar is set again only when
   * the offset crosses searchZoneHeight, not on every scroll event.
   */
  private boolean switchStatusBarFontColor = false;

  /**
   * Stores both values in the arguments Bundle, where onCreate reads them back.
   */
  public static LibraryListFragment newInstance(int type, int libraryStyle) {
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_TYPE, type);
    bundle.putInt(EXTRA_LIBRARY_STYLE, libraryStyle);
    LibraryListFragment fragment = new LibraryListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mType = getArguments().getInt(EXTRA_TYPE);
      libraryStyle = getArguments().getInt(EXTRA_LIBRARY_STYLE);
    }
    // The presenter is created and the bus is registered here, before any view exists; onDestroy
    // undoes both.
    mPresenter = new LibraryListPresenter<>(this);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume and onPause act only on a video row that is fully visible; see
    // setVideoPlayerPaused.
    setVideoPlayerPaused(false);
  }

  @Override
  public void onPause() {
    super.onPause();
    setVideoPlayerPaused(true);
  }


  @Override
  public String getPageName() {
    // Page types other than the three constants keep this fixed default label.
    String pageName = "未知";
    switch (mType) {
      case TYPE_CHOSEN:
        pageName = mActivity.getString(R.string.chosen_book_fragment);
        break;
      case TYPE_BOY:
        pageName = mActivity.getString(R.string.boy_books_fragment);
        break;
      case TYPE_GIRL:
        pageName = mActivity.getString(R.string.girl_book_fragment);
        break;
    }
    return pageName;
  }

  @Override
  public void showNetworkError() {
    super.showNetworkError();
    // Besides the base class handling, posts event type 24 so bus subscribers also learn of the
    // network error.
    EventBus.getDefault().post(new BusEvent(24));
  }

  private void initHeaderView() {
    // Styles 1, 2, 4, 5 and 6 each inflate their own header; any other value, including 3, leaves
    // the list without a header and leaves every header binding null. It must run after
    // multiSeizeAdapter exists, since each branch calls setHeader on it.
    if (libraryStyle == 1) {
      initHeaderViewS1();
    } else if (libraryStyle == 2) {
      initHeaderViewS2();
    } else if (libraryStyle == 4) {
      initHeaderViewS4();
    } else if (libraryStyle == 5) {
      initHeaderViewS5();
    } else if (libraryStyle == 6) {
      initHeaderViewS6();
    }
  }

  private void initHeaderViewS1() {
    headerS1Binding = ComponentHeaderS1Binding.inflate(LayoutInflater.from(getContext()));
    multiSeizeAdapter.setHeader(headerS1Binding.getRoot());
  }

  private void initHeaderViewS2() {
    headerS2Binding = ComponentHeaderS2Binding.inflate(LayoutInflater.from(getContext()));
    headerS2Binding.banner.setIndicator(new RectangleIndicator(getActivity())).setIndicatorRadius(0);
    multiSeizeAdapter.setHeader(headerS2Binding.getRoot());
  }

  private void initHeaderViewS4() {
    headerS4Binding = ComponentHeaderS4Binding.inflate(LayoutInflater.from(getContext()));
    headerS4Binding.banner.setIndicator(new RectangleIndicator(getActivity())).setIndicatorRadius(0);
    multiSeizeAdapter.setHeader(headerS4Binding.getRoot());
  }

  private void initHeaderViewS5() {
    headerS5Binding = ComponentHeaderS5Binding.inflate(LayoutInflater.from(getContext()));
    headerS5Binding.banner.setIndicator(new RectangleIndicator(getActivity())).setIndicatorRadius(0);
    multiSeizeAdapter.setHeader(headerS5Binding.getRoot());
  }

  private void initHeaderViewS6() {
    headerS6Binding = ComponentHeaderS6Binding.inflate(LayoutInflater.from(getContext()));
    headerS6Binding.llTopOp.clearFocus();
    headerS6Binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Blends the page background from the current banner's color to the next one's as the user
        // swipes. The next index wraps: with 3 banners, position 2 blends toward position 0. At
        // positionOffset 0.5 the result is halfway between the two colors, and the same color is
        // applied to both viewBg and the header root.
        String nextColor;
        String currentColor;
        int nextPosition = position + 1;
        if (nextPosition >= headerS6Binding.banner.getRealCount()) {
          nextPosition = 0;
        }
        currentColor = ((BannerBean) headerS6Binding.banner.getAdapter().getData(position)).getBgColor();
        nextColor = ((BannerBean) headerS6Binding.banner.getAdapter().getData(nextPosition)).getBgColor();
        // Either color may be empty, in which case the background is left as it is; a non-empty
        // string that Color.parseColor cannot read makes it throw IllegalArgumentException.
        if (!TextUtils.isEmpty(currentColor) && !TextUtils.isEmpty(nextColor)) {
          int color = ColorUtils.fractionColor(positionOffset, Color.parseColor(currentColor), Color.parseColor(nextColor));
          headerS6Binding.viewBg.setBackgroundColor(color);
          headerS6Binding.getRoot().setBackgroundColor(color);
        }
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    headerS6Binding.ivUserSignIcon.setOnClickListener(v -> {
      // 上报我的签到按钮
      ReportPresenter.INSTANCE.reportClickEvent("点击签到按钮", "精选页面", "");
      // The click does nothing once the presenter has been cleared in onDestroy. Users who are not
      // logged in go to the login route with a flag asking to open the points center afterwards.
      if (mPresenter != null) {
        boolean hasLogin = mPresenter.requestLoginStatus();
        if (!hasLogin) {
          ARouter.getInstance()
            .build("/userlogin/userlogin")
            .withBoolean("enter_points_center", true)
            .navigation();
        } else {
          ARouter.getInstance().build("/pointcenterpage/pointcenterpage").navigation();
        }
      }
    });
    headerS6Binding.edtSearch.setOnClickListener(v -> ARouter.getInstance().build("/booksearchpage/booksearchpage").navigation());
    multiSeizeAdapter.setHeader(headerS6Binding.getRoot());
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The passed inflater and container are not used; the binding is inflated from the activity
    // without a parent.
    binding = FragmentLibraryListBinding.inflate(LayoutInflater.from(getActivity()));
    // multiTypeAdapter is what the RecyclerView shows, and it wraps multiSeizeAdapter, which holds
    // the modules, the header and the load-more logic.
    ComponentAdapter multiTypeAdapter = new ComponentAdapter();
    multiSeizeAdapter = new ComponentSeizeAdapter(this);
    headerBannerAdapter = null;
    // The adapter reports when loading is done; a page that arrived (true) leaves more to load, and
    // false sets the footer's no-more-data flag.
    multiSeizeAdapter.setLoadMoreCompletedListener(loadedState -> {
      binding.refreshLayout.finishLoadMore(0, true, !loadedState);
    });
    // 设定下拉距离
    int headerLimit = SizeUtils.dp2px(10f);
    // Must follow the creation of multiSeizeAdapter, because the header is handed to that adapter.
    initHeaderView();
    multiTypeAdapter.setSeizeAdapters(multiSeizeAdapter);
    binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
      @Override
      public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // Every move of the pull header posts event type 33 with the current offset. For style 6
        // the top bar is hidden once the pull passes 10dp and shown again below that;
        // onRequestComponents also shows it when the refresh ends.
        EventBus.getDefault().post(new BusEvent(33, offset));
        if (headerS6Binding != null) {
          if (offset > headerLimit) {
            headerS6Binding.llTopOp.setVisibility(View.INVISIBLE);
          } else {
            headerS6Binding.llTopOp.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore returns false there is nothing to load, so the footer is closed at once;
        // otherwise the completion listener set above closes it when loading ends.
        boolean hasMore = multiSeizeAdapter.loadMore();
        if (!hasMore) {
          binding.refreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Without a network connection the spinner is stopped at once, but the requests below are
        // still sent.
        if (!NetworkUtils.isConnected()) {
          binding.refreshLayout.finishRefresh();
        }
        if (mPresenter != null) {
          // Video holders are detached before the reload, because onRequestComponents replaces the
          // whole list.
          multiSeizeAdapter.detachViewHolder();
          mPresenter.requestComponents(String.valueOf(mType));
          mPresenter.requestBanner((mType));
          mPresenter.requestSignState();
        }
      }
    });

    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      private int totalDy;

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // On idle, the first and last visible rows get calPlayStates(false) and
          // calPlayStates(true) if they are video rows, and the adapter is told the scroll ended
          // for each one that is not. Then the first fully visible row is started if it is a video
          // row. The block that compares the last position with getSourceItemCount only writes a
          // log line.
          int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
          int count = multiSeizeAdapter.getSourceItemCount();
          if (position == count) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
              if (multiSeizeAdapter.hasMoreData(viewHolder)) {
                Log.e("onScrollStateChanged", "(LibraryListFragment.java:312) --->");
              }
            }
          }
          int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
          RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
          if (firstHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) firstHolder).calPlayStates(false);
          } else {
            multiSeizeAdapter.notifyRecyclerViewScrollIdle();
          }
          int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
          RecyclerView.ViewHolder lastHolder = recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition);
          if (lastHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) lastHolder).calPlayStates(true);
          } else {
            multiSeizeAdapter.notifyRecyclerViewScrollIdle();
          }
          int visibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
          RecyclerView.ViewHolder autoPlayHolder = recyclerView.findViewHolderForAdapterPosition(visibleItemPosition);
          if (autoPlayHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) autoPlayHolder).start();
          }
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Uses the RecyclerView's total vertical offset rather than adding up dy, so the value
        // matches the real position after a data change.
        totalDy = recyclerView.computeVerticalScrollOffset();
        if (headerS6Binding != null) {
          // Worked out lazily, once the style 6 header has a measured height. Example: with a
          // 200px header and 4dp equal to 12px, the distance is (200 - 12) / 2 = 94, and a totalDy
          // of 47 gives an alpha of 0.5. Past 94px the alpha stays at 1.
          if (statusBarChangedTriggerDistance <= 0) {
            statusBarChangedTriggerDistance = (headerS6Binding.getRoot().getMeasuredHeight() - SizeUtils.dp2px(4f)) / 2;
          }
          if (totalDy <= statusBarChangedTriggerDistance) {
            toolbarAlpha = (float) totalDy / statusBarChangedTriggerDistance;
          } else {
            toolbarAlpha = 1f;
          }
        }
        // Posts event type 25 with white blended over transparent by toolbarAlpha. For headers
        // other than style 6 the alpha is never changed from 0, so the color sent is fully
        // transparent.
        EventBus.getDefault().post(new BusEvent(25, androidx.core.graphics.ColorUtils.blendARGB(Color.TRANSPARENT, Color.WHITE, toolbarAlpha)));
        // Event type 32 carries the offset plus a flag that is true while the offset is within
        // searchZoneHeight. The status bar uses light text inside that zone and dark text past it.
        BusEvent mBusEvent = new BusEvent(32, totalDy);
        if (totalDy <= searchZoneHeight) {
          mBusEvent.setBooleanValue(true);
          if (!switchStatusBarFontColor) {
            switchStatusBarFontColor = true;
            ImmersionBar.with(LibraryListFragment.this).statusBarDarkFont(false).init();
          }
        } else {
          mBusEvent.setBooleanValue(false);
          if (switchStatusBarFontColor) {
            switchStatusBarFontColor = false;
            ImmersionBar.with(LibraryListFragment.this).statusBarDarkFont(true).init();
          }
        }
        EventBus.getDefault().post(mBusEvent);
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // Prefetching 10 items lets the layout manager prepare rows ahead of a scroll.
    layoutManager.setInitialPrefetchItemCount(10);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(multiTypeAdapter);
    // Sets a white background on the list, behind its rows.
    binding.recyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFFF));
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Data is requested only after the view and adapters exist, because the callbacks write into
    // the binding and multiSeizeAdapter.
    requestData();
  }

  /**
   * Returns the last alpha computed in onScrolled; it stays 0 until a style 6 header has been
   * scrolled.
   */
  public float getToolbarAlpha() {
    return toolbarAlpha;
  }

  @Override
  public void initImmersionBar() {
    // Starts with light status bar text, which matches the list resting at the top inside the
    // search zone.
    ImmersionBar.with(this)
      .statusBarDarkFont(false)
      .navigationBarColor(android.R.color.transparent)
      .navigationBarDarkIcon(false)
      .keyboardEnable(false)
      .init();
  }

  protected void requestData() {
    // Recreates the presenter if it is null, so the three requests below always have a presenter
    // to run on.
    if (mPresenter == null) {
      mPresenter = new LibraryListPresenter<>(this);
    }
    mPresenter.requestSignState();
    mPresenter.requestBanner(mType);
    mPresenter.requestComponents(String.valueOf(mType));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      // The presenter is detached and cleared before unregistering from the bus; the click and
      // event handlers check for null, so they do nothing after this.
      mPresenter.onDetach();
      mPresenter = null;
    }
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onRequestBanner(List<BannerBean> bannerData) {
    // An empty or null list leaves the current banner as it is and only writes a log line. A
    // non-empty list posts event type 23 and then fills the banner of the header built for the
    // same style. Style 3 and unknown styles have no banner, so nothing is filled.
    if (bannerData != null && bannerData.size() > 0) {
      EventBus.getDefault().post(new BusEvent(23));
      switch (libraryStyle) {
        case 1:
          setBannerData(bannerData, headerS1Binding.banner);
          break;
        case 2:
          setBannerData(bannerData, headerS2Binding.banner);
          break;
        case 4:
          setBannerData(bannerData, headerS4Binding.banner);
          break;
        case 5:
          setBannerData(bannerData, headerS5Binding.banner);
          break;
        case 6:
          setBannerData(bannerData, headerS6Binding.banner);
          break;
      }
    } else {
      LogTool.e("request banner = null");
    }
  }

  /**
   * One adapter serves every call for the current view. The first call attaches it to banners and
   * starts it; later calls only replace its data, and the banner argument is not used.
   */
  private HeaderBannerAdapter setBannerData(List<BannerBean> bannerData, Banner<BannerBean, HeaderBannerAdapter> banners) {
    if (headerBannerAdapter == null) {
      headerBannerAdapter = new HeaderBannerAdapter(bannerData);
      headerBannerAdapter.setOnBannerListener((data, position) -> {
        //上传反馈点击事件
        ReportPresenter.INSTANCE.reportClickEvent("点击banner", String.valueOf(data.getId()), "");
        RouterUtil.executeRouterUri(data);
      });
      banners.setAdapter(headerBannerAdapter).start();
    } else {
      headerBannerAdapter.setDatas(bannerData);
    }
    return headerBannerAdapter;
  }


  @Override
  public void onRequestComponents(List<Module> components) {
    // Clears the old list, then sets the new one and redraws everything. finishRefresh then ends
    // the pull-to-refresh spinner, including one started by onRefresh.
    if (multiSeizeAdapter.getList().size() > 0) {
      multiSeizeAdapter.getList().clear();
    }
    multiSeizeAdapter.setList(components);
    multiSeizeAdapter.notifyDataSetChanged();
    binding.refreshLayout.finishRefresh();
    if (headerS6Binding != null) {
      headerS6Binding.llTopOp.setVisibility(View.VISIBLE);
    }
  }

  private void setSignVisibility(boolean visibility) {
    if (headerS6Binding != null) {
      // The icon exists only in the style 6 header, but event type 34 is posted with the
      // visibility for every style.
      headerS6Binding.ivUserSignIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
    EventBus.getDefault().post(new BusEvent(34, visibility));
  }

  @Override
  public void onRequestSignState(boolean isSignIn) {
    // The sign icon is shown while the user has not signed in and hidden once they have.
    setSignVisibility(!isSignIn);
  }

  @Subscribe
  public void onBusEvent(BusEvent mBusEvent) {
    // Type 6 sets the search hint from the bundle's bookName. Type 3 reloads the components, then,
    // if a bundle is present, checks sign-in state when it reports a login and shows the sign icon
    // otherwise. Type 9 hides the icon through setSignVisibility, and type 35 shows it directly,
    // without posting event 34.
    if (6 == mBusEvent.getEventType()) {
      // 搜索关键词变化了
      String bookName = mBusEvent.getData().getString("bookName");
      if (bookName != null && headerS6Binding != null) {
        headerS6Binding.edtSearch.setHint(bookName);
      }
    } else if (3 == mBusEvent.getEventType()) {
      if (mPresenter != null) {
        mPresenter.requestComponents(String.valueOf(mType));
      }
      Bundle data = mBusEvent.getData();
      // Without a bundle only the component reload above takes place.
      if (data == null) return;
      boolean isLogin = data.getBoolean("isLogin");
      if (isLogin) {
        if (mPresenter != null) {
          mPresenter.requestSignState();
        }
      } else {
        setSignVisibility(true);
      }
    } else if (mBusEvent.getEventType() == 9) {
      setSignVisibility(false);
    } else if (mBusEvent.getEventType() == 35) {
      if (headerS6Binding != null) {
        headerS6Binding.ivUserSignIcon.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setVideoPlayerPaused(boolean isPaused) {
    // Pausing first stores the holder's play state, so the resume call can restore it later. The
    // holder is paused only when it is playing.
    VideoViewHolder videoViewHolder = currentVisibleVideoViewHolder();
    if (videoViewHolder == null) return;
    if (isPaused) {
      videoViewHolder.storePlayStatus();
      if (videoViewHolder.isPlaying()) {
        videoViewHolder.pause();
      }
    } else {
      videoViewHolder.restorePlayStatus();
    }
  }

  private VideoViewHolder currentVisibleVideoViewHolder() {
    // Only the first fully visible row is looked at. When no row is fully visible, the position is
    // RecyclerView.NO_POSITION and no video holder is found, so the method returns null.
    if (binding.refreshLayout == null) return null;
    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
    if (layoutManager == null) return null;
    int currentComponentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
    RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(currentComponentPosition);
    if (viewHolder instanceof VideoViewHolder) {
      return (VideoViewHolder) viewHolder;
    } else {
      return null;
    }
  }
}
