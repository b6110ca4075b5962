package documentpreview

import com.fenrimex.bouquet.DocumentResource
import document.DocumentLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The load request of a previewed document: where it is ([resource]) and who hears how its load goes ([listener]).
 * The viewer fetches it through the signed-in client of the Koin document loader.
 */
class DocumentLoaderContent(val resource: DocumentResource, val listener: Listener) {
    interface Listener {
        fun onStart(request: DocumentLoaderContent)
        fun onProgress(request: DocumentLoaderContent, progress: Float)
        fun onCancel(request: DocumentLoaderContent)
        fun onError(request: DocumentLoaderContent, result: pdfloader.DocumentLoadResult)
        fun onSuccess(request: DocumentLoaderContent, result: pdfloader.DocumentLoadResult)
    }

    /** Downloads the document into the cache and returns its file. */
    suspend fun fetch(loader: DocumentLoader): File = withContext(Dispatchers.IO) {
        val remote = resource as? DocumentResource.Remote
            ?: throw IllegalArgumentException("Only remote documents are previewed: $resource")
        val request = Request.Builder().url(remote.url).apply { remote.headers.forEach { (k, v) -> header(k, v) } }.build()
        loader.clientProvider().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for ${remote.url}")
            val file = File.createTempFile("preview", ".pdf", loader.context.cacheDir)
            response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }
    }
}
