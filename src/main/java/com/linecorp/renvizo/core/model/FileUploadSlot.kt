/*
 * One file upload slot: an optional key, its local image Uri and its upload progression.
 */
package com.linecorp.renvizo.core.model

import android.net.Uri
import app.common2.UploadProgression

interface FileUploadSlot {
    val key: Any?
    val localImageUri: Uri?
    val progression: UploadProgression
}
