package app.common2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * A scheduler that runs asynchronous file uploads.
 *
 * To use FileUploadScheduler:
 *
 * ```
 * // Init the FileUploadScheduler instance
 * val uploadScheduler by lazy {
 *     FileUploadScheduler<Int>(
 *
 *         lifecycleScope,
 *
 *         onUpload = { job ->
 *             flow {
 *
 *                 // Simulating upload progress:
 *                 for (progress in 0..8) {
 *                     // emit() doesn't block ongoing coroutine!
 *                     emit(UploadProgression.Progress(progress / 8.0f))
 *                     delay(1.seconds)
 *                 }
 *
 *                 // emit() doesn't block ongoing coroutine!
 *                 emit(UploadProgression.Success)
 *             }
 *         },
 *
 *         onUploadResult = { job, progression ->
 *             // You should handle UI-updating in this callback:
 *             itemList.indexOfFirst { it.taskId == job.metadata }.takeIf { it > -1 }?.let { index ->
 *                 itemList[index] = itemList[index].copy(uploadProgression = progression)
 *                 listener.notifyItemChanged(index)
 *             }
 *         })
 * }
 *
 * // To submit upload jobs:
 * override fun onPickMedia(uri: Uri) {
 *     ...
 *     lifecycleScope.launch { uploadScheduler.submit(FileUploadScheduler.Job(taskId, uri, handler)) }
 * }
 *
 * // To cancel ongoing jobs:
 * override fun onCancel(position: Int) {
 *     uploadScheduler.cancel(itemList[position].taskId)
 * }
 * ```
 *
 */
class FileUploadScheduler<T>(
    coroutineScope: CoroutineScope,
    config: Config = Config(),
    onUpload: suspend (job: Job<T>) -> Flow<UploadProgression>,
    onUploadResult: suspend (job: Job<T>, progression: UploadProgression) -> Unit
) {

    /**
     * concurrency must be positive, because Semaphore rejects a permit count of zero or less.
     */
    data class Config(val concurrency: Int = 10)

    private val semaphore = Semaphore(config.concurrency)
    /**
     * submit suspends once this buffer is full, so callers wait until the consumer takes queued
     * jobs.
     */
    private val jobs = Channel<Job<T>>(Channel.BUFFERED)
    /**
     * A later job with the same metadata replaces the earlier entry, so cancel reaches only the
     * latest one.
     */
    private val activeJobs = LinkedHashMap<T, kotlinx.coroutines.Job>()

    /**
     * The event handler of upload progressions.
     */
    fun interface UploadHandler {
        suspend fun handle(uploadProgression: UploadProgression)
    }

    /**
     * Contains file uri, metadata and an optional upload handler.
     */
    data class Job<T>(
        val metadata: T,
        val fileUri: Uri,
        val handler: UploadHandler? = null
    ) {
        /** A job for an image slot, in the named form that the editor's image sheet gives it. */
        constructor(slotKey: T, uri: Uri) : this(metadata = slotKey, fileUri = uri)

        /** The metadata that keys the job's slot, under the name that the product preview reads it by. */
        val key: T get() = metadata
    }

    init {
        coroutineScope.launch {
            // Jobs are taken in submit order; acquire waits while concurrency uploads hold
            // permits.
            jobs.consumeEach { job ->
                semaphore.acquire()

                activeJobs[job.metadata] = coroutineScope.launch(Dispatchers.Default) {
                    // Only failures from the upload flow are caught; each becomes one Error with
                    // progress 0f.
                    onUpload(job).catch {
                        Logger.r(it, "⚠️ An exception from the upload action is caught.")
                        emit(UploadProgression.Error(it, 0f))
                    }.flowOn(Dispatchers.IO).collect { progression ->

                        onUploadResult(job, progression)

                        job.handler?.handle(progression)

                        if (progression is UploadProgression.Success || progression is UploadProgression.Error) {
                            // Success and Error end the job; the permit is released once the
                            // coroutine completes.
                            coroutineContext.cancel()
                        }
                    }
                }.also { it.invokeOnCompletion { semaphore.release() } }
            }
        }
    }

    companion object {
        /** The scheduler in the two call forms that the product editor and the variant editor create it in. */
        operator fun <T> invoke(
            scope: CoroutineScope,
            uploadBlock: suspend (job: Job<T>) -> Flow<UploadProgression>,
            progressBlock: (job: Job<T>, progress: UploadProgression) -> Unit,
) = FileUploadScheduler<T>(scope, Config(), uploadBlock, { job, progress -> progressBlock(job, progress) })

        operator fun <T> invoke(
            scope: CoroutineScope,
            uploader: suspend (job: Job<T>) -> Flow<UploadProgression>,
            onProgressUpdated: suspend (job: Job<T>, progression: UploadProgression) -> Unit,
        ) = FileUploadScheduler(scope, Config(), uploader, onProgressUpdated)
    }

    suspend fun submit(job: Job<T>) {
        this.jobs.send(job)
    }

    /**
     * Does nothing for metadata whose job is still queued and not yet launched.
     */
    fun cancel(metadata: T) {
        this.activeJobs[metadata]?.cancel("File Upload Job cancelled!")
    }
}
