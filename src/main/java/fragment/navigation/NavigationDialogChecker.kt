/*
 * Reports whether any of a fixed set of dialog, bottom sheet and onboarding fragments is attached
 * to the activity. It collects the children of each NavHostFragment held by the support fragment
 * manager, together with the top-level fragments. It then tests every listed class against that
 * combined list. Fragments nested below one NavHost level are not examined.
 */
package fragment.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import announcement2.SingleAnnouncementDialogFragment
import app.channel.dialog.FailureTargetDialogFragment
import app.channel.dialog.NoActiveChannelDialogFragment
import app.consent.AcceptConsentDialogFragment
import app.update.dialog.AppSoftUpdateDialogFragment
import app.update.dialog.ForceUpdateDialogFragment
import app.update.dialog.OsCompatNoticeDialogFragment
import com.linecorp.renvizo.onboarding.presentation.OnboardingWelcomeFragment
import valdavia.WelneLinBottomSheet

internal fun FragmentActivity.hasTargetDialogFragment(): Boolean = containsTargetFragment()

private fun FragmentActivity.navHostFragmentsWithDialogFragments(): List<Fragment> {
    val hostNavs = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
    val childNavs = mutableListOf<Fragment>()
    hostNavs.forEach { hostNav ->
        childNavs.addAll(hostNav.childFragmentManager.fragments)
    }
    // Children come first, then the top-level fragments, which include the NavHostFragments
    // themselves. Order does not change the any-check.
    return childNavs + supportFragmentManager.fragments
}

private fun FragmentActivity.containsTargetFragment(): Boolean {
    // This list is rebuilt on every call. The fragment list is also recollected for each class
    // tested, because it is built inside the outer any. The check stops at the first match.
    val navigationDialog =
        listOf(
            SingleAnnouncementDialogFragment::class,
            AcceptConsentDialogFragment::class,
            WelneLinBottomSheet::class,
            OsCompatNoticeDialogFragment::class,
            ForceUpdateDialogFragment::class,
            AppSoftUpdateDialogFragment::class,
            FailureTargetDialogFragment::class,
            NoActiveChannelDialogFragment::class,
            OnboardingWelcomeFragment::class
        )

    // foreach activity's fragment is checking if any of them is an instance of fragment classes in the list.
    return navigationDialog.any { fragment ->
        navHostFragmentsWithDialogFragments().any { fragment.isInstance(it) }
    }
}
