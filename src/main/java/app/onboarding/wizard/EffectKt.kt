/*
 * Provides Compose back-navigation handlers and a draft-save result effect for the onboarding
 * wizard. Each back handler registers a system BackHandler and returns its exit function, so an
 * on-screen back button can take the same path. The draft handler opens a tracked
 * leave-confirmation dialog, while the seller-verification handler chooses continue or rejected
 * from the onboarding info.
 */
package app.onboarding.wizard

import app.tracking.trackAction
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.tracking.compose.ScreenViewingEffect
import app.tracking.compose.trackerLocal
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.toThrowable
import dialog3.SaveDraftBeforeLeaveDialogContent
import res.OnboardingStrings
import gq.ShopOnboardingInfo
import gq.hasFirstOrderAndOnlyOtpRevampStepLeft
import toast.ToastHelper

@SuppressLint("ComposableNaming")
@Composable
fun SaveDraftBeforeLeaveBackHandler(
    onBack: () -> Unit,
    onSaveDraft: () -> Unit,
    onLeave: () -> Unit,
): () -> Unit {
    // rememberSaveable keeps the open dialog across activity recreation.
    var showLeaveDialog by rememberSaveable { mutableStateOf(false) }
    val tracker = trackerLocal.current
    if (showLeaveDialog) {
        // A dismiss counts as cancel and only hides the dialog, so neither callback runs.
        Dialog(
            onDismissRequest = {
                tracker?.trackAction("onboard/leave_confirmation", "cancel")
                showLeaveDialog = false
            },
        ) {
            ScreenViewingEffect("onboard/leave_confirmation")
            SaveDraftBeforeLeaveDialogContent(
                onSaveDraft = {
                    tracker?.trackAction("onboard/leave_confirmation", "save_draft")
                    showLeaveDialog = false
                    onSaveDraft.invoke()
                },
                onLeave = {
                    tracker?.trackAction("onboard/leave_confirmation", "discard")
                    showLeaveDialog = false
                    onLeave.invoke()
                },
            )
        }
    }

    // Shared by the system back button and the returned callback.
    fun onExit() {
        // onBack runs on every exit attempt, before the dialog appears, even if the user later
        // cancels.
        onBack.invoke()
        showLeaveDialog = true
    }
    BackHandler { onExit() }
    return ::onExit
}

@SuppressLint("ComposableNaming")
@Composable
fun SellerVerificationBackHandler(
    info: Result<ShopOnboardingInfo>,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onRejected: () -> Unit,
): () -> Unit {
    fun onExit() {
        // The choice is made again on each exit from the current info.
        if (hasFirstOrderAndOnlyOtpRevampStepLeft(info)) {
            onContinue.invoke()
        } else {
            onRejected.invoke()
        }
    }
    BackHandler {
        // Only the system back path calls onBack; the returned callback goes straight to onExit.
        onBack.invoke()
        onExit()
    }
    return ::onExit
}

@Composable
fun SaveFormDraftResultEffect(
    vararg results: Result<*>,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on every result, so the effect reruns whenever any of them changes.
    LaunchedEffect(*results) {
        // Success wins: given (Success, Error), only the toast and onSuccess run; with neither,
        // nothing happens.
        if (results.any { it is Result.Success }) {
            ToastHelper.makeText(context, context.getString(OnboardingStrings.draftSaved), 1).show()
            onSuccess.invoke()
        } else {
            val errorResult = results.firstOrNull { it is Result.Error }
            if (errorResult != null) {
                onError.invoke(errorResult.toThrowable())
            }
        }
    }
}
