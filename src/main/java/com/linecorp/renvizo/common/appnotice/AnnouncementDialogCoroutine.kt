package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import announcement2.SingleAnnouncementDialogFragment
import wf0.a_2

/**
 * Logs before the dialog loads. loadAndShow receives this receiver together with the fragment
 * manager.
 */
internal suspend fun FragmentActivity.announcementDialogCoroutine(fragmentManager: FragmentManager) {
    a_2.a.a("Displaying Announcement Dialog...")
    SingleAnnouncementDialogFragment.newInstance()
        .loadAndShow(this, fragmentManager)
}
