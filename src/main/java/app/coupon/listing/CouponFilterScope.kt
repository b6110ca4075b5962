/*
 * Builds the filter sections of a coupon listing as keyed composables that a lazy list can render,
 * all reading and writing one shared TimeRangeFilter. The caller calls couponStatuses, couponTypes
 * and periodDateRange in display order, and each call appends one Entry to the observable entries
 * list. The two tag sections treat state.errors as the current selection and report toggles
 * through their callbacks. The date section writes picked values straight into state.start or
 * state.end and clears that bound's error.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package app.coupon.listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import coupon.component.DateTimePickerRangeDialogs
import coupon.editor.DateTimeField
import coupon.listing2.FilterTag
import error.errorMessages
import org.threeten.bp.LocalDateTime
import app.ui.component.Tag
import app.ui.component.TagColor
import app.ui.component.TagFlowRow
import ui.form.DateTimeField as DateTimeFieldPart
import ui.form.FormDateTimeField
import ui.form.FormSection

/**
 * Holds the filter state shared by every section it builds, so all entries show the same selection
 * and dates.
 */
class CouponFilterScope(
    private val state: TimeRangeFilter
) {
    /**
     * The key is a stable string for each section, and content has a LazyItemScope receiver so it
     * can use Modifier.animateItem().
     */
    data class Entry(
        val key: String,
        val content: @Composable (LazyItemScope.() -> Unit),
    )

    /**
     * Builder calls only append and never check for a repeated key, so calling the same builder
     * twice adds a second entry with an identical key.
     */
    val entries = mutableStateListOf<Entry>()

    /**
     * Adds a section with one grey tag for each FilterTag.statusFilters item, and a tag shows as
     * selected when state.errors contains it.
     */
    fun couponStatuses(
        onClick: (FilterTag, Boolean) -> Unit
    ) {
        entries += Entry(
            key = "coupon_statuses",
            content = {
                FormSection(
                    title = { Text("Нүхний төлөв тэмдэглээ сонгох") },
                    modifier = Modifier.animateItem(),
                ) {
                    TagFlowRow {
                        val selectedTags = state.errors
                        for (item in FilterTag.statusFilters) {
                            // The Boolean passed to onClick is the state the tag should move to,
                            // for example false when the item is already in selectedTags, and the
                            // caller must update state.errors to match.
                            Tag(
                                content = { Text(text = item.getFullName()) },
                                color = TagColor.Grey,
                                onClick = {
                                    onClick(item, item !in selectedTags)
                                },
                                selected = item in selectedTags
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Works the same way as couponStatuses, but the tags come from FilterTag.couponStatusFilters,
     * and both sections check selection against the same state.errors.
     */
    fun couponTypes(
        onClick: (FilterTag, Boolean) -> Unit
    ) {
        entries += Entry(
            key = "coupon_types",
            content = {
                FormSection(
                    title = { Text("Нүхний төрлийг сонгоно уу") },
                    modifier = Modifier.animateItem(),
                ) {
                    TagFlowRow {
                        val selectedTags = state.errors
                        for (item in FilterTag.couponStatusFilters) {
                            Tag(
                                content = { Text(text = item.getFullName()) },
                                color = TagColor.Grey,
                                onClick = {
                                    onClick(item, item !in selectedTags)
                                },
                                selected = item in selectedTags
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds a start and an end date-time field, each opening a picker dialog, and calls
     * onTypeChanged, which may be null, with the confirmed field.
     */
    fun periodDateRange(
        onTypeChanged: ((DateTimeField) -> Unit)?
    ) {
        entries += Entry(
            key = "period_date_range",
            content = {
                FormSection(
                    title = { Text("Расссэн мэдээлэл авах хугацаа сонгоно уу") },
                    modifier = Modifier.animateItem(),
                ) {
                    // Field whose picker is currently open, or null when no picker is shown
                    var targetType by rememberSaveable { mutableStateOf<DateTimeField?>(null) }

                    // These bounds are the keys into state.errorsByReason for the start and end
                    // fields.
                    val startTicked = TimeRangeFilter.TimeRangeBound.TimeStarted
                    val endTick = TimeRangeFilter.TimeRangeBound.TimeEnded

                    // valueOf, onSelect and the two fields below pair the TimeStarted fields with
                    // state.start and the TimeEnded fields with state.end. Change all of them
                    // together.
                    DateTimePickerRangeDialogs(
                        field = targetType,
                        defaultStart = { LocalDateTime.MIN },
                        initialValue = { type ->
                            when (type.isStarted()) {
                                // The picker opens on the bound's current value, so editing only
                                // the time keeps the date already stored.
                                true -> state.start
                                false -> state.end
                            }
                        },
                        onConfirm = { value ->
                            val isStarted = targetType?.isStarted()
                            when (isStarted) {
                                // Clearing the bound's error before storing the value turns off
                                // the red state once a new value is picked. For example, tapping
                                // the start hour sets targetType to TimeStartedTime, and
                                // confirming value v then removes the TimeStarted error and sets
                                // state.start to v.
                                true -> {
                                    state.errorsByReason.remove(startTicked)
                                    state.start = value
                                }

                                // When targetType is null nothing is written, but the dialog still
                                // closes.
                                false -> {
                                    state.errorsByReason.remove(endTick)
                                    state.end = value
                                }

                                else -> {
                                }
                            }
                            targetType?.let { onTypeChanged?.invoke(it) }
                            targetType = null
                        },
                        onDismiss = {
                            targetType = null
                        }
                    )

                    // Hour and Minute both map to the Time field, so the dialog edits the date or
                    // the time and never a single part alone.
                    val startDate = state.start
                    FormDateTimeField(
                        value = startDate,
                        onValueChange = { part ->
                            targetType = when (part) {
                                DateTimeFieldPart.Date -> DateTimeField.TimeStartedDate
                                DateTimeFieldPart.Hour, DateTimeFieldPart.Minute -> DateTimeField.TimeStartedTime
                            }
                        },

                        isError = startTicked in state.errorsByReason,

                        subtitle = { Text("Алдаа") },
                    ) {
                        // Shows the messages stored under TimeStarted, and the text is drawn even
                        // when isError is false.
                        Text(
                            text = errorMessages(state.errorsByReason[startTicked]),
                        )
                    }

                    // Same layout as the start field, but it reads and reports the end bound.
                    val endDate = state.end
                    FormDateTimeField(
                        value = endDate,
                        onValueChange = { part ->
                            targetType = when (part) {
                                DateTimeFieldPart.Date -> DateTimeField.TimeEndedDate
                                DateTimeFieldPart.Hour, DateTimeFieldPart.Minute -> DateTimeField.TimeEndedTime
                            }
                        },
                        isError = endTick in state.errorsByReason,

                        subtitle = { Text("Загвар") },
                    ) {
                        // Shows the messages stored under TimeEnded in errorsByReason.
                        Text(
                            text = errorMessages(state.errorsByReason[endTick]),
                        )
                    }
                }

            }
        )
    }
}
