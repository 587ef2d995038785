/*
 * Binds a leaderboard card made of the module title, the operation view, a segment tab row built
 * from the module's leaderboard JSON and a two-column grid of books. Every bind requests the books
 * of the selected tab, and each tab selection requests the chosen board. Both results replace the
 * list of the one shared book adapter. The layout manager, the book adapter and the tab listener
 * are each created once per holder and reused on later binds.
 */
package com.qb.mango.ui.home.library.viewholder;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.LeaderBoardParam;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.LeaderboardBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS1Binding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderBoardViewHolderS1 extends BaseComponentViewHolder {

    private final ComponentLeaderboardS1Binding viewBinding;
    private LeaderboardBookAdapter subAdapter;
    /**
     * Filled with the board type and gender by String.format, and it always asks for the first
     * page of six books. Example: type "9" and gender "2" give id=9&sex=2.
     */
    private final String url = "book/v1.6/getLeaderboardBook?id=%s&sex=%s&pageNo=1&pageSize=6";
    private List<LeaderBoardParam> leaderBoardParams;

    public LeaderBoardViewHolderS1(ComponentLeaderboardS1Binding viewBinding, ComponentSeizeAdapter adapter) {
        super(viewBinding.getRoot(), adapter);
        this.viewBinding = viewBinding;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int pos = position.getSubSourcePosition();
        module = adapter.getList().get(pos);

        try {
            leaderBoardParams = new Gson().fromJson(module.getLeaderboardParam(), new TypeToken<List<LeaderBoardParam>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty list stops the bind. The field is not reset first, so a parse failure
        // keeps the list from the previous bind.
        if (leaderBoardParams == null) return;

        int leaderBoardCount = leaderBoardParams.size();
        if (leaderBoardCount <= 0) return;


        viewBinding.tvTitle.setText(module.getTitle());
        setActionType(viewBinding.tvOption);

        // Tab titles are set on every bind, and the listener only while the tab layout is empty.
        // The listener reads the leaderBoardParams field, so
        // it uses the latest parsed list.
        String[] titles = new String[leaderBoardCount];
        for (int i = 0; i < leaderBoardParams.size(); i++) {
            titles[i] = leaderBoardParams.get(i).getTitle();
        }
        // Read before setTabData, which fills the row and would make the count non-zero.
        boolean firstBind = viewBinding.segmentTab.getTabCount() == 0;
        viewBinding.segmentTab.setTabData(titles);
        // Keeps the selection in range for the new list. A holder last showing tab 3 of four
        // boards and rebound with three moves back to tab 0, so the lookup at the end of the bind
        // stays inside the list.
        if (viewBinding.segmentTab.getCurrentTab() >= leaderBoardCount) {
            viewBinding.segmentTab.setCurrentTab(0);
        }
        if (firstBind) {

            viewBinding.segmentTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    LeaderBoardParam leaderBoardParam = leaderBoardParams.get(position);
                    // Only the request is made here. The shared adapter receives the result in
                    // onRequestModuleData.
                    mPresenter.requestModuleData(String.format(url, leaderBoardParam.getType(), leaderBoardParam.getGender()));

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

        if (viewBinding.recyclerView.getLayoutManager() == null) {
            viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(viewBinding.getRoot().getContext(), 2));
        }
        if (subAdapter == null) {
            subAdapter = new LeaderboardBookAdapter(R.layout.item_book_in_leaderboard_s1, 0);
            // The click reads the item from subAdapter at the tapped position and opens the detail
            // page with its id.
            subAdapter.setOnItemClickListener((adapter, view, itemPosition) -> ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                    .withInt("bookId", subAdapter.getItem(itemPosition).getId()).navigation());
            viewBinding.recyclerView.setAdapter(subAdapter);
        }

        // Loads the selected tab's board on every bind, including rebinds that keep a tab other
        // than 0.
        mPresenter.requestModuleData(String.format(url,
                leaderBoardParams.get(viewBinding.segmentTab.getCurrentTab()).getType(),
                leaderBoardParams.get(viewBinding.segmentTab.getCurrentTab()).getGender()));
    }

    /**
     * A null result is ignored so the grid keeps its previous books. A non-null list replaces
     * them.
     */
    @Override
    public void onRequestModuleData(List<Book> list) {
        if (list == null) return;
        subAdapter.setList(list);
    }

    @Override
    public void onRequestRefresh(List<Book> list) {
        subAdapter.setList(list);
    }
}
