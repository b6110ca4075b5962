/*
 * Shows the single-announcement dialog. Loading and display are left to the fragment's
 * loadAndShow, which receives this activity and the given fragment manager.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import announcement2.SingleAnnouncementDialogFragment
import timber.log.Timber

internal suspend fun FragmentActivity.announcementDialogCoroutine(fragmentManager: FragmentManager) {
    Timber.d("Displaying Announcement Dialog...")
    SingleAnnouncementDialogFragment.newInstance()
        .loadAndShow(this, fragmentManager)
}
