package le

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// material's MaterialAlertDialogBuilder under the decompiled code's short name, with the short
// names of the setters it calls: z sets the title, e the message.
class b_2 : MaterialAlertDialogBuilder {
    constructor(context: Context) : super(context)
    constructor(context: Context, style: Int) : super(context, style)

    fun z(titleId: Int): b_2 = apply { setTitle(titleId) }

    fun e(messageId: Int): b_2 = apply { setMessage(messageId) }
}
