package imageviewer

import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.ImageSaveCallback

/**
 * Saves the image that the viewer shows into the gallery (the library's saveImageIntoGallery): [onSaved] gets the saved
 * image's URI, [onError] the failure (an image not downloaded yet, a refused write).
 */
fun BigImageView.doSaveImage(onError: (Exception) -> Unit, onSaved: (String) -> Unit) {
    setImageSaveCallback(object : ImageSaveCallback {
        override fun onSuccess(uri: String) = onSaved(uri)
        override fun onFail(t: Throwable) = onError(t as? Exception ?: RuntimeException(t))
    })
    saveImageIntoGallery()
}
