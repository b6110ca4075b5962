/*
 * Runs a chain of constraints over a bitmap in the order the block added them, and each constraint
 * starts from the result of the previous one. For each constraint, isDone is checked with an
 * iteration count that starts at 0. Until it holds, satisfy is called with the bitmap that
 * constraint received, and any size it leaves null is measured with getCompressedSize. The final
 * bitmap and its size are returned; with no constraints, that is the input bitmap and its measured
 * size.
 */
package media.image.compression

import android.graphics.Bitmap
import app.common.getCompressedSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun compress(
    bitmap : Bitmap,
    format : Bitmap.CompressFormat,
    coroutineContext: CoroutineContext = Dispatchers.Default,
    block : ConstraintList.() -> Unit,
) : Pair<Bitmap, Long> {
    return withContext(coroutineContext) {
        val constraints = ConstraintList().apply(block)

        var currentBitmap : Bitmap = bitmap
        var currentSize : Long = getCompressedSize(currentBitmap, format)
        for (constraint in constraints.constraints) {
            var iteration = 0
            val (newBitmap, newSize) = currentBitmap.let { bitmap ->
                var localBitmap : Bitmap = bitmap
                var localSize = getCompressedSize(localBitmap, format)
                while (!constraint.isDone(iteration, localBitmap, localSize)) {
                    ++iteration

                    val constraintIterationScope = CompressionIterationScope(format)
                    // Every pass of a constraint starts from the bitmap it received, not from the previous pass.
                    val (newBitmap, newSize) = with(constraint) {
                        constraintIterationScope.satisfy(
                            iteration = iteration,
                            bitmap = currentBitmap,
                        )
                    }
                    localBitmap = newBitmap
                    localSize = newSize ?: getCompressedSize(localBitmap, format)
                }

                localBitmap to localSize
            }

            currentBitmap = newBitmap
            currentSize = newSize
        }

        currentBitmap to currentSize
    }
}
