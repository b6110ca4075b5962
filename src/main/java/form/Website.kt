package form

/**
 * Represents the website of the shop.
 *
 * @property id The website ID.
 * @property url The website URL.
 */
data class Website(
    val id: String,
    val url: String,
) {
    companion object {
        /**
         * Built once, on first access. Both fields are empty, so hasContent() returns false for
         * it.
         */
        val instance: Website by lazy {
            Website(
                id = "",
                url = "",
            )
        }
    }
}
