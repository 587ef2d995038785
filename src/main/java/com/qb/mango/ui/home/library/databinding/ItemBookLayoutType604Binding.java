/*
 * Connects the item_book_layout_type_604 layout to typed references for its FrameLayout root and
 * eleven child views. The set matches the 603 item plus book_score and ll_ad. Inflating always
 * ends in bind, and bind is the only caller of the private constructor. Every field is final and
 * set once, so a binding always points at the same views as the root it was built from.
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

public final class ItemBookLayoutType604Binding implements ViewBinding {
    /**
     * Returned as is by getRoot. bind casts the incoming view to FrameLayout only after all eleven
     * lookups succeed, so a wrong root type shows up as a ClassCastException, not as a
     * missing-view error.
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
    public final TextView bookScore;

    @NonNull
    public final TextView bookStatus;

    @NonNull
    public final TextView bookSummary;

    /**
     * Required like every other child: if the layout has no ll_ad, bind throws before any instance
     * exists.
     */
    @NonNull
    public final LinearLayout llAd;

    @NonNull
    public final RelativeLayout rlItemBook;

    @NonNull
    public final ImageView triangleUp;

    /**
     * Private, with bind as its only caller. Every argument has already passed a null check there,
     * so each public field is non-null.
     */
    private ItemBookLayoutType604Binding(@NonNull FrameLayout rootView, @NonNull TextView bookBrief,
            @NonNull LinearLayout bookBriefBox, @NonNull ImageView bookCover,
            @NonNull CardView bookCoverBox, @NonNull TextView bookName, @NonNull TextView bookScore,
            @NonNull TextView bookStatus, @NonNull TextView bookSummary, @NonNull LinearLayout llAd,
            @NonNull RelativeLayout rlItemBook, @NonNull ImageView triangleUp) {
        this.rootView = rootView;
        this.bookBrief = bookBrief;
        this.bookBriefBox = bookBriefBox;
        this.bookCover = bookCover;
        this.bookCoverBox = bookCoverBox;
        this.bookName = bookName;
        this.bookScore = bookScore;
        this.bookStatus = bookStatus;
        this.bookSummary = bookSummary;
        this.llAd = llAd;
        this.rlItemBook = rlItemBook;
        this.triangleUp = triangleUp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root is left detached, and the caller adds it to
     * a container.
     */
    @NonNull
    public static ItemBookLayoutType604Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while telling the inflater not to attach lets it build layout params from
     * that parent. The addView call then does the attaching. With attachToParent true and parent
     * null, addView throws NullPointerException.
     */
    @NonNull
    public static ItemBookLayoutType604Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_layout_type_604, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eleven ids in the order below, and the first null jumps to the code after the
     * block. Example: if all views through book_name exist but book_score is missing, the break
     * leaves id equal to R.id.book_score. book_status, book_summary, ll_ad, rl_item_book and
     * triangle_up are never searched, and the exception names book_score only.
     */
    @NonNull
    public static ItemBookLayoutType604Binding bind(@NonNull View rootView) {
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

            id = R.id.book_score;
            TextView bookScore = rootView.findViewById(id);
            if (bookScore == null) {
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

            id = R.id.ll_ad;
            LinearLayout llAd = rootView.findViewById(id);
            if (llAd == null) {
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

            // Reached only when no lookup broke out of the block, so every local passed to the
            // constructor is non-null.
            return new ItemBookLayoutType604Binding((FrameLayout) rootView, bookBrief, bookBriefBox,
                    bookCover, bookCoverBox, bookName, bookScore, bookStatus, bookSummary, llAd,
                    rlItemBook, triangleUp);
        }
        // After a break, id holds the lookup that failed. getResourceName turns it into its
        // resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
