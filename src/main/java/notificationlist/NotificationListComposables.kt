/*
 * Holds the Compose content lambdas that the notification list screen passes into its app bar,
 * navigation icon, text button and scroll-to-top control. Each lambda is wrapped once by
 * composableLambdaInstance with a fixed key and stored as a property of this object, so every
 * caller shares the same instance. The slot lambdas ignore their scope or modifier arguments and
 * only emit text or an icon.
 */
package notificationlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.compose.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.StyleIds
import app.ui.component.PaddingModifiers
import androidx.compose.foundation.layout.ColumnScope

object NotificationListComposables {

    /**
     * The ColumnScope receiver is unused; the title comes from the StyleIds.appBarTitle string
     * resource.
     */
    val appBarLambda = composableLambdaInstance(1829314934, false) @Composable { _: ColumnScope ->
        Text(text = stringResource(StyleIds.appBarTitle))
    }

    /**
     * The PaddingModifiers argument is ignored, and the caller supplies the icon's accessibility
     * text.
     */
    val navIconLambda = composableLambdaInstance(630556790, false) @Composable { _: PaddingModifiers, contentDescription: String ->
        Icon(Icons.Filled.Menu, contentDescription = contentDescription)
    }

    /**
     * The Row's 8dp spacing and vertical centering take effect only once it has more than the one
     * Text child.
     */
    val textButtonLambda = composableLambdaInstance(1518728886, false) @Composable { _: RowScope ->
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(StyleIds.textButtonLabel), fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }

    /** The mark-all-read button's label (the list screen's name for [textButtonLambda]). */
    val markAllReadLambda get() = textButtonLambda

    /**
     * Takes no arguments, and its content description is a fixed literal rather than a string
     * resource.
     */
    val scrollToTopLambda = composableLambdaInstance(1003678835, false) @Composable {
        Icon(Icons.Rounded.KeyboardArrowUp, contentDescription = "Scroll to Top")
    }
}
