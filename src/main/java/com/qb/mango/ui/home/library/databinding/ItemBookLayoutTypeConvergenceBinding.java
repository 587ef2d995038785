/*
 * Connects the item_book_layout_type_convergence layout to typed references for its FrameLayout
 * root, a cover image, a name text and a CardView. inflate creates the view tree and hands the
 * root to bind. bind finds the three children, then builds the binding through the private
 * constructor, which is its only caller. The fields are final and never change after that.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookLayoutTypeConvergenceBinding implements ViewBinding {
    /**
     * bind sets this by casting the passed view to FrameLayout, after the three lookups.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bookCover;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final CardView layoutType1CoverBox;

    /**
     * Only bind calls this, and only with views it has just checked for null.
     */
    private ItemBookLayoutTypeConvergenceBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bookCover, @NonNull TextView bookName,
            @NonNull CardView layoutType1CoverBox) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.bookName = bookName;
        this.layoutType1CoverBox = layoutType1CoverBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached for the caller to add.
     */
    @NonNull
    public static ItemBookLayoutTypeConvergenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater never attaches here. It uses the parent only for layout params, and addView
     * attaches when asked. attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemBookLayoutTypeConvergenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_layout_type_convergence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up book_cover, then book_name, then layout_type_1_cover_box, and stops at the first
     * one missing. Example: if book_cover is found but book_name is not, id is R.id.book_name at
     * the break. layout_type_1_cover_box is never searched.
     */
    @NonNull
    public static ItemBookLayoutTypeConvergenceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.book_cover;
            ImageView bookCover = rootView.findViewById(id);
            if (bookCover == null) {
                break missingId;
            }

            id = R.id.book_name;
            TextView bookName = rootView.findViewById(id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.layout_type_1_cover_box;
            CardView layoutType1CoverBox = rootView.findViewById(id);
            if (layoutType1CoverBox == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views.
            return new ItemBookLayoutTypeConvergenceBinding((FrameLayout) rootView, bookCover,
                    bookName, layoutType1CoverBox);
        }
        // id holds the lookup that failed, and getResourceName turns it into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
