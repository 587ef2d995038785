/*
 * Shows a book's chapter list and opens the reader at a tapped chapter. onCreate reads the
 * arguments set by newInstance and starts the catalog request through CatalogPresenter. The
 * presenter calls back onRequestCatalogInfo, which refills the chapters list that ChapterAdapter
 * reads. The order button reverses that same list in place and flips isReverseLayout, and
 * bookState decides which status text is shown.
 */
package com.qb.mango.ui.bookdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.base.mvp.BaseMvpFragment;
import com.qb.mango.bean.CatalogInfo;
import com.qb.mango.data.db.model.GChapter;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.bookdetail.databinding.FragmentCatalogBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogFragment extends BaseMvpFragment implements CatalogContract.ICatalogView {

    /**
     * These are argument keys shared by newInstance and onCreate; bookId uses a literal key
     * instead.
     */
    public static final String IN_BOOKSHELF = "inBookshelf";
    public static final String LAST_CHAPTER = "chapterPos";
    public static final String BOOK_STATE = "bookState";

    private FragmentCatalogBinding binding;
    private CatalogPresenter<CatalogFragment> mPresenter;
    private ChapterAdapter mAdapter;
    private int pageNo = 1;
    private int bookId;
    private String lastChapter; // 最新章节
    private int bookState;
    private boolean isReverseLayout; // 章节列表是否已倒转
    private boolean inBookshelf; // 书籍是否已经加入我的书库
    /**
     * This is the single list the adapter reads; it is cleared, refilled and reversed in place but
     * not reassigned, so the adapter always sees current contents.
     */
    private List<GChapter> chapters = new ArrayList<>();
    private boolean hasNextPage = true;

    /**
     * The latest chapter name is stored under the LAST_CHAPTER key, so onCreate must read it back
     * with that same key.
     */
    static CatalogFragment newInstance(int bookId, String lastChapter, int bookState,
                                       boolean inBookshelf) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putBoolean(IN_BOOKSHELF, inBookshelf);
        args.putString(LAST_CHAPTER, lastChapter);
        args.putInt(BOOK_STATE, bookState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments fall back to -1 for bookId and bookState and to "" for the latest
            // chapter; a bookState of -1 later takes the non-zero branch in onRequestCatalogInfo.
            bookId = getArguments().getInt("bookId", -1);
            lastChapter = getArguments().getString(LAST_CHAPTER, "");
            bookState = getArguments().getInt(BOOK_STATE, -1);
            inBookshelf = getArguments().getBoolean(IN_BOOKSHELF);
        }
        // The presenter is created only once per fragment instance.
        if (mPresenter == null) {
            mPresenter = new CatalogPresenter<>(this);
        }
        mPresenter.requestCatalogInfo(bookId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Cloning the inflater with a ContextThemeWrapper over the application context applies
        // R.style.CatalogFragmentTheme to the inflated layout.
        LayoutInflater inflaterWithThemeWrapper = inflater.cloneInContext(new ContextThemeWrapper(mActivity.getApplicationContext(), R.style.CatalogFragmentTheme));
        binding = FragmentCatalogBinding.inflate(inflaterWithThemeWrapper);
        // initView must run after binding is set, because it wires the binding's list view.
        initView();
        binding.tvBookChapterOrder.setOnClickListener(v -> {
            // The report labels depend on the order before the tap.
            ReportPresenter.INSTANCE.reportClickEvent("选择排序",
                    isReverseLayout ? "正序" : "倒序", "书籍详情页");
            // Text and icon are chosen from the flag before it is toggled at the end, so each
            // shows the new order: with the flag false, the tap shows the reverse icon.
            binding.tvBookChapterOrder.setText(!isReverseLayout ? "倒序" : "正序");
            Drawable drawable = ContextCompat.getDrawable(getActivity(), isReverseLayout ?
                    R.mipmap.ic_book_chapter_order : R.mipmap.ic_book_chapter_order_reverse);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first, or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvBookChapterOrder.setCompoundDrawables(drawable, null, null, null);
            // Reversing the shared list in place and then notifying lets the existing adapter
            // redraw without a new data set.
            Collections.reverse(chapters);
            mAdapter.notifyDataSetChanged();
            isReverseLayout = !isReverseLayout;
        });
        return binding.getRoot();
    }

    private void initView() {
        mAdapter = new ChapterAdapter(getActivity());
        binding.listDetailCatalog.setOnItemClickListener((parent, view, position, id) -> {
            ReportPresenter.INSTANCE.reportClickEvent("点击目录", String.valueOf(bookId), "书籍详情页");
            ARouter.getInstance()
                    .build("/bookreader/bookreader")
                    .withInt("bookId", bookId)
                    .withInt("extra_supply_chapter_pos", chapters.get(position).getChapterOrders() - 1)
                    .navigation();
        });
        binding.listDetailCatalog.setAdapter(mAdapter);
    }

    @Override
    public void onRequestCatalogInfo(CatalogInfo bean) {
        // A null result only shows a toast, and the current list stays as it was.
        if (bean == null) {
            toast("获取目录信息失败!");
        } else {
            // Clearing and then adding keeps the same list object the adapter reads.
            chapters.clear();
            chapters.addAll(bean.getChapters());
            mAdapter.notifyDataSetChanged();
            // A bookState of 0 shows finished_already and hides the chapter line; any other value,
            // including the -1 default, shows finished_loading and formats lastChapter into
            // placeholder_chapter_status. INVISIBLE keeps the line's layout space.
            if (bookState != 0) {
                binding.tvBookStatus.setText(R.string.finished_loading);
                binding.tvBookChapterStatus.setVisibility(View.VISIBLE);
                binding.tvBookChapterStatus.setText(String.format(getString(R.string.placeholder_chapter_status), lastChapter));
            } else {
                binding.tvBookStatus.setText(R.string.finished_already);
                binding.tvBookChapterStatus.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This row holder caches the title TextView and is stored as the row's tag, so recycled rows
     * skip findViewById.
     */
    class ChapterHolder {
        TextView chapterName;
    }

    class ChapterAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        ChapterAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return chapters.size();
        }

        @Override
        public Object getItem(int position) {
            return chapters.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so a row's id changes when the list is reversed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ChapterHolder chapterHolder;
            // New rows are inflated without attaching to the parent; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_catalog, parent, false);
                chapterHolder = new ChapterHolder();
                chapterHolder.chapterName = view.findViewById(R.id.tv_chapter_title);
                view.setTag(chapterHolder);
            } else {
                view = convertView;
                chapterHolder = (ChapterHolder) view.getTag();
            }
            chapterHolder.chapterName.setText(chapters.get(position).getChapterName());
            return view;
        }
    }


}
