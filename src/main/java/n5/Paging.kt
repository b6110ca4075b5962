package n5

/** androidx.paging's PagingSource under its shortened name. */
typealias x0_2<Key, Value> = androidx.paging.PagingSource<Key, Value>
typealias t0_2<T> = androidx.paging.PagingData<T>
