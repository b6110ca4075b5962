/*
 * Supplies shared composable lambdas for an error placeholder: a title text, a description text,
 * and a button body pairing an icon with a label, all read from app string and drawable resources.
 */
package app.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppDrawables
import app.ui.AppStrings

/**
 * Composable lambdas used by [GenericErrorPlaceholder].
 */
public object GenericErrorPlaceholderSingletons {
     /**
      * Title text, read from string resources at composition time, so it follows the current
      * locale.
      */
     val `genericErrorPlaceholderLambda1`: @Composable () -> Unit = {
          Text(
               text = stringResource(AppStrings.genericErrorMessage)
          )
     }
     val `genericErrorPlaceholderLambda2`: @Composable () -> Unit = {
          Text(
               text = stringResource(AppStrings.genericErrorDescription)
          )
     }
     /**
      * Runs with ButtonRowScope as receiver, so it fits only slots that provide that scope; the
      * 8dp end padding separates the 16dp icon from the label that follows.
      */
     val `genericErrorPlaceholderLambda3`: @Composable ButtonRowScope.() -> Unit = {
          Icon(
               painter = painterResource(AppDrawables.buttonIcon),
               contentDescription = null,
               modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
               tint = LocalContentColor.current
          )
          Text(
               text = stringResource(AppStrings.genericErrorAction)
          )
     }
}
