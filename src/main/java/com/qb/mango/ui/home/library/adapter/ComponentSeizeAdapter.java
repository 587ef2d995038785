/*
 * Adapter for the library page's module list that maps each Module to a view type built from its
 * model and style types, then creates the matching component view holder. Paging is delegated:
 * lastModuleStyle, taken from the last module by setList, decides whether loadMore and hasMoreData
 * go to the newest style-601 holder, the newest style-604 holder or the user-likes holder. Those
 * three holder kinds are remembered when created and get the load-more listener held at that
 * moment, so setLoadMoreCompletedListener must be called before they are created. A scroll-idle
 * signal reaches the page through notifyRecyclerViewScrollIdle and the callback.
 */
package com.qb.mango.ui.home.library.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.adapter.BaseSeizeAdapter;
import com.qb.mango.adapter.BaseViewHolder;
import com.qb.mango.base.mvp.IPage;
import com.qb.mango.bean.Module;
import com.qb.mango.constant.LibraryComponentType;
import com.qb.mango.ui.home.library.databinding.ComponentCardListBinding;
import com.qb.mango.ui.home.library.databinding.ComponentCommonListBinding;
import com.qb.mango.ui.home.library.databinding.ComponentGalleryBookBinding;
import com.qb.mango.ui.home.library.databinding.ComponentGalleryBookBlurBinding;
import com.qb.mango.ui.home.library.databinding.ComponentHorizontalListBinding;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS1Binding;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS2Binding;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS3Binding;
import com.qb.mango.ui.home.library.databinding.ComponentLeaderboardS4Binding;
import com.qb.mango.ui.home.library.databinding.ComponentRecommendedBlur2Binding;
import com.qb.mango.ui.home.library.databinding.ComponentRecommendedBlurBinding;
import com.qb.mango.ui.home.library.viewholder.AdViewHolder;
import com.qb.mango.ui.home.library.viewholder.BaseComponentViewHolder;
import com.qb.mango.ui.home.library.viewholder.ComponentCommonCardViewHolder;
import com.qb.mango.ui.home.library.viewholder.ComponentCommonViewHolder;
import com.qb.mango.ui.home.library.viewholder.ConvergenceViewHolder;
import com.qb.mango.ui.home.library.viewholder.GalleryBookBlurViewHolder;
import com.qb.mango.ui.home.library.viewholder.GalleryBookViewHolder;
import com.qb.mango.ui.home.library.viewholder.HighScoreSelectedLinearLayoutViewHolder;
import com.qb.mango.ui.home.library.viewholder.HighScoreSelectedViewHolder;
import com.qb.mango.ui.home.library.viewholder.HorizontalBookViewHolder;
import com.qb.mango.ui.home.library.viewholder.LeaderBoardMultiViewHolder;
import com.qb.mango.ui.home.library.viewholder.LeaderBoardViewHolderS1;
import com.qb.mango.ui.home.library.viewholder.LeaderBoardViewHolderS2;
import com.qb.mango.ui.home.library.viewholder.LeaderBoardViewHolderS3;
import com.qb.mango.ui.home.library.viewholder.LeaderBoardViewHolderS4;
import com.qb.mango.ui.home.library.viewholder.ReadPrefViewHolder;
import com.qb.mango.ui.home.library.viewholder.RecommendedBlurViewHolder;
import com.qb.mango.ui.home.library.viewholder.RecommendedBlurViewHolder2;
import com.qb.mango.ui.home.library.viewholder.RecommendedViewHolder;
import com.qb.mango.ui.home.library.viewholder.TodayMustReadViewHolder;
import com.qb.mango.ui.home.library.viewholder.UserLikesViewHolder;
import com.qb.mango.ui.home.library.viewholder.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ComponentSeizeAdapter extends BaseSeizeAdapter {

    /**
     * Backing list. setList replaces it by reference, and addList appends to whatever list is
     * current, so after setList it is the caller's list that gets mutated.
     */
    private List<Module> list = new ArrayList<>();

    /**
     * Page passed at construction and handed out through getAttachedPage.
     */
    private IPage attachedPage;

    private OnScrollStateCallback callback;
    /**
     * Load-more listener given to each flow, 601 or 604 holder at creation; changing it later does
     * not reach holders already created.
     */
    private BaseComponentViewHolder.OnLoadMoreCompletedListener listener;

    public ComponentSeizeAdapter(IPage attachedPage) {
        this.attachedPage = attachedPage;
    }

    public IPage getAttachedPage() {
        return attachedPage;
    }

    /**
     * The list must not be null. lastModuleStyle becomes the style type of the last module, or 0
     * when the list is empty; for example, a list ending in a style-601 module routes later
     * loadMore calls to the common list holder.
     */
    public void setList(List<Module> list) {
        this.list = list;
        lastModuleStyle = list.isEmpty() ? 0 : list.get(list.size() - 1).getStyleType();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Appends without updating lastModuleStyle, so paging keeps following the last module that
     * setList was given.
     */
    public void addList(List<Module> list) {
        this.list.addAll(list);
    }

    public List<Module> getList() {
        return list;
    }

    /**
     * Recommended modules use the style type above 100, otherwise modelType * 10 + styleType;
     * modules of type 3 and 6 use their style type when it is set.
     */
    @Override
    public int getSourceItemViewType(int position) {
        int modelType = list.get(position).getModelType();
        int styleType = list.get(position).getStyleType();
        if (modelType == LibraryComponentType.MODEL_TYPE_RECOMMEND) {
            // For example, style 135 returns 135 and gets RecommendedBlurViewHolder, while smaller
            // styles are folded into modelType * 10 + styleType.
            if (styleType > 100) {
                return styleType;
            }
            return modelType * 10 + styleType;
        } else if (modelType == LibraryComponentType.MODEL_TYPE_RANKING || modelType == LibraryComponentType.MODEL_TYPE_FLOW) {
            // A style of 0 falls back to the model type itself, which hits the generic
            // MODEL_TYPE_RANKING or MODEL_TYPE_FLOW case. A nonzero style must match one of the
            // style cases, or the default holder is used.
            return styleType != 0 ? styleType : modelType;
        } else {
            // Other modules key only on model type, so their style type never changes the holder.
            return modelType;
        }
    }

    /**
     * 加载下一页列表数据
     *
     * @return 返回false 说明没有下一页
     */
    public boolean loadMore() {
        // Styles above 10 are paged only for 601 and 604 through the tracked holders, and any
        // other style above 10 returns false. Styles of 10 or less, including 0 for an empty list,
        // go to the user-likes holder if one exists.
        if (lastModuleStyle > 10) {
            if (lastModuleStyle == 601 && mCommonViewHolder != null) {
                return mCommonViewHolder.loadMore();
            }
            if (lastModuleStyle == 604 && mCommonCardViewHolder != null) {
                return mCommonCardViewHolder.loadMore();
            }
        } else {
            if (userLikesViewHolder != null) {
                return userLikesViewHolder.loadMore();
            }
        }
        return false;
    }

    /**
     * Style type of the last module passed to setList, read by loadMore and hasMoreData; 0 until
     * setList is called.
     */
    int lastModuleStyle = 0;

    public boolean hasMoreData(RecyclerView.ViewHolder holder) {

        // Same routing as loadMore, but for 601 and 604 the given holder must be of the matching
        // class. In the other branch the argument is ignored and the remembered user-likes holder
        // answers.
        if (lastModuleStyle > 10) {
            if (lastModuleStyle == 601 && holder instanceof ComponentCommonViewHolder) {
                return ((ComponentCommonViewHolder) holder).hasMoreData();
            }
            if (lastModuleStyle == 604 && holder instanceof ComponentCommonCardViewHolder) {
                return ((ComponentCommonCardViewHolder) holder).hasMoreData();
            }
        } else {
            if (userLikesViewHolder != null) {
                return userLikesViewHolder.hasMoreData();
            }
        }
        return false;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getSourceItemCount() {
        // Guards a null list for the count, though getItem and getSourceItemViewType index the
        // list directly.
        return list != null ? list.size() : 0;
    }

    /**
     * Most recently created flow holder, and the only target of loadMore, hasMoreData and
     * detachViewHolder for styles of 10 or less.
     */
    private UserLikesViewHolder userLikesViewHolder;

    /**
     * Most recently created holders for view types 601 and 604, used by loadMore; each is replaced
     * whenever a new one of that type is created.
     */
    ComponentCommonViewHolder mCommonViewHolder;
    ComponentCommonCardViewHolder mCommonCardViewHolder;

    // viewType is the value produced by getSourceItemViewType
    @Override
    public BaseViewHolder onCreateTypeViewHolder(ViewGroup parent, int viewType) {
        // Any value not listed falls to HighScoreSelectedLinearLayoutViewHolder, so an unknown
        // type still produces a holder rather than failing.
        switch (viewType) {
            case 17:
                return new HighScoreSelectedViewHolder(parent, this);
            case LibraryComponentType.MODEL_TYPE_VIDEO:
                return new VideoViewHolder(parent, this);
            case LibraryComponentType.MODEL_TYPE_AD:
                return new AdViewHolder(parent, this);
            case LibraryComponentType.MODEL_TYPE_READ_PREF:
                return new ReadPrefViewHolder(parent, this);
            case 13:
            case 16:
                return new RecommendedViewHolder(parent, this);
            case 18:
                return new ConvergenceViewHolder(parent, this);
            case 135:
                // Binding-based holders are inflated without a parent, so the binding root gets no
                // layout params from the RecyclerView at inflation.
                return new RecommendedBlurViewHolder(ComponentRecommendedBlurBinding.inflate(LayoutInflater.from(parent.getContext())), this);
            case 131:
            case 132:
                // Types 131 and 132 share RecommendedViewHolder with 13 and 16 but also pass the
                // view type to it.
                return new RecommendedViewHolder(parent, this, viewType);
            case 162:
                return new RecommendedBlurViewHolder2(ComponentRecommendedBlur2Binding.inflate(LayoutInflater.from(parent.getContext())), this);
            case 134:
                return new GalleryBookBlurViewHolder(ComponentGalleryBookBlurBinding.inflate(LayoutInflater.from(parent.getContext())), this);
            case 133:
                return new GalleryBookViewHolder(ComponentGalleryBookBinding.inflate(LayoutInflater.from(parent.getContext())), this);
            case LibraryComponentType.MODEL_TYPE_RANKING:
                return new LeaderBoardMultiViewHolder(parent, this);
            case LibraryComponentType.MODEL_TYPE_FLOW:
                // Only one flow holder is tracked: the previous one has its listener set to null,
                // and only the new one gets the adapter's listener.
                if (userLikesViewHolder != null) {
                    userLikesViewHolder.setLoadMoreCompletedListener(null);
                }
                userLikesViewHolder = new UserLikesViewHolder(parent, this);
                userLikesViewHolder.setLoadMoreCompletedListener(listener);
                return userLikesViewHolder;
            case 14:
            case 15:
            case 151:
                return new TodayMustReadViewHolder(parent, this, viewType);

            case 602:
                return new HorizontalBookViewHolder(ComponentHorizontalListBinding.inflate(LayoutInflater.from(parent.getContext())), this);

            case LibraryComponentType.RANKING_STYLE_1:
                return new LeaderBoardViewHolderS1(ComponentLeaderboardS1Binding.inflate(LayoutInflater.from(parent.getContext())), this);
            case LibraryComponentType.RANKING_STYLE_2:
                return new LeaderBoardViewHolderS2(ComponentLeaderboardS2Binding.inflate(LayoutInflater.from(parent.getContext())), this);
            case LibraryComponentType.RANKING_STYLE_3:
                return new LeaderBoardViewHolderS3(ComponentLeaderboardS3Binding.inflate(LayoutInflater.from(parent.getContext())), this);
            case LibraryComponentType.RANKING_STYLE_4:
                return new LeaderBoardViewHolderS4(ComponentLeaderboardS4Binding.inflate(LayoutInflater.from(parent.getContext())), this);
            case 601:
                // Same hand-over as the flow holder: the listener moves from the previous 601
                // holder to the new one.
                if (mCommonViewHolder != null) {
                    mCommonViewHolder.setLoadMoreCompletedListener(null);
                }
                mCommonViewHolder = new ComponentCommonViewHolder(ComponentCommonListBinding.inflate(LayoutInflater.from(parent.getContext())), this, viewType);
                mCommonViewHolder.setLoadMoreCompletedListener(listener);
                return mCommonViewHolder;
            case 604:
                // Same hand-over for the 604 card holder.
                if (mCommonCardViewHolder != null) {
                    mCommonCardViewHolder.setLoadMoreCompletedListener(null);
                }
                mCommonCardViewHolder = new ComponentCommonCardViewHolder(ComponentCardListBinding.inflate(LayoutInflater.from(parent.getContext())), this, viewType);

                mCommonCardViewHolder.setLoadMoreCompletedListener(listener);
                return mCommonCardViewHolder;
            case 141:
            case 142:
            case 161:
            case 603:
                // These types reuse the common list holder without being tracked, so they get no
                // load-more listener and are never used by loadMore.
                return new ComponentCommonViewHolder(ComponentCommonListBinding.inflate(LayoutInflater.from(parent.getContext())), this, viewType);
            case 181:
                // Type 181 uses the card holder untracked, unlike 604.
                return new ComponentCommonCardViewHolder(ComponentCardListBinding.inflate(LayoutInflater.from(parent.getContext())), this, viewType);
            default:
                return new HighScoreSelectedLinearLayoutViewHolder(parent, this);
        }
    }

    /**
     * Only the user-likes holder is cleared; the 601 and 604 holders are left as they are.
     */
    public void detachViewHolder() {
        if (userLikesViewHolder != null) {
            userLikesViewHolder.clear();
        }
    }

    public void setCallback(OnScrollStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when no callback has been set.
     */
    public void notifyRecyclerViewScrollIdle() {
        if (callback != null) {
            callback.onScrollIdle();
        }
    }

    public void setLoadMoreCompletedListener(BaseComponentViewHolder.OnLoadMoreCompletedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the scroll-idle signal that notifyRecyclerViewScrollIdle forwards.
     */
    public interface OnScrollStateCallback {
        void onScrollIdle();
    }
}
