/*
 * Shows a leaderboard module as a row of tabs above a three-column book grid with a blurred
 * backdrop. onBindViewHolder parses the module's JSON leaderboard parameters into tabs, rebuilds
 * the tabs only when the holder meets a new module, installs a fresh book adapter and asks the
 * presenter for the selected tab's books. onRequestModuleData fills the grid with the list it
 * receives, blurs the first cover behind it and reselects the tab saved in currentTabPosition.
 * That field is shared by the tab listener, the bind and the reply. Choosing a tab records its
 * index, resizes the titles and requests that tab's list.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.LeaderBoardParam;
import com.qb.mango.bean.Module;
import com.qb.mango.bean.TabEntity;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.LeaderboardBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS2Binding;
import com.qb.mango.utils.SizeUtils;
import com.qb.mango.utils.glide.GlideApp;
import com.qb.mango.widget.rv.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderBoardViewHolderS2 extends BaseComponentViewHolder {
    private final ComponentLeaderboardS2Binding binding;
    /**
     * The tab's type fills id and its gender fills sex, and the request is always for page 1 with
     * six books; type 3 and gender 1 give ...id=3&sex=1&pageNo=1&pageSize=6.
     */
    private final String url = "book/v1.6/getLeaderboardBook?id=%s&sex=%s&pageNo=1&pageSize=6";
    private LeaderboardBookAdapter subAdapter;/*子列表*/
    private List<LeaderBoardParam> leaderBoardParams;/*创建tab bean*/
    private final GridSpaceItemDecoration itemDecoration;
    private Module tabModule;/*当前tab对应的module*/

    public LeaderBoardViewHolderS2(ComponentLeaderboardS2Binding binding, ComponentSeizeAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
        // Three columns with gaps of 6dp and 10dp, kept in a field so the bind adds this one
        // instance.
        itemDecoration = new GridSpaceItemDecoration(3, SizeUtils.dp2px(6), SizeUtils.dp2px(10));
        subAdapter = new LeaderboardBookAdapter(R.layout.item_book_in_leaderboard_s2, 1);
        // Opens the tapped book's detail page by its id and reports the click against the module
        // field as it is at tap time.
        subAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ARouter.getInstance()
                    .build("/bookdetailpage/bookdetailpage")
                    .withInt("bookId", subAdapter.getItem(position).getId())
                    .navigation();
            ReportPresenter.INSTANCE.reportModuleBookClickEvent(subAdapter.getItem(position).getId(),module);
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {
        int realPosition = position.getSubSourcePosition();
        module = adapter.getList().get(realPosition);
        try {
            // The module carries its tabs as a JSON array of LeaderBoardParam. A parse error is
            // only printed, and the two checks below stop the bind when there is no tab to show.
            leaderBoardParams = new Gson().fromJson(module.getLeaderboardParam(), new TypeToken<List<LeaderBoardParam>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (leaderBoardParams == null) return;
        if (leaderBoardParams.size() <= 0) return;

        setActionType(binding.tvOption);
        //tab标题
        if (binding.commonTab.getTabCount() == 0 || tabModule != module) {
            // Reached on the first bind or when the module differs by reference from tabModule.
            // Rebinding the same module skips this block and keeps the user's selected tab.
            tabModule = module;
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0; i < leaderBoardParams.size(); i++) {
                String title = leaderBoardParams.get(i).getTitle();
                tabEntities.add(new TabEntity(title, 0, 0));
            }
            // Back to the first tab while the old tab views still stand: setCurrentTab reads the
            // view of the tab it leaves, which a shorter new list does not have.
            if (binding.commonTab.getTabCount() > 0) {
                binding.commonTab.setCurrentTab(0);
            }
            binding.commonTab.setTabData(tabEntities);
            // The new tabs start on index 0, so only that title gets the 15sp selected size here;
            // upSelectTab sizes the titles on later selections.
            binding.commonTab.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            binding.commonTab.setOnTabSelectListener(null);
            binding.commonTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    currentTabPosition = position;
                    upSelectTab(position);
                    // Reads the field rather than a copy, so the list from the latest bind decides
                    // which type and gender are requested.
                    LeaderBoardParam leaderBoardParam = leaderBoardParams.get(position);
                    mPresenter.requestModuleData(String.format(url, leaderBoardParam.getType(), leaderBoardParam.getGender()));

                    try {
                        // Reporting needs the attached page's name, so nothing is reported without
                        // a page. Any failure while reporting is printed and does not stop the tab
                        // switch.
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
        //设置间距
        if (binding.recyclerView.getItemDecorationCount() <= 0) {
            // The decoration is added only when the grid has none, because adding it again on each
            // rebind would stack its gaps.
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        //设置 adapter
        subAdapter = new LeaderboardBookAdapter(R.layout.item_book_in_leaderboard_s2, 1);
        // Each bind installs a new adapter with the constructor's layout and click handling, so
        // the grid stays empty until a list arrives.
        subAdapter.setOnItemClickListener((adapter1, view, position1) -> {
            ARouter.getInstance()
                    .build("/bookdetailpage/bookdetailpage")
                    .withInt("bookId", subAdapter.getItem(position1).getId())
                    .navigation();
            ReportPresenter.INSTANCE.reportModuleBookClickEvent(subAdapter.getItem(position1).getId(),module);
        });
        binding.recyclerView.setAdapter(subAdapter);

        //请求数据
        currentTabPosition = binding.commonTab.getCurrentTab();
        // getCurrentTab is 0 after a rebuild and the kept selection otherwise; that index is saved
        // and its books are requested.
        mPresenter.requestModuleData(
                String.format(url,
                        leaderBoardParams.get(binding.commonTab.getCurrentTab()).getType(),
                        leaderBoardParams.get(binding.commonTab.getCurrentTab()).getGender()
                )
        );
    }


    /**
     * Index of the selected tab. It is written at bind and on each tab choice, and it is read
     * after each list reply to reselect that tab.
     */
    private int currentTabPosition;//当前选择的tab位置

    /**
     * Gives the selected title 15sp and every other title 12sp; with three tabs and position 1,
     * the sizes become 12, 15 and 12.
     */
    private void upSelectTab(int position) {
        for (int i = 0; i < binding.commonTab.getTabCount(); i++) {
            binding.commonTab.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, position == i ? 15 : 12);
        }
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null reply changes nothing. Otherwise the grid is relaid, the backdrop updated, the
        // items replaced and the saved tab selected again.
        if (data == null) return;

        //清除 span 缓存并重新布局
        ((GridLayoutManager) binding.recyclerView.getLayoutManager()).getSpanSizeLookup().invalidateSpanIndexCache();
        ((GridLayoutManager) binding.recyclerView.getLayoutManager()).getSpanSizeLookup().invalidateSpanGroupIndexCache();
        // The casts require a GridLayoutManager. Clearing both span caches before the relayout
        // makes the grid work out its rows again for the new items.
        binding.recyclerView.getLayoutManager().requestLayout();

        //设置模糊背景
        if (!data.isEmpty()) {
            // An empty list keeps the previous backdrop.
            GlideApp.with(getContext())
                    .load(data.get(0).getBookLogoUrl())
                    .blurBg(0)
                    .into(binding.ivBlurCover);
        }

        //设置列表数据
        subAdapter.setNewInstance(data);

        //恢复当前选中的 tab
        binding.commonTab.setCurrentTab(currentTabPosition);
    }

    @Override
    public void onRequestRefresh(List<Book> data) {
        // Replaces only the grid's items; the tabs and backdrop stay as they are.
        subAdapter.setList(data);
    }
}
