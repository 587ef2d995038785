package com.qb.mango.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior of the content under a header in a CoordinatorLayout. The content sits right below
 * the header (the view with the id given to {@link #setDependsLayoutId}) and follows it up as the
 * header moves, but never above {@link #setFinalY}; it is as tall as the space below that line,
 * so it fills the screen once the header has gone.
 */
public class ContentBehavior extends CoordinatorLayout.Behavior<View> {
    private int dependsLayoutId;
    private int finalY;
    private View content;

    public ContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDependsLayoutId(int dependsLayoutId) {
        this.dependsLayoutId = dependsLayoutId;
    }

    public void setFinalY(int finalY) {
        this.finalY = finalY;
        // The content's height depends on finalY.
        if (content != null) {
            content.requestLayout();
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == dependsLayoutId;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int height = View.MeasureSpec.getSize(parentHeightMeasureSpec) - finalY;
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), heightUsed);
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        content = child;
        View header = findHeader(parent, child);
        int top = header == null ? 0 : header.getBottom();
        child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        if (header != null) {
            follow(child, header);
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        follow(child, dependency);
        return true;
    }

    private void follow(View child, View header) {
        float top = Math.max(header.getBottom() + header.getTranslationY(), finalY);
        child.setTranslationY(top - child.getTop());
    }

    private View findHeader(CoordinatorLayout parent, View child) {
        for (View view : parent.getDependencies(child)) {
            if (view.getId() == dependsLayoutId) {
                return view;
            }
        }
        return null;
    }
}
