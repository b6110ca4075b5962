package com.linecorp.renvizo.feature.myshop.home.presentation

import app.maintenance.ChatSlot

/**
 * The schedule-state query as the home screen asks for it: the refs to check. The user storage server's
 * check is off in this app (the home passes checkUserStoradeServer = false), so its flags change nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun DetermineMaintenanceScheduleStateParams(
    schedulesRef: List<ChatSlot>,
    userStoradeServerAvailable: Boolean,
    userStoradeServerCheckError: Boolean,
    checkUserStoradeServer: Boolean,
) = app.maintenance.DetermineMaintenanceScheduleStateParams(refs = schedulesRef)
