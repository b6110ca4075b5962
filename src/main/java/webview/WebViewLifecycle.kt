/*
 * Creates one WebView and ties it to the lifecycle owner's resume, pause and destroy events. A
 * disposable effect registers and removes the observer, and a second effect destroys the view when
 * it leaves the composition.
 */
package webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * A WebView kept across recompositions that follows the screen's lifecycle: paused and resumed
 * with it, and destroyed when the screen is.
 */
@Composable
fun rememberWebViewWithLifecycle(): WebView {
    val context = LocalContext.current
    // Without remember, every recomposition would build a new WebView.
    val webView = remember { WebView(context) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, webView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                Lifecycle.Event.ON_DESTROY -> webView.destroy()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer keeps events from reaching the view once the effect is disposed or
        // restarts for a new lifecycle.
        onDispose { lifecycle.removeObserver(observer) }
    }
    DisposableEffect(webView) {
        // This runs when the view leaves the composition, even if no ON_DESTROY event arrives.
        onDispose { webView.destroy() }
    }
    return webView
}
