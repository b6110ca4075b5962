package e

/** AndroidX's activity-result caller under its short name. */
typealias ActivityResultCaller = androidx.activity.result.ActivityResultCaller

/** The photo picker's request under its short name. */
typealias f_2 = androidx.activity.result.PickVisualMediaRequest

/** The photo picker's request builder under its short name: a is PickVisualMediaRequest(mediaType). */
object g_2 {
    fun a(mediaType: androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType) =
        androidx.activity.result.PickVisualMediaRequest(mediaType)
}
