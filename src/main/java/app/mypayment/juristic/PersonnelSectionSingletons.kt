/*
 * Holds the personnel section's button labels, titles and icons as composable lambdas that are
 * created once in an object, so every caller gets the same lambda instance instead of a new one on
 * each composition. Several of them render their text inside LocalizeAsThaiLanguage. Those typed
 * with ButtonRowScope as receiver can only be invoked on a ButtonRowScope.
 */
package app.mypayment.juristic

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.resources.R
import app.ui.LocalizeAsThaiLanguage
import app.ui.appendOptionalPostfix
import app.ui.component.ButtonRowScope

internal object PersonnelSectionSingletons {
    val addPersonnelButtonText: @Composable () -> Unit = {
        Text(stringResource(R.string.add_personnel_button))
    }
    val addPersonnelButtonHelpText: @Composable () -> Unit = {
        Text(stringResource(R.string.add_personnel_help))
    }
    val addPersonnelConfirmButtonText: @Composable ButtonRowScope.() -> Unit = {
        LocalizeAsThaiLanguage {
            Text(stringResource(R.string.add_personnel_confirm))
        }
    }
    val addPersonnelCancelButtonText: @Composable ButtonRowScope.() -> Unit = {
        LocalizeAsThaiLanguage {
            Text(stringResource(R.string.add_personnel_cancel))
        }
    }

    val removePersonnelButton: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_remove_personnel),
            contentDescription = "Remove personnel"
        )
    }

    val addedPersonnelCountText: @Composable () -> Unit = {
        Text(stringResource(R.string.added_personnel_count))
    }
    val addedPersonnelTitle: @Composable () -> Unit = {
        Text(
            AnnotatedString.Builder().apply {
                // The title is one annotated string: the title text, a space, then whatever
                // appendOptionalPostfix writes into this builder, with only that postfix step
                // wrapped in LocalizeAsThaiLanguage.
                append(stringResource(R.string.added_personnel_title))
                append(" ")
                LocalizeAsThaiLanguage {
                    appendOptionalPostfix(this)
                }
            }.toAnnotatedString()
        )
    }
    val personnelSectionContent: @Composable ButtonRowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_personnel_section),
            contentDescription = null
        )
        leadingIconSpacer()
        Text(stringResource(R.string.personnel_section_button))
    }
}
