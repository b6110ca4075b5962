/*
 * Shows a warning notice for a payment channel while its policy phase is the announcement, an
 * error notice once it is enforcement, and nothing otherwise. The phase comes from a use case flow
 * collected into Compose state, and the top-level composable picks one of two private banners from
 * it. Dismissing the announcement records the current time in a state keyed by a preference key
 * the use case derives from the channel. Both banners call the caller's callback first and then
 * open the payment screen.
 */
package app.mypayment.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common2.formatTemporal
import app.mypayment.di.MainNavigationHelper
import app.mypayment.di.ResourceIds3C
import app.persistence.rememberGlobalPersistentInstantOf
import app.ui.banner.bannerColor
import app.ui.component.BannerVisibility
import app.ui.component.ButtonStyle
import app.ui.component.NoticeBanner
import app.ui.component.Severity
import app.ui.component.TextButton
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.flow.collectLatest
import mypayment2.MyPaymentSchedule
import mypayment2.PolicyPeriod
import mypayment2.PolicyPhase
import org.koin.androidx.compose.get
import org.threeten.bp.format.DateTimeFormatter
import shopstatus.MyPaymentEnforcementBannerUseCase
import time.DateTime
import java.util.Locale

/**
 * Both navigation paths run onNavigate before opening the payment screen through the helper with
 * the local context, so the caller sees the click even though the navigation itself happens here.
 */
@Composable
internal fun MyPaymentEnforcementBanner(
    channelId: String,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Only written here: dismissing persists the time for this channel.
    var dismissalTimestamp by rememberBannerDismissalTimestamp(channelId)
    // Null until the first emission, so for that moment neither banner below is visible.
    val bannerVisibility by rememberBannerVisibility(channelId)

    // Visibility is an equality check against one phase, so null or any phase other than
    // Announcement hides this banner; at most one of the two banners can be visible, since the
    // phase holds a single value.
    BannerVisibility(
        visible = bannerVisibility == PolicyPhase.Announcement,
    ) {
        MyPaymentEnforcementAnnouncementBanner(
            period = PolicyPeriod.Announcement,
            onClickNavigation = {
                onNavigate()
                MainNavigationHelper.openMyPayment(context)
            },
            onDismissed = { dismissalTimestamp = DateTime.now() },
            modifier = modifier,
        )
    }
    BannerVisibility(
        visible = bannerVisibility == PolicyPhase.Enforcement,
    ) {
        MyPaymentEnforcementStorefrontRestrictedBanner(
            onNavigate = {
                onNavigate()
                MainNavigationHelper.openMyPayment(context)
            },
            modifier = modifier,
        )
    }
}

/**
 * Warning-severity notice with a guide text, a navigation button and a dismiss icon; the formatted
 * enforcement start time is inserted into the message resource.
 */
@Composable
private fun MyPaymentEnforcementAnnouncementBanner(
    period: PolicyPeriod,
    onClickNavigation: () -> Unit,
    onDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Formatted once each time this banner enters composition, since remember has no key, using a
    // Thai locale and the fixed pattern on the schedule's start instant.
    val enforcementStartAt =
        remember {
            DateTimeFormatter
                .ofPattern("d MMM yyyy '\u0e40\u0e27\u0e25\u0e32' HH:mm '\u0e19.'")
                .formatTemporal(
                    MyPaymentSchedule.enforcementStartAt,
                    Locale("TH", "TH"),
                )
        }

    NoticeBanner(
        title = { Text(stringResource(ResourceIds3C.announcementTitle)) },
        message = {
            Text(
                stringResource(ResourceIds3C.announcementMessage, enforcementStartAt),
                onTextLayout = { layout ->
                    setSpacing(layout.lineCount)
                },
            )
        },
        severity = Severity.Warning,
        modifier = modifier.bannerColor("MyPaymentEnforcementAnnouncementBanner", Severity.Warning.label),
        button = {
            Text(stringResource(ResourceIds3C.announcementGuide))
            TextButton(
                onClick = onClickNavigation,
                style = ButtonStyle.Inline2,
            ) {
                // Periods up to the preliminary announcement use the before-announcement label,
                // and the announcement and enforcement periods use the announcement label; the
                // caller above always passes Announcement.
                val label =
                    when (period) {
                        PolicyPeriod.BeforeAnnouncement,
                        PolicyPeriod.PreliminaryAnnouncement,
                        -> ResourceIds3C.beforeAnnouncementButtonLabel
                        PolicyPeriod.Announcement,
                        PolicyPeriod.Enforcement,
                        -> ResourceIds3C.announcementButtonLabel
                    }

                Text(stringResource(label))
            }
        },
        dismissButton = { DismissIconButton(onClick = onDismissed) },
    )
}

/**
 * Error-severity notice with no dismiss button, so it stays visible for as long as the phase is
 * Enforcement.
 */
@Composable
private fun MyPaymentEnforcementStorefrontRestrictedBanner(
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NoticeBanner(
        title = { Text(stringResource(ResourceIds3C.storefrontRestrictedTitle)) },
        message = { Text(stringResource(ResourceIds3C.storefrontRestrictedMessage)) },
        severity = Severity.Error,
        modifier = modifier.bannerColor("MyPaymentEnforcementStorefrontRestrictedBanner", Severity.Error.label),
        button = {
            Text(stringResource(ResourceIds3C.storefrontRestrictedGuide))
            TextButton(
                onClick = onNavigate,
                style = ButtonStyle.Inline2,
            ) {
                Text(stringResource(ResourceIds3C.storefrontRestrictedButtonLabel))
            }
        },
    )
}

/**
 * Returns the state for this channel's persisted instant, which is null when nothing has been
 * stored yet.
 */
@Composable
private fun rememberBannerDismissalTimestamp(channelId: String): MutableState<DateTime?> {
    // Keyed on channelId, so a new ChannelId is built only when the channel changes.
    val id = remember(channelId) { ChannelId(channelId) }
    val timestamp =
        rememberGlobalPersistentInstantOf(
            key = MyPaymentEnforcementBannerUseCase.getPreferenceKey(id).key,
            defaultValue = { null },
            validate = { null },
        )
    return timestamp
}

@Composable
private fun rememberBannerVisibility(channelId: String): State<PolicyPhase?> {
    // Resolved from Koin on each recomposition; the collector below keeps the instance it captured
    // when it last started.
    val useCase = get<MyPaymentEnforcementBannerUseCase>()
    // Starts as null until the use case emits the current phase.
    return produceState<PolicyPhase?>(initialValue = null, key1 = channelId) {
        useCase
            .getBannerVisibility(ChannelId(channelId))
            .collectLatest { value = it }
    }
}
