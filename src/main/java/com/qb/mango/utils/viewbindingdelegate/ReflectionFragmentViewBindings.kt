/*
 * Fragment counterparts of the activity builders. Every path ends in FragmentViewBindingProperty.
 * The binder either receives the fragment directly, applies a factory to a provided view (by
 * default the fragment's root), or applies a factory to a child found by ID under that root.
 * @file:JvmName sets the class name Java callers see.
 */
@file:JvmName("ReflectionFragmentViewBindings")

package com.qb.mango.utils.viewbindingdelegate

import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (F) -> T,
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)

/**
 * The default provider, requireView, throws when the fragment has no view, so binding must happen
 * while the view exists.
 */
inline fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    crossinline vbFactory: (View) -> T,
    noinline viewProvider: (F) -> View = Fragment::requireView,
): ViewBindingProperty<F, T> = viewBindingFragment { fragment -> vbFactory(viewProvider(fragment)) }

/**
 * Creates ViewBinding delegate instance associated with this fragment
 */
inline fun <T : ViewBinding> Fragment.viewBindingFragment(
    crossinline vbFactory: (View) -> T,
    @IdRes viewBindingRootId: Int,
): ViewBindingProperty<Fragment, T> = viewBindingFragment { fragment ->
    vbFactory(fragment.requireView().findViewById(viewBindingRootId))
}
