package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenanceBanner
import maintenance.viewmodel.MaintenanceViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The conversation's status banner above the others (the top banners' `isBannerVisible`): the chat's maintenance under
 * way, from the maintenance view model that the conversation's activity shares.
 */
@Composable
internal fun ChatStatusBanner() {
    val activity = LocalContext.current as FragmentActivity
    val state by activity.getViewModel<MaintenanceViewModel>().state.observeAsState(MaintenanceState.Idle)
    MaintenanceBanner(state = state)
}
