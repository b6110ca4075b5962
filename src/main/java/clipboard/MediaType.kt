package clipboard

/**
 * Describes the format of the data in a clipping,
 * for example "image/jpeg", "text/plain", or "text/html".
 */
class MediaType(
    val representation: String,
) {

    companion object {

        private val textAny = MediaType("text/*")

        /**
         * Any text.
         */
        val text: MediaType
            get() = textAny

        /**
         * Plain text.
         */
        val textPlain = MediaType("text/plain")

        /**
         * HTML text.
         */
        val textHtml = MediaType("text/html")

        /**
         * Any image format.
         */
        val image = MediaType("image/*")

        /**
         * Any data.
         */
        val any = MediaType("*/*")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MediaType) {
            return false
        }

        return representation == other.representation
    }

    /**
     * Hashes the same field that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int {
        return representation.hashCode()
    }

    override fun toString(): String {
        return "MediaType(representation='$representation')"
    }
}
