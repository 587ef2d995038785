/*
 * Provides a read-only property delegate that builds a view binding on first read and caches it
 * until the owner's lifecycle reaches ON_DESTROY; the next read then builds a fresh one.
 * Subclasses choose the lifecycle owner, and the fragment version uses the fragment's view
 * lifecycle.
 */
package com.qb.mango.utils.viewbindingdelegate

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding created on first read and kept until the owner's lifecycle is destroyed.
 */
abstract class ViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T,
) : ReadOnlyProperty<R, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val binding = viewBinder(thisRef)
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        // When the lifecycle is already destroyed, the binding is returned without caching, since
        // no ON_DESTROY event would ever arrive to clear it.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return binding
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Clearing the cache lets the next read, such as after a fragment's view is
                // recreated, build a binding for the new view.
                viewBinding = null
            }
        })
        viewBinding = binding
        return binding
    }
}

/**
 * For a fragment the binding lives as long as its view.
 */
internal class FragmentViewBindingProperty<F : androidx.fragment.app.Fragment, T : ViewBinding>(
    viewBinder: (F) -> T,
) : ViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}
