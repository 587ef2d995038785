/*
 * Shows a book list filtered by a female-gender search: a grid of category types, three radio
 * groups (length, sort, finish status) and a paged result list. Each filter change writes into the
 * shared mParam and calls requestList, which empties the list and asks the presenter for page 1.
 * Load-more asks for later pages with the same mParam. The presenter answers through
 * onRequestCategoryType and onRequestBooksOfCategories, which fill mInfo and mBookList in place;
 * these are the same lists the two adapters were built on. binding is made in initStateLayout and
 * mPresent in onCreate, and initView, initListener and requestData all need both.
 */
package com.qb.mango.ui.home.category;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qb.mango.base.BaseStateFragment;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.CateGoryTypeBean;
import com.qb.mango.bean.CategorySearchParam;
import com.qb.mango.ui.home.category.databinding.FragmentCategoryManBinding;
import com.qb.mango.widget.statelayout.StateLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryWoManFragment extends BaseStateFragment implements
    ICategoryContract.ICategoryViewer, View.OnClickListener {

  private CategoryPresenter<CategoryWoManFragment> mPresent;
  /**
   * Backing list of mTypeAdapter; it is changed in place and never replaced, so the adapter always
   * sees the current types.
   */
  private List<CateGoryTypeInfo> mInfo = new ArrayList<>();
  private CategoryTypeAdapter mTypeAdapter;
  FragmentCategoryManBinding binding;
  /**
   * True while the toggle has last shown llShow. It starts false, so the first tap on tvShouqi
   * shows the panel.
   */
  private boolean isShouqi = false;

  /**
   * One filter object shared by every request; each listener changes one field and leaves the
   * others as they were.
   */
  private CategorySearchParam mParam = new CategorySearchParam();
  /**
   * Page last asked for. Load-more only moves it up, and requestList puts it back to 1.
   */
  private int pageNo = 1;
  private int pageSize = 10;
  private CategoryBookAdapter mBookAdapter;
  /**
   * Backing list of mBookAdapter. Pages are appended to it, and it is cleared only by requestList.
   */
  private List<Book> mBookList = new ArrayList<>();
  /**
   * Page count from the last book reply. The default of 1 means load-more asks for nothing until a
   * reply arrives.
   */
  private int pageCount = 1;

  @Override
  protected void initStateLayout() {
    // The binding is made here, so any later step that reads binding depends on this running
    // first.
    binding = FragmentCategoryManBinding.inflate(getLayoutInflater());
    stateLayoutManager = StateLayoutManager.newBuilder(mActivity)//上下文
        .contentView(binding.getRoot()).emptyDataView(R.layout.layout_empty_data)//列表无数据
        .errorView(R.layout.layout_error)//数据错误视图
        .loadingView(R.layout.layout_loading)//正在加载视图
        .netWorkErrorView(R.layout.layout_networkerror)//网络错误视图
        .retryViewId(R.id.tv_refresh_network)//重新加载数据的视图ID(内容为空的情况)
        .netWorkErrorRetryViewId(R.id.tv_refresh_network)//重新加载数据的视图ID(网络错误的时候)
        .onRetryListener(() -> {
          //重试事件
          showLoading();
          // Both retry paths do the same thing: show the loading view, then run the base load
          // again.
          loadData();
        }).onNetworkListener(() -> {
          //重试事件
          showLoading();
          loadData();
        }).build();
  }


  @Override
  public void initView(View view) {
    mTypeAdapter = new CategoryTypeAdapter(0, mInfo, getActivity());
    binding.rvType.setLayoutManager(new GridLayoutManager(mActivity, 4));
    binding.rvType.setAdapter(mTypeAdapter);

    mBookAdapter = new CategoryBookAdapter(0, mBookList, getActivity());
    binding.rvResult.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    binding.rvResult.setAdapter(mBookAdapter);
    mBookAdapter.setOnBookClick(new CategoryBookAdapter.setBookOnclick() {
      @Override
      public void setOnclick(int id) {
        // The clicked book's id is passed to the detail page under the key bookId.
        ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", id)
            .navigation();
      }
    });

    // Default filters match the "all" choice in each radio group: SORT_ALL, GENDER_FEMALE, no
    // category, all lengths, all finish states.
    mParam.setSort(CategorySearchParam.SORT_ALL);
    mParam.setGender(CategorySearchParam.GENDER_FEMALE);
    mParam.setCategories(null);
    mParam.setBookLength(CategorySearchParam.LENGTH_ALL);
    mParam.setBookFinishStatus(CategorySearchParam.FINISHED_ALL);

    mTypeAdapter.setOnAddClick(new CategoryTypeAdapter.setTypeOnclick() {
      @Override
      public void setOnclick(int id, String type) {
        // Redraws the grid after a click; the selection state itself lives in the adapter and its
        // items.
        mTypeAdapter.notifyDataSetChanged();
        // Choosing a single type removes the highlight from the "all" entry and hides its
        // underline, which onClick puts back.
        binding.tvall.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        binding.tvLine.setVisibility(View.GONE);
        mParam.setCategories(String.valueOf(id));
        requestList();
      }
    });
    // Pull-to-refresh is turned off, so only the load-more gesture and the filters trigger book
    // requests.
    binding.smartlayout.setEnableRefresh(false);
  }


  /**
   * Runs from loadData, after the content page shows: the first time the page is visible and on
   * 重新加载. Types fill mInfo, the same list the type adapter is built on.
   */
  @Override
  protected void requestData() {
    // The gender is passed as a string code here, while mParam carries its own gender constant.
    mPresent.requestCategoryType("2");
    requestList();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The presenter is built before delegating to super.onCreate, so code reached during that call
    // already sees a non-null mPresent.
    mPresent = new CategoryPresenter<>(this);
    super.onCreate(savedInstanceState);
  }


  @Override
  public void initListener() {
    binding.tvall.setOnClickListener(this);
    binding.tvShouqi.setOnClickListener(this);
    binding.rgNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Length codes are one LENGTH_ constant per size button and LENGTH_ALL for all. An
        // unmatched id keeps the old length but still reloads.
        if (checkedId == R.id.rb_num_20) {
          mParam.setBookLength(CategorySearchParam.LENGTH_BELOW_20);
        } else if (checkedId == R.id.rb_num_100) {
          mParam.setBookLength(CategorySearchParam.LENGTH_20_TO_100);
        } else if (checkedId == R.id.rb_num_big_100) {
          mParam.setBookLength(CategorySearchParam.LENGTH_ABOVE_100);
        } else if (checkedId == R.id.rg_num_all) {
          mParam.setBookLength(CategorySearchParam.LENGTH_ALL);
        }
        requestList();
      }
    });

    // Sort choice: all, by score or latest. An unmatched id keeps the old sort but still reloads.
    binding.rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_sort_all) {
          mParam.setSort(CategorySearchParam.SORT_ALL);
        } else if (checkedId == R.id.rb_sort_point) {
          mParam.setSort(CategorySearchParam.SORT_SCORE);
        } else if (checkedId == R.id.rb_sort_last) {
          mParam.setSort(CategorySearchParam.SORT_LATEST);
        }
        requestList();
      }
    });
    // Finish status choice: all, ongoing (FINISHED_NO) or finished (FINISHED_YES).
    binding.rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_status_all) {
          mParam.setBookFinishStatus(CategorySearchParam.FINISHED_ALL);
        } else if (checkedId == R.id.rb_status_continue) {
          mParam.setBookFinishStatus(CategorySearchParam.FINISHED_NO);
        } else if (checkedId == R.id.rb_status_finish) {
          mParam.setBookFinishStatus(CategorySearchParam.FINISHED_YES);
        }
        requestList();
      }
    });

    binding.smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Example with pageCount 3: the first load-more moves pageNo from 1 to 2 and requests page
        // 2. Once pageNo reaches 3, the gesture just ends with no request.
        if (pageNo >= pageCount) {
          binding.smartlayout.finishLoadMore();
        } else {
          pageNo++;
          mPresent.requestBooksOfCategories(mParam, pageNo, pageSize);
        }
      }
    });
  }


  /**
   * Starts a fresh search. It empties the list and redraws it first, so old results do not stay on
   * screen under the new filters, then requests page 1.
   */
  private void requestList() {
    mBookList.clear();
    mBookAdapter.notifyDataSetChanged();
    pageNo = 1;
    mPresent.requestBooksOfCategories(mParam, 1, pageSize);
  }


  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this).statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
        .navigationBarColor(android.R.color.white) //导航栏颜色
        .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
        .init();
  }

  /**
   * Appends the page to the list and stores pages as the new load-more limit. A null list leaves
   * the list and pageCount unchanged.
   */
  @Override
  public void onRequestBooksOfCategories(List<Book> data, int pages) {
    if (data != null) {
      pageCount = pages;
      binding.smartlayout.finishRefresh();
      binding.smartlayout.finishLoadMore();
      mBookList.addAll(data);
      mBookAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onRequestCategoryType(List<CateGoryTypeBean> data) {
    // Every type is added unselected; a second reply (重新加载) replaces the types.
    mInfo.clear();
    for (int i = 0; i < data.size(); i++) {
      mInfo.add(new CateGoryTypeInfo(data.get(i).getCategoryName(), data.get(i).getCategoryId(),
          false));
    }
    mTypeAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tvall) {
      // Each entry is replaced by an unselected copy with the same name and id, which clears any
      // chosen type.
      for (int i = 0; i < mInfo.size(); i++) {
        mInfo.set(i, new CateGoryTypeInfo(mInfo.get(i).getName(), mInfo.get(i).getId(), false));
      }
      binding.tvall.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
      mTypeAdapter.notifyDataSetChanged();
      binding.tvLine.setVisibility(View.VISIBLE);
      // A null category means no category filter, the same state initView starts with.
      mParam.setCategories(null);
      requestList();
    } else if (id == R.id.tv_shouqi) {
      // The panel and the button label flip together, and the flag is inverted after each tap.
      if (isShouqi) {
        binding.llShow.setVisibility(View.GONE);
        binding.tvShouqi.setText("展开");
      } else {
        binding.llShow.setVisibility(View.VISIBLE);
        binding.tvShouqi.setText("收起");
      }
      isShouqi = !isShouqi;
    }
  }

  @Override
  public String getPageName() {
    return "分类";
  }
}
