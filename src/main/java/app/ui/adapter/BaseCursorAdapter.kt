package app.ui.adapter

import android.content.Context
import android.database.Cursor
import androidx.cursoradapter.widget.CursorAdapter

/** cursoradapter's CursorAdapter under the name that LayoutCursorAdapter extends. */
@Suppress("DEPRECATION")
abstract class BaseCursorAdapter(context: Context, c: Cursor?, autoRequery: Boolean) : CursorAdapter(context, c, autoRequery)
