package error

import android.content.Context

/** The messages of a field's errors joined, none when the field has no errors (the coupon editor's semantics). */
fun List<Error>?.joinMessages(context: Context): String = orEmpty().joinMessages(context, null)
