package app.lazy.list

// foundation's staggered-grid item scope and item span, under the names that the kit's list scope gives them.

typealias LazyItemScope = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

typealias Gravity = androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
