package dashboard.compose.format

/** How a report table's figure column writes its values. */
enum class ColumnFormat {
    Count;

    fun format(value: Long): String = "%,d".format(value)
}
