package app.common2

/**
 * Each state names itself in toString, so logs show which upload stage a value came from.
 */
sealed class UploadProgression {
    data object NotStarted : UploadProgression() {
        override fun toString(): String = "UploadProgression.NotStarted"
    }
    data class Success(val url: String) : UploadProgression() {
        /** The uploaded file's address, as the upload field's success slot reads it. */
        val uri: String get() = url

        override fun toString(): String = "UploadProgression.Success(url=$url)"
    }
    /**
     * Error keeps the last progress reached, so the UI can still show how far a failed upload got.
     */
    data class Error(val throwable: Throwable, val lastProgress: Float) : UploadProgression() {
        override fun toString(): String = "UploadProgression.Error(throwable=$throwable,lastProgress=$lastProgress)"
    }
    companion object {
        /** Loading, under the name that the product editor restarts an image slot with. */
        fun Uploading(progress: Float): UploadProgression = Loading(progress)
    }

    data class Loading(val progress: Float) : UploadProgression() {
        override fun toString(): String = "UploadProgression.Loading(progress=$progress)"
    }
}
