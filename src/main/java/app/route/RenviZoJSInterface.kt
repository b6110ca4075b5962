/*
 * Connects a web page's JavaScript to native Android actions: each @JavascriptInterface method
 * either forwards to a callback supplied at construction (chat, close, token refresh, account
 * list, feature modal, route navigation) or does device work itself. Files are saved in two ways.
 * A base64 data string is decoded and written into the public Downloads folder, or a URL is handed
 * to DownloadManager, with a storage permission request first below Android Q. Printing decodes
 * PDF bytes, renders each page to a bitmap, prints the bitmaps and tracks the job once it is
 * queued, started or completed.
 */
package app.route

import android.Manifest
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.analytics.AppsFlyerHelper
import app.auth3.AuthService
import app.resources2.StyleIds
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.log.crashlytics.CrashlyticsLogger
import extensions.openUrl
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common2.Language
import locale.getCurrentLocale
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import print.PdfPrinter
import print.PrintAttributesHolder
import printtracking.createPrintRequest
import pushnotification.presentation.SharedFileNotifier
import app.repository.ChannelPreferences
import resources.R
import app.di8.ResultStatus

@Suppress("SameParameterValue", "FunctionName")
open class RenviZoJSInterface(
    private val context: Context,
    protected val activityResultCaller: ActivityResultCaller,
    private val onOpenChat: (threadId: String) -> Unit,
    private val onFinish: () -> Unit,
    private val onRefreshToken: () -> Unit,
    private val onOpenAccountListing: () -> Unit,
    private val onFileDownloaded: (fileUri: Uri) -> Unit = {},
    private val onFileDownloadFailed: (exception: Exception?) -> Unit = {},
    private val onOpenWelneLinModal: (features: List<String>, displayContext: DiscoverableFeature.DisplayContext) -> Unit = { _, _ -> },
    private val navigateToDestination: (route: String) -> Boolean = { false },
) : KoinComponent {

    /** A page's bridge that opens the app's routes with [navigate] and keeps the other callbacks at their defaults. */
    constructor(
        context: Context,
        activityResultCaller: ActivityResultCaller,
        onOpenChat: (threadId: String) -> Unit,
        onFinish: () -> Unit,
        onRefreshToken: () -> Unit,
        onOpenAccountListing: () -> Unit,
        navigate: (route: String) -> Boolean,
    ) : this(context, activityResultCaller, onOpenChat, onFinish, onRefreshToken, onOpenAccountListing, navigateToDestination = navigate)

    /** The notification detail page's bridge: its fragment opens the chat, and its callbacks under that page's names. */
    constructor(
        context: Context,
        fragment: Fragment,
        setLatestAccAuth: (threadId: String) -> Unit,
        doFinishActivity: () -> Unit,
        doRefreshToken: () -> Unit,
        doOpenAccountList: () -> Unit,
        navigateToDestination: (route: String) -> Boolean,
    ) : this(context, fragment, setLatestAccAuth, doFinishActivity, doRefreshToken, doOpenAccountList, navigate = navigateToDestination)

    /** The chat's order page's bridge: back to the chat it was opened from (its openChat), close, refresh, accounts. */
    constructor(
        context: Context,
        fragment: Fragment,
        goBack: () -> Unit,
        requestClose: () -> Unit,
        requestRefresh: () -> Unit,
        requestAccountList: () -> Unit,
    ) : this(context, fragment, { _: String -> goBack() }, requestClose, requestRefresh, requestAccountList)

    private val channelPreferences: ChannelPreferences by inject()

    // Supplies the bearer access token that downloadFile attaches for the app's own hosts.
    protected val tokenProvider: AuthService by inject()

    // Parses the JSON feature lists passed to the _tryWelneLinModal methods.
    protected val moshi: Moshi by inject()

    // Receives one Success or Error NotificationData per base64 download that is written or fails.
    protected val downloadEvents: SharedFileNotifier by inject()

    internal val pdfTracker: AnalyticsTracker by inject()

    // Created once per bridge and reused by every printPdfFromBase64 call.
    private val pdfPrintHelper = PdfPrinter(context)

    // Writes the bytes to a temp file in the cache dir, opens it read-only, then deletes the file
    // in finally. On Android's Linux file system an open descriptor still reads unlinked data, so
    // PdfRenderer can use it while no file stays in the cache.
    private fun PDF_2_Descriptor(pdfByteArray: ByteArray): ParcelFileDescriptor =
        File.createTempFile("pdf", null, context.cacheDir)
            .let { file ->
                try {
                    FileOutputStream(file).use { it.write(pdfByteArray) }
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                } finally {
                    file.delete()
                }
            }

    // Both paths are canonicalized, which resolves ".." and symbolic links, and the child must
    // start with the base path plus a separator. With a base of /x/Download, "a.pdf" passes, but
    // "../a.pdf" resolves to /x/a.pdf and fails. An IOException while resolving also counts as
    // outside.
    private fun isInsideDirectory(baseDir: File, fileName: String): Boolean = try {
        val base = baseDir.canonicalFile
        File(base, fileName).canonicalFile.path.startsWith(base.path + File.separator)
    } catch (e: IOException) {
        false
    }

    // Picks the kpermissions builder overload for the host's type; any other host throws
    // IllegalArgumentException. Callers still build, add a listener and send.
    private fun createPermissionRequest(
        host: ActivityResultCaller,
        firstPermission: String,
        vararg otherPermissions: String
    ): PermissionRequestBuilder = when (host) {
        is Fragment -> host.permissionsBuilder(firstPermission, *otherPermissions)
        is FragmentActivity -> host.permissionsBuilder(firstPermission, *otherPermissions)
        else -> throw IllegalArgumentException("")
    }

    // Sizes each bitmap at screen density: page sizes are in points, 72 per inch, so pixels =
    // densityDpi × points / 72. A 612 × 792 page at densityDpi 440 gives 3740 × 4840; multiplying
    // first keeps integer division from dropping more than a fraction of a pixel. Bitmaps are
    // returned in page order.
    private fun renderPdfPages(pdfByteArray: ByteArray): List<Bitmap> = mutableListOf<Bitmap>().apply {
        val renderer = PdfRenderer(PDF_2_Descriptor(pdfByteArray))

        for (pageIndex in 0 until renderer.pageCount) {
            val page = renderer.openPage(pageIndex)
            val pageWidth = page.width
            val pageHeight = page.height
            val bitmap = Bitmap.createBitmap(
                context.resources.displayMetrics.densityDpi * pageWidth / 72,
                context.resources.displayMetrics.densityDpi * pageHeight / 72,
                Bitmap.Config.ARGB_8888
            )

            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
            add(bitmap)
            // PdfRenderer allows one open page at a time, so each page is closed before the next
            // is opened.
            page.close()
        }
        renderer.close()
    }

    // Expects a JSON array of strings. A null or blank string, or JSON that parses to null, skips
    // the callback. A list opens the modal in the home context.
    @JavascriptInterface
    fun _tryWelneLinModalAtHome(features: String?) {
        if (features.isNullOrBlank().not()) {
            moshi.adapter<List<String>>().fromJson(features!!)?.let {
                onOpenWelneLinModal(it, DiscoverableFeature.DisplayContext.HOME)
            }
        }
    }

    // Same as _tryWelneLinModalAtHome, but opens the modal in the feature-specific context.
    @JavascriptInterface
    fun _tryWelneLinModalOnFeature(features: String?) {
        if (features.isNullOrBlank().not()) {
            moshi.adapter<List<String>>().fromJson(features!!)?.let {
                onOpenWelneLinModal(it, DiscoverableFeature.DisplayContext.FEATURE_SPECIFIC)
            }
        }
    }

    // Work runs in a new MainScope coroutine on Dispatchers.IO, so the JavaScript call returns
    // before the file exists. The outcome shows only through notifications, Toasts and the
    // onFileDownloaded or onFileDownloadFailed callbacks.
    @JavascriptInterface
    fun downloadBase64StringToFile(fileContentBase64: String, fileName: String) {
        MainScope().launch(Dispatchers.IO) {
            // Cutting everything after ";base64" leaves only the header for matchEntire.
            // "data:application/pdf;base64,JVBE…" becomes "data:application/pdf;base64", and group
            // 1 is "application/pdf". Without that header the match fails and mimeType is null.
            val matchResult = Regex("data:([A-Za-z\\d\\-/.+]+);base64")
                .matchEntire(fileContentBase64.replaceAfter(";base64", ""))

            val mimeType = matchResult?.groupValues?.get(1)
            // Drops the header and every comma, so only base64 text reaches the decoder.
            val strippedFileData = fileContentBase64
                .replace(Regex("data:([A-Za-z\\d\\-/.+]+);base64"), "")
                .replace(",", "")
            val decodedFileBytes = Base64.decode(strippedFileData, Base64.DEFAULT)

            // Posts an Error notification with no URI and shows the failure Toast on the main
            // thread. It then passes the exception to onFileDownloadFailed, or null for a rejected
            // name or failed insert.
            fun onFailure(exception: Exception?) {
                downloadEvents.submit(
                    SharedFileNotifier.NotificationData(
                        fileName,
                        mimeType,
                        null,
                        ResultStatus.Error
                    )
                )
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(context, context.getString(R.string.AppError_DownloadFailed_Toast, fileName), Toast.LENGTH_LONG).show()
                }
                onFileDownloadFailed(exception)
            }

            val contentResolver = context.contentResolver
            // Only the pre-Q branch writes to this path; Q and later go through MediaStore.
            val filePath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$fileName"

            Logger.debug("Saving a file as $filePath")

            // Reports success in this order: Toast, Success notification, then onFileDownloaded.
            // An IOException is recorded in Crashlytics and sent to onFailure instead. The stream
            // is closed in every case, and a close error is only printed.
            fun writeFile(
                os: OutputStream,
                fileUri: Uri
            ) {
                try {
                    os.write(decodedFileBytes)
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(context, context.getString(R.string.DownloadComplete_Toast, fileName), Toast.LENGTH_LONG).show()
                    }
                    downloadEvents.submit(
                        SharedFileNotifier.NotificationData(
                            fileName,
                            mimeType,
                            fileUri,
                            ResultStatus.Success
                        )
                    )
                    onFileDownloaded(fileUri)
                } catch (e: IOException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    onFailure(e)
                } finally {
                    try {
                        os.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Below Q, writing to the public Downloads folder needs the WRITE_EXTERNAL_STORAGE
            // grant, so the write happens only inside the permission result listener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                createPermissionRequest(
                    activityResultCaller,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build()
                    .let { request ->
                        request.addListener(object : PermissionRequest.Listener {
                            override fun onPermissionsResult(result: List<PermissionStatus>) {
                                if (result.allGranted()) {
                                    // The name is checked only after the grant. A name landing
                                    // outside Downloads goes to onFailure(null), and nothing is
                                    // written.
                                    if (isInsideDirectory(
                                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                            fileName
                                        )
                                    ) {
                                        val os = BufferedOutputStream(FileOutputStream(File(filePath)))
                                        val fileUri = Uri.parse("file://$filePath")

                                        writeFile(os, fileUri)
                                    } else {
                                        onFailure(null)
                                    }
                                } else {
                                    // A denial only shows this Toast; neither a notification nor
                                    // onFileDownloadFailed follows.
                                    Toast.makeText(
                                        context,
                                        "Unable to download file due to a lack of permission",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                                // Detaches the listener after its single result, so the request
                                // keeps no reference to it.
                                request.removeListener(this)
                            }
                        })
                        request
                    }
                    .send()
            } else {
                // From Q the file becomes a MediaStore Downloads row, which needs no storage
                // permission for the app's own entries. Its name, MIME type and byte count come
                // from the decoded data.
                val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val values = ContentValues()
                values.put(MediaStore.Downloads.TITLE, fileName)
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                values.put(MediaStore.Downloads.MIME_TYPE, mimeType)
                values.put(MediaStore.Downloads.SIZE, decodedFileBytes.size)
                val uri2 = contentResolver.insert(uri, values)
                // A null URI means no row was created; the failure path runs and return@launch
                // ends the coroutine.
                if (uri2 == null) {
                    onFailure(null)
                    return@launch
                }

                val os = BufferedOutputStream(contentResolver.openOutputStream(uri2))
                writeFile(os, uri2)
            }
        }
    }

    // A missing name, a missing URL, or a name outside Downloads is logged to Crashlytics and ends
    // the call with no Toast or callback. This method never calls onFileDownloaded or
    // onFileDownloadFailed; progress shows only in the system notification.
    @JavascriptInterface
    fun downloadFile(url: String?, fileName: String?) {
        if (fileName.isNullOrBlank()) {
            CrashlyticsLogger.log(
                "javaClass",
                "A download task cannot start because the file name is not " +
                    "provided!",
                null
            )
            return
        }
        if (url.isNullOrBlank()) {
            CrashlyticsLogger.log(
                "javaClass",
                "A download task cannot start because the URL is not provided!",
                null
            )
            return
        }
        if (!isInsideDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
        ) {
            CrashlyticsLogger.log(
                "javaClass",
                "A download task cannot start because the file name is not " +
                    "a valid name inside the Downloads directory!",
                null
            )
            return
        }

        fun enqueueDownload() {
            Logger.debug("Forming a download request for file: $fileName  with url = $url")
            // Saves into the public Downloads folder under fileName. It allows Wi-Fi, mobile,
            // metered and roaming networks and does not wait for charging or idle.
            val downloadRequest = DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setTitle(fileName)
                .setRequiresCharging(false)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setRequiresDeviceIdle(false)
            // The token goes only to the app's own web and API hosts; a file from any other host is fetched without it.
            val host = Uri.parse(url).host
            // Web hosts are compared as stored strings, while the API base URL is parsed first so
            // only its host is compared. A URL with no host gives null and matches none.
            if (host == context.getString(StyleIds.primaryWebHost) || host == context.getString(StyleIds.secondaryWebHost) ||
                host == Uri.parse(context.getString(StyleIds.api_base_url)).host
            ) {
                downloadRequest.addRequestHeader("Authorization", "Bearer ${tokenProvider.getAccessToken2()}")
            }

            val downloadManager = context.getSystemService(DownloadManager::class.java)
            // enqueue returns an id at once; DownloadManager carries out the transfer afterward.
            val downloadId = downloadManager.enqueue(downloadRequest)
            Logger.debug("Enqueued a new download (id=$downloadId) to Android's DownloadManager")
        }

        // Same gate as the base64 path: below Q the download is enqueued only after the grant, and
        // a denial shows a Toast and enqueues nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            createPermissionRequest(
                activityResultCaller,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build()
                .let { request ->
                    request.addListener(object : PermissionRequest.Listener {
                        override fun onPermissionsResult(result: List<PermissionStatus>) {
                            if (result.allGranted()) {
                                enqueueDownload()
                            } else {
                                Toast.makeText(
                                    context,
                                    "Unable to download file due to a lack of permission",
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            request.removeListener(this)
                        }
                    })
                    request
                }
                .send()
        } else {
            enqueueDownload()
        }
    }

    @JavascriptInterface
    fun finish() {
        onFinish()
    }

    @JavascriptInterface
    fun getUserLocale(): String = getCurrentLocale(Language.Companion).language

    // Returns false for a route that AppRoute.typeOf maps to UNKNOWN, or when the callback throws.
    // Otherwise it returns the callback's result.
    @JavascriptInterface
    fun navigateByNative(routeName: String): Boolean =
        if (AppRoute.typeOf(routeName) != AppRoute.UNKNOWN) {
            try {
                navigateToDestination(routeName)
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }

    @JavascriptInterface
    fun openAccountListing() {
        onOpenAccountListing()
    }

    @JavascriptInterface
    fun openBrowser(url: String) {
        context.openUrl(url)
    }

    @JavascriptInterface
    fun openChat(threadId: String) {
        onOpenChat(threadId)
    }

    // Wraps one name in a single-element list for the callback that the _tryWelneLinModal methods
    // feed with parsed lists.
    @JavascriptInterface
    fun openWelneLinModalAtHome(featureName: String) {
        onOpenWelneLinModal(listOf(featureName), DiscoverableFeature.DisplayContext.HOME)
    }

    @JavascriptInterface
    fun openWelneLinModalOnFeature(featureName: String) {
        onOpenWelneLinModal(listOf(featureName), DiscoverableFeature.DisplayContext.FEATURE_SPECIFIC)
    }

    // The string is cleaned and decoded on Dispatchers.IO, and its pages are rendered by
    // renderPdfPages. The bitmaps go to pdfPrintHelper with job name fileName + "_job" and the
    // attributes from PrintAttributesHolder.
    @JavascriptInterface
    fun printPdfFromBase64(fileContentBase64: String, fileName: String) {
        MainScope().launch(Dispatchers.IO) {
            // Removes a data-URL header whose MIME type has only letters, digits, '-' and '/',
            // then every comma.
            val fileContentClean = Regex("data:([A-Za-z\\d\\-/]+);base64")
                .replace(fileContentBase64, "")
                .replace(",", "")
            val decodedFileBytes = Base64.decode(fileContentClean, Base64.DEFAULT)

            val renderedPdfPages = renderPdfPages(decodedFileBytes)

            pdfPrintHelper.printBitmaps(
                renderedPdfPages,
                fileName,
                "${fileName}_job",
                PrintAttributesHolder.getAttributes()
            ) { printJob, printAttributes ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Poll until the print job is queued, started, completed, cancelled or failed
                    while (!printJob.isQueued && !printJob.isStarted && !printJob.isCompleted && !printJob.isCancelled && !printJob.isFailed) {
                        // delay suspends rather than blocks, so the IO thread is free between
                        // once-a-second checks.
                        delay(1000)
                    }

                    // A cancelled or failed job is not tracked
                    if (printJob.isQueued || printJob.isStarted || printJob.isCompleted) {
                        Logger.debug("\uD83D\uDDA8\uFE0F PrinterTracking: PrinterJobInfo = " + printJob.info)
                        Logger.debug("\uD83D\uDDA8\uFE0F PrinterTracking: PrintAttributes.MediaSize = " + printAttributes.mediaSize)

                        pdfTracker.track(
                            createPrintRequest(
                                context = context,
                                printJob = printJob,
                                printAttributes = printAttributes,
                            )
                        )
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun requestRefreshToken() {
        onRefreshToken()
    }

    @JavascriptInterface
    fun sendAppsFlyerEvent(eventName: String) {
        // Forwards the bare event name to AppsFlyerHelper.logEvent2.
        AppsFlyerHelper.logEvent2(eventName)
    }

    @JavascriptInterface
    fun shareLinkByNative(link: String, title: String) {
        Logger.debug("shareLinkByNative: line = $link, title = $title")
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, link)
        share.putExtra(Intent.EXTRA_TITLE, title)
        share.type = "text/plain"
        // Sends the link as plain text with the title as EXTRA_TITLE, and a chooser titled with
        // title lets the user pick the target app.
        context.startActivity(Intent.createChooser(share, title))
    }

    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }
}
