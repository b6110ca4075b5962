package app.resources

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

/** The plural string of [count] with its format arguments, as the product editor's category search counts its results. */
@Composable
fun pluralResource(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String = pluralStringResource(id, count, *formatArgs)
