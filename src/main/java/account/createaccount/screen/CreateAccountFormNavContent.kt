/*
 * Builds the account-creation form screen from a ModalBottomSheetLayout. Its sheet is
 * BottomSheetContent, and its main area is a Scaffold with TopBarContent above
 * CreateAccountFormContent. The data class only holds values and callbacks, and renderContent
 * forwards each one unchanged to the piece that needs it, adding no state or logic of its own.
 * surfaceColors, a ModalBottomSheetState, is shared by the layout, the sheet content and the form
 * body, so all three work on one sheet state. analytics and context go to both the top bar and the
 * form body.
 */
package account.createaccount.screen

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.ui.component.NoticeBannerDefaults
import com.linecorp.linesdk.LineProfile
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import com.linecorp.renvizo.core.common.result.Result
import androidx.navigation.NavHostController
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import kotlinx.coroutines.CoroutineScope

/**
 * Each field is forwarded as is, so nullable ones such as coroutineScope, analytics, profileId and
 * the label strings reach the child composables still nullable. Those children decide what null
 * means. modifier is given to the sheet layout and again to the form body.
 */
data class CreateAccountFormNavContent(
    val modifier: Modifier,
    val surfaceColors: ModalBottomSheetState,
    val coroutineScope: CoroutineScope?,
    val onBack: () -> Unit,
    val analytics: AnalyticsTracker?,
    val context: Context,
    val isSubmitting: Boolean,
    val onDismiss: () -> Unit,
    val profileResult: Result<LineProfile>,
    val profileId: String?,
    val formData: CreateAccountFormData,
    val onFormDataChanged: (CreateAccountFormData, CreateAccountField) -> Unit,
    val maintenanceRepository: KeyboardOptions?,
    val validator: KeyboardActions,
    val formTitle: String?,
    val formSubtitle: String?,
    val submitLabel: String?,
    val cancelLabel: String?,
    val fieldState: NavHostController,
    val isEnabled: Boolean,
    val onEnabledChanged: (Boolean) -> Unit,
    val extraLabel: String?,
    val onSheetDismiss: () -> Unit,
    val onSheetConfirm: () -> Unit,

) {
    /**
     * Takes the same animatedContentScope and navEntry pair as the two picker render functions.
     */
    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {

        // The sheet's shape and scrim colour come from NoticeBannerDefaults. sheetState is
        // surfaceColors, the same object handed to BottomSheetContent and
        // CreateAccountFormContent, so any change to the sheet made through one of them is seen by
        // the others.
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetContent(
                    coroutineScope = coroutineScope,
                    surfaceColors = surfaceColors
                )
            },
            modifier = modifier,
            sheetState = surfaceColors,
            sheetShape = NoticeBannerDefaults.shape,
            scrimColor = NoticeBannerDefaults.overlayColor,
            content = {
                Scaffold(
                    topBar = { TopBarContent(onBack = onBack, analytics = analytics, context = context) },
                    content = { paddingValues ->
                        CreateAccountFormContent(
                            modifier = modifier,
                            isSubmitting = isSubmitting,
                            onDismiss = onDismiss,
                            profileResult = profileResult,
                            profileId = profileId,
                            formData = formData,
                            onFormDataChanged = onFormDataChanged,
                            maintenanceRepository = maintenanceRepository,
                            validator = validator,
                            formTitle = formTitle,
                            formSubtitle = formSubtitle,
                            submitLabel = submitLabel,
                            cancelLabel = cancelLabel,
                            analytics = analytics,
                            context = context,
                            fieldState = fieldState,
                            coroutineScope = coroutineScope,
                            surfaceColors = surfaceColors,
                            isEnabled = isEnabled,
                            onEnabledChanged = onEnabledChanged,
                            extraLabel = extraLabel,
                            onSheetDismiss = onSheetDismiss,
                            onSheetConfirm = onSheetConfirm
                        )
                    }
                )
            }
        )
    }
}
