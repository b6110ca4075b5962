package app.data.bus

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * 支援更新資料、監聽檔狀態的資料管理，用於需重複更新資料的操作，呼叫 refresh 會執行 [block]
 * 將取得的新檔的資料與 isLoading 更新給接收端
 * 因為要手動呼叫 refresh 重新取得檔，初始值為 [Result.Loading]
 *
 * 有 StateFlow 功能，當新增訂閱者時會發送最後一個發送者的資料或 [initialValue]
 *
 * 注意：請確認使用時是否需要 StateFlow 功能
 *
 * <h3>使用時機</h3>
 * <ul>
 *     <li>需要支援手動更新資料</li>
 *     <li>需要 StateFlow 的 default value 與 replay event（StateFlow 有 replay 功能）</li>
 * </ul>
 *
 * <h3>注意</h3>
 * <ul>
 *     <li>須注意是否需要 StateFlow default value 與 replay</li>
 * </ul>
 *
 * ```
 * class MainTabStatusRefreshableStateFlowDataBus(
 * 	dataSourceManager: DataSourceManager,
 * 	scope: CoroutineScope
 *  ) {
 * 	private val dataBus = RefreshableStateFlowDataBus(
 * 		scope = scope,
 * 		started = SharingStarted.WhileSubscribed(5000),
 * 		initialValue = Result.Loading,
 * 	) {
 * 		dataSourceManager.main.tabStatus
 * 	}
 *
 * 	val dataFlow: StateFlow<Result<TabStatusResp>?> = dataBus
 *
 * 	suspend fun refresh() {
 * 		dataBus.refresh()
 * 	}
 * }
 * ```
 */
class RefreshableStateFlowDataBus<T> private constructor(
	private val counterFlow: MutableStateFlow<Int>,
	scope: CoroutineScope,
	started: SharingStarted,
	initialValue: Result<T>,
	block: suspend () -> Flow<Result<T>>
) : StateFlow<Result<T>> {
	/**
	 * Keeps the counter private. Callers supply only scope, sharing policy, the initial value
	 * (Result.Loading by default) and block.
	 */
	constructor(
		scope: CoroutineScope,
		started: SharingStarted,
		initialValue: Result<T> = Result.Loading,
		block: suspend () -> Flow<Result<T>>,
	) : this(
		counterFlow = MutableStateFlow(0),
		scope = scope,
		started = started,
		initialValue = initialValue,
		block = block,
	)

	/** The same bus under the names that the view models pass (the initial value is Result.Loading). */
	constructor(
		scope: CoroutineScope,
		sharingStarted: SharingStarted,
		loader: suspend () -> Flow<Result<T>>,
	) : this(scope = scope, started = sharingStarted, block = loader)

	/**
	 * stateIn shares one upstream collection in scope among all subscribers, and started decides
	 * when block actually runs. initialValue is shown until the first emission. While sharing is
	 * stopped, refreshes only bump the counter, and on restart block runs once for the latest
	 * counter.
	 */
	private val stateFlow: StateFlow<Result<T>> = counterFlow.flatMapLatest {
		block()
	}.stateIn(
		scope = scope,
		started = started,
		initialValue = initialValue,
	)

	override val value: Result<T>
		get() = stateFlow.value

	override val replayCache: List<Result<T>>
		get() = stateFlow.replayCache

	/**
	 * Declared Nothing because collecting a StateFlow never completes normally.
	 */
	override suspend fun collect(collector: FlowCollector<Result<T>>): Nothing {
		stateFlow.collect(collector)
	}

	/**
	 * update is atomic, so concurrent refreshes all increment the counter. Conflation can still
	 * merge them into one rerun of block.
	 */
	fun refresh() {
		counterFlow.update {
			it + 1
		}
	}

	/** Refreshes, as the view models call it. */
	fun increment() = refresh()
}
