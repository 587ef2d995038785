/*
 * Turns a LinearLayoutManager into a one-item-at-a-time pager and reports page events to an
 * OnViewPagerListener. When the RecyclerView attaches, a PagerSnapHelper is hooked up and a child
 * attach listener is registered. The first child attaching signals initial load, each child
 * detaching is reported as released, and scroll settling on a snapped item is reported as
 * selected. The last scroll delta, recorded in both scroll methods, is read on detach to tell the
 * listener the scroll direction. Callbacks are skipped while no listener is set.
 */
package com.qb.mango.ui.video.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPageLayoutManager extends LinearLayoutManager {

  private final static String TAG = ViewPageLayoutManager.class.getSimpleName();

  private OnViewPagerListener mOnViewPagerListener;
  private PagerSnapHelper mPagerSnapHelper;
  private RecyclerView mRecyclerView;
  /**
   * Holds the most recent scroll delta; its sign gives the direction when a child detaches.
   */
  private int mDrift;//位移，用来判断移动方向

  public ViewPageLayoutManager(Context context, int orientation) {
    super(context, orientation, false);
    init();
  }

  public ViewPageLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    init();
  }

  private void init() {
    mPagerSnapHelper = new PagerSnapHelper();
  }

  @Override
  public void onAttachedToWindow(RecyclerView recyclerView) {
    super.onAttachedToWindow(recyclerView);
    // Snapping and detach reporting only begin once the manager is attached to a RecyclerView.
    mPagerSnapHelper.attachToRecyclerView(recyclerView);
    mRecyclerView = recyclerView;
    recyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
  }

  @Override
  public void onScrollStateChanged(int state) {
    switch (state) {
      case RecyclerView.SCROLL_STATE_IDLE:
        View viewIdle = mPagerSnapHelper.findSnapView(this);
        if (viewIdle != null) {
          int positionIdle = getPosition(viewIdle);
          int childCount = this.getChildCount();
          // Selection is reported only when at most two children are laid out; isBottom is true
          // for the last index, e.g. position 9 of 10 items.
          if (mOnViewPagerListener != null && getChildCount() <= 2) {
            mOnViewPagerListener.onPageSelected(viewIdle, positionIdle,
                positionIdle == getItemCount() - 1);
          }
        }
        break;
    }
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    mDrift = dy;
    return super.scrollVerticallyBy(dy, recycler, state);
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    mDrift = dx;
    return super.scrollHorizontallyBy(dx, recycler, state);
  }

  /**
   * attach 监听
   */
  private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener
      = new RecyclerView.OnChildAttachStateChangeListener() {
    @Override
    public void onChildViewAttachedToWindow(View view) {
      // A child count of 1 on attach means the first page has just appeared, which is used as the
      // initial-load signal.
      if (mOnViewPagerListener != null && getChildCount() == 1) {
        mOnViewPagerListener.onInitComplete(view);
      }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
      // A zero or positive delta reports isNext true, so a detach with no scroll counts as
      // forward.
      if (mDrift >= 0) {
        if (mOnViewPagerListener != null) {
          mOnViewPagerListener.onPageRelease(view, true, getPosition(view));
        }
      } else {
        if (mOnViewPagerListener != null) {
          mOnViewPagerListener.onPageRelease(view, false, getPosition(view));
        }
      }
    }
  };

  /**
   * 用来获取当前滚动位置
   */
  public int findSnapPosition() {
    View view = mPagerSnapHelper.findSnapView(this);
    if (view != null) {
      return getPosition(view);
    }
    // -1 when no snap view exists, for example before any child is laid out.
    return -1;
  }

  public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
    mOnViewPagerListener = onViewPagerListener;
  }

  //滚动监听，当前滚动状态，当前位置，是否是最后一个
  public interface OnViewPagerListener {

    //初始化完成
    void onInitComplete(View view);

    //释放
    void onPageRelease(View view, boolean isNext, int position);

    //选中
    void onPageSelected(View view, int position, boolean isBottom);
  }
}
