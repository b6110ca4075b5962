package product.editor.form

// Invokes the callback with an empty string
internal class StringCallbackAdapter(private val callback: (String) -> Unit) : () -> Unit {
	/**
	 * Lets a String callback be used where a no-argument lambda is expected.
	 */
	override fun invoke() = callback("")
}
