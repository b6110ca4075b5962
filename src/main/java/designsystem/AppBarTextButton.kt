package designsystem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A text button for an app bar's actions, with its icon before the text. */
@Composable
fun AppBarTextButton(text: String, onClick: () -> Unit, icon: (@Composable () -> Unit)? = null) =
    TextButton(onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon?.let { it(); Spacer(Modifier.width(4.dp)) }
            Text(text)
        }
    }
