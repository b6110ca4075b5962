package app.extensions

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import extensions.toBitmapCompressFormat as compressFormatOf

/** The app's file provider authority, in the getter form that the image cache calls. */
fun Context.getFileProviderAuthority(): String = fileProviderAuthority

/** The format that the file's extension names; JPEG for any other name (the image cache's default type). */
fun File.toBitmapCompressFormat(): Bitmap.CompressFormat = compressFormatOf() ?: Bitmap.CompressFormat.JPEG
