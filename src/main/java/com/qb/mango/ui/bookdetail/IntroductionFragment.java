/*
 * Shows a book's introduction page with the summary, a foldable first chapter, the author's other
 * books in a horizontal row, a four-column grid of books other readers read, and a source
 * disclaimer. onCreate reads the book id and starts the detail request through
 * IntroductionPresenter, and onCreateView builds the views and both lists. The presenter later
 * calls onRequestIntroductionInfo, which fills the views and sets mBookCategory. The refresh
 * button asks the presenter for a new reader list, which arrives in onRequestOtherReaderRecommend
 * and replaces only the grid's data. Clicks are reported through ReportPresenter and routed with
 * ARouter to the reader or to another detail page.
 */
package com.qb.mango.ui.bookdetail;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qb.mango.R;
import com.qb.mango.base.mvp.BaseMvpFragment;
import com.qb.mango.bean.BookDetailOtherDataModel;
import com.qb.mango.bean.IntroductionInfo;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.widget.ExpandTextView;
import com.qb.mango.widget.ExpandableTextView;

import java.util.List;

public class IntroductionFragment extends BaseMvpFragment implements IntroductionContract.IIntroductionView {

    /**
     * Id of the shown book, sent with every request, report and route. It is -1 when the arguments
     * lack the key, and 0 when there are no arguments at all.
     */
    private int bookId;

    private IntroductionPresenter<IntroductionFragment> mPresenter;
    private ExpandableTextView mIntroductionTv;
    private ExpandTextView mFirstChapterExpandTv;
    private TextView mAuthorOtherTv;
    private TextView mReaderOtherTv;
    private RecyclerView mAuthorOtherBookRv;
    private BaseQuickAdapter<BookDetailOtherDataModel, BaseViewHolder> mAuthorOtherBooksAdapter;
    private View mDividerView;
    private RecyclerView mReaderOtherBookRv;
    private BaseQuickAdapter<BookDetailOtherDataModel, BaseViewHolder> mReaderOtherBooksAdapter;
    private TextView mDisclaimerTv;
    private TextView mRefreshOtherBooksTv;

    /**
     * book category
     */
    private String mBookCategory;

    /**
     * Whether the book has been stored by the user
     */
    private boolean inBookshelf;

    /**
     * The id goes into the arguments bundle rather than a field, so onCreate can read it back
     * after the framework re-creates the fragment.
     */
    static IntroductionFragment newInstance(int bookId) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookId = getArguments().getInt("bookId", -1);
        }

        // An existing presenter is reused, so each fragment instance builds at most one.
        if (mPresenter == null) {
            mPresenter = new IntroductionPresenter<>(this);
        }

        // The request starts before onCreateView inflates the layout. The result callback writes
        // to the views, so it depends on the response arriving after initView has set them.
        mPresenter.requestIntroductionInfo(bookId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduction, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mIntroductionTv = view.findViewById(R.id.tv_introduction);
        mFirstChapterExpandTv = view.findViewById(R.id.tv_first_chapter_expand);
        // The flag passed to onExpand decides the action. True reports the next-chapter tap and
        // opens the reader for this book with extra_supply_chapter_pos 1. False only reports the
        // first-chapter tap.
        mFirstChapterExpandTv.setOnReadMoreListener(new ExpandTextView.OnReadMoreClickListener() {
            @Override
            public void onExpand(boolean isExpand) {
                if (isExpand) {
                    ReportPresenter.INSTANCE.reportClickEvent("点击继续阅读下一章", String.valueOf(bookId), "");
                    ARouter.getInstance().build("/bookreader/bookreader").withInt("bookId", bookId).withInt("extra_supply_chapter_pos", 1).navigation();
                } else {
                    ReportPresenter.INSTANCE.reportClickEvent("点击抢先阅读第一章", String.valueOf(bookId), "");
                }
            }

            @Override
            public void onFold() {

            }
        });
        mAuthorOtherTv = view.findViewById(R.id.tv_author_other_books);
        mReaderOtherTv = view.findViewById(R.id.tv_reader_other_books);
        mAuthorOtherBookRv = view.findViewById(R.id.rv_author_other_books);
        mDividerView = view.findViewById(R.id.divider_between);
        mReaderOtherBookRv = view.findViewById(R.id.rv_reader_other_books);
        // This must run after both list views are found, since it sets their adapters, layout
        // managers and decorations.
        initOtherBooksRv();
        mDisclaimerTv = view.findViewById(R.id.tv_detail_disclaimer);
        mRefreshOtherBooksTv = view.findViewById(R.id.tv_refresh_other_books);
        mRefreshOtherBooksTv.setOnClickListener(view1 -> {
            ReportPresenter.INSTANCE.reportClickEvent("点击详情页换一换", String.valueOf(bookId), "");
            // mBookCategory stays null until onRequestIntroductionInfo has run, so an early tap
            // sends the request without a category.
            mPresenter.requestOtherReaderRecommend(bookId, mBookCategory);
        });
    }

    @Override
    public void onRequestIntroductionInfo(IntroductionInfo info) {
        // On null only a toast appears; the views keep their layout defaults and mBookCategory
        // stays null.
        if (info == null) {
            toast("获取书籍简介失败");
            return;
        }
        inBookshelf = info.isBookshelfFlag();
        mBookCategory = info.getBookCategory();
        mIntroductionTv.setText(info.getBookSummary());
        mFirstChapterExpandTv.setTitle(info.getFirstChapterTitle());
        mFirstChapterExpandTv.setContent(info.getFirstChapterContent());
        // Each section is set to GONE when its list is null or empty, so no blank header or list
        // space is left. The divider belongs to the author section and hides with it.
        if (info.getAuthorOtherBooks() != null && info.getAuthorOtherBooks().size() > 0) {
            mAuthorOtherTv.setVisibility(View.VISIBLE);
            mAuthorOtherBookRv.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            // setNewInstance replaces the adapter's data with this list.
            mAuthorOtherBooksAdapter.setNewInstance(info.getAuthorOtherBooks());
        } else {
            mAuthorOtherTv.setVisibility(View.GONE);
            mAuthorOtherBookRv.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
        }
        if (info.getReaderOtherBooks() != null && info.getReaderOtherBooks().size() > 0) {
            mReaderOtherTv.setVisibility(View.VISIBLE);
            mReaderOtherBookRv.setVisibility(View.VISIBLE);
            mReaderOtherBooksAdapter.setNewInstance(info.getReaderOtherBooks());
        } else {
            mReaderOtherTv.setVisibility(View.GONE);
            mReaderOtherBookRv.setVisibility(View.GONE);
        }
        // getThirdSource maps a null book source to the default name.
        mDisclaimerTv.setText(String.format(getString(R.string.disclaimer), getThirdSource(info.getBookSource())));
    }

    /**
     * Sets up both book lists. Both adapters bind a Glide-loaded cover with 5dp rounded corners
     * plus the book name. They differ in item layout, layout manager, click reporting order and
     * spacing.
     */
    private void initOtherBooksRv() {
        mAuthorOtherBookRv.setNestedScrollingEnabled(false);
        mAuthorOtherBooksAdapter = new BaseQuickAdapter<BookDetailOtherDataModel, BaseViewHolder>(R.layout.item_author_other_book) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, BookDetailOtherDataModel item) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5)));
                Glide.with(mActivity).load(item.getBookLogoUrl()).apply(options).into((ImageView) holder.getView(R.id.book_cover));
                holder.setText(R.id.book_name, item.getBookName());
            }
        };
        mAuthorOtherBooksAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked position indexes the adapter's current data, so the id matches the
            // visible item even after the data was replaced.
            int clickedBookId = ((BookDetailOtherDataModel) adapter.getData().get(position)).getId();
            // Reports the current book id together with the clicked one, then opens the clicked
            // book's detail page.
            ReportPresenter.INSTANCE.reportClickEvent("点击作者的其他作品", String.valueOf(bookId), String.valueOf(clickedBookId));
            ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", clickedBookId).navigation();
        });
        mAuthorOtherBookRv.setAdapter(mAuthorOtherBooksAdapter);
        mAuthorOtherBookRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAuthorOtherBookRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 20dp above and below. The left gap is 16dp for the first item
                // and 20dp for the rest, so items 0, 1 and 2 get 16, 20 and 20 dp.
                outRect.top = SizeUtils.dp2px(20);
                outRect.bottom = SizeUtils.dp2px(20);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(16);
                } else {
                    outRect.left = SizeUtils.dp2px(20);
                }
            }
        });


        // With four columns, adapter positions 0 to 3 form the first row.
        mReaderOtherBookRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mReaderOtherBookRv.setNestedScrollingEnabled(false);
        mReaderOtherBooksAdapter = new BaseQuickAdapter<BookDetailOtherDataModel, BaseViewHolder>(R.layout.item_book_layout_type4) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BookDetailOtherDataModel item) {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(5)));
                Glide.with(mActivity).load(item.getBookLogoUrl()).apply(options).into((ImageView) holder.getView(R.id.book_cover));
                holder.setText(R.id.book_name, item.getBookName());
            }
        };
        mReaderOtherBooksAdapter.setOnItemClickListener((adapter, view, position) -> {
            int clickedBookId = ((BookDetailOtherDataModel) adapter.getData().get(position)).getId();
            // Unlike the author list, this list navigates before it reports the click.
            ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId", clickedBookId).navigation();
            ReportPresenter.INSTANCE.reportClickEvent("点击本书的读者还读过", String.valueOf(bookId), String.valueOf(clickedBookId));
        });
        mReaderOtherBookRv.setAdapter(mReaderOtherBooksAdapter);
        mReaderOtherBookRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions 4 and up sit in the second row or below and get 25dp above them. For
                // example, position 5 (row 2, column 2) gets 25dp, while position 3 gets none.
                if (parent.getChildAdapterPosition(view) >= 4) {
                    outRect.top = SizeUtils.dp2px(25);
                }
            }
        });
    }

    @Override
    public void onRequestOtherReaderRecommend(List<BookDetailOtherDataModel> data) {
        // A null or empty result is ignored, so the grid keeps its previous books rather than
        // going blank. Visibility is not changed here, so a grid hidden by
        // onRequestIntroductionInfo stays hidden.
        if (data == null || data.size() <= 0) {
            return;
        }
        mReaderOtherBooksAdapter.setNewInstance(data);
    }

    /**
     * Maps the source codes "1", "2" and "3" to display names. Any other value, or null, falls back
     * to the default name.
     */
    private String getThirdSource(String bookSource) {
        String source;
        // Switching on a null String throws NullPointerException, so null becomes an empty string,
        // which reaches the default branch.
        switch (bookSource == null ? "" : bookSource) {
            case "3":
                source = "谜鹿";
                break;
            case "1":
                source = "咪咕";
                break;
            case "2":
                source = "暗夜";
                break;
            default:
                source = "芒果";
                break;
        }
        return source;
    }

}
