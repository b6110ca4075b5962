/*
 * Fetches the given image URL and turns two of the response's string values into an
 * ImageInfoDomainModel, returning any thrown exception as Result.Error instead of propagating it.
 */
package app.chat.imageviewer

import com.linecorp.renvizo.chat.imageViewer.domain.model.ImageInfoDomainModel
import com.linecorp.renvizo.core.common.result.Result
import network.urlfetch.UrlFetcher

class ImageInfoUseCase(private val networkRepository: UrlFetcher) {

    suspend fun execute(imageUrl: String): Result<ImageInfoDomainModel> = try {
        val apiReturn = networkRepository.fetch(imageUrl)

        // Stays empty when the content-disposition value is null or blank.
        var fileName = ""
        apiReturn.e().b("content-disposition")?.also { contentDisposition ->
            if (contentDisposition.isNotBlank())
                fileName = extractFileName(contentDisposition)
        }
        // Passed through without any blank check.
        val fileType = apiReturn.e().b("content-type")
        Result.Success(ImageInfoDomainModel(fileName, fileType))
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Returns the text between `filename="` and the next quote, so an unquoted or missing filename
     * yields "" through the caught index error.
     */
    private fun extractFileName(contentDisposition: String): String {
        //Content-Disposition: attachment; filename="cool.html"
        return try {
            contentDisposition.split("filename=\"")[1].split("\"")[0]
        } catch (e: Exception) {
            ""
        }
    }

    companion object
}
