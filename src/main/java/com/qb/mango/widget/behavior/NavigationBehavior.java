package com.qb.mango.widget.behavior;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior of a title bar over a header in a CoordinatorLayout. The bar's background fades in as
 * the header (the view with the id given to {@link #setDependsLayoutId}) moves up under it: clear
 * while the header is fully shown, solid once the header's bottom has reached the bar's bottom.
 */
public class NavigationBehavior extends CoordinatorLayout.Behavior<View> {
    private int dependsLayoutId;

    public NavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDependsLayoutId(int dependsLayoutId) {
        this.dependsLayoutId = dependsLayoutId;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == dependsLayoutId;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        Drawable background = child.getBackground();
        int distance = dependency.getHeight() - child.getHeight();
        if (background == null || distance <= 0) {
            return false;
        }
        float fraction = Math.min(1f, -dependency.getTranslationY() / distance);
        background.mutate().setAlpha((int) (255 * fraction));
        return false;
    }
}
