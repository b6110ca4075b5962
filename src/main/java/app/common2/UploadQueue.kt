package app.common2

import android.net.Uri

/**
 * The uploads that a form queues: each job names its slot (key), the picked or dropped file and the callback that
 * receives the upload's result. The kit's upload field makes the jobs and hands them to the form's enqueue.
 */
class UploadQueue {
    class Job<T>(val key: T, val uri: Uri, val onResult: (UploadProgression) -> Unit)
}
