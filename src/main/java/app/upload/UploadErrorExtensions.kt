/*
 * Turns an UploadError and its optional limit and measured values into the matching upload
 * exception, carrying a localized message from the error's string resource. The when covers every
 * enum entry, so a new UploadError entry needs a branch here.
 */
package app.upload

import android.content.Context
import app.common.toMebibytes
import com.linecorp.renvizo.chat.data.worker.exception.ContentUploadFileNotFoundException
import com.linecorp.renvizo.chat.data.worker.exception.ContentUploadFileTooLarge
import com.linecorp.renvizo.chat.data.worker.exception.ContentUploadImageHeightResolutionExceeded
import com.linecorp.renvizo.chat.data.worker.exception.ContentUploadImageWidthResolutionExceeded
import com.linecorp.renvizo.chat.data.worker.exception.ContentUploadNetworkException
import kotlin.math.roundToLong

fun UploadError.toThrowable(context: Context, expectedValue: Long?, actualValue: Long?): Throwable {
    return when(this) {
        // For both resolution cases and for FileTooLarge, expectedValue and actualValue must be
        // non-null, or the !! throws NullPointerException. Pixel values are narrowed to Int.
        UploadError.HeightResolutionExceeded -> ContentUploadImageHeightResolutionExceeded(
            expectedMaxHeightPx = expectedValue!!.toInt(),
            actualHeightPx = actualValue!!.toInt(),
            message = context.localizedErrorMessage
        )
        UploadError.WidthResolutionExceeded -> ContentUploadImageWidthResolutionExceeded(
            expectedMaxWidthPx = expectedValue!!.toInt(),
            actualWidthPx = actualValue!!.toInt(),
            message = context.localizedErrorMessage
        )
        UploadError.FileTooLarge -> ContentUploadFileTooLarge(
            expectedMaxByteSize = expectedValue!!,
            actualByteSize = actualValue!!,
            message = context.getString(errorStringRes, expectedValue.toMebibytes().roundToLong())
        )
        UploadError.FileNotFound -> ContentUploadFileNotFoundException(
            message = context.localizedErrorMessage
        )
        UploadError.NetworkError -> ContentUploadNetworkException(
            message = context.localizedErrorMessage
        )
        UploadError.Other -> Exception(
            context.localizedErrorMessage
        )
    }
}
