/*
 * Connects the item_ranking layout to its RelativeLayout root and five children: an XGrideView, a
 * SegmentTabLayout and three text views. inflate creates the view tree and passes it to bind. bind
 * finds each child by id and passes them to the private constructor, which is its only caller. All
 * fields are final, so a binding keeps pointing at the same views.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.qb.mango.widget.XGrideView;
import com.qb.mango.widget.tablayout.SegmentTabLayout;

public final class ItemRankingBinding implements ViewBinding {
    /**
     * bind casts the incoming view to RelativeLayout after the five lookups. A root of another
     * type throws ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final XGrideView gridView;

    @NonNull
    public final TextView operationTv;

    @NonNull
    public final SegmentTabLayout tabLayout;

    @NonNull
    public final TextView title1Tv;

    @NonNull
    public final TextView title2Tv;

    /**
     * Receives only views that bind has already checked for null, so every public field is
     * non-null.
     */
    private ItemRankingBinding(@NonNull RelativeLayout rootView, @NonNull XGrideView gridView,
            @NonNull TextView operationTv, @NonNull SegmentTabLayout tabLayout,
            @NonNull TextView title1Tv, @NonNull TextView title2Tv) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.operationTv = operationTv;
        this.tabLayout = tabLayout;
        this.title1Tv = title1Tv;
        this.title2Tv = title2Tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent. The caller is responsible for adding the root.
     */
    @NonNull
    public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater gets parent for layout params but is told not to attach. addView does that,
     * and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up grid_view, operation_tv, tab_layout, title1_Tv and title2_Tv in that order. The ids
     * are used with their own mixed case. Example: if grid_view and operation_tv exist but
     * tab_layout does not, id is R.id.tab_layout at the break. Neither title text is searched, and
     * only tab_layout is reported.
     */
    @NonNull
    public static ItemRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.grid_view;
            XGrideView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.operation_tv;
            TextView operationTv = rootView.findViewById(id);
            if (operationTv == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title1_Tv;
            TextView title1Tv = rootView.findViewById(id);
            if (title1Tv == null) {
                break missingId;
            }

            id = R.id.title2_Tv;
            TextView title2Tv = rootView.findViewById(id);
            if (title2Tv == null) {
                break missingId;
            }

            // Reached only when every one of the five lookups returned a view.
            return new ItemRankingBinding((RelativeLayout) rootView, gridView, operationTv,
                    tabLayout, title1Tv, title2Tv);
        }
        // id holds the failing lookup, and getResourceName turns it into its name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
