/*
 * Connects the item_image layout, whose root is a single ImageView with no children, to a binding.
 * bind only checks for null and casts. No id lookups happen, so the missing-view error of the
 * other bindings cannot occur here.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * Only bind calls this, after the null check.
     */
    private ItemImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the ImageView detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rejects null with a NullPointerException naming the parameter. The cast throws
     * ClassCastException if the view is not an ImageView.
     */
    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemImageBinding((ImageView) rootView);
    }
}
