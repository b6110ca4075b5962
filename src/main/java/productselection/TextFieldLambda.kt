package productselection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResources
import theme.appFontFamily

/**
 * TextField placeholder composable.
 */
internal val TextFieldLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(StringResources.searchPlaceholder),
        modifier = Modifier.padding(horizontal = 48.dp),
        style = TextStyle(
            color = Color(4286415761L),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily(),
            lineHeight = 24.sp
        ),
        textAlign = TextAlign.Start,
    )
}
