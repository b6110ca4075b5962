/*
 * Shows one announcement as a modal dialog, but only after its image has downloaded. loadAndShow
 * fetches the announcements, takes the first, downloads its image with Coil into the bitmap field,
 * and shows the fragment only on success. onStart then passes that bitmap to the activity-scoped
 * view model and refreshes it. The Compose content draws only when the view model holds an
 * announcement with a non-blank image URL and a bitmap, and every dismissal is reported back to
 * the view model.
 */
package announcement2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.announcement.compose.SingleAnnouncementModalContent
import app.announcement.usecase.GetAnnouncementsUseCase
import app.result.dataOrNull
import app.extensions.openUrl
import app.sessionexpired.ComposeDialogFragment
import app.ui.setThemedContent
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class SingleAnnouncementDialogFragment : ComposeDialogFragment() {

    /**
     * Filled by loadAndShow before show(), so that onStart can pass it to the view model; it lives
     * only on this instance.
     */
    private var bitmap: Bitmap? = null

    // The activity's: the dismissal's writes (do not show again, its time) run on after this dialog is gone.
    private val viewModel: AnnouncementViewModel by activityViewModel()
    private val repository: GetAnnouncementsUseCase by inject()

    /**
     * Nothing shown here changes it, so isCancelableDialog always reports true.
     */
    private var canCancel = true

    companion object {
        fun createInstance() = SingleAnnouncementDialogFragment()

        fun newInstance() = createInstance()
    }

    private fun openLink(link: String) {
        context?.let { context -> context.openUrl(link) }
    }

    override val isCancelableDialog get() = canCancel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog do not close it; the content's own actions call dismiss()
        // instead.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The link click and the close action both call dismiss(), so each of them ends here and
        // reaches the view model.
        viewModel.onDismiss()
    }

    override fun onStart() {
        super.onStart()

        viewModel.refreshAnnouncements()
        // Skipped when bitmap is null, for example if the fragment was shown without loadAndShow;
        // the content then draws nothing, because it returns early without a bitmap.
        bitmap?.let { viewModel.setBitmap(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            val announcement by viewModel.announcement.collectAsState()
            val doNotShowFlag by viewModel.doNotShowFlag.collectAsState()

            when {
                // Only an announcement with an image is drawn; with a null announcement or a blank
                // URL the dialog stays empty.
                announcement != null && !announcement?.imageUrl.isNullOrBlank() -> {
                    val bitmap by viewModel.bitmap.collectAsState()
                    // Delegated state cannot be smart-cast, hence these local copies; a null value
                    // ends the composition body without drawing anything.
                    val currentAnnouncement = announcement ?: return@setThemedContent
                    val currentBitmap = bitmap ?: return@setThemedContent

                    SingleAnnouncementModalContent(
                        announcement = currentAnnouncement,
                        bitmap = currentBitmap,
                        doNotShowFlag = doNotShowFlag,
                        onClick = {
                            announcement?.let { openLink(it.linkUrl) }
                            dismiss()
                        },
                        onDismiss = { dismiss() },
                        onDoNotShowFlag = { viewModel.toggleDoNotShowFlag() }
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Returns without showing anything when the use case yields no data or an empty list.
     */
    suspend fun loadAndShow(context: Context, fragmentManager: FragmentManager) {
        val announcement =
            repository.execute(Unit).dataOrNull()?.firstOrNull() ?: return

        val imageUrl = announcement.imageUrl
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false) // Disable hardware bitmaps.
            .build()

        when (val result = imageLoader.execute(request)) {
            is SuccessResult -> {
                // Stored before show(), because onStart, which runs once the dialog starts, reads
                // it.
                bitmap = (result.drawable as BitmapDrawable).bitmap
                show(fragmentManager, SingleAnnouncementDialogFragment::class.simpleName)
            }

            is ErrorResult -> {
                // On failure the dialog is never shown and the error is only logged.
                Timber.e(result.throwable, "Failed to load the image of an Announcement")
                result.throwable.printStackTrace()
            }
        }
    }
}
