package upload

/** An upload in the chat's upload queue, by its outcome as the chat repository reports it ([UploadState]). */
typealias UploadItem = UploadState
