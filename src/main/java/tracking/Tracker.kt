package tracking

import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Marks the screens a user opens, as breadcrumbs of the crash log. */
object Tracker {
    fun trackScreen(fragment: Fragment) = FirebaseCrashlytics.getInstance().log("Open screen: ${fragment.javaClass.simpleName}")
}
