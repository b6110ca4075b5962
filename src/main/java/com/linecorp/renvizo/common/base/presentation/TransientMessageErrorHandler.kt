package com.linecorp.renvizo.common.base.presentation

import android.content.Context
import androidx.fragment.app.Fragment
import app.sessionexpired.ErrorDialogViewModel
import ui.snackbar.TransientMessageViewModel

/**
 * TransientMessage-based implementation of FragmentErrorHandler.
 * Uses TransientMessageViewModel to show error messages instead of Android Toast.
 * 
 * @param fragment The fragment that owns this error handler
 * @param errorDialogViewModel ViewModel for handling error dialogs
 * @param transientMessageViewModel ViewModel for showing transient messages
 */
class TransientMessageErrorHandler(
    fragment: Fragment,
    errorDialogViewModel: ErrorDialogViewModel,
    private val transientMessageViewModel: TransientMessageViewModel
) : FragmentErrorHandler(fragment, errorDialogViewModel) {
    
    /**
     * Show toast using TransientMessage instead of Android Toast.
     * This replaces the base class behavior to use TransientMessageViewModel.
     */
    override fun showToast(context: Context, message: String) {
        // The context is not used; every message from the common handler becomes a short transient
        // message instead of a long toast.
        transientMessageViewModel.showShort(message)
    }
}
