/*
 * Names the direction of a sort, ascending or descending.
 */
package app.selravex

enum class SortOrder {
    Ascending,
    Descending,
}
