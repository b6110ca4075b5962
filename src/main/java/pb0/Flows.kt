package pb0

/** kotlinx.coroutines' Flow under its shortened name. */
typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias n0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
