/*
 * Behaves exactly like FragmentActivityGetter: a zero-argument function returning the fragment's
 * hosting activity.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the hosting activity of the fragment.
 */
class FragmentActivityProvider2(
    @JvmField
    val `this$0`: Fragment,
) : Function0<FragmentActivity>, Lambda<FragmentActivity>(0) {
    override fun invoke(): FragmentActivity {
        // This throws IllegalStateException if the fragment has no activity, so invoke only while
        // attached.
        return this@FragmentActivityProvider2.`this$0`.requireActivity()
    }
}
