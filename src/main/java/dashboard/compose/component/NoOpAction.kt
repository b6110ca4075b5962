/*
 * Shared () -> Unit callback whose invocation does nothing.
 */
package dashboard.compose.component

object NoOpAction : () -> Unit {

    override operator fun invoke() {
        // No-op
    }

}
