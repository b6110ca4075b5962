/*
 * Lowers compression quality by a fixed step on each pass until the size is at or under the
 * target, or until maxIteration passes have run. Each pass compresses the bitmap the constraint
 * received, so only the quality changes between passes.
 */
package media.image.compression

import android.graphics.Bitmap
import app.common.compressToBitmap
import app.common.toMebibytes
import logging.Logger

public class FileSizeCompressionConstraint(
    private val targetFileSizeByte : Long,
    private val qualityStep: Int = 10,
    private val maxIteration: Int = 10,
) : CompressionConstraint {

    private val targetFileSizeMb = targetFileSizeByte.toMebibytes()

    /**
     * Kept per instance and never reset, so a reused instance continues from the quality it last
     * reached.
     */
    private var quality : Int = 100

    override fun isDone(
        iteration: Int,
        bitmap: Bitmap,
        actualByteSize: Long,
    ): Boolean {
        Logger.debug("Compressing [check] size = ${actualByteSize.toMebibytes()} MB <= ${targetFileSizeByte.toMebibytes()} MB")
        return actualByteSize <= targetFileSizeByte || iteration >= maxIteration
    }

    override suspend fun CompressionIterationScope.satisfy(
        iteration: Int,
        bitmap: Bitmap,
    ): Pair<Bitmap, Long?> {
        // With a step of 10, passes use 90, 80 and so on, and pass 10 computes 0, which coerceIn
        // raises to 1.
        quality = (quality - qualityStep).coerceIn(1..100)

        val (newBitmap, newSize) = compressToBitmap(
            bitmap,
            compressionFormat,
            quality = quality,
        )

        Logger.debug("Compressing [pass #$iteration] (quality: $quality)\tFileSize =\t${newSize.toMebibytes()} MB")

        return newBitmap to newSize
    }
}
