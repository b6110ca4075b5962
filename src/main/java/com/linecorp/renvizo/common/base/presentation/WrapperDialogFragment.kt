/*
 * Hosts a child fragment inside a dialog that cannot be cancelled and whose content is a Compose
 * Scaffold. Subclasses supply the fragment, the fullScreen flag and an optional top bar. onCreate
 * uses fullScreen to pick the style before the dialog is built, and onCreateView returns an empty
 * ComposeView. onViewCreated then fills it with a Scaffold that wraps a FragmentContainerView
 * holding the child.
 */
package com.linecorp.renvizo.common.base.presentation

import android.view.LayoutInflater
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import material.Scaffold
import app.resources2.StringIds
import ui.setThemedContent

abstract class WrapperDialogFragment : androidx.fragment.app.DialogFragment() {
    abstract val fullScreen: Boolean

    abstract val fragment: androidx.fragment.app.Fragment

    /**
     * The default draws nothing, so the Scaffold's top bar stays empty unless a subclass overrides
     * this.
     */
    open val appBar: @Composable () -> Unit = {}

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.attributes?.windowAnimations = StringIds.dialogAnimation
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // setStyle only takes effect before the dialog is created, so the choice is made here and
        // not in onCreateDialog; fullScreen must already hold its value when onCreate runs.
        if (fullScreen) {
            setStyle(0, StringIds.fullScreenDialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back key released: let the activity handle it
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == 4 && keyEvent.action == 1) {
                this.requireActivity().onBackPressed()
            }
            // Returning false leaves the event unconsumed, so the dialog's normal key handling
            // still runs, and setCancelable(false) keeps that handling from cancelling the dialog.
            false
        }
        dialog.window?.setSoftInputMode(16)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View = ComposeView(inflater.context).apply {
        id = android.view.View.generateViewId()
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            Scaffold(
                topBar = appBar,
                content = { padding ->
                    AndroidView(
                        factory = { context ->
                            FragmentContainerView(context).apply {
                                id = android.view.View.generateViewId()
                                // The container gets its id first because the transaction below
                                // places the fragment by that id. The wrapper's arguments are
                                // assigned before the transaction, so callers pass arguments to
                                // the wrapper and the child sees them when it is created.
                                childFragmentManager.o()
                                    .b(id, fragment.apply {
                                        arguments = this@WrapperDialogFragment.arguments
                                    })
                                    .j()
                            }
                        },
                        modifier = Modifier
                            .padding(padding)
                            .f(),
                        update = { }
                    )
                },
            )
        }
    }
}
