package com.linecorp.renvizo.common.base.presentation

import app.callback.ProductCallback

/** The host's drawer lock under the names fragments call it by: onFirst locks, onSecond unlocks. */
internal fun ProductCallback.lockDrawer() = onFirst()

internal fun ProductCallback.unlockDrawer() = onSecond()
