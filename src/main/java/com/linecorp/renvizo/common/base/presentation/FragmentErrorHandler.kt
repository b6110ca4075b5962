/*
 * Turns errors into user feedback for one fragment. Network, server and other errors show a
 * message through the overridable showToast. Authentication and permission errors show one dialog
 * at a time. isErrorDialogShowing gates the dialogs and is cleared by events from
 * ErrorDialogViewModel, observed from construction. observe and observe2 route each Result from a
 * LiveData to onSuccess, or to onError or handleCommonError. Construction reads
 * fragment.viewLifecycleOwner, so the handler must be created while the fragment has a view;
 * otherwise that getter throws.
 */
package com.linecorp.renvizo.common.base.presentation

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.core.common.network.exceptions.NoNetworkException
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import com.linecorp.renvizo.core.common.network.exceptions.UnauthorizedException
import com.linecorp.renvizo.core.common.result.Result
import app.resources2.StyleIds
import app.sessionexpired.DialogEvent
import app.sessionexpired.ErrorDialogViewModel
import app.sessionexpired.PermissionDeniedDialogFragment
import app.sessionexpired.SessionExpiredDialogFragment
import timber.log.Timber
import toast.ToastHelper

/**
 * Fragment-based implementation of CommonErrorHandler using toasts and dialogs.
 */
open class FragmentErrorHandler(
    private val fragment: Fragment,
    private val errorDialogViewModel: ErrorDialogViewModel
) : CommonErrorHandler {
    
    /**
     * True from a successful dialog show until a dialog event arrives, and shared by both dialog
     * types. While it is true, further UnauthenticatedException or UnauthorizedException errors
     * are dropped, so three in a row yield one dialog.
     */
    private var isErrorDialogShowing = false
    private var sessionExpiredDialog: SessionExpiredDialogFragment? = null
    private var permissionDeniedDialog: PermissionDeniedDialogFragment? = null
    
    init {
        observeDialogEvents()
    }
    
    private fun observeDialogEvents() {
        // Bound to the view lifecycle, so events arrive only while the view is active, and the
        // observer is removed when the view is destroyed.
        errorDialogViewModel.sessionExpiredEvent.observe(fragment.viewLifecycleOwner) { event ->
            when (event) {
                is DialogEvent.SessionExpiredOK -> {
                    isErrorDialogShowing = false
                    // Restart MainActivity in a new, cleared task
                    val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                    // CLEAR_TASK works only together with NEW_TASK; it removes the task's existing
                    // activities so MainActivity starts as the new root.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    fragment.startActivity(intent)
                }
                is DialogEvent.PermissionDeniedOK,
                is DialogEvent.DialogCancel -> {
                    isErrorDialogShowing = false
                }
            }
        }
    }
    
    /**
     * Show a toast message.
     */
    open fun showToast(context: Context, message: String) {
        // Shows a long-duration message; TransientMessageErrorHandler replaces this with its own
        // message view model.
        ToastHelper.makeText(context, message, Toast.LENGTH_LONG)
            .show()
    }
    
    override fun handleCommonError(throwable: Throwable) {
        when (throwable) {
            is NoNetworkException -> {
                // A detached fragment has no context, so nothing is shown; a failing getString or
                // show is logged, not thrown.
                fragment.context?.let { context ->
                    try {
                        showToast(context, context.getString(StyleIds.noNetworkError))
                    } catch (e: Exception) {
                        Timber.e(e, "App is in background, should not perform main thread task.")
                    }
                }
            }
            
            is UnauthenticatedException -> {
                if (isErrorDialogShowing) return

                // A new dialog each time; the flag is set only once it is shown, so one that could
                // not be shown (no activity, or the state is saved) blocks no later dialog.
                sessionExpiredDialog = SessionExpiredDialogFragment()
                // If the fragment has no activity, the new dialog is created but never shown and
                // the flag stays false.
                fragment.activity?.let { activity ->
                    try {
                        sessionExpiredDialog?.show(activity.supportFragmentManager, "SessionExpired")
                        isErrorDialogShowing = true
                    } catch (e: Exception) {
                        Timber.e(e, "App is in background, should not perform main thread task.")
                    }
                }
            }
            
            is UnauthorizedException -> {
                if (isErrorDialogShowing) return

                // Same scheme as the session-expired branch, under a separate fragment tag.
                permissionDeniedDialog = PermissionDeniedDialogFragment()
                fragment.activity?.let { activity ->
                    try {
                        permissionDeniedDialog?.show(activity.supportFragmentManager, "PermissionDenied")
                        isErrorDialogShowing = true
                    } catch (e: Exception) {
                        Timber.e(e, "App is in background, should not perform main thread task.")
                    }
                }
            }
            
            is ServerErrorException -> {
                fragment.context?.let { context ->
                    try {
                        showToast(context, context.getString(StyleIds.serverError))
                    } catch (e: Exception) {
                        Timber.e(e, "App is in background, should not perform main thread task.")
                    }
                }
            }
            
            else -> {
                fragment.context?.let { context ->
                    try {
                        showToast(context, context.getString(StyleIds.unexpectedError))
                    } catch (e: Exception) {
                        Timber.e(e, "App is in background, should not perform main thread task.")
                    }
                }
                // Only this fallback branch logs the original throwable; the other branches log
                // only failures to show feedback.
                Timber.e(throwable, "[handleCommonError]: Unexpected error")
            }
        }
    }
    
    override fun <T> observe(
        liveData: LiveData<Result<T>>,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // A null onSuccess ignores successes, and any result that is neither Success nor Error is
        // ignored.
        liveData.observe(fragment.viewLifecycleOwner) { result: Result<T> ->
            when (result) {
                is Result.Success -> {
                    onSuccess?.invoke(result.data)
                }
                is Result.Error -> {
                    // Try specific error handler first
                    if (onError != null) {
                        // A given onError replaces common handling entirely, so even
                        // authentication errors then show no dialog.
                        onError(result.throwable)
                    } else {
                        // Fall back to common error handler
                        handleCommonError(result.throwable)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun <T> observe2(
        liveData: LiveData<Result<T>>,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Behaves the same as observe; the interface gives observe's callbacks null defaults,
        // while observe2 callers must pass both.
        liveData.observe(fragment.viewLifecycleOwner) { result: Result<T> ->
            when (result) {
                is Result.Success -> {
                    onSuccess?.invoke(result.data)
                }
                is Result.Error -> {
                    // Try specific error handler first
                    if (onError != null) {
                        onError(result.throwable)
                    } else {
                        // Fall back to common error handler
                        handleCommonError(result.throwable)
                    }
                }
                else -> Unit
            }
        }
    }
    
    companion object
}
