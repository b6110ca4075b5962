/*
 * Shows a chat message's image full-screen and lets the user save or share it. onViewCreated reads
 * the message from the arguments, then sets up file info, image loading, the share action, the
 * save action and the close action, in that order. Saving runs saveImageToStorage on the IO scope.
 * On Q and later it starts at once; earlier versions go through the permission result first. A
 * successful save renames the file to the current millis plus an extension taken from contentType,
 * deletes its old media row and asks for a media scan. bindFileInfo fills fileName and contentType
 * later, and both save and share read them, so they can still be null when the user taps.
 */
package com.linecorp.renvizo.chat.imageViewer.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.ImageSaveCallback
import com.linecorp.renvizo.chat.imageViewer.domain.model.ImageInfoDomainModel
import com.linecorp.renvizo.common.base.presentation.BindingFragment
import app.binding.ViewerControlsBinding
import res.R
import app.share.ShareImageIntentHelper
import files.getFileFromUri
import app.log.crashlytics.CrashlyticsLogger
import debuglog.DebugLog
import app.chat2.ChatMessage
import extensions.getExtra
import extensions.showToast
import app.imageviewer.ImageInfoViewModel
import imageviewer.doSaveImage
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own CoroutineScope, so every bare launch in this class runs on
 * Dispatchers.IO. The share work uses viewLifecycleOwner.lifecycleScope instead.
 */
class ImageViewerFragment : BindingFragment<ViewerControlsBinding>(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Null until the image info arrives from the view model. It is only passed to sharing and
     * written into error logs.
     */
    private var fileName: String? = null
    /**
     * MIME type from the image info. When it is null, saving falls back to image/jpeg to pick an
     * extension, and sharing passes null through.
     */
    private var contentType: String? = null

    /**
     * Registered as a field so it exists before the fragment starts, which the result API
     * requires. The granted flag goes straight to saveImageToStorage, which handles a denial.
     */
    @SuppressLint("MissingPermission")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        saveImageToStorage(isGranted)
    }

    private val viewModel: ImageInfoViewModel by viewModel()

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun saveImageToStorage(isGranted: Boolean) {
        if (!isGranted) {
            binding.nextButton.isEnabled = true
            showToast(getString(R.string.permission_denied))
            return
        }
        showLoading()
        launch {
            val imageView = binding.imageviewerImageviewPreview
            // The first lambda receives a save error. The second receives the saved uri as a
            // string.
            imageView.doSaveImage(
                { e ->
                    CrashlyticsLogger.log("ImageViewer Save", "Failed to save the image!", e)
                    dismissLoading()
                    binding.nextButton.post {
                        showToast(getString(R.string.image_save_failure))
                        binding.nextButton.isEnabled = true
                    }
                },
                onSaved@{ uri ->
                    try {
                        // image/png gives "png". If MimeTypeMap does not know the type it returns
                        // null, and the old file's own extension is kept.
                        val exe = MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentType ?: "image/jpeg")
                        // A null at any of these early returns leaves the try, but finally still
                        // runs, so loading is hidden and the button is re-enabled.
                        val oldFile = Uri.parse(uri).getFileFromUri(requireContext()) ?: return@onSaved

                        val filePath = oldFile.parent ?: return@onSaved
                        // A file saved as <folder>/x.jpg with contentType image/png becomes
                        // <folder>/<current millis>.png.
                        val newFilePath = filePath + "/" + System.currentTimeMillis() + "." + (exe ?: oldFile.extension)

                        val newFile = File(newFilePath)
                        // renameTo reports failure by returning false, not by throwing. On false
                        // the file keeps its name, the media steps are skipped, and the success
                        // toast is still shown.
                        val isSuccessRename = oldFile.renameTo(newFile)

                        // Drop the old media entry and let the scanner index the renamed file
                        if (isSuccessRename) {
                            val contentResolver =
                                activity?.applicationContext?.contentResolver ?: return@onSaved
                            // Deletes every media row whose DATA column equals the old absolute
                            // path, so the old name drops out of the media index.
                            contentResolver.delete(
                                MediaStore.Files.getContentUri("external"),
                                "${MediaStore.MediaColumns.DATA}=?",
                                arrayOf(oldFile.absolutePath)
                            )
                            // Asks the media scanner to index the file under its new path.
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = Uri.fromFile(newFile)
                            activity?.applicationContext?.sendBroadcast(intent) ?: return@onSaved
                        }

                        // finally calls dismissLoading again, so on this path it runs twice.
                        dismissLoading()
                        binding.imageviewerImageviewPreview.post {
                            showToast(getString(R.string.image_save_success))
                            binding.nextButton.isEnabled = true
                        }

                    } catch (e: Exception) {
                        // Logs the uri, name and type that were in use, then posts a failure
                        // toast. finally still re-enables the button.
                        CrashlyticsLogger.log(
                            "ImageViewerFragment",
                            "save image on success callback error" +
                                    "[uri=$uri]" +
                                    "[fileName=$fileName]" +
                                    "[mimeType=$contentType]",
                            e
                        )
                        binding.nextButton.post {
                            showToast(getString(R.string.image_save_failure))
                        }
                    } finally {
                        dismissLoading()
                        binding.nextButton.post { binding.nextButton.isEnabled = true }
                    }
                }
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()
            .window
            ?.let { window ->
                // Clear the light status bar flag
                val decorView = window.decorView
                // ANDing with the inverted flag clears only that bit and keeps every other system
                // UI flag as it was.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        // The message is read from the arguments under MESSAGE. If it is missing, only a toast is
        // shown, but the save and close listeners below are still attached.
        val message: ChatMessage? = getExtra(MESSAGE)
        if (message != null) {
            bindFileInfo(message)
            loadImage(message)
            setShareButton(message)
        } else {
            Toast.makeText(
                context,
                "Something went wrong, please try again later or contact Acme.",
                Toast.LENGTH_SHORT
            )
                .show()
        }
        setupSaveButton()
        setCloseButtonListener()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewerControlsBinding {
        return ViewerControlsBinding.inflate(inflater, container, false)
    }

    private fun setCloseButtonListener() {
        // previousButton closes the screen by finishing the host activity.
        binding.previousButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun setupSaveButton() {
        // nextButton is the save action. It is disabled right after either branch starts, and
        // every completion path of the save re-enables it.
        binding.nextButton.setOnClickListener {
            // From Q on, saving starts with no permission request. Before Q,
            // WRITE_EXTERNAL_STORAGE is requested first and the result decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageToStorage(true)
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            binding.nextButton.isEnabled = false
        }
    }

    private fun setShareButton(message: ChatMessage) {
        // closeButton is the share action. It does nothing when the message has no original url.
        binding.closeButton.setOnClickListener {
            message.original?.let { url ->
                showLoading()
                // Uses the view lifecycle scope, so the share work is cancelled when the
                // fragment's view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    ShareImageIntentHelper.createShareIntent(
                        requireContext(),
                        url,
                        fileName,
                        contentType,
                        { e ->
                            dismissLoading()
                            CrashlyticsLogger.log("ImageViewerFragment", "Unable to share image", e)
                            // The failure lambda switches to Main before showing the toast.
                            withContext(Dispatchers.Main) {
                                showToast(getString(R.string.share_failure))
                            }
                        },
                        { intent ->
                            dismissLoading()
                            // On success the built share intent is wrapped in a chooser with a
                            // titled dialog.
                            startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)))
                        }
                    )
                }
            }
        }
    }

    private fun loadImage(message: ChatMessage) {
        // The image is loaded from the message's original url. Only onStart and onFinish of the
        // loader callback act: they show and hide the loading indicator around the load.
        DebugLog.log("[loadImage]: show image ${message.original}")
        binding.imageviewerImageviewPreview.let {
            it.setInitScaleType(1)
            it.showImage(Uri.parse(message.original))
            it.setImageLoaderCallback(object : ImageLoader.Callback {
                override fun onStart() {
                    showLoading()
                }

                override fun onProgress(progress: Int) {
                }

                override fun onCacheHit(imageType: Int, image: File?) {
                }

                override fun onCacheMiss(imageType: Int, image: File?) {
                }

                override fun onSuccess(image: File?) {
                }

                override fun onFail(err: Exception) {
                }

                override fun onFinish() {
                    dismissLoading()
                }
            })
            // Repeats the onSaved handler in saveImageToStorage: the same rename to
            // <millis>.<ext>, media row delete, scan broadcast and finally block. Here the UI
            // calls are made directly, without posting.
            it.setImageSaveCallback(object : ImageSaveCallback {
                override fun onSuccess(uri: String) {
                    try {
                        val exe = MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentType ?: "image/jpeg")
                        val oldFile = Uri.parse(uri).getFileFromUri(it.context) ?: return

                        val filePath = oldFile.parent ?: return
                        val newFilePath = filePath + "/" + System.currentTimeMillis() + "." + (exe ?: oldFile.extension)

                        val newFile = File(newFilePath)
                        val isSuccessRename = oldFile.renameTo(newFile)

                        // Drop the old media entry and let the scanner index the renamed file
                        if (isSuccessRename) {
                            val contentResolver =
                                activity?.applicationContext?.contentResolver ?: return
                            contentResolver.delete(
                                MediaStore.Files.getContentUri("external"),
                                "${MediaStore.MediaColumns.DATA}=?",
                                arrayOf(oldFile.absolutePath)
                            )
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data = Uri.fromFile(newFile)
                            activity?.applicationContext?.sendBroadcast(intent) ?: return
                        }

                        dismissLoading()
                        showToast(getString(R.string.image_save_success))
                        binding.nextButton.isEnabled = true

                    } catch (e: Exception) {
                        CrashlyticsLogger.log(
                            "ImageViewerFragment",
                            "save image on success callback error" +
                                    "[uri=$uri]" +
                                    "[fileName=$fileName]" +
                                    "[mimeType=$contentType]",
                            e
                        )
                        showToast(getString(R.string.image_save_failure))
                    } finally {
                        dismissLoading()
                        binding.nextButton.isEnabled = true
                    }
                }

                // A save failure reported by the view hides loading, shows a failure toast and
                // re-enables the save button.
                override fun onFail(t: Throwable) {
                    dismissLoading()
                    showToast(getString(R.string.image_save_failure))
                    binding.nextButton.isEnabled = true
                }
            })
        }
    }

    /**
     * Requests info for the original url from the view model and stores its name and type for
     * later save and share. The name is also shown in counterText. Until the result arrives, both
     * fields stay null.
     */
    private fun bindFileInfo(message: ChatMessage) {
        message.original?.let {
            observeWithErrorHandling(viewModel.getImageInfo(it), { info: ImageInfoDomainModel? ->
                fileName = info?.fileName
                contentType = info?.contentType
                binding.counterText.text = info?.fileName
            })
        }
    }

    companion object {
        /**
         * Argument key that onViewCreated reads the ChatMessage from.
         */
        private const val MESSAGE: String = "message"
    }
}
