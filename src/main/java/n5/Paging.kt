package n5

/** androidx.paging's PagingSource under its shortened name. */
typealias x0_2<Key, Value> = androidx.paging.PagingSource<Key, Value>

/** CombinedLoadStates and LoadState with its three states, under their shortened names. */
typealias j_2 = androidx.paging.CombinedLoadStates

object z_2 {
    typealias a_2 = androidx.paging.LoadState.Error
    typealias b_2 = androidx.paging.LoadState.Loading
    typealias c_2 = androidx.paging.LoadState.NotLoading
}
typealias t0_2<T> = androidx.paging.PagingData<T>

/** androidx.paging's Pager under its shortened name. */
typealias r0_2<Key, Value> = androidx.paging.Pager<Key, Value>
