package upload

/** An upload's outcome as the chat repository reports it: the time the upload took. */
typealias UploadState = kotlin.time.Duration
