package app.result

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.asResultStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class PersistentResultFlowPair<T : Any>(
    private val uiState: StateFlow<Result<T>>,
    private val dataLayer: Flow<Result<T>>
) {

    val dataLayerFlow: Flow<Result<T>>
        get() = dataLayer

    val uiStateFlow: StateFlow<Result<T>>
        get() = uiState

    /** The UI state's results, as the customer ratio's view model reads them. */
    val data: StateFlow<Result<T>>
        get() = uiState

    /** The data layer's results (the current load), as the promotion detail reads them. */
    val loadResult: Flow<Result<T>>
        get() = dataLayer

    /** The UI state's results (the latest data kept through a reload), as the promotion detail reads them. */
    val latestResult: StateFlow<Result<T>>
        get() = uiState

    /** The UI state's results, as the promotion's options sheet reads them. */
    fun state(): StateFlow<Result<T>> = uiState

    /** The UI state's results, as the coupon detail and its options sheet read them. */
    val state: StateFlow<Result<T>>
        get() = uiState
    val stateFlow: StateFlow<Result<T>>
        get() = uiState

    /** The data layer's results (the current load) as a state, as the real-time views by product read them. */
    val sealedTag: StateFlow<Result<T>> by lazy { dataLayer.asResultStateFlow() }
    val refreshState: StateFlow<Result<T>> get() = sealedTag

    /** The current load and the figures kept through a reload, as the daily sales read them. */
    val sales: Flow<Result<T>> get() = dataLayer
    val summary: StateFlow<Result<T>> get() = uiState

    /** The data layer's results (the current load), as the coupon detail reads them. */
    val dataFlow: Flow<Result<T>>
        get() = dataLayer


    /**
     * Two pairs are equal when both their UI state flow and data layer flow are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersistentResultFlowPair<*>) return false

        if (uiState != other.uiState) return false
        if (dataLayer != other.dataLayer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiState.hashCode()
        // Mixes the two hashes as a data class does, e.g. hashes 1 and 2 give 31*1+2 = 33.
        result = 31 * result + dataLayer.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersistentResultFlowPair(uiStateFlow=$uiState, dataLayerFlow=$dataLayer)"
    }
}
