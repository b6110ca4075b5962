/*
 * Builds a disk cache over an okio file system whose byte limit comes from the volume holding its
 * directory. The builder needs a directory, works out the limit, and passes limit, directory, file
 * system and dispatcher to RealDiskCache. Snapshot and Editor each expose a data path and a
 * metadata path; a Snapshot can open an Editor, and Editor.commit may return a Snapshot.
 */
package disk.cache

import android.os.StatFs
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

interface DiskCache {
    fun getFileSystem(): FileSystem
    fun getSnapshot(key: String): Snapshot?
    fun edit(key: String): Editor?

    class Builder {
        // Must be set before build, which otherwise throws IllegalStateException with "directory
        // == null".
        private var directory: Path? = null
        private var fileSystem: FileSystem = FileSystem.SYSTEM
        private var sizeFraction = 0.02
        private var minCacheSize: Long = 10 * 1024 * 1024
        private var maxCacheSize: Long = 250 * 1024 * 1024
        // Used as the limit only when sizeFraction is not positive.
        private var fixedSize: Long = 0
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun setDirectory(directory: Path) = apply {
            this.directory = directory
        }

        fun setDirectory(directory: File) = setDirectory(directory.toOkioPath())

        fun build(): DiskCache {
            val directory = checkNotNull(directory) { "directory == null" }
            // For example, a 64 GiB volume gives 0.02 × 64 GiB ≈ 1.28 GiB, clamped to 250 MiB,
            // while a 1 GiB volume gives about 20 MiB, kept as is.
            val size = if (sizeFraction > 0) {
                try {
                    directory.toFile()
                        .also { it.mkdir() }
                        .let { StatFs(it.absolutePath) }
                        .let { sizeFraction * it.blockCountLong * it.blockSizeLong }
                        .toLong()
                        .coerceIn(minCacheSize, maxCacheSize)
                } catch (e: Exception) {
                    // Any exception while creating the directory or measuring the volume falls
                    // back to the 10 MiB minimum.
                    minCacheSize
                }
            } else {
                fixedSize
            }

            return RealDiskCache(
                size,
                directory,
                fileSystem,
                dispatcher,
            )
        }
    }

    interface Snapshot : Closeable {
        fun getData(): Path
        fun getMetadata(): Path
        fun edit(): Editor?
    }

    interface Editor {
        fun getData(): Path
        fun getMetadata(): Path
        fun commit(): Snapshot?
        fun abort()

    }
}
