/*
 * Receiver handed to each satisfy call, carrying the output format. Equality and hashing depend
 * only on that format, and only this module can construct it.
 */
package media.image.compression

import android.graphics.Bitmap

public class CompressionIterationScope internal constructor(
    public val compressionFormat: Bitmap.CompressFormat,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CompressionIterationScope) return false

        return compressionFormat == other.compressionFormat
    }

    override fun hashCode(): Int = compressionFormat.hashCode()

    override fun toString(): String = "CompressionConstraintIterationScope(compressionFormat=$compressionFormat)"
}
