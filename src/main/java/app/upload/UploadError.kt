/*
 * Lists the kinds of upload failure, each tied to a string resource that holds its user message.
 */
package app.upload

import android.content.Context
import androidx.annotation.StringRes
import app.resources2.R

enum class UploadError(@StringRes val errorStringRes: Int) {
    HeightResolutionExceeded(R.string.err_image_height_resolution_exceeded),
    WidthResolutionExceeded(R.string.err_image_width_resolution_exceeded),
    FileTooLarge(R.string.err_max_file_length_exceeded),
    FileNotFound(R.string.err_file_not_found),
    NetworkError(R.string.common_error_network_failed),
    Other(R.string.common_error_somethingwentwrong);

    /**
     * This is a member extension, so it can be called only where an UploadError is in scope as a
     * receiver.
     */
    val Context.localizedErrorMessage: String
        get() = getString(errorStringRes)

    companion object {
        // Names match case-insensitively, so "filetoolarge" gives FileTooLarge, and an unknown
        // name gives null.
        fun fromName(name: String) = values().find { it.name.lowercase() == name.lowercase() }
    }
}
