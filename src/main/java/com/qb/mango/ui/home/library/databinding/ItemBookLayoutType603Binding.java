/*
 * Connects the item_book_layout_type_603 layout to typed references for its FrameLayout root and
 * nine child views of a book item. Both inflate overloads end in bind. Callers that already hold
 * an inflated view can call bind directly. bind finds each child by id and passes them all to the
 * private constructor. That constructor is the only way to build an instance. Every field is
 * final, so a binding always refers to the same views for its whole life.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookLayoutType603Binding implements ViewBinding {
    /**
     * Root of the inflated layout, returned unchanged by getRoot. bind casts the view it receives
     * to FrameLayout, so a root of any other type fails with ClassCastException once the lookups
     * finish.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bookBrief;

    @NonNull
    public final LinearLayout bookBriefBox;

    @NonNull
    public final ImageView bookCover;

    @NonNull
    public final CardView bookCoverBox;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView bookStatus;

    @NonNull
    public final TextView bookSummary;

    @NonNull
    public final RelativeLayout rlItemBook;

    @NonNull
    public final ImageView triangleUp;

    /**
     * Only bind calls this, and only after every lookup returned a non-null view, so no field of a
     * built instance is ever null.
     */
    private ItemBookLayoutType603Binding(@NonNull FrameLayout rootView, @NonNull TextView bookBrief,
            @NonNull LinearLayout bookBriefBox, @NonNull ImageView bookCover,
            @NonNull CardView bookCoverBox, @NonNull TextView bookName, @NonNull TextView bookStatus,
            @NonNull TextView bookSummary, @NonNull RelativeLayout rlItemBook,
            @NonNull ImageView triangleUp) {
        this.rootView = rootView;
        this.bookBrief = bookBrief;
        this.bookBriefBox = bookBriefBox;
        this.bookCover = bookCover;
        this.bookCoverBox = bookCoverBox;
        this.bookName = bookName;
        this.bookStatus = bookStatus;
        this.bookSummary = bookSummary;
        this.rlItemBook = rlItemBook;
        this.triangleUp = triangleUp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ItemBookLayoutType603Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to LayoutInflater with attach set to false, so the inflater can build layout
     * params from the parent but leaves the root detached. Attaching is then done here through
     * addView. A true attachToParent therefore needs a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemBookLayoutType603Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_layout_type_603, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each required id in a fixed order, and leaves the
     * labeled block at the first null. Example: if book_brief is found but book_brief_box is not,
     * id still holds R.id.book_brief_box at the break. The remaining seven ids are never searched,
     * and the exception names book_brief_box.
     */
    @NonNull
    public static ItemBookLayoutType603Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.book_brief;
            TextView bookBrief = rootView.findViewById(id);
            if (bookBrief == null) {
                break missingId;
            }

            id = R.id.book_brief_box;
            LinearLayout bookBriefBox = rootView.findViewById(id);
            if (bookBriefBox == null) {
                break missingId;
            }

            id = R.id.book_cover;
            ImageView bookCover = rootView.findViewById(id);
            if (bookCover == null) {
                break missingId;
            }

            id = R.id.book_cover_box;
            CardView bookCoverBox = rootView.findViewById(id);
            if (bookCoverBox == null) {
                break missingId;
            }

            id = R.id.book_name;
            TextView bookName = rootView.findViewById(id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_status;
            TextView bookStatus = rootView.findViewById(id);
            if (bookStatus == null) {
                break missingId;
            }

            id = R.id.book_summary;
            TextView bookSummary = rootView.findViewById(id);
            if (bookSummary == null) {
                break missingId;
            }

            id = R.id.rl_item_book;
            RelativeLayout rlItemBook = rootView.findViewById(id);
            if (rlItemBook == null) {
                break missingId;
            }

            id = R.id.triangle_up;
            ImageView triangleUp = rootView.findViewById(id);
            if (triangleUp == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed.
            return new ItemBookLayoutType603Binding((FrameLayout) rootView, bookBrief, bookBriefBox,
                    bookCover, bookCoverBox, bookName, bookStatus, bookSummary, rlItemBook,
                    triangleUp);
        }
        // Runs only after a break, so id is the id that failed. getResourceName turns it into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
