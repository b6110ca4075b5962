// Short names of androidx.paging classes, joined to the library.
package n5

typealias x0_2<Key, Value> = androidx.paging.PagingSource<Key, Value>
