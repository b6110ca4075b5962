package files

import android.content.Context
import android.net.Uri
import app.extensions.getFileFromUri as fileFromUri

/** The file behind a content URI, under the package name that the image viewer imports. */
fun Uri.getFileFromUri(context: Context) = fileFromUri(context)
