package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentActivity
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import valdavia.WelneLinBottomSheet
import logging.Logger

/**
 * Must be called only on an Event.WelneLin; any other event makes the casts throw
 * ClassCastException.
 */
internal suspend fun AppNoticeSchedulerViewModel.Event.showWelneLinDialog(
    activity: FragmentActivity
) {
    Logger.info("Displaying Feature Discovery Bottom Sheet Dialog...")
    WelneLinBottomSheet.newInstance()
        .tryShowingIntro(
            (this as Event.WelneLin).featMatchingDeepLinkFireBase,
            (this as Event.WelneLin).displayContextFiredBase,
            activity
        )
}
