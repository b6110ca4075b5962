/*
 * Exposes a read-only StateFlow of Results that invoke refills: it resets the value to
 * Result.Loading, then copies each item of the block's flow into the backing MutableStateFlow,
 * suspending until that flow completes.
 */
package app.data.bus

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll

/**
 * 支援更新資料、監聽檔狀態的資料管理，用於需重複更新資料的操作，呼叫 invoke 會執行 [block]
 * 將取得的新檔的資料與 isLoading 更新給接收端
 * 因為要手動呼叫 invoke 重新取得檔，初始值為 [Result.Loading]
 */
class OperationFlowStateDataBus<T : Any>(
	private val resultFlow: MutableStateFlow<Result<T>> = MutableStateFlow(Result.Loading),
) : StateFlow<Result<T>> by resultFlow.asStateFlow() {
	private var block: (suspend () -> Flow<Result<T>>)? = null

	suspend operator fun invoke(block: suspend () -> Flow<Result<T>>) {
		this.block = block
		// StateFlow drops equal successive values, so a bus already at Loading emits nothing new
		// here.
		resultFlow.tryEmit(Result.Loading)
		resultFlow.emitAll(block())
	}
}
