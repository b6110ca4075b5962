package app.ui.component

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposable effect result that does nothing on dispose.
 */
internal object NoOpDisposable : DisposableEffectResult {
    /**
     * A single shared instance, used where an effect has nothing to undo.
     */
    override fun dispose() = Unit
}
