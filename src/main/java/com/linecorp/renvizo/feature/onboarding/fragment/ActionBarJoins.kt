package com.linecorp.renvizo.feature.onboarding.fragment

import androidx.appcompat.app.ActionBar

/** ActionBar.hide under the decompiled code's short name: the wizard draws its own bar. */
internal fun ActionBar.l() = hide()
