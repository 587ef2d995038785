/*
 * Connects the item_book_tab layout to its RelativeLayout root and one SegmentTabLayout child.
 * inflate creates the view tree and hands it to bind. bind finds the tab view by id and builds the
 * binding through the private constructor. Both fields are final.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.qb.mango.widget.tablayout.SegmentTabLayout;

public final class ItemBookTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Required child: bind throws if the layout has no segment_tab.
     */
    @NonNull
    public final SegmentTabLayout segmentTab;

    private ItemBookTabBinding(@NonNull RelativeLayout rootView,
            @NonNull SegmentTabLayout segmentTab) {
        this.rootView = rootView;
        this.segmentTab = segmentTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one lookup: if segment_tab is absent, id is R.id.segment_tab at the break, and that
     * name goes into the message. The root must be a RelativeLayout, or the cast in the return
     * throws ClassCastException.
     */
    @NonNull
    public static ItemBookTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.segment_tab;
            SegmentTabLayout segmentTab = rootView.findViewById(id);
            if (segmentTab == null) {
                break missingId;
            }

            return new ItemBookTabBinding((RelativeLayout) rootView, segmentTab);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
