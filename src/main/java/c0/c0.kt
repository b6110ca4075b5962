package c0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

// foundation-layout's scopes and Spacer under the decompiled code's short names.

typealias b_2 = BoxScope

typealias f_2 = ColumnScope

typealias l0_2 = RowScope

@OptIn(ExperimentalLayoutApi::class)
typealias s_2 = FlowRowScope

/** Spacer, with the composer handed over. */
object n0_2 {
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }

    /** In the source form (the product editor's form content). */
    @androidx.compose.runtime.Composable
    @JvmName("aSource")
    fun a(modifier: Modifier) = Spacer(modifier)
}

/** fillMaxSize, as the screens hosting a sheet layout and its nav host call it. */
fun Modifier.a(): Modifier = fillMaxSize()

fun Modifier.c(): Modifier = fillMaxSize()

/** foundation's systemBarsPadding under its short name (the flash-sale search's scaffold). */
fun Modifier.d(): Modifier = systemBarsPadding()

/** The placeholder's icon slot's receiver (a box) under the name that the sticker panel's placeholder image takes it by. */
typealias Placeholder = BoxScope
