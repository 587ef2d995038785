/*
 * Shows one or more book leaderboards in one home-library card, parsing the board list from the
 * module's leaderboard JSON on each bind. One board shows a plain title, two boards use the two
 * title views as clickable switches, and three or more use a segment tab row. Each board's
 * GridView is cached by board index. Selecting a board whose grid is empty builds a request URL
 * and asks the presenter for data, and onRequestModuleData puts the returned list into the grid of
 * currentBoardPos, so currentBoardPos must be set before each request. The operation button
 * re-requests the last built URL, and onRequestRefresh handles that result.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.GridAdapter;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.LeaderBoardParam;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.utils.BookUtil;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.widget.tablayout.OnTabSelectListener;
import com.qb.mango.widget.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜（Left + Right）
 */
public class LeaderBoardMultiViewHolder extends BaseComponentViewHolder {
    /**
     * Index into leaderBoardParams of the board on screen. Both data callbacks read it to pick the
     * cached grid that receives a result, so every path updates it before onTabSelected.
     */
    private int currentBoardPos = 0; // 复位当前排行榜
    private final TextView operationTv;
    private final TextView title1Tv;
    private final TextView title2Tv;

    private final SegmentTabLayout tabLayout; // tab列表
    /**
     * Grids keyed by board index, built lazily in onTabSelected or onRequestModuleData. A cached
     * grid whose adapter is still empty is treated as not loaded.
     */
    private SparseArray<GridView> gridViews;
    private final FrameLayout gridContainer;

    /**
     * Parsed again on every bind. The field is not reset first, so a parse failure leaves the list
     * from the previous bind in place.
     */
    private List<LeaderBoardParam> leaderBoardParams;

    public LeaderBoardMultiViewHolder(@NonNull ViewGroup parent, ComponentSeizeAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_leaderboard, parent, false), adapter);
        operationTv = itemView.findViewById(R.id.operation_tv);

        title1Tv = itemView.findViewById(R.id.component_layout_2_title);
        title2Tv = itemView.findViewById(R.id.component_title_2);

        tabLayout = itemView.findViewById(R.id.leader_board_tab);
        gridContainer = itemView.findViewById(R.id.leader_board_container);
    }

    /**
     * Shows the grid of the board at position, creating it with an empty adapter when it is
     * absent. With isPosChange true the adapter is replaced by an empty one, which forces a
     * reload. An empty adapter leads to a network request, and the grid is only attached when data
     * arrives. A grid that already holds books is swapped into the container at once with no
     * request.
     */
    private void onTabSelected(final int position, boolean isPosChange) {
        // 判断位置
        GridView view = gridViews.get(position);
        LeaderBoardParam leaderBoardParam = leaderBoardParams.get(position);

        if (view == null) {
            view = (GridView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_leader_board_grid_view, null, false);
            view.setAdapter(createAdapter(new ArrayList<>(), leaderBoardParam));
            gridViews.put(position, view);
        }
        if(isPosChange) view.setAdapter(createAdapter(new ArrayList<>(), leaderBoardParam));

        if (view.getAdapter().getCount() <= 0) {
            // Example: type "7" and gender "1" give
            // book/v1.6/getLeaderboardBook?id=7&sex=1&pageNo=1&pageSize=6. The URL is kept in the
            // shared url field so the operation button can request it again.
            url = "book/v1.6/getLeaderboardBook?id=" + leaderBoardParam.getType()
                    + "&sex=" + leaderBoardParam.getGender() + "&pageNo=1&pageSize=6";
            mPresenter.requestModuleData(url);
        } else {
            gridContainer.removeAllViews();
            gridContainer.addView(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {

        int pos = position.getSubSourcePosition();
        module = adapter.getList().get(pos);

        // 预处理，参数
        try {
            // Gson turns the JSON array into LeaderBoardParam objects. A malformed string only
            // prints the stack trace.
            leaderBoardParams = new Gson().fromJson(module.getLeaderboardParam(), new TypeToken<List<LeaderBoardParam>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty board list ends the bind here, before the grid cache and titles are
        // touched, so the views keep what the last bind set.
        if (leaderBoardParams == null) return;

        int leaderBoardCount = leaderBoardParams.size();
        if (leaderBoardCount <= 0) return;


        // The cache is created once per holder and cleared on each bind. Its keys are indexes into
        // leaderBoardParams.
        if (gridViews == null) {
            gridViews = new SparseArray<>(leaderBoardParams.size());
        } else {
            gridViews.clear();
        }

        // Example: two boards put their titles on title1Tv and title2Tv and switch in onClick.
        // Three boards show the module title above a three-tab row.
        switch (leaderBoardCount) {
            case 1:
                title2Tv.setVisibility(View.INVISIBLE);
                title1Tv.setText(leaderBoardParams.get(0).getTitle());
                tabLayout.setVisibility(View.GONE);

                break;
            case 2:
                tabLayout.setVisibility(View.GONE);
                title2Tv.setVisibility(View.VISIBLE);
                title1Tv.setOnClickListener(this);
                title2Tv.setOnClickListener(this);

                title1Tv.setText(leaderBoardParams.get(0).getTitle());
                title2Tv.setText(leaderBoardParams.get(1).getTitle());

                break;
            default:
                title1Tv.setText(module.getTitle());
                title2Tv.setVisibility(View.INVISIBLE);
                tabLayout.setVisibility(View.VISIBLE);


                // Runs before the new listener and tab data are set, so the tab row starts at 0 in
                // step with currentBoardPos.
                reset();
                setTabLayoutSelectedListener();

                String[] titles = new String[leaderBoardParams.size()];
                for (int i = 0; i < leaderBoardParams.size(); i++) {
                    titles[i] = leaderBoardParams.get(i).getTitle();
                }
                tabLayout.setTabData(titles);


                break;
        }

        // 设置操作栏目UI
        setActionType(operationTv);

        //--------默认激活第一个--------
        //默认设置第一个位置
        currentBoardPos = 0;
        // Every bind starts on the first board. Because isPosChange is true, its grid gets a fresh
        // empty adapter and its data is always fetched again.
        setCurrentBoardTitle(0);
        onTabSelected(0, true);
    }


    /**
     * Detaches the listener before moving back to tab 0. Any selection callback raised by
     * setCurrentTab then finds no listener, so no request or click report is sent.
     */
    private void reset() {
        tabLayout.setOnTabSelectListener(null);
        if (tabLayout.getCurrentTab() != 0) {
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * currentBoardPos is set before onTabSelected so the response lands in the grid of the tab
     * just chosen. The click report sends the board title as str4 and the page name as str5, and
     * it is skipped when no page is attached. Reporting exceptions are caught so they cannot stop
     * the tab switch.
     */
    private void setTabLayoutSelectedListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentBoardPos = position;
                onTabSelected(position, false);

                // 汇报埋点，点击事件
                try {
                    if (adapter.getAttachedPage() != null) {
                        Map<String, String> map = new HashMap<>(2);
                        map.put("str4", leaderBoardParams.get(position).getTitle());
                        map.put("str5", adapter.getAttachedPage().getPageName());
                        ReportPresenter.INSTANCE.commonReportClickEvent(leaderBoardParams.get(position).getTitle(), map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Title clicks switch between the two boards of the two-board layout. A click on the board
     * already shown returns early, so repeated taps send neither a request nor a report. The
     * operation button reloads the stored url through requestRefresh.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.component_layout_2_title) {
            if (currentBoardPos == 0) return;
            currentBoardPos = 0;
            setCurrentBoardTitle(currentBoardPos);
            onTabSelected(currentBoardPos, false);
            Map<String, String> map = new HashMap<>(2);
            String title = ((TextView) v).getText().toString();
            map.put("str4", title);
            map.put("str5", adapter.getAttachedPage().getPageName());
            ReportPresenter.INSTANCE.commonReportClickEvent(title, map);
        } else if (id == R.id.component_title_2) {
            if (currentBoardPos == 1) return;
            currentBoardPos = 1;
            setCurrentBoardTitle(currentBoardPos);
            onTabSelected(currentBoardPos, false);
            Map<String, String> map = new HashMap<>(2);
            String title = ((TextView) v).getText().toString();
            map.put("str4", title);
            map.put("str5", adapter.getAttachedPage().getPageName());
            ReportPresenter.INSTANCE.commonReportClickEvent(title, map);
        } else if (id == R.id.operation_tv) { // url目前是加载数据函数
            // When no url has been set, the tap only shows a toast and nothing is requested.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.makeToast("无效的url地址").show();
                return;
            }


            //加载请求数据
            mPresenter.requestRefresh(url);

            // 汇报逻辑，更换一批
            ReportPresenter.INSTANCE.reportModuleRefreshClickEvent(module);
        }
    }

    /**
     * Styles the chosen title at 18sp in the dark colour and the other at 14sp in grey. Positions
     * other than 0 and 1 leave both titles unchanged.
     */
    private void setCurrentBoardTitle(int currentBoardPos) {
        if (currentBoardPos == 0) {
            title1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            title1Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            title2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            title2Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AAAAAA));
        } else if (currentBoardPos == 1) {
            title2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            title2Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            title1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            title1Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_AAAAAA));
        }
    }

    /**
     * The grid for currentBoardPos normally already exists from onTabSelected. If it is missing,
     * it is built here with the list. Either way it replaces whatever grid the container held, and
     * the list is pushed into its adapter and redrawn.
     */
    @Override
    public void onRequestModuleData(List<Book> list) {
        if (list == null) return;
        GridView gridView = gridViews.get(currentBoardPos);
        if (gridView == null) {
            gridView = (GridView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_leader_board_grid_view, null, false);
            gridView.setAdapter(createAdapter(list, leaderBoardParams.get(currentBoardPos)));
            gridViews.put(currentBoardPos, gridView);
        }

        gridContainer.removeAllViews();
        gridContainer.addView(gridView);
        if (gridView.getAdapter() instanceof GridAdapter) {
            ((GridAdapter) gridView.getAdapter()).setList(list);
            ((GridAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Swaps the refreshed books into the adapter of the grid cached for currentBoardPos without
     * touching the container.
     */
    @Override
    public void onRequestRefresh(List<Book> list) {
        int index = currentBoardPos;
        GridAdapter bookAdapter = (GridAdapter) gridViews.get(index).getAdapter();
        if (bookAdapter != null) {
            bookAdapter.setList(list);
            bookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建适配器
     */
    private GridAdapter<Book> createAdapter(List<Book> realData, LeaderBoardParam param) {
        // Each cell shows the cover, the name, the rank and a metric chosen by the board type of
        // the captured param.
        GridAdapter<Book> gridAdapter = new GridAdapter<Book>(getContext(), R.layout.item_book_layout_type_2, realData) {


            @Override
            public void bindModel(View mItemView, Book book, int postion) {
                ImageView bookCover = mItemView.findViewById(R.id.book_cover);
                Glide.with(mItemView.getContext()).load(book.getBookLogoUrl()).error(R.color.color_image_placeholder).placeholder(R.color.color_image_placeholder).into(bookCover);

                // bookName
                TextView bookName = mItemView.findViewById(R.id.book_name);
                bookName.setText(book.getBookName());

                // rankBoard
                ImageView rankImage = mItemView.findViewById(R.id.book_rank);
                TextView rankTextView = mItemView.findViewById(R.id.book_rank_tv);
                rankTextView.setText(String.valueOf(postion + 1));
                // Rank text is position + 1. Positions 0 to 2 get the top-three flags, so position
                // 0 shows 1 with the first flag. Position 3 shows 4, and setImageResource(0)
                // clears any flag image.
                switch (postion) {
                    case 0:
                        rankImage.setImageResource(R.mipmap.ic_top1_flag);
                        break;
                    case 1:
                        rankImage.setImageResource(R.mipmap.ic_top2_flag);
                        break;
                    case 2:
                        rankImage.setImageResource(R.mipmap.ic_top3_flag);
                        break;
                    default:
                        rankImage.setImageResource(0);
                        break;
                }

                // hotCount
                TextView bookFever = mItemView.findViewById(R.id.book_fever);
                // Types "7" and "10" show the score with the 分 suffix, "9" shows the study volume,
                // and any other type shows the hot volume. With a null param the text is left
                // unchanged.
                if (param != null) {
                    // 榜单类型决定展示评分、在读人数或热度
                    switch (param.getType()) {
                        case "7":
                        case "10":
                            bookFever.setText(book.getBookScore() + "分");
                            break;
                        case "9":
                            bookFever.setText(BookUtil.getStudyVolume(book.getStudyingVolume()));
                            break;
                        default:
                            bookFever.setText(BookUtil.getHotVolume(book.getHotVolume()));
                            break;
                    }
                }
            }
        };
        // A tapped book opens the detail page route with its id and reports the click against the
        // current module.
        gridAdapter.setOnItemClickedListenerAdapter(new GridAdapter.OnItemClickListenerAdapter<Book>() {
            @Override
            public void onClick(View v, Book book) {

                ARouter.getInstance().build("/bookdetailpage/bookdetailpage").withInt("bookId",book.getId()).navigation();

                ReportPresenter.INSTANCE.reportModuleBookClickEvent(book.getId(), module);
            }
        });
        return gridAdapter;
    }
}
