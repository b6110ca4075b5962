/*
 * Shows a Compose dialog that the user cannot cancel, holding the osCompat title, message and one
 * button, and reports the OS version from its arguments to the activity-scoped UpdateViewModel.
 * newInstance stores the version, onAttach copies it into currentOSVersion, and onViewCreated
 * installs dialogContent, which places the singletons from OsCompatNoticeComposables and the
 * dialogActions button into CallToActionDialogContent. The button click and onCancel both end in
 * reportDismissal, so both of them report the version.
 */
package app.update.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.call
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.ComposeView
import app.sessionexpired.ComposeDialogFragment
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.CtaColumnScope
import app.ui.setThemedContent
import app.compose.internal.c_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import update.UpdateViewModel
import kotlin.properties.Delegates

class OsCompatNoticeDialogFragment : ComposeDialogFragment() {
    /**
     * activityViewModel resolves the Koin view model scoped to the host activity, so fragments of
     * that activity that ask for it the same way share this instance and the skip recorded here.
     */
    private val appUpdateDialogViewModel: UpdateViewModel by activityViewModel()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before assignment, so
     * reportDismissal needs onAttach to have found arguments.
     */
    private var currentOSVersion: Long by Delegates.notNull()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments this block is skipped and the version stays unset. If the key is
        // missing, getLong returns 0 and 0 is what gets reported.
        arguments?.let { currentOSVersion = it.getLong("currentOSVersion") }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reports on cancel as well, since the button path calls reportDismissal separately.
        reportDismissal()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false the back key does not cancel the dialog, and
        // setCanceledOnTouchOutside(false) keeps taps outside it from doing so.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's view must be a ComposeView or the cast throws ClassCastException.
        // dialogContent is bound to this fragment, so the content can call reportDismissal and
        // dismiss, and its key -1587626830 is the one dialogContent passes to o_2.S.
        isCancelable = false
        (view as ComposeView).setThemedContent(
            c_2.c(
                -1587626830,
                true,
                this::dialogContent
            ) as Function2<l_2, Int, Unit>
        )
    }

    /**
     * With changed = 2 and composer.skipping true it skips to the group end. Otherwise it gives
     * CallToActionDialogContent null, null and 0 first, then the title and message singletons,
     * then dialogActions wrapped by c_2.e with this composer.
     */
    private fun dialogContent(composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (o_2.J())
                o_2.S(
                    -1587626830,
                    changed,
                    -1,
                    "com.example.app.common.appupdate.dialog.OSCompatNoticeDialogFragment.onViewCreated.<anonymous> (OSCompatNoticeDialogFragment.kt:38)"
                )

            val composables = OsCompatNoticeComposables
            composer.call { CallToActionDialogContent(
                null,
                null,
                0,
                composables.getOsCompatTitleLambda(),
                composables.getOsCompatMessageLambda(),
                c_2.e(
                    1618307136,
                    true,
                    this::dialogActions,
                    composer,
                    54
                ) as Function3<CtaColumnScope, l_2, Int, Unit>,
                composer,
                224256,
                7
            ) }
            if (o_2.J())
                o_2.R()
        } else composer.skipToGroupEnd()
    }

    /**
     * Runs with the CtaColumnScope that CallToActionDialogContent supplies. With changed = 16 and
     * skipping allowed it skips; otherwise it builds one Button from the j0_2.h modifier and the
     * osCompat button singleton.
     */
    private fun dialogActions(scope: CtaColumnScope, composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (o_2.J())
                o_2.S(
                    1618307136,
                    changed,
                    -1,
                    "com.example.app.common.appupdate.dialog.OSCompatNoticeDialogFragment.onViewCreated.<anonymous>.<anonymous> (OSCompatNoticeDialogFragment.kt:42)"
                )

            val modifier = j0_2.h(e_2.u_3, 0.0F, 1, null)

            composer.call { Button(
                {
                    // dismiss() does not pass through onCancel, so without this call closing
                    // through the button would report nothing. The skip is recorded before the
                    // dialog is dismissed.
                    reportDismissal()
                    dismiss()
                },
                modifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                OsCompatNoticeComposables.getOsCompatButtonLambda(),
                composer,
                805306416,
                508
            ) }
            if (o_2.J())
                o_2.R()
        } else composer.skipToGroupEnd()
    }

    /**
     * Both the button and onCancel reach skipAndroidOsVersion through here, with the version from
     * the arguments, and it throws if currentOSVersion was never set.
     */
    private fun reportDismissal() {
        appUpdateDialogViewModel.skipAndroidOsVersion(currentOSVersion)
    }

    companion object {
        /**
         * The arguments Bundle is kept when the system recreates the fragment, and onAttach reads
         * the version back under the same currentOSVersion key.
         */
        fun newInstance(currentOSVersion: Long): OsCompatNoticeDialogFragment =
            OsCompatNoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("currentOSVersion", currentOSVersion)
                }
            }
    }
}
