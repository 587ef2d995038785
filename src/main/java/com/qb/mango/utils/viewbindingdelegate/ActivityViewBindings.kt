/*
 * Builders for activity ViewBinding delegates. Every path ends in ActivityViewBindingProperty. The
 * binder either receives the activity directly, applies a factory to a view chosen by a provider,
 * or applies a factory to the view found by ID. The inline overloads only compose lambdas and do
 * no lookup themselves.
 */
package com.qb.mango.utils.viewbindingdelegate

import android.view.View

import androidx.annotation.IdRes
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * Creates ViewBinding delegate instance associated with this activity
 */
fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBindingActivity(
    viewBinder: (A) -> T,
): ViewBindingProperty<A, T> = ActivityViewBindingProperty(viewBinder)

inline fun <reified A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBindingActivity(
    crossinline vbFactory: (View) -> T,
    crossinline viewProvider: (A) -> View,
): ViewBindingProperty<A, T> = viewBindingActivity { activity -> vbFactory(viewProvider(activity)) }

inline fun <reified T : ViewBinding> ComponentActivity.viewBindingActivity(
    crossinline vbFactory: (View) -> T,
    @IdRes viewBindingRootId: Int,
): ViewBindingProperty<ComponentActivity, T> {
    // findViewById runs only when the binder lambda is invoked, so the ID must resolve in the
    // activity's views at that time.
    return viewBindingActivity { activity ->
        vbFactory(activity.findViewById(viewBindingRootId))
    }
}
