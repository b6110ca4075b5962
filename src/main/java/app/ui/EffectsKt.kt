/*
 * Guards a top-level screen's back press with a remembered exit flag, a toast and a coroutine that
 * clears the flag after a delay.
 */
package app.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.common2.findActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The first back press shows a hint; a second one within two seconds finishes the activity.
@Composable
fun MainActivityTopLevelScreenBackHandler() {
    // Remembered across recompositions; true only between a first press and the end of its window.
    val shouldExit = remember { mutableStateOf(false) }
    val context = androidx.compose.ui.platform.LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    BackHandler {
        if (shouldExit.value) {
            shouldExit.value = false
            context.findActivity().finish()
        } else {
            shouldExit.value = true
            Toast.makeText(
                context,
                context.getString(R.string.back_press_exit_message),
                Toast.LENGTH_SHORT
            ).show()
            coroutineScope.launch {
                // 2000 ms sets the window: a second press at 1.5 s exits, one at 2.5 s shows the
                // hint again.
                delay(2000)
                shouldExit.value = false
            }
        }
    }
}
