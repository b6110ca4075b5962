/*
 * Builds share-link URIs for Facebook, LINE and Twitter, with each value added as a
 * percent-encoded query parameter.
 */
package app.common2

import androidx.core.net.toUri

fun facebookShareUri(url: String) =
    "https://www.facebook.com/sharer/sharer.php".toUri().buildUpon()
        .appendQueryParameter("u", url)
        .build()

fun lineShareUri(url: String, text: String) =
    "https://social-plugins.line.me/lineit/share".toUri().buildUpon()
        .appendQueryParameter("url", url)
        .appendQueryParameter("text", text)
        .build()

fun twitterShareUri(url: String, text: String) =
    "https://twitter.com/intent/tweet".toUri().buildUpon()
        .appendQueryParameter("url", url)
        .appendQueryParameter("text", text)
        .build()
