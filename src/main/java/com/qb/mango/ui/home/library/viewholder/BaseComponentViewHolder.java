/*
 * Base for library component holders. Each creates a ComponentViewHolderPresenter with itself as
 * the viewer and receives results through the viewer callbacks, which subclasses override.
 * Subclasses set module and url while binding. setActionType then wires the module's action link
 * either to a "more" page or to onClick, which clears the pageNo value in url and asks the
 * presenter for a refresh. Loading indicators go through the hosting BaseActivity when the context
 * is one; most other viewer states do nothing here.
 */
package com.qb.mango.ui.home.library.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.base.mvp.BaseActivity;
import com.qb.mango.bean.Book;
import com.qb.mango.bean.Module;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.constant.LibraryComponentType;
import com.qb.mango.http.report.ReportPresenter;
import com.qb.mango.ui.home.library.R;
import com.qb.mango.ui.home.library.adapter.ComponentSeizeAdapter;
import com.qb.mango.ui.home.library.viewholder.contract.IComponentViewHolderContract;
import com.qb.mango.ui.home.library.viewholder.presenter.ComponentViewHolderPresenter;
import com.qb.mango.utils.ToastUtils;

import java.util.List;

public abstract class BaseComponentViewHolder extends BaseViewHolder
        implements IComponentViewHolderContract.IComponentViewHolderViewer, View.OnClickListener {
    /**
     * Set by subclasses during binding. setActionType checks it for null but isLeaderBoard does
     * not, so isLeaderBoard must only run after binding.
     */
    protected Module module;

    /**
     * Request path that carries a pageNo= parameter, which onClick and subclass paging rewrite in
     * place.
     */
    protected String url;

    protected IComponentViewHolderContract.IComponentViewHolderPresenter<BaseComponentViewHolder> mPresenter;

    protected ComponentSeizeAdapter adapter;

    public BaseComponentViewHolder(View itemView, ComponentSeizeAdapter adapter) {
        super(itemView);
        this.adapter = adapter;

        mPresenter = new ComponentViewHolderPresenter<>(this);
    }

    @Override
    public void onClick(View v) {
        // A null or empty url shows a toast and sends no request.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.makeToast("无效的url地址").show();
            return;
        }
        // For example, "list?pageNo=3&size=10" becomes "list?pageNo=&size=10". The field keeps the
        // edited value for later clicks.
        url = getSurplusProcess(url, "pageNo=", "&");
        mPresenter.requestRefresh(url);

        ReportPresenter.INSTANCE.reportModuleRefreshClickEvent(module);
    }

    // Removes the value between strStart and the following strEnd, keeping both markers.
    protected String getSurplusProcess(String str, String strStart, String strEnd) {
        int start = str.indexOf(strStart);
        int end = -1;
        if (start != -1) {
            // The search for the end marker starts at the start marker, so an earlier "&" is
            // ignored. "a?pageNo=2", with no "&" after it, stays unchanged.
            end = str.indexOf(strEnd, start);
            if (end != -1) {
                str = str.substring(0, start + strStart.length()) + str.substring(end);
            }
        }
        return str;
    }
    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void showLoading() {
        // When the context is not a BaseActivity, no loading indicator is shown.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideLoading();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmptyDataView() {

    }

    @Override
    public void onError(String msg) {
        ToastUtils.makeToast(msg).show();
    }
    @Override
    public void onError(int errorMsgResId) {
        // Resolves the resource, shows it through the String overload and then hides loading. The
        // String overload alone leaves loading as it is.
        onError(getContext().getResources().getString(errorMsgResId));
        hideLoading();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.makeToast(msg).show();
    }

    @Override
    public void onRequestLoadMore(List<Book> books, int pageCounts) {

    }

    protected boolean isLeaderBoard() {
        // Counts as a leaderboard when the model type is ranking or the style is one of the four
        // ranking styles. This picks both the link label and where the link goes.
        return module.getModelType() == LibraryComponentType.MODEL_TYPE_RANKING
                || module.getStyleType() == LibraryComponentType.RANKING_STYLE_1
                || module.getStyleType() == LibraryComponentType.RANKING_STYLE_2
                || module.getStyleType() == LibraryComponentType.RANKING_STYLE_3
                || module.getStyleType() == LibraryComponentType.RANKING_STYLE_4;
    }

    protected void setActionType(TextView actionText, boolean hasRightArrow) {
        if (actionText == null || module == null) {
            return;
        }

        // ACTION_MORE shows a "more" link and ACTION_REFRESH a refresh link that runs onClick. Any
        // other value hides the text but keeps its space.
        switch (module.getActType()) {
            case LibraryComponentType.ACTION_MORE:
                actionText.setVisibility(View.VISIBLE);
                // hasRightArrow picks one of two arrow drawables. The no-argument overload passes
                // false.
                actionText.setText(isLeaderBoard() ? "全部榜单" : "更多");
                setTextViewDrawable(actionText, hasRightArrow ? R.mipmap.ic_get_points_arrow : R.mipmap.ic_white_right_arrow);
                // isLeaderBoard and url are read again at click time, so a rebound holder uses its
                // current module.
                actionText.setOnClickListener((View view) -> {
                    if (isLeaderBoard()) {
                        ARouter.getInstance().build("/bookrankingdetail/bookrankingdetail").navigation();
                    } else {
                        ARouter.getInstance().build("/moduledisplaypage/moduledisplaypage")
                                .withString("url", url)
                                .withString("title", module.getTitle())
                                .navigation();
                    }

                    ReportPresenter.INSTANCE.reportClickEvent("点击更多", isLeaderBoard() ? "排行榜" : module.getTitle(),
                            module.getId() + "", module.getTitle());
                });
                break;
            case LibraryComponentType.ACTION_REFRESH:
                actionText.setVisibility(View.VISIBLE);
                actionText.setText("换一换");
                setTextViewDrawable(actionText, R.mipmap.ic_refresh_14dp);
                // The refresh link reuses onClick, so it edits the page in url and requests a
                // refresh.
                actionText.setOnClickListener(this::onClick);
                break;
            default:
                actionText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    protected void setActionType(TextView actionText) {
        setActionType(actionText, false);
    }

    private void setTextViewDrawable(TextView textView, @DrawableRes int resId) {
        if (textView == null) {
            return;
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions first. The left, top and bottom drawables are cleared.
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), resId);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Reports whether paging can continue. ComponentCommonCardViewHolder passes true after
     * appending a page and false once pageNo passes pageCounts.
     */
    public interface OnLoadMoreCompletedListener {
        void onCompleted(boolean canLoad);
    }


    @Override
    public void onRequestVideoModuleData(List<VideoListDetailModel> list) {

    }
}
