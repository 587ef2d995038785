/*
 * Connects the item_grid_book layout to its RelativeLayout root and two text views, tv_option and
 * tv_title. These are the same ids and types as the title item, but the layout resource differs.
 * inflate creates the view tree and hands it to bind. bind finds both texts and creates the
 * binding through the private constructor.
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

public final class ItemGridBookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind is the only caller, and it passes only views that passed its null checks.
     */
    private ItemGridBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOption,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvOption = tvOption;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The root is not attached anywhere.
     */
    @NonNull
    public static ItemGridBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for layout params and never attaches. addView attaches only
     * when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static ItemGridBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grid_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for tv_option and then tv_title. The first missing one ends the block, and id keeps
     * its value for the exception message. Example: both texts found but the root is not a
     * RelativeLayout gives a ClassCastException, not this method's NullPointerException.
     */
    @NonNull
    public static ItemGridBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.tv_option;
            TextView tvOption = rootView.findViewById(id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemGridBookBinding((RelativeLayout) rootView, tvOption, tvTitle);
        }
        // Turns the failing id into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
