/*
 * Connects the item_leader_board_grid_view layout, whose root is itself an XGrideView, to a
 * binding. bind does no id lookup. It casts the root once and stores the same object in both
 * rootView and gridView. getRoot() and gridView are therefore always the same view.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;
import com.qb.mango.widget.XGrideView;

public final class ItemLeaderBoardGridViewBinding implements ViewBinding {
    @NonNull
    private final XGrideView rootView;

    /**
     * The same object as rootView. Changing it changes the root.
     */
    @NonNull
    public final XGrideView gridView;

    private ItemLeaderBoardGridViewBinding(@NonNull XGrideView rootView,
            @NonNull XGrideView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public XGrideView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderBoardGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The returned root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderBoardGridViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_leader_board_grid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException with the message rootView. A root that is not an
     * XGrideView throws ClassCastException at the cast.
     */
    @NonNull
    public static ItemLeaderBoardGridViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        XGrideView gridView = (XGrideView) rootView;

        return new ItemLeaderBoardGridViewBinding(gridView, gridView);
    }
}
