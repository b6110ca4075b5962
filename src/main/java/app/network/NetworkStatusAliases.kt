package app.network

typealias GetNetworkStatusUseCase = usecase.GetNetworkStatusUseCase
typealias NetworkStatusViewModel = viewmodel.NetworkStatusViewModel
