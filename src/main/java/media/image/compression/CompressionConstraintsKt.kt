/*
 * Appends a FileSizeCompressionConstraint whose passes lower quality by qualityStep, which is 10
 * unless given.
 */
package media.image.compression

public fun ConstraintList.addFileSizeConstraint(targetFileSizeByte: Long, qualityStep : Int = 10) {
    addConstraint(
        FileSizeCompressionConstraint(
            targetFileSizeByte = targetFileSizeByte,
            qualityStep = qualityStep,
        )
    )
}
