/*
 * Hosts Compose UI in a Material bottom sheet. onCreateDialog builds a sheet dialog with no title,
 * a transparent background and wrap-content size, and its back press goes to the activity.
 * onCreateView logs the opening and returns a bare ComposeView, and onViewCreated composes
 * whatever content holds at that moment. Subclasses supply their UI by overriding content or by
 * calling setContent, which adds an optional drag handle that is read only when the sheet
 * composes. On each dialog creation, isCancelable is reset from shouldBeCancelable.
 */
package app.sessionexpired

import app.analytics2.FragmentTracker
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.compose.internal.ComposableLambdas
import components.BottomSheetHandle
import injection.getScope
import ui.setThemedContent

open class ComposeBottomSheetDialogFragment protected constructor() : BottomSheetDialogFragment() {
    /**
     * Resolved from the fragment's scope on first read, which happens in onCreateView, and kept by
     * this instance after that.
     */
    private val crashlyticsLoggerLazy: Lazy<FragmentTracker> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
        ) { getScope(this).get(FragmentTracker::class, null, null) }

    private val crashlyticsLogger: FragmentTracker
        get() = crashlyticsLoggerLazy.value

    private var cancelable: Boolean = true

    /**
     * The default draws nothing and has no drag handle, because only setContent adds one. It is
     * read each time the lambda built in onViewCreated runs, not captured once.
     */
    protected open var content: Function2<Composer, Int, Unit> = ComposeDialogSingletons.lambda2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Skips the dialog's own back handling, so the sheet is not cancelled here and the
            // activity's onBackPressed decides what happens.
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                requireActivity().onBackPressed()
            }
        }

        // Must come before the dialog gets its content view, which is attached after this method
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        isCancelable = shouldBeCancelable()

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        crashlyticsLogger.logFragmentOpened(this)
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The ComposeView cast below holds only while onCreateView returns a ComposeView. A
        // subclass that returns another view makes it throw.
        super.onViewCreated(view, bundle)
        (view as ComposeView).setThemedContent(
            ComposableLambdas.composableLambdaInstance(
                -597802157,
                true,
            ) { composer: Composer, changed: Int ->
                if ((
                        changed and 0xB != 0x2
                    ) ||
                    !composer.skipping
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -597802157,
                            changed,
                            -1,
                            "com.linecorp.renvizo.common.base.presentation.dialog.ComposeBottomSheetDialogFragment.onViewCreated.<anonymous> (ComposeDialogFragment.kt:145)",
                        )
                    }
                    // Passing changed 0 means a content lambda that uses the same check always
                    // runs its body, because 0 and 0xB is 0, not 0x2.
                    content.invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Reached only when changed and 0xB equals 0x2 and the composer is skipping.
                    // For example, changed 0x2 can land here, but changed 0x3 always runs content.
                    composer.skipToGroupEnd()
                }
            },
        )
    }

    protected open fun shouldBeCancelable() = isCancelable

    private var showDragHandle = true

    /** Whether the sheet draws its handle above the content (set before the content shows). */
    protected fun setShowDragHandle(show: Boolean) {
        showDragHandle = show
    }

    /** The sheet's content, under its handle unless that is turned off. */
    @JvmName("setSheetContent")
    protected fun setContent(body: @Composable () -> Unit) {
        val sheet: @Composable () -> Unit = {
            Column {
                if (showDragHandle) BottomSheetHandle()
                body()
            }
        }
        // The cast relies on a no-argument composable lambda being callable with a Composer and a
        // changed Int, which is how onViewCreated invokes content.
        @Suppress("UNCHECKED_CAST")
        content = sheet as Function2<Composer, Int, Unit>
    }

    /**
     * Does nothing while dialog is null, for example before onCreateDialog has run.
     */
    fun setCanceledOnTouchOutside2(canceledOnTouchOutside: Boolean) {
        (dialog as BottomSheetDialog?)?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    protected open fun setDialogCancelable(value: Boolean) {
        isCancelable = value
    }

    companion object
}
