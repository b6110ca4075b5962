package media.image.compression

import android.graphics.Bitmap

/**
 * A constraint is checked with isDone first, and satisfy runs only while isDone returns false.
 */
public interface CompressionConstraint {
    /**
     * Determines whether this constraint is already satisfied, given the current state of
     * [iteration] (starts at 0 and increases one by one) for a [bitmap] with
     * an [actualByteSize], or whether the compression process can be stopped.
     */
    public fun isDone(
        iteration: Int,
        bitmap: Bitmap,
        actualByteSize: Long,
    ): Boolean

    /**
     * Returning a null size makes the caller measure the result with getCompressedSize.
     */
    public suspend fun CompressionIterationScope.satisfy(
        iteration: Int,
        bitmap: Bitmap,
    ) : Pair<Bitmap, Long?>
}
