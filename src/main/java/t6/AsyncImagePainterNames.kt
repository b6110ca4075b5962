package t6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/** coil-compose's SingletonAsyncImagePainterKt in the decompiled form: a is rememberAsyncImagePainter(model), the other arguments at their defaults. */
object o_2 {
    fun a(
        model: Any?, transform: Any?, onState: Any?, contentScale: Any?, filterQuality: Int, marker: Any?,
        composer: Composer, changed: Int, default: Int,
    ): AsyncImagePainter = composer.call { rememberAsyncImagePainter(model) }
}
