package app.data.bus

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * 支援更新資料、監聽檔狀態的資料管理，用於需重複更新資料的操作，呼叫 refresh 會執行 [block]
 * 將取得的新檔的資料與 isLoading 更新給接收端
 * 因為要手動呼叫 refresh 重新取得檔，初始值為 [Result.Loading]
 *
 * 注意：請確認使用時是否不需要 replay
 *
 * <h3>使用時機</h3>
 * <ul>
 *     <li>需要支援手動更新資料</li>
 *     <li>不需要 StateFlow 的 default value 與 replay event（StateFlow 有 replay 功能）</li>
 * </ul>
 *
 * <h3>注意</h3>
 * <ul>
 *     <li>須注意是否需要 replay</li>
 * </ul>
 *
 * ```
 * class MainTabStatusFlowDataBus(
 * 	dataSourceManager: DataSourceManager,
 *  ) {
 * 	private val dataBus = RefreshableFlowDataBus {
 * 		dataSourceManager.main.tabStatus
 * 	}
 *
 * 	val tabStatusFlow: Flow<Result<TabStatusResp>?> = dataBus
 *
 * 	suspend fun refresh() {
 * 		dataBus.refresh()
 * 	}
 * }
 * ```
 */
class RefreshableFlowDataBus<T>(
	private val counterFlow: MutableStateFlow<Int> = MutableStateFlow(0),
	block: suspend () -> Flow<Result<T>>,
) : Flow<Result<T>> {

	/**
	 * The counter starts at 0, so each new collector runs block once right away. Each collector
	 * gets its own run, and a counter change cancels the running inner flow and calls block again.
	 */
	private val dataFlow: Flow<Result<T>> = counterFlow.flatMapLatest {
		block()
	}

	/** The same with the source given as flow, as the account and geolocation callers name it. */
	constructor(flow: suspend () -> Flow<Result<T>>) : this(MutableStateFlow(0), flow)

	override suspend fun collect(collector: FlowCollector<Result<T>>) {
		dataFlow.collect(collector)
	}

	/**
	 * Affects only active collectors. StateFlow conflates values, so quick successive refreshes
	 * may collapse into a single rerun.
	 */
	fun refresh() {
		counterFlow.value++
	}

	/** refresh(), as the create-account form's lists call it. */
	fun increment() = refresh()

	/** refresh(), as the account list's retry calls it. */
	fun retry() = refresh()
}
