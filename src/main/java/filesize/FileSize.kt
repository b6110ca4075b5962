package filesize

/** A file's size in bytes. */
@JvmInline
value class FileSize(val bytes: Long) : Comparable<FileSize> {
    override fun compareTo(other: FileSize) = bytes.compareTo(other.bytes)

    /** In whole mebibytes, as the size limit's message shows it. */
    override fun toString() = "${bytes / (1024 * 1024)}"
}

val Int.fileSize get() = FileSize(toLong())
