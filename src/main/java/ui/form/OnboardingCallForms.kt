package ui.form

import androidx.compose.runtime.Composable

// The progress stepper's pieces in the call forms of the onboarding wizard's stepper.

/** The divider before a step, in the step's status. */
@Composable
fun ProgressStepperDivider(itemStatus: FormStatus) = ProgressStepperDivider(status = itemStatus)

/** A step: its [number] in the indicator and its [label], laid out for [variant]. */
@Composable
fun ProgressStepperItem(itemStatus: FormStatus, number: @Composable () -> Unit, label: @Composable () -> Unit, variant: FormDensity) =
    ProgressStepperItem(status = itemStatus, indication = number, label = label, density = variant)
