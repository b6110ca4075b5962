package toast

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/** Shows the toasts of a screen (the MyPayment form's) in its context. */
class ToastHostState(private val context: Context) {
    fun show(message: CharSequence) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    fun show(messageId: Int) = show(context.getString(messageId))
}

/** The screen's toast host, for the fields and effects under it. */
val LocalToastHostState = staticCompositionLocalOf<ToastHostState?> { null }

@Composable
fun rememberToastHostState(): ToastHostState {
    val context = LocalContext.current
    return remember(context) { ToastHostState(context) }
}
