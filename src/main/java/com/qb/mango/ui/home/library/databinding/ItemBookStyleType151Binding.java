/*
 * Connects the item_book_style_type_151 layout to typed references for its FrameLayout root, a
 * category text and four component_1 views: brief, cover, cover box and name. inflate creates the
 * view tree and delegates to bind. bind finds each child by id and calls the private constructor,
 * which only bind uses. All fields are final, so a binding stays tied to one view tree.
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

public final class ItemBookStyleType151Binding implements ViewBinding {
    /**
     * Set by bind's cast of the incoming view to FrameLayout. A root of any other type throws
     * ClassCastException after the five lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bookCategory;

    @NonNull
    public final TextView component1BookBrief;

    @NonNull
    public final ImageView component1BookCover;

    @NonNull
    public final CardView component1BookCoverBox;

    @NonNull
    public final TextView component1BookName;

    /**
     * bind is the only caller, and it passes only views that passed its null checks, so no field
     * is ever null.
     */
    private ItemBookStyleType151Binding(@NonNull FrameLayout rootView,
            @NonNull TextView bookCategory, @NonNull TextView component1BookBrief,
            @NonNull ImageView component1BookCover, @NonNull CardView component1BookCoverBox,
            @NonNull TextView component1BookName) {
        this.rootView = rootView;
        this.bookCategory = bookCategory;
        this.component1BookBrief = component1BookBrief;
        this.component1BookCover = component1BookCover;
        this.component1BookCoverBox = component1BookCoverBox;
        this.component1BookName = component1BookName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so adding the root to a container is up to the
     * caller.
     */
    @NonNull
    public static ItemBookStyleType151Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but attach set to false. The parent serves only to build layout
     * params, and addView does the actual attaching. That step needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static ItemBookStyleType151Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_style_type_151, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for the five ids in the order below. A null at any
     * step breaks out of the block. Example: if book_category and component_1_book_brief are found
     * but component_1_book_cover is not, id is left as R.id.component_1_book_cover. The last two
     * ids are never searched, and the exception names component_1_book_cover.
     */
    @NonNull
    public static ItemBookStyleType151Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.book_category;
            TextView bookCategory = rootView.findViewById(id);
            if (bookCategory == null) {
                break missingId;
            }

            id = R.id.component_1_book_brief;
            TextView component1BookBrief = rootView.findViewById(id);
            if (component1BookBrief == null) {
                break missingId;
            }

            id = R.id.component_1_book_cover;
            ImageView component1BookCover = rootView.findViewById(id);
            if (component1BookCover == null) {
                break missingId;
            }

            id = R.id.component_1_book_cover_box;
            CardView component1BookCoverBox = rootView.findViewById(id);
            if (component1BookCoverBox == null) {
                break missingId;
            }

            id = R.id.component_1_book_name;
            TextView component1BookName = rootView.findViewById(id);
            if (component1BookName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ItemBookStyleType151Binding((FrameLayout) rootView, bookCategory,
                    component1BookBrief, component1BookCover, component1BookCoverBox,
                    component1BookName);
        }
        // Turns the failing id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
