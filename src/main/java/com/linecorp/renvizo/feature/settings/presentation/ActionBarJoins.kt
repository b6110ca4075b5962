package com.linecorp.renvizo.feature.settings.presentation

import androidx.appcompat.app.ActionBar

/** ActionBar.hide under the decompiled code's short name: the settings screen draws its own bar. */
internal fun ActionBar.l() = hide()
