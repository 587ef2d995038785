/*
 * Shows a module's recommended-book feed as a paged vertical list inside one home-library row. A
 * bind reads the module from the shared adapter, builds the request URL and asks the presenter for
 * page 1. The presenter answers through onRequestLoadMore, which creates the inner adapter on the
 * first page and appends each later page. An outside caller drives paging through loadMore and
 * hasMoreData and hears back through the completion listener. After each page, placeholder ad rows
 * are slotted in once the list reaches ten rows. Paging state lives in pageNo, pageCounts and url,
 * which bind and clear reset.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.constant.LibraryComponentType;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.rv.MultiItemTypeAdapter;
import com.qb.mango.widget.rv.base.ItemViewDelegate;
import com.qb.mango.widget.rv.base.ViewHolder;

import java.util.List;

/**
 * 用户喜欢的书
 */

public class UserLikesViewHolder extends BaseComponentViewHolder {

    /**
     * View-type codes passed to UserLikesAdapter to pick its delegate set; this class only ever
     * builds the adapter with LINEAR_VERTICAL.
     */
    public static final int LINEAR_VERTICAL = 1;
    public static final int LINEAR_AND_GRID = 2;

    private final RecyclerView recyclerView;
    private final TextView titleTv;
    /**
     * Created on the first response after a bind and set back to null by bind and clear, so its
     * null state marks that the next page starts a fresh list.
     */
    private UserLikesAdapter viewAdapter;
    /**
     * Page last requested, starting at 1; loadMore advances it and rewrites that number into url.
     */
    private int pageNo = 1;
    /**
     * Total pages reported by the latest response; starts at 1 so that, before any reply, loadMore
     * stops at once and hasMoreData is false.
     */
    private int pageCounts = 1;
    /**
     * Told true after each page is shown and false when loadMore finds no further page.
     */
    private OnLoadMoreCompletedListener loadMoreCompletedListener;

    public UserLikesViewHolder(ViewGroup parent, ComponentSeizeAdapter seizeAdapter) {
        // Views come from the shared component layout; the list and title are looked up once here
        // and reused on every bind.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_layout_17, parent, false), seizeAdapter);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        titleTv = itemView.findViewById(R.id.component_title);
        // The operation area in the shared layout is hidden but keeps its space, because INVISIBLE
        // views still take part in layout.
        View operationLayout = itemView.findViewById(R.id.component_layout_7_operation);
        operationLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int sourcePosition = position.getSubSourcePosition();
        // The module is taken from the shared adapter's list at this row's sub-source position and
        // is read again by the item delegates and the click reports.
        module = adapter.getList().get(sourcePosition);
        // A plain layout manager keeps the list laid out until the first page arrives;
        // onRequestLoadMore then installs its own manager together with the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        titleTv.setText(module.getTitle());
        // The module's param is appended after "book"; loadMore later edits the "pageNo=" text
        // within it, so a param without that text is requested unchanged for every page.
        url = "book" + module.getParam();
        // A bind starts the feed again from page 1, so a rebound row does not add page 1 twice.
        viewAdapter = null;
        pageNo = 1;
        // The reply arrives in onRequestLoadMore, which builds a new list because viewAdapter was
        // just cleared.
        mPresenter.requestLoadMore(url);
    }

    @Override
    public void onRequestModuleData(List<Book> list) {
    }

    /**
     * 加载更多
     *
     * @return false 已经到最后一页
     */
    public boolean loadMore() {
        // Without a presenter no request can be made, so the call reports no more pages and the
        // listener is not told.
        if (mPresenter == null) {
            // ignore
            return false;
        }
        // pageNo moves forward before the bound check and stays moved when the check fails, so
        // later calls keep returning false until bind or clear resets it. Example: with pageCounts
        // 3 and pageNo 2, the call goes to 3, rewrites "pageNo=2" to "pageNo=3" in url and
        // requests it; the next call reaches 4 and stops.
        this.pageNo++;
        if (this.pageNo > pageCounts) {
            if (loadMoreCompletedListener != null) {
                loadMoreCompletedListener.onCompleted(false);
            }
            return false;
        }
        // 覆盖url中的pageNo
        url = url.replace("pageNo=" + (this.pageNo - 1), "pageNo=" + this.pageNo);
        mPresenter.requestLoadMore(url);

        //上报—信息流加载
        ReportPresenter.INSTANCE.reportClickEvent(
                "信息流加载",
                module.getId() + "",
                module.getTitle());

        // True only means a request was sent; the listener hears of its result later from
        // onRequestLoadMore.
        return true;
    }

    @Override
    public void onRequestLoadMore(List<Book> list, int pageCounts) {
        LogTool.e("mangguo", "猜你喜欢总共有：" + pageCounts + " 页" + "; pageNo:" + pageNo + "; pageSize:" + list.size());
        //上报—信息流加载
        ReportPresenter.INSTANCE.reportClickEvent(
                "信息流加载",
                module.getModelType()+"",
                module.getTitle());

        // The count from each reply replaces the old one, so the stop point in loadMore and
        // hasMoreData follows the latest response.
        this.pageCounts = pageCounts;
        if (viewAdapter == null) {
            // First page after a bind: the adapter wraps the received list, and each row opens the
            // book detail page by id and reports the click against this module.
            viewAdapter = new UserLikesAdapter(getContext(), list, LINEAR_VERTICAL, this);
            viewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListenerAdapter<Book>() {
                @Override
                public void onItemClick(View view, final RecyclerView.ViewHolder holder, int position, Book book) {
                    ARouter.getInstance()
                            .build("/bookdetailpage/bookdetailpage")
                            .withInt("bookId", book.getId())
                            .navigation();
                    ReportPresenter.INSTANCE.reportModuleBookClickEvent(book.getId(), module);
                }
            });
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Listeners from an earlier bind are removed first, so a reused row holds only one
            // scroll listener; on idle it just logs the last visible position.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        LogTool.e("lastVisibleItemPosition:" + lastVisibleItemPosition);
                    }
                }
            });
            // This manager is the one the scroll listener queries, so it replaces the one set in
            // onBindViewHolder.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(viewAdapter);
        } else {
            // The old size is read before the append, so the inserted range starts where the
            // earlier rows ended and spans the new page's size.
            int positionStart = viewAdapter.getDatas().size();
            viewAdapter.setData(list);
            viewAdapter.notifyItemRangeInserted(positionStart, list.size());
        }
        // 添加广告位占位
        if (viewAdapter.getDatas().size() >= 10) {
            // Once the list has ten or more rows, a placeholder ad row goes after every ten book
            // rows: slot i sits at (i+1)*10+i, giving 10, 21, 32, since each earlier slot shifts
            // the next by one. adNum is fixed from the size before inserting. Example: with 20
            // rows adNum is 2; index 10 gets a placeholder (size 21), then index 21 is past the
            // end, so isAd reports true and that slot waits for the next page.
            int adNum = viewAdapter.getDatas().size() / 10;
            for (int i = 0; i < adNum; ++i) {
                int index = (1 + i) * 10 + i;
                // Skipping slots that already hold a placeholder keeps later pages from adding a
                // second one at the same index.
                if (!isAd(index)) {
                    viewAdapter.getDatas().add(index, new Book(true));
                    viewAdapter.notifyItemInserted(index);
                }
            }
        }
        // Called after the placeholders are inserted, once per received page.
        if (loadMoreCompletedListener != null) {
            loadMoreCompletedListener.onCompleted(true);
        }
    }

    /**
     * An index at or past the end counts as taken, so a placeholder is never added after the last
     * row.
     */
    private boolean isAd(int index) {
        if (viewAdapter.getDatas().size() > index) {
            return viewAdapter.getDatas().get(index).isAd;
        }
        return true;
    }

    /**
     * Before the first page arrives there is no adapter, and the refreshed list is dropped.
     */
    @Override
    public void onRequestRefresh(List<Book> list) {
        if (viewAdapter != null) {
            viewAdapter.replaceData(list);
            viewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否有更多
     */
    public boolean hasMoreData() {
        // True while the page last requested is below the total; once loadMore passes the total it
        // stays false.
        return pageNo < pageCounts;
    }

    public void setLoadMoreCompletedListener(OnLoadMoreCompletedListener loadMoreCompletedListener) {
        this.loadMoreCompletedListener = loadMoreCompletedListener;
    }

    /**
     * Empties the current rows, drops the adapter reference so the next response builds a new one,
     * and resets paging to a single page.
     */
    public void clear() {
        if (viewAdapter != null) {
            this.viewAdapter.getDatas().clear();
            this.viewAdapter.notifyDataSetChanged();
            this.viewAdapter = null;
        }
        pageNo = 1;
        pageCounts = 1;
    }

    /**
     * Holds the feed rows; the view type given at construction decides which item delegates are
     * registered, and any other value registers none.
     */
    private static class UserLikesAdapter extends MultiItemTypeAdapter<Book> {

        // 初始化组件样式
        public UserLikesAdapter(Context context, List<Book> data, int viewType, final BaseComponentViewHolder viewHolder) {
            super(context, data);
            if (viewType == LINEAR_VERTICAL) {
                addItemViewDelegate(new ItemViewDelegate<Book>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_book_layout_type_17;
                    }

                    @Override
                    public boolean isForViewType(Book item, int position) {
                        // In the vertical style one delegate takes every row, placeholder ads
                        // included, so convert handles both kinds.
                        return true;
                    }

                    @Override
                    public void convert(ViewHolder holder, Book book, int position) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        // Placeholder rows carry no book data; since row views are recycled, the
                        // cover load is cancelled and text and tags are cleared or hidden so no
                        // earlier book shows through, then binding stops.
                        if (book.isAd) {
                            Glide.with(holder.getConvertView().getContext()).clear((View) holder.getView(R.id.book_cover));
                            ((TextView) holder.getView(R.id.book_name)).setText("");
                            ((TextView) holder.getView(R.id.book_status)).setText("");
                            ((TextView) holder.getView(R.id.book_summary)).setText("");
                            ((TextView) holder.getView(R.id.book_score)).setText("");
                            holder.getView(R.id.book_category_one).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.book_category_two).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.book_brief_box).setVisibility(View.GONE);
                            return;
                        }
                        // Every book row gets a zero start margin, written back to the view's
                        // layout params.
                        int margin = 0;
                        params.setMarginStart(SizeUtils.dp2px(margin));
                        holder.itemView.setLayoutParams(params);
                        // The cover falls back to a bundled image when loading fails. The status
                        // line joins the author, cut to six characters by clip, with 完结 when
                        // getBookFinish() is 0 and 连载中 otherwise.
                        Glide.with(holder.getConvertView().getContext())
                                .load(book.getBookLogoUrl())
                                .error(R.mipmap.boy_cover6)
                                .into((ImageView) holder.getView(R.id.book_cover));
                        ((TextView) holder.getView(R.id.book_name)).setText(book.getBookName());
                        ((TextView) holder.getView(R.id.book_status))
                                .setText(String.format("%s·%s", clip(book.getBookAuthor()), (book.getBookFinish() == 0 ? "完结" : "连载中")));
                        ((TextView) holder.getView(R.id.book_summary)).setText(book.getBookSummary());
                        TextView bookScoreTv = holder.getView(R.id.book_score);
                        if (viewHolder.module != null) {
                            int showType = viewHolder.module.getShowType();
                            // Any other show type hides the view. With no module, the view keeps
                            // its current state.
                            switch (showType) {
                                case LibraryComponentType.SHOW_HOTVOLUME:
                                    if (bookScoreTv.getVisibility() != View.VISIBLE) {
                                        bookScoreTv.setVisibility(View.VISIBLE);
                                    }
                                    // 显示热度值
                                    bookScoreTv.setText(BookUtil.getHotVolume(book.getHotVolume()));
                                    break;
                                case LibraryComponentType.SHOW_SCORE:
                                    if (bookScoreTv.getVisibility() != View.VISIBLE) {
                                        bookScoreTv.setVisibility(View.VISIBLE);
                                    }
                                    // 显示评分信息
                                    bookScoreTv.setText(String.format("%s分", book.getBookScore()));
                                    break;
                                case LibraryComponentType.SHOW_READVOLUME:
                                    if (bookScoreTv.getVisibility() != View.VISIBLE) {
                                        bookScoreTv.setVisibility(View.VISIBLE);
                                    }
                                    // 显示在学人数
                                    bookScoreTv.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                                    break;
                                default:
                                    bookScoreTv.setVisibility(View.GONE);
                                    break;
                            }
                        }

                        // With showComments on, the box is shown only when the book has a
                        // non-empty comment remark; with no module, the box keeps whatever state
                        // the recycled view had.
                        View bookCommentBox = holder.getView(R.id.book_brief_box);
                        TextView bookCommentTv = holder.getView(R.id.book_brief);
                        if (viewHolder.module != null) {
                            boolean showComments = viewHolder.module.isShowComments();
                            if (showComments) {
                                if (TextUtils.isEmpty(book.getCommentRemark())) {
                                    bookCommentBox.setVisibility(View.GONE);
                                } else {
                                    bookCommentTv.setText(book.getCommentRemark());
                                    bookCommentBox.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // 不显示评论、书评信息
                                if (bookCommentBox.getVisibility() != View.GONE) {
                                    bookCommentBox.setVisibility(View.GONE);
                                }
                            }
                        }

                        TextView oneTv = holder.getView(R.id.book_category_one);
                        TextView twoTv = holder.getView(R.id.book_category_two);
                        // No category text hides both tags and ends the binding.
                        if (TextUtils.isEmpty(book.getCategoryStr())) {
                            oneTv.setVisibility(View.INVISIBLE);
                            twoTv.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // Up to two comma-separated categories are shown: "a,b,c" fills both tags
                        // with a and b, while "a" shows one tag and hides the second. A string of
                        // only commas splits into an empty array, and the tags keep their previous
                        // state.
                        String[] categories = book.getCategoryStr().split(",");
                        if (categories.length <= 0) {
                            return;
                        }
                        if (categories.length > 1) {
                            if (oneTv.getVisibility() != View.VISIBLE) {
                                oneTv.setVisibility(View.VISIBLE);
                            }
                            oneTv.setText(categories[0]);
                            if (twoTv.getVisibility() != View.VISIBLE) {
                                twoTv.setVisibility(View.VISIBLE);
                            }
                            twoTv.setText(categories[1]);
                        } else {
                            oneTv.setVisibility(View.VISIBLE);
                            if (twoTv.getVisibility() != View.INVISIBLE) {
                                twoTv.setVisibility(View.INVISIBLE);
                            }
                            oneTv.setText(categories[0]);
                        }
                    }
                });
            } else if (viewType == LINEAR_AND_GRID) {
                // The grid style splits by position: the first three rows use the detailed layout
                // and every later row the cover-only layout, so each position matches exactly one
                // delegate.
                addItemViewDelegate(new ItemViewDelegate<Book>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_book_layout_type_17;
                    }

                    @Override
                    public boolean isForViewType(Book item, int position) {
                        return position < 3;
                    }

                    @Override
                    public void convert(ViewHolder holder, Book book, int position) {
                        Glide.with(holder.getConvertView().getContext())
                                .load(book.getBookLogoUrl())
                                .error(R.color.color_image_placeholder)
                                .placeholder(R.color.color_image_placeholder)
                                .into((ImageView) holder.getView(R.id.book_cover));
                        ((TextView) holder.getView(R.id.book_name)).setText(book.getBookName());
                        ((TextView) holder.getView(R.id.book_status))
                                .setText(String.format("%s·%s", clip(book.getBookAuthor()), (book.getBookStatus() == 0 ? "完结" : "连载中")));
                        ((TextView) holder.getView(R.id.book_summary)).setText(book.getBookSummary());
                        ((TextView) holder.getView(R.id.book_score)).setText(String.format("%s分", book.getBookScore()));
                    }
                });
                addItemViewDelegate(new ItemViewDelegate<Book>() {
                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_book_layout_type_1;
                    }

                    @Override
                    public boolean isForViewType(Book item, int position) {
                        return position > 2;
                    }

                    @Override
                    public void convert(ViewHolder holder, Book book, int position) {
                        Glide.with(context)
                                .load(book.getBookLogoUrl())
                                .error(R.mipmap.boy_cover6)
                                .into((ImageView) holder.getView(R.id.book_cover));
                        ((TextView) holder.getView(R.id.book_name)).setText(book.getBookName());
                    }
                });
            }
        }
    }

    /**
     * Returns at most the first six characters; a seven-character name loses its last character.
     */
    private static String clip(String text) {
        if (text.length() <= 6) {
            return text;
        }
        return text.substring(0, 6);
    }
}
