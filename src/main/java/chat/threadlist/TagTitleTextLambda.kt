package chat.threadlist

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.common2.integerFormat
import spam.detection.SpamMode
import thread.presentation.getTitle

/**
 * Composable lambda for a tag menu item title.
 * The default mode also shows the formatted count: "Title (count)".
 */
internal class TagTitleTextLambda(private val mode: SpamMode, private val count: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Kept to one unwrapped line with an ellipsis, so long titles never change the item
        // height.
        Text(
            text = buildAnnotatedString {
                append(mode.getTitle())
                // Only Default appends " (count)", formatted by integerFormat. Other modes show
                // the bare title and ignore count.
                if (mode == SpamMode.Default) {
                    append(" (" + integerFormat.format(count) + ")")
                }
            },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
