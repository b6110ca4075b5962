package com.linecorp.renvizo.core.ui.model

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

// Paging's getters under the short names that this package's decompiled code calls them by.

/** The refresh load state. */
fun CombinedLoadStates.d(): LoadState = refresh

/** The failed load's error. */
fun LoadState.Error.b(): Throwable = error
