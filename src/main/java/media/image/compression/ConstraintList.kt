/*
 * Ordered constraints collected by the compress block; constraints is the same list, typed as
 * read-only.
 */
package media.image.compression

public class ConstraintList {

    private val mutableConstraints = mutableListOf<CompressionConstraint>()
    public val constraints : List<CompressionConstraint> = mutableConstraints

    public fun addConstraint(constraint : CompressionConstraint) {
        mutableConstraints += constraint
    }

}
