// The byte count that file metadata and formatByteSize name under this short name (its library is not
// known here): written from its callers, it keeps the count of bytes.
package ec0

@JvmInline
value class a_2(private val bytes: Long) {
    fun b(): Long = bytes

    /** Against the size limits, which are [filesize.FileSize]s. */
    operator fun compareTo(other: filesize.FileSize) = bytes.compareTo(other.bytes)
}
