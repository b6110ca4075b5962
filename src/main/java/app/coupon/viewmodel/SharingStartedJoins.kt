package app.coupon.viewmodel

import kotlinx.coroutines.flow.SharingStarted

/** Short library names of SharingStarted's policies as the view models call them. */
fun SharingStarted.Companion.c(): SharingStarted = Eagerly

fun SharingStarted.Companion.d(): SharingStarted = Lazily
