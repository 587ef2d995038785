/*
 * Shows a titled leaderboard module whose tabs are radio buttons, built in code, above a
 * two-column book grid. onBindViewHolder parses the module's JSON tab list and removes the old
 * buttons when the holder meets a different module. It builds one button per tab when the group is
 * empty, then asks the presenter for the books of the checked button. Each button's view id equals
 * its tab index, so the group's checked id selects the LeaderBoardParam for both the first request
 * and the change listener. Replies replace the grid's items.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.adapter.SeizePosition;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.LeaderBoardParam;
import com.qb.mango.bean.Module;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.adapter.LeaderboardBookAdapter;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS3Binding;
import com.qb.mango.utils.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderBoardViewHolderS3 extends BaseComponentViewHolder {
    private final ComponentLeaderboardS3Binding viewBinding;
    /**
     * The chosen tab's type fills id and its gender fills sex, and the request is always for page
     * 1 with six books.
     */
    private final String url = "book/v1.6/getLeaderboardBook?id=%s&sex=%s&pageNo=1&pageSize=6";
    private LeaderboardBookAdapter subAdapter;/*子列表*/
    private List<LeaderBoardParam> leaderBoardParams;/*创建tab bean*/
    /**
     * The module the current buttons were built for. It is compared by reference to tell a rebind
     * of the same module from a new module.
     */
    private Module tabModule;/*当前tab对应的module*/

    public LeaderBoardViewHolderS3(ComponentLeaderboardS3Binding viewBinding, ComponentSeizeAdapter adapter) {
        super(viewBinding.getRoot(), adapter);
        this.viewBinding = viewBinding;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SeizePosition position) {

        int realPosition = position.getSubSourcePosition();
        module = adapter.getList().get(realPosition);
        try {
            // A parse error is only printed; the checks below end the bind when there is no tab to
            // show.
            leaderBoardParams = new Gson().fromJson(module.getLeaderboardParam(), new TypeToken<List<LeaderBoardParam>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (leaderBoardParams == null) return;
        if (leaderBoardParams.size() <= 0) return;
        viewBinding.tvTitle.setText(module.getTitle());
        setActionType(viewBinding.tvOption);

        //tab标题
        // A holder bound to another module drops the tabs of the one before.
        if (tabModule != module) {
            tabModule = module;
            // The listener is removed first because clearCheck reports a change with id -1, which
            // the listener would use as a list index.
            viewBinding.radioGroup.setOnCheckedChangeListener(null);
            viewBinding.radioGroup.clearCheck();
            viewBinding.radioGroup.removeAllViews();
        }
        // Buttons survive rebinds of the same module, so the checked tab stays as the user left
        // it, and its list is requested again.
        if (viewBinding.radioGroup.getChildCount() == 0) {

            for (int i = 0; i < leaderBoardParams.size(); i++) {
                RadioButton radioButton = new RadioButton(viewBinding.radioGroup.getContext());
                // The id doubles as the tab index: with three tabs the ids are 0, 1 and 2, and
                // checkedId 2 selects the third LeaderBoardParam.
                radioButton.setId(i);
                // With the radio circle removed, the selector background and the text colour list
                // show which tab is checked.
                radioButton.setButtonDrawable(null);
                radioButton.setBackgroundResource(R.drawable.selector_leaderboard_tab);
                radioButton.setText(leaderBoardParams.get(i).getTitle());
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(SizeUtils.dp2px(64),
                        SizeUtils.dp2px(25)
                );
                layoutParams.setMarginEnd(SizeUtils.dp2px(8));
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                radioButton.setLayoutParams(layoutParams);
                radioButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_leaderboard_tab_text));

                // The first button is checked before it joins the group and before the listener
                // exists. The group starts on id 0 without firing a request.
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                viewBinding.radioGroup.addView(radioButton);
            }
            //切换 tab 时请求数据
            viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // Reads the leaderBoardParams field when the check changes, so the list from the
                // latest bind is used.
                LeaderBoardParam leaderBoardParam = leaderBoardParams.get(checkedId);
                mPresenter.requestModuleData(String.format(url, leaderBoardParam.getType(), leaderBoardParam.getGender()));
                try {
                    // Reporting needs the attached page's name, so nothing is reported without a
                    // page. Failures are printed without stopping the switch.
                    if (adapter.getAttachedPage() != null) {
                        Map<String, String> map = new HashMap<>(2);
                        map.put("str4", leaderBoardParams.get(checkedId).getTitle());
                        map.put("str5", adapter.getAttachedPage().getPageName());
                        ReportPresenter.INSTANCE.commonReportClickEvent(leaderBoardParams.get(checkedId).getTitle(), map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        //设置 adapter
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(viewBinding.getRoot().getContext(), 2);
        // Every bind installs a new two-column layout manager and a new empty adapter, so the grid
        // stays blank until a reply arrives.
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        subAdapter = new LeaderboardBookAdapter(R.layout.item_book_in_leaderboard_s1, 0);
        subAdapter.setOnItemClickListener((adapter1, view, position1) ->
                ARouter.getInstance().build("/bookdetailpage/bookdetailpage")
                        .withInt("bookId", subAdapter.getItem(position1).getId())
                        .navigation()
        );
        viewBinding.recyclerView.setAdapter(subAdapter);

        //请求数据
        mPresenter.requestModuleData(
                String.format(url,
                        leaderBoardParams.get(viewBinding.radioGroup.getCheckedRadioButtonId()).getType(),
                        leaderBoardParams.get(viewBinding.radioGroup.getCheckedRadioButtonId()).getGender()
                )
        );
    }

    @Override
    public void onRequestModuleData(List<Book> data) {
        // A null reply leaves the grid as it is; any other list replaces its items.
        if (data == null) return;

        //设置列表数据
        subAdapter.setNewInstance(data);
    }


    @Override
    public void onRequestRefresh(List<Book> data) {
        // Replaces the items with the refreshed list.
        subAdapter.setNewInstance(data);
    }
}
