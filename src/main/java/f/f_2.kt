package f

/** The photo picker's contract under its short name: c_2.a is its images-only media type. */
object f_2 {
    object c_2 {
        val a = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
    }
}
