/*
 * Activity-bound ViewBinding delegate. It returns the activity itself as the lifecycle owner used
 * by the base ViewBindingProperty.
 */
package com.qb.mango.utils.viewbindingdelegate

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

internal class ActivityViewBindingProperty<A : ComponentActivity, T : ViewBinding>(
    viewBinder: (A) -> T,
) : ViewBindingProperty<A, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): A = thisRef
}
