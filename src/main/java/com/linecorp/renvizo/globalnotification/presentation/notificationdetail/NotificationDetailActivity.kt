/*
 * Hosts the notification detail screen: it accepts only intents whose "input" extra is a
 * NotificationDetailWebInput and supplies the detail layout and theme ids to BaseActivity.
 */
package com.linecorp.renvizo.globalnotification.presentation.notificationdetail

import android.content.Intent
import com.linecorp.renvizo.common.base.presentation.BaseActivity
import app.resources2.LayoutRes
import app.resources2.StringIds

class NotificationDetailActivity : BaseActivity() {
    override fun shouldHandleIntent(intent: Intent?): Boolean {
        // A missing intent, extras bundle or key yields null, which fails the type check, so such
        // intents are refused.
        return (intent?.extras?.get("input") is NotificationDetailWebInput)
    }

    override fun getLayoutResId(): Int? {
        return LayoutRes.activityNotificationDetail
    }

    override fun getThemeResourceId(): Int? {
        return StringIds.notificationDetail
    }
}
