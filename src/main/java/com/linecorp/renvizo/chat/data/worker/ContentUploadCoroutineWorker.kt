/*
 * A WorkManager coroutine worker that uploads one chat image and keeps the local message table in
 * step with it. It reads the channel, thread, temporary message id, timestamp and file URI from
 * its input data, then decodes the image and inserts a placeholder message marked Sending. Files
 * over the size cap are rejected. Larger images are compressed toward a target size before a
 * multipart upload, while a child coroutine writes upload progress to the DAO. After the upload,
 * one database transaction replaces the placeholder with the message id returned by the server.
 * Failures return Result.failure with an "error" key and may show a toast.
 */
package com.linecorp.renvizo.chat.data.worker

import app.lifecycle.ActivityStateTracker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Toast
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import chat.api.ContentUploadApi
import coil.request.ImageRequest
import com.linecorp.renvizo.chat.presentation.ChatFragment
import com.linecorp.renvizo.common.database.RenviZoDatabase
import compression.addFileSizeConstraint
import compression.compress
import app.chat.messages.MessageDao
import extensions.getFileFromUri
import extensions.getMimeType
import extensions.toBitmapCompressFormat
import image.ImageLoaderHolder
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.chat2.ChatMessage
import app.chat2.MessageType
import app.chat2.SenderType
import app.chat2.SendingStatus
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import progress.toProgressFlow
import app.upload.UploadError
import utils.compressToBytes
import utils.getCompressedSize
import utils.toMebibytes

/**
 * Used for uploading Images to server
 */
class ContentUploadCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val database: RenviZoDatabase,
    private val chatContentService: ContentUploadApi,
    private val chatMessageDao: MessageDao,
    private val currentActivityProvider: ActivityStateTracker,
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        /**
         * Hard cap of 10485760 bytes, checked against the original size before any compression;
         * larger files are rejected outright.
         */
        private const val MAX_FILE_SIZE = 1024 * 1024 * 10L // 10 MiB
        /**
         * Serves as both the threshold above which compression runs and the target size given to
         * the compressor, whatever the image format.
         */
        private const val WEBP_FILE_SIZE = 1024 * 1024 * 1L // 1 MiB
    }

    /**
     * Carries the decoded bitmap together with the metadata that doWork needs for the size checks,
     * the re-encoding and the multipart part name.
     */
    private data class BitmapWithMetadata(
        val name: String,
        val bitmap: Bitmap,
        val sizeInByte: Long,
        val compressFormat: Bitmap.CompressFormat,
        val mimeType: String,
        val previewUri: String,
    ) {
        /**
         * Computed once at construction from sizeInByte, so it always matches the byte size passed
         * in.
         */
        val sizeInMb = sizeInByte.toMebibytes()
    }

    /**
     * Every required input is checked before any database write, so a missing key fails the work
     * without leaving a placeholder row behind.
     */
    override suspend fun doWork(): Result {
        val channelId = inputData.getString("CHANNEL_ID")
            ?: return Result.failure()

        val chatRoomId = inputData.getString("THREAD_ID")
            ?: return Result.failure()

        val oldChatMessageId = inputData.getString("TEMP_CHAT_MESSAGE_ID")
            ?: return Result.failure()

        // getLong returns the default when the key is absent, so -1 marks a missing timestamp; a
        // real timestamp of -1 would also be rejected.
        val timestamp = inputData.getLong("TIMESTAMP", -1L)

        if (timestamp == -1L) {
            return Result.failure()
        }

        val uriString = inputData.getString("FILE_URI")
            ?: return Result.failure()

        Logger.info("Starting ContentUploadCoroutineWorker for $oldChatMessageId...")
        val start = System.currentTimeMillis()

        // The outer try catches anything the inner handlers do not cover and marks the placeholder
        // as Error.
        return withContext(Dispatchers.Default) {
            try {
                val filePath = Uri.parse(uriString)

                // A load failure returns before the placeholder is inserted, so no message row
                // exists to clean up.
                val orig = try {
                    loadBitmap(filePath)
                } catch (e: Exception) {
                    Logger.error(e, "Failed to load an image.")
                    showErrorToast("The file you tried to upload does not exist.")
                    return@withContext Result.failure(workDataOf("error" to "FileNotFound"))
                }

                Logger.info("[Original] FileSize: ${orig.sizeInMb} MB, ImageRes: ${orig.bitmap.height} * ${orig.bitmap.width}")

                // The local URI serves as the preview so the chat can show the image while the
                // upload is still Sending.
                val message = ChatMessage(
                    messageId = oldChatMessageId,
                    threadId = chatRoomId,
                    type = MessageType.Image,
                    previewImageUrl = uriString,
                    senderType = SenderType.Admin.type,
                    timestamp = timestamp,
                    sendingStatus = SendingStatus.Sending,
                )

                // Insert new message
                chatMessageDao.insertAll(listOf(message))

                // Compares raw bytes: a 12 MiB original (12582912 bytes) exceeds 10485760, so its
                // placeholder is deleted and the output reports both sizes.
                if (orig.sizeInByte > MAX_FILE_SIZE) {
                    Logger.debug("The content is too large (${orig.sizeInMb} MB)")

                    val error = UploadError.FileTooLarge
                    // The size placeholder in the string becomes 10 after roundToInt.
                    val errorMessage = applicationContext.getString(
                        error.errorStringRes,
                        MAX_FILE_SIZE.toMebibytes().roundToInt()
                    )

                    showErrorToast(errorMessage)

                    // Remove the temporary message again
                    chatMessageDao.deleteById(oldChatMessageId)

                    return@withContext Result.failure(
                        Data.Builder()
                            .put("error", error.name)
                            .put("actual", orig.sizeInByte)
                            .put("expected", MAX_FILE_SIZE)
                            .build()
                    )
                }

                val bitmap = orig.bitmap

                // Compares in MiB: a 1.5 MiB image exceeds 1.0 and is compressed, while one of
                // exactly 1 MiB is only re-encoded.
                val finalBitmap = when {
                    orig.sizeInMb > WEBP_FILE_SIZE.toMebibytes() -> {
                        // Will only trigger for files that are larger than 1 * 1024 * 1024 (1 mb)
                        val (compressedBitmap, compressedSize) = compress(bitmap, orig.compressFormat) {
                            addFileSizeConstraint(WEBP_FILE_SIZE)
                        }
                        Logger.info("[Compressed] FileSize: ${compressedSize.toMebibytes()} MB, ImageRes: ${compressedBitmap.height} * ${compressedBitmap.width}")
                        compressedBitmap
                    }
                    else -> {
                        bitmap
                    }
                }

                // The source format is kept, so a PNG input is uploaded as PNG even after
                // compression.
                val compressFormat = orig.compressFormat

                val mimeType = orig.mimeType
                // The bitmap is always re-encoded, even when it was not compressed, so the
                // uploaded byte count can differ from the original file length.
                val imageBytes = finalBitmap.compressToBytes(compressFormat)

                Logger.info("Creating Upload Request body...")
                // The request body reports its own write progress through the paired flow.
                val (fileRequestBody, uploadProgressFlow) = imageBytes
                    .toProgressFlow(mimeType)

                // Runs as a child of the withContext scope, alongside the upload. Progress is
                // capped at 0.999, so only the explicit 1.0 written after a successful upload
                // marks the message as complete.
                val uploadProgressJob = launch(Dispatchers.Default) {
                    uploadProgressFlow
                        .catch { e -> Logger.error(e, "Unable to update message upload progress") }
                        .onEach { progress ->
                            Logger.info("Image Upload progress: ${progress * 100}%")
                        }
                        .collect { progress ->
                            chatMessageDao.updateUploadProgress(
                                oldChatMessageId, progress.coerceIn(0.0, 0.999)
                            )
                        }
                }

                // first() throws on an empty messageIds list; the catch below turns that into the
                // same NetworkError failure as a transport error.
                val messageId = try {
                    Logger.info("Starting Uploading Content...")
                    val body = MultipartBody.Part.createFormData(
                        "file",
                        orig.name,
                        fileRequestBody
                    )

                    val postMessageResponse = chatContentService.uploadContent(
                        channelId = channelId,
                        threadId = chatRoomId,
                        form = body,
                    )

                    chatMessageDao.updateUploadProgress(oldChatMessageId, 1.0)

                    postMessageResponse.messageIds.first()
                } catch (e: Exception) {
                    // Unlike the too-large path, the placeholder is kept and marked Error rather
                    // than deleted.
                    chatMessageDao.updateSendingStatus(oldChatMessageId, SendingStatus.Error)
                    Logger.error(e, "[uploadContent]: Failed to upload to to the server.")
                    showErrorToast(applicationContext.getString(UploadError.NetworkError.errorStringRes))

                    return@withContext Result.failure(
                        Data.Builder()
                            .put("error", UploadError.NetworkError.name)
                            .build()
                    )
                } finally {
                    // Cancels the progress child on both paths; otherwise withContext would wait
                    // for that child before returning.
                    uploadProgressJob.cancel()
                }

                Logger.info("Finished Uploading Content...")

                // The delete and the insert or update run atomically, so observers of the table
                // never see the message missing between the two steps.
                database.withTransaction {
                    chatMessageDao.deleteById(oldChatMessageId)
                    Logger.info("Updating local Chat Message...")
                    // The server message may already be stored locally; if so, only its preview
                    // and progress are patched, and its other fields are kept.
                    val dbChatMessage = chatMessageDao.findById(messageId)

                    if (dbChatMessage != null) {
                        chatMessageDao.upsert(
                            dbChatMessage.copy(
                                previewImageUrl = orig.previewUri,
                                uploadProgress = 1.0
                            )
                        )
                    } else {
                        // Insert new message
                        chatMessageDao.insertAll(
                            listOf(
                                message.copy(
                                    messageId = messageId,
                                    uploadProgress = 1.0,
                                )
                            )
                        )
                    }
                }

                // The returned id and the elapsed milliseconds since the worker started are passed
                // back to whoever observes this work.
                Result.success(
                    workDataOf(
                        "NEW_CHAT_MESSAGE_ID" to messageId,
                        "TIME_ELAPSED" to (System.currentTimeMillis() - start)
                    )
                )
            } catch (throwable: Exception) {
                // Catches failures that occur after the placeholder insert, such as compression or
                // database errors.
                chatMessageDao.updateSendingStatus(oldChatMessageId, SendingStatus.Error)
                Logger.error(throwable, "Failed to completely execute coroutine.")
                Result.failure(workDataOf("error" to "Other"))
            }
        }
    }

    /**
     * Resolves a File from the URI where possible and decodes the image with Coil. The result must
     * be a BitmapDrawable; any other drawable or a load error is logged and rethrown, which doWork
     * reports as FileNotFound.
     */
    private suspend fun loadBitmap(
        uri: Uri
    ): BitmapWithMetadata {
        val file = uri.getFileFromUri(applicationContext)

        val bitmap = try {
            val request = ImageRequest.Builder(applicationContext)
                .data(file ?: uri)
                .build()
            val result = ImageLoaderHolder.getImageLoader(applicationContext).execute(request)
            val image = result.drawable
            (image as BitmapDrawable).bitmap
        } catch (e: Exception) {
            Logger.error(e, "Failed to load bitmap.")
            throw e
        }

        // Example: "photo.PNG" gives "png". A segment with no dot is returned whole, which then
        // falls to the JPEG branches below.
        val extension = uri.lastPathSegment
            ?.substringAfterLast('.')
            ?.lowercase(Locale.ROOT)
            ?: "jpeg"

        // The format derived from the file takes precedence; the extension is used only when no
        // File could be resolved.
        val compressFormat = file?.toBitmapCompressFormat() ?: when (extension) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        // Without a File, the size comes from encoding the bitmap, so the 10 MiB check then
        // applies to the encoded size rather than the stored size.
        val sizeInByte = file?.length()
            ?: bitmap.getCompressedSize(compressFormat)

        val mimeType = file?.getMimeType() ?: when (extension) {
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }

        // Falls back to a timestamp-based name with the derived extension when neither a file name
        // nor a path segment is available.
        val name = file?.name
            ?: uri.lastPathSegment
            ?: "${System.currentTimeMillis()}.${extension}"

        val previewUri = file?.absolutePath ?: uri.toString()

        return BitmapWithMetadata(
            name = name,
            sizeInByte = sizeInByte,
            compressFormat = compressFormat,
            bitmap = bitmap,
            mimeType = mimeType,
            previewUri = previewUri,
        )
    }

    /**
     * Switches to the main dispatcher to show the toast, and shows it only when the chat fragment
     * is not active, matched by its simple class name.
     */
    private suspend fun showErrorToast(message: String) {
        withContext(Dispatchers.Main) {
            if (!currentActivityProvider.isFragmentActive(ChatFragment::class.java.simpleName)) {
                Toast.makeText(
                    applicationContext,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
