package usecase

import app.repository.NetworkStatusRepository
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.SharedFlow

/** The device's network status as it changes, the latest one first. */
class GetNetworkStatusUseCase(private val repository: NetworkStatusRepository) {
    operator fun invoke(): SharedFlow<NetworkStatus> = repository.networkStatus

    fun execute(): SharedFlow<NetworkStatus> = invoke()

    fun observe(): SharedFlow<NetworkStatus> = invoke()
}
