/*
 * Holds the composable pieces of the mobile-number info sheet as object-level values, so each
 * composition reuses the same lambda instances. The private lambdas hold the content, and the
 * public properties expose them under role names. titleLambda draws a bold title, infoLambda draws
 * a bulleted list from a string array, and iconLambda draws the same title string without a
 * provided style.
 */
package dialog3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import res.OnboardingLists
import res.OnboardingStrings

internal object OnboardingBottomSheetSingletons {

    /**
     * Runs in ColumnScope, so the top spacer and the rows stack vertically. The 8dp spacer comes
     * before the first row.
     */
    private val lambda1: @Composable ColumnScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        ProvideTextStyle(
            value = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.paletteColor1,
            )
        ) {
            // Produces one row per array entry, so an empty array leaves only the top spacer. Each
            // row inherits the bodyLarge style in paletteColor1 from ProvideTextStyle.
            stringArrayResource(id = OnboardingLists.mobileNumberInfoItems).forEach { bullet ->
                Row(
                    modifier = Modifier.padding(
                        top = 4.dp,
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "•")
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = bullet
                    )
                }
            }
        }
    }

    private val lambda2: @Composable (() -> Unit) = {
        ProvideTextStyle(
            value = MaterialTheme.typography.titleMedium.copy(
                color = AppColors.paletteColor1,
                fontWeight = FontWeight.Bold,
            )
        ) {
            Text(text = stringResource(id = OnboardingStrings.mobileNumberInfoTitle))
        }
    }

    /**
     * Uses the same string resource as lambda2 but without ProvideTextStyle, so its text takes
     * whatever style is already in effect.
     */
    private val lambda3: @Composable (() -> Unit) = {
        Text(text = stringResource(id = OnboardingStrings.mobileNumberInfoTitle))
    }

    val iconLambda = lambda3

    val titleLambda = lambda2

    val infoLambda = lambda1
}
