// Material's BottomSheetBehavior under the short names that the decompiled code calls.
package com.google.android.material.bottomsheet

import android.view.View

fun <V : View> BottomSheetBehavior<V>.n0(hideable: Boolean) = setHideable(hideable)
fun <V : View> BottomSheetBehavior<V>.p0(skipCollapsed: Boolean) = setSkipCollapsed(skipCollapsed)
fun <V : View> BottomSheetBehavior<V>.y0(state: Int) = setState(state)
