/*
 * Handles a tap on the image icon by recording a tracking event and then launching the fragment's
 * permission request for reading images.
 */
package com.linecorp.renvizo.chat.presentation

import android.os.Build
import tracking.trackingParamsOf

internal class ImageIconClickAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke(): Unit {
        // Tracking happens before the launch, so the tap is recorded whatever the permission
        // outcome.
        fragment.sendCustomTrackingEvent(
            event = trackingParamsOf("screen" to "chatroom", "clickTarget" to "click-image-icon")
        )
        // Android 13 replaced the storage permission with a media-specific one.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        fragment.checkPermissionAndOpenImageChooser.launch(permission)
    }
}
