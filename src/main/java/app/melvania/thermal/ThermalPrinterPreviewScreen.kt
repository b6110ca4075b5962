/*
 * Shows each print from the view model's Success state as a thermal label preview, captures every
 * item to a bitmap, and sends the bitmaps to PdfPrinter as a single job once one bitmap per print
 * has been collected. A Loading state shows a progress dialog. An Error state or a capture error
 * shows a failure dialog whose button navigates back. After the job is handed over, a background
 * coroutine polls it once a second to send at most one tracking event, while the screen navigates
 * back at once. A separate print state from the view model calls onFinishClick when it becomes
 * Success.
 */
package app.melvania.thermal

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.logging.Logger
import app.ids.zw.PrintUiState
import app.ids.zw.MelvaNiaViewModel
import app.melvania.createPrintTrackingEvent
import app.tracking.compose.LocalTracker
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.DashedDivider
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.common.result.Result
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import print.PdfPrinter
import print.PrintAttributesHolder

/**
 * 热敏打印预览页面
 */
@Composable
fun ThermalPrinterPreviewScreen(
    modifier: Modifier = Modifier,
    viewModel: MelvaNiaViewModel = koinViewModel(),
    onBackClick: () -> Unit = {},
    onFinishClick: () -> Unit = {},
) {
    // This is a plain list kept across recompositions, not Compose state, so adding to it does not
    // recompose. Every item's onCaptured callback shares it, and its size compared with
    // prints.size decides when printing starts.
    val bitmaps = remember { mutableListOf<Bitmap>() }
    val context = LocalContext.current
    // Set when a capture reports an error and cleared by the dialog's OK button.
    var showDialog by remember { mutableStateOf(false) }

    // 从ViewModel收集数据
    val state by viewModel.uiState.collectAsState()

    // Remembered so the same printer instance survives recompositions.
    val printer = remember { PdfPrinter(context) }
    // This flow is separate from uiState and is only used to decide when to call onFinishClick.
    val printState by viewModel.state.collectAsState()

    val tracker = LocalTracker.current

    BackHandler {
        onBackClick.invoke()
    }

    // The empty onDismissRequest means back presses and outside taps cannot close this dialog. It
    // stays until the state leaves Loading.
    if (state is PrintUiState.Loading) {
        Dialog(onDismissRequest = { }) {
            CircularProgressIndicator()
        }
    }

    // OK clears showDialog before navigating back. For the Error state the dialog remains for as
    // long as the view model keeps reporting Error.
    if (state is PrintUiState.Error || showDialog) {
        Dialog(onDismissRequest = { }) {
            CallToActionDialogContent(
                image = {
                    Icon(
                        imageVector = Icons.Rounded.Warning,
                        contentDescription = null
                    )
                },
                title = {
                    Text("Failed")
                },
                content = {
                    Button(
                        onClick = {
                            showDialog = false
                            onBackClick.invoke()
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("OK")
                    }
                }
            )
        }
    }

    // Keyed on printState, so this reruns on every change, but only a Success result finishes the
    // screen.
    LaunchedEffect(printState) {
        if (printState is Result.Success) {
            onFinishClick.invoke()
        }
    }

    // The Unit key makes this run once, when the screen first enters composition.
    LaunchedEffect(Unit) {
        viewModel.updateLatestPrintDate()
    }

    // The alpha of 0 lays out and composes the whole preview but draws it fully transparent.
    Scaffold(
        modifier = Modifier.alpha(0f),
        topBar = {
            MyShopAppBar(
                title = {
                    Text(
                        text = "Print preview",
                    )
                },
                navigationIcon = {
                    BackButton(
                        onClick = { onBackClick.invoke() }
                    )
                },
                actions = {}
            )
        },
        backgroundColor = Color.White,
    ) { paddingValues ->
        if (state is PrintUiState.Success) {
            // The explicit cast is needed because a delegated property cannot be smart cast after
            // the check.
            val prints = (state as PrintUiState.Success).prints
            Column(
                modifier = modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // Each print gets its own capture controller, and each capture result arrives in
                // the shared onCaptured callback below.
                prints.forEach { print ->
                    val captureController = rememberCaptureController()
                    // A capture adds its bitmap only while fewer bitmaps than prints exist. With 3
                    // prints, the first two captures only add, and the third brings the size to 3
                    // and starts printing. A failed capture passes a null bitmap, so the count
                    // never reaches prints.size and nothing is printed while the failure dialog
                    // appears.
                    Capturable(
                        controller = captureController,
                        onCaptured = { imageBitmap, error ->
                            if (imageBitmap != null && bitmaps.size < prints.size) {
                                bitmaps.add(imageBitmap.asAndroidBitmap())
                            }
                            if (error != null) {
                                showDialog = true
                            }
                            if (bitmaps.size >= prints.size) {
                                // The job name and the document name are both the first print's
                                // orderNo plus "_multiple", so orderNo "A123" gives
                                // "A123_multiple". If the list is empty or orderNo is null, the
                                // current time in milliseconds is used, read separately for each
                                // argument.
                                printer.printBitmaps(
                                    bitmaps,
                                    (prints.firstOrNull()?.shipping?.orderNo
                                        ?: System.currentTimeMillis().toString()) + "_multiple",
                                    (prints.firstOrNull()?.shipping?.orderNo
                                        ?: System.currentTimeMillis().toString()) + "_multiple",
                                    PrintAttributesHolder.thermalAttributes
                                ) { printJob, printAttributes ->
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // Poll the job until it is picked up by the print service, cancelled or failed
                                        while (true) {
                                            // The event is sent at most once per job, and the loop
                                            // ends as soon as the job is queued, started or
                                            // completed. A cancelled or failed job ends it without
                                            // tracking.
                                            // Any other state is rechecked every second.
                                            if (printJob.isQueued || printJob.isStarted || printJob.isCompleted) {
                                                // Logs the job info and the media size the print
                                                // service chose before tracking.
                                                Logger.debug("\ud83d\udda8\ufe0f PrinterTracking: PrinterJobInfo = ${printJob.info}")
                                                Logger.debug("\ud83d\udda8\ufe0f PrinterTracking: PrintAttributes.MediaSize = ${printAttributes.mediaSize}")
                                                // The tracker is nullable. Without one, no event is
                                                // sent, but the loop still ends.
                                                tracker?.track(
                                                    createPrintTrackingEvent(
                                                        context,
                                                        printJob = printJob,
                                                        printAttributes = printAttributes
                                                    )
                                                )
                                                break
                                            }
                                            // Cancelled and failed jobs stop polling without
                                            // sending an event.
                                            if (printJob.isCancelled || printJob.isFailed) {
                                                break
                                            }
                                            // delay suspends the IO coroutine rather than blocking
                                            // a thread between checks.
                                            delay(1000)
                                        }
                                    }
                                    // Runs right after the poller is launched, without waiting for
                                    // it. The poller's own CoroutineScope is not tied to this
                                    // composition, so polling continues after the screen is left.
                                    onBackClick.invoke()
                                }
                            }
                        }
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Each print's sender, recipient, shipping, shop and products are
                            // passed straight to the item layout.
                            ThermalPrinterPreviewItem(
                                sender = print.sender,
                                recipient = print.recipient,
                                shipping = print.shipping,
                                shop = print.shop,
                                products = print.products
                            )
                            // The divider sits inside the Capturable, so it is part of every
                            // captured bitmap.
                            DashedDivider(
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                            )
                        }
                    }
                    // Capture the item shortly after it has been composed
                    LaunchedEffect(Unit) {
                        delay(100)
                        // The result is delivered to the onCaptured callback above, not returned
                        // here.
                        captureController.capture()
                    }
                }
            }
        }
    }
}
