package tracking

import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The analytics tracker, as the screens that send their events through it name it. */
typealias Tracker = analytics.AnalyticsTracker

/** Marks the screens a user opens, as breadcrumbs of the crash log. */
fun analytics.AnalyticsTracker.Companion.trackScreen(fragment: Fragment) = FirebaseCrashlytics.getInstance().log("Open screen: ${fragment.javaClass.simpleName}")
