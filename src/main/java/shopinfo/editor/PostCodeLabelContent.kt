/*
 * Composable label for the postal code field: the localized label string, followed by an asterisk
 * drawn in a palette colour that marks the field as required.
 */
package shopinfo.editor

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import app.shop.info.ShopInfoEditorStrings
import app.ui.AppColors
import kotlin.jvm.functions.Function2
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** Field label followed by a coloured required-field asterisk. */
internal class PostCodeLabelContent(
    private val context: Context,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val builder = AnnotatedString.Builder()
        builder.append(context.getString(ShopInfoEditorStrings.postCodeLabel))
        // pushStyle returns the style's index on the builder's stack, and pop uses that index to
        // close exactly this style.
        val spanStyle = builder.pushStyle(SpanStyle(color = AppColors.paletteColor35))
        try {
            builder.append("*")
        } finally {
            builder.pop(spanStyle)
        }

        composer.call { Text(
            text = builder.toAnnotatedString()
        ) }
    }

}
