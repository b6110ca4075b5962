/*
 * Renders the preorder part of a product form: option radio buttons, then either a due-date picker
 * field or a due-period text field, and a notice. The form keeps no data of its own. Option, date,
 * period and their error lists come in as parameters, and every edit goes back out through the
 * on...Change callbacks, so the caller must feed the new values back in. The only local state is
 * whether the date dialog is open. That flag is set by the date field or its calendar icon and
 * cleared when the dialog is dismissed or confirmed.
 */
package preorder.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import app.ui.component.RadioButton
import common.config.preorderDueDateRange
import common.datepicker.DateDatePicker
import common.form.FormSection
import common.form.FormSectionHeaderScope
import ui.form.FormSelectorField
import ui.form.FormTextField
import common.format.dateFormatter
import common.ui.digitsOnly
import common.ui.formError
import common.ui.sectionPadding
import common.validation.ValidationError
import common.validation.validationMessage
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import preorder.R
import preorder.option.displayName

/**
 * Each error list drives both the error styling (non-empty means error) and the text from
 * validationMessage.
 */
@Composable
fun ProductPreorderForm(
    option: PreorderOption?,
    optionErrors: List<ValidationError>,
    dueDate: ZonedDateTime?,
    dueDateErrors: List<ValidationError>,
    duePeriod: TextFieldValue,
    duePeriodErrors: List<ValidationError>,
    onOptionChange: (option: PreorderOption) -> Unit,
    onDueDateChange: (dueDate: ZonedDateTime?) -> Unit,
    onDuePeriodChange: (duePeriod: TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    sectionModifier: Modifier = Modifier,
    enabled: Boolean = true,
    optionContent: (@Composable () -> Unit)? = null,
    extraContent: (@Composable FormSectionHeaderScope.() -> Unit)? = null
) {
    // Dialogs
    var showDueDateDialog by rememberSaveable { mutableStateOf(false) }

    // The picker is composed only while the flag is true, and both the dismiss and confirm
    // handlers clear it. Because the flag uses rememberSaveable, an open dialog stays open across
    // state restoration.
    if (showDueDateDialog) {
        // Despite its name, maxDate holds today's date, and both selectable bounds are offsets
        // from it.
        val maxDate = LocalDate.now()
        val selectedDate = dueDate?.toLocalDate()
        // The bounds come from minDays and maxDays of preorderDueDateRange(). For instance, if
        // minDays were 1 and maxDays 30, only the days from tomorrow to 30 days ahead could be
        // picked.
        val minDate = maxDate.plusDays(preorderDueDateRange().minDays)
        val maxSelectableDate = maxDate.plusDays(preorderDueDateRange().maxDays)

        // A chosen date becomes midnight at offset UTC, and a null confirmation clears the due
        // date. Since the stored value is in UTC, toLocalDate() above gives back the same day when
        // the dialog is reopened.
        DateDatePicker(
            selectedDate = selectedDate,
            onDismissRequest = { showDueDateDialog = false },
            onConfirmDate = { date ->
                onDueDateChange(if (date != null) ZonedDateTime.of(date, LocalTime.MIDNIGHT, ZoneOffset.UTC) else null)
                showDueDateDialog = false
            },
            minDate = minDate,
            maxDate = maxSelectableDate
        )
    }

    Column(
        modifier = modifier
    ) {
        // optionContent fills the header, and extraContent is invoked with this, the
        // FormSectionHeaderScope that headerAction provides.
        FormSection(
            header = {
                optionContent?.invoke()
            },
            modifier = Modifier.sectionPadding(),
            headerAction = {
                extraContent?.invoke(this)
            }
        ) {
            // The divider appears only when at least one header slot was supplied, so an empty
            // header gets no separator.
            if (optionContent != null || extraContent != null) {
                SectionDivider()
            }
            Text(
                text = stringResource(R.string.preorder_period)
            )
            // Only PreorderOption.NoPreorder hides this block. A null option still shows it, with
            // no radio button selected.
            AnimatedVisibility(
                visible = option != PreorderOption.NoPreorder
            ) {
                // Of the parameters, only enabled reaches the radio buttons here; the date and
                // period fields below are not given it.
                Column(
                    modifier = Modifier.padding(
                        top = 16.dp
                    )
                ) {
                    // The first entry (NoPreorder) is not offered as a choice
                    PreorderOption.entries.let { it.subList(1, it.size) }.forEach { opt ->
                        RadioButton(
                            label = {
                                Text(
                                    text = opt.displayName()
                                )
                            },
                            selected = option == opt,
                            onClick = {
                                onOptionChange(opt)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled
                        )
                    }
                    // Option errors appear under the radio list and slide in or out as the list
                    // becomes non-empty or empty.
                    AnimatedVisibility(
                        visible = optionErrors.isNotEmpty()
                    ) {
                        Text(
                            text = validationMessage(optionErrors),
                            modifier = Modifier.padding(top = 8.dp),
                            style = MaterialTheme.typography.formError
                        )
                    }
                }
            }

            // Uses the same visibility rule as the radio block, so the field, the radios and the
            // notice appear and disappear together.
            AnimatedVisibility(
                visible = option != PreorderOption.NoPreorder
            ) {
                // A change of option, for example from EnabledByDate to EnabledByPeriod, animates
                // the swap from the date field to the period field. Null and NoPreorder render
                // nothing.
                AnimatedContent(targetState = option, label = "Field") { target ->
                    when (target) {
                        null, PreorderOption.NoPreorder -> {
                        }

                        PreorderOption.EnabledByDate -> {
                            // value is the due date formatted with dateFormatter(), or null when
                            // no date is set.
                            FormSelectorField(
                                modifier = sectionModifier.padding(
                                    top = 16.dp
                                ),
                                value = dueDate?.format(dateFormatter()),
                                onClick = {
                                    showDueDateDialog = true
                                },
                                label = { Text(text = stringResource(R.string.preorder_date)) },
                                placeholder = { Text(text = stringResource(R.string.preorder_date_placeholder)) },
                                errorContent = {
                                    Text(text = validationMessage(dueDateErrors))
                                },
                                trailingIcon = {
                                    IconButton(
                                        onClick = {
                                            showDueDateDialog = true
                                        }
                                    ) {
                                        // A null contentDescription marks the calendar icon as
                                        // decorative for accessibility services, since the button
                                        // and field already open the dialog.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_calendar),
                                            contentDescription = null
                                        )
                                    }
                                },
                                error = dueDateErrors.isNotEmpty()
                            )
                        }

                        // Only this branch uses duePeriod and duePeriodErrors; in the other
                        // branches those values are ignored.
                        PreorderOption.EnabledByPeriod -> {
                            // The number keyboard is only a hint to the input method. The typed
                            // text itself is passed through digitsOnly(…, 2, false) in
                            // onValueChange, and copy keeps the other TextFieldValue fields before
                            // the result goes to the caller.
                            FormTextField(
                                value = duePeriod,
                                onValueChange = { tfv ->
                                    onDuePeriodChange(tfv.copy(text = digitsOnly(tfv.text, 2, false)))
                                },
                                modifier = sectionModifier.padding(
                                    top = 16.dp
                                ),
                                label = { Text(text = stringResource(R.string.preorder_period_label)) },
                                placeholder = { Text(text = stringResource(R.string.preorder_period_placeholder)) },
                                errorContent = {
                                    Text(text = validationMessage(duePeriodErrors))
                                },
                                error = duePeriodErrors.isNotEmpty(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                            )
                        }

                        else -> {
                        }
                    }
                }
            }

            // The notice is shown on the same condition as the fields, under whichever field is
            // active.
            AnimatedVisibility(
                visible = option != PreorderOption.NoPreorder
            ) {
                Text(
                    text = stringResource(R.string.preorder_notice)
                )
            }
        }
    }
}
