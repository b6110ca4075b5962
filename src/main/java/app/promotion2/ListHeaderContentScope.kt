package app.promotion2

import androidx.compose.foundation.layout.ColumnScope

/** What a list header's content is laid out in: the header's column. */
class ListHeaderContentScope(columnScope: ColumnScope) : ColumnScope by columnScope
