/*
 * Shows one titled module holding two leaderboards, each in its own vertical list, built from the
 * first two entries of the module's JSON tab list. The adapters and layout managers are made once
 * in the constructor and attached again on each bind, which then requests the first board's books.
 * The two fetches run one after the other. The reply for the first board arrives in
 * onRequestModuleData and starts the request for the second through requestRefresh. The reply to
 * that request fills the second list in onRequestRefresh.
 */
package com.qb.mango.ui.home.library.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.LeaderBoardParam;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.LeaderboardBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS4Binding;

import java.util.List;

/**
 * 榜单 有两个模块的样式
 */
public class LeaderBoardViewHolderS4 extends BaseComponentViewHolder {
    private final ComponentLeaderboardS4Binding viewBinding;
    /**
     * The query matches the single-board holders but asks for five books per board; type 2 and
     * gender 0 give ...id=2&sex=0&pageNo=1&pageSize=5.
     */
    private final String url = "book/v1.6/getLeaderboardBook?id=%s&sex=%s&pageNo=1&pageSize=5";
    private List<LeaderBoardParam> leaderBoardParams;/*创建tab bean*/
    private LeaderboardBookAdapter subAdapter1;/*子列表*/
    private LeaderboardBookAdapter subAdapter2;/*子列表*/

    public LeaderBoardViewHolderS4(ComponentLeaderboardS4Binding viewBinding, ComponentSeizeAdapter adapter) {
        super(viewBinding.getRoot(), adapter);
        this.viewBinding = viewBinding;
        viewBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(viewBinding.getRoot().getContext()));
        viewBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(viewBinding.getRoot().getContext()));

        // Both lists share one item layout and type 3 and differ only in the data they receive. A
        // tap on either list opens the detail page for the tapped item's id.
        subAdapter1 = new LeaderboardBookAdapter(R.layout.item_book_in_leaderboard_s3, 3);
        subAdapter2 = new LeaderboardBookAdapter(R.layout.item_book_in_leaderboard_s3, 3);
        subAdapter1.setOnItemClickListener((adapter1, view, position) ->
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", subAdapter1.getItem(position).getId())
                        .navigation()
        );

        subAdapter2.setOnItemClickListener((adapter1, view, position) ->
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", subAdapter2.getItem(position).getId())
                        .navigation()
        );
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int realPosition = position.getSubSourcePosition();
        module = adapter.getList().get(realPosition);
        try {
            leaderBoardParams = new Gson().fromJson(module.getLeaderboardParam(), new TypeToken<List<LeaderBoardParam>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (leaderBoardParams == null) return;
        // Two boards are needed, so a list with fewer than two entries ends the bind. Entries
        // after the second are ignored.
        if (leaderBoardParams.size() <= 1) return;
        viewBinding.tvTitle.setText(module.getTitle());
        setActionType(viewBinding.tvOption);

        viewBinding.tvSubTitle1.setText(leaderBoardParams.get(0).getTitle());
        viewBinding.tvSubTitle2.setText(leaderBoardParams.get(1).getTitle());


        // The same adapters are attached again on a rebind and keep their items until the new
        // replies replace them.
        viewBinding.recyclerView1.setAdapter(subAdapter1);
        viewBinding.recyclerView2.setAdapter(subAdapter2);
        //获取数据
        mPresenter.requestModuleData(
                String.format(url,
                        leaderBoardParams.get(0).getType(),
                        leaderBoardParams.get(0).getGender()
                )
        );

    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        if (data == null) return;
        // The first list answers here and asks for the second, which answers in onRequestRefresh,
        // so each answer fills its own list, however the answers to several binds interleave.
        mPresenter.requestRefresh(
                String.format(url,
                        leaderBoardParams.get(1).getType(),
                        leaderBoardParams.get(1).getGender()
                )
        );
        // Only the first board is filled here; the second keeps its items until onRequestRefresh.
        subAdapter1.setList(data);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // A null reply leaves the second list unchanged.
        if (data == null) return;
        subAdapter2.setList(data);
    }
}
