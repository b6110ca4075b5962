/*
 * Opens the MyPayment verification flow inside a bottom-sheet-capable navigation host. onCreate
 * first settles the channel id from the extras or the active channel, then finds an optional
 * section to update, taken from a deep-link Intent or a plain string extra. Only after both are
 * known is the Compose content set. The nav graph gets view model factories and a set of exit
 * callbacks, so every destination shares activity-scoped view models.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import account.isValidChannelId
import mypayment.form.VerificationActions
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.core.common.result.getOrThrow
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.FormMode
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import component.AppBottomSheetStyle
import insets.systemInsetsPadding
import kotlinx.coroutines.runBlocking
import logging.Logger
import navigation.navigateToMyShopHome
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import mypayment.otp.MyPaymentOtpViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel
import theme.setThemedContent
import transitions.defaultEnterTransition
import transitions.defaultExitTransition
import transitions.defaultPopEnterTransition
import transitions.defaultPopExitTransition
import app.user.usecase.GetActiveChannelIdUseCase

class MyPaymentVerificationActivity : AppCompatActivity() {
    /**
     * Used only as a fallback when the extras carry no valid channel id.
     */
    private val presenter: GetActiveChannelIdUseCase by inject()

    companion object

    @Composable
    private fun getMyPaymentVerificationViewModel(
        channelIdValue: String,
        formMode: SectionUpdate.SectionTarget?
    ): MyPaymentVerificationViewModel {
        // Scoping to the activity means every nav destination gets the same instance, built once
        // from the channel id and section target that onCreate resolved.
        return koinViewModel<MyPaymentVerificationViewModel>(
            viewModelStoreOwner = this,
            parameters = {
                parametersOf(ChannelId(value = channelIdValue), formMode)
            }
        )
    }

    @Composable
    private fun getMyPaymentOtpViewModel(): MyPaymentOtpViewModel {
        // Scoped to the activity like the verification view model, but created with no parameters.
        return koinViewModel<MyPaymentOtpViewModel>(viewModelStoreOwner = this)
    }


    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the systemInsetsPadding modifier on the sheet
        // layout pads it back in.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val extras = intent.extras
        // Without a valid channel id in the extras, the active channel is loaded instead
        val channelId = extras?.getString("channelId")
            ?.let { ChannelId(it) }
            ?.takeIf { it.value.isValidChannelId() }
            ?.value
            ?: runBlocking {
                // runBlocking makes onCreate wait for the lookup, so channelId is known before
                // setThemedContent runs.
                presenter.getActiveChannelId().getOrThrow()!!
            }.value
        val deepLinkSection = (extras
            ?.let {
                // The key is found with a case-sensitive contains, so a key named "fooDeepLink"
                // does not match and the deep-link path yields null.
                it.keySet()?.firstOrNull { key ->
                    key.contains("deepLink")
                }
            })?.let {
                // From API 33 the typed getParcelable overload is used; older devices fall back to
                // the generic form.
                if (SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    extras?.getParcelable(it, Intent::class.java)
                else
                    extras?.getParcelable<Intent>(it)
            }?.data?.getQueryParameter("intendedSectionToUpdate")
            ?.also {
                Logger.debug("✨ received intendedSectionToUpdate via deeplink = \"$it\"")
            }
        // A plain string extra under the same name serves as the second source for the section.
        val argumentSection = extras?.getString("intendedSectionToUpdate")
            ?.also {
                Logger.debug("✨ received intendedSectionToUpdate via Fragment.arguments = \"$it\"")
            }
        // The deep-link value wins when both sources are present; if neither exists, formTarget
        // stays null.
        val sectionText = deepLinkSection ?: argumentSection
        sectionText?.also {
            Logger.debug("✅ final intendedSectionToUpdate = \"$it\"")
        }
        // Matching ignores case; if no entry name matches, the section text is ignored and no
        // form target is set.
        val formTarget =
            sectionText?.let { section -> FormMode.IndividualFormMode.IndividualUpdateSection.entries.firstOrNull { it.name.equals(section, ignoreCase = true) } }
                ?.let { section -> SectionUpdate.SectionTarget.IndividualTarget(section) }
        setThemedContent {
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            val nav = rememberNavController(bottomSheetNavigator)
            // The bottom sheet navigator is shared with the nav controller, so bottom-sheet
            // destinations in the graph open as modal sheets in this layout.
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                modifier = Modifier.systemInsetsPadding().fillMaxSize(),
                sheetShape = AppBottomSheetStyle.sheetShape,
                scrimColor = AppBottomSheetStyle.scrimColor,
            ) {
                // The start destination is this literal route pattern, so it must equal a route
                // registered by includeMyPaymentVerificationFormRoutes.
                NavHost(
                    navController = nav,
                    startDestination = "{channelId}/mypayment/verification/{formType}",
                    enterTransition = defaultEnterTransition(),
                    popEnterTransition = defaultPopEnterTransition(),
                    exitTransition = defaultExitTransition(),
                    popExitTransition = defaultPopExitTransition(),
                ) {
                    // The view models are passed as composable lambdas, so each destination
                    // resolves them inside composition with this activity as owner.
                    includeMyPaymentVerificationFormRoutes(
                        nav,
                        { getMyPaymentVerificationViewModel(channelId, formTarget) },
                        { getMyPaymentOtpViewModel() },
                        VerificationActions(
                            { navigateToMyShopHome() },
                            { finish() },
                            this@MyPaymentVerificationActivity::navigateToMyShopHome,
                            this@MyPaymentVerificationActivity::navigateToMyShopHome,
                            this@MyPaymentVerificationActivity::navigateToMyShopHome,
                            { finish() },
                            this@MyPaymentVerificationActivity::navigateToMyShopHome,
                            { finish() },
                            this@MyPaymentVerificationActivity::navigateToMyShopHome,
                        )
                    )
                }
            }
        }
    }
}
