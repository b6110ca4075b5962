/*
 * A no-argument callback that throws NotImplementedError every time it is invoked.
 */
package productfilter

internal object UnimplementedStub : Function0<Unit> {
    override fun invoke() {
        throw NotImplementedError()
    }
}
