package product.editor.form

import semantics.SemanticsScope

/**
 * A stateless singleton, so every caller shares one instance across recompositions.
 */
object ClearSemanticsB : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        // No semantics properties are set.
    }
}
