package app.domain.network

/** The network status use case, under the name the product listing gives it. */
typealias GetNetworkStatusUseCase = usecase.GetNetworkStatusUseCase
