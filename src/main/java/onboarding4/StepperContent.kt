/*
 * Draws a horizontal progress stepper with one numbered, labelled item for each wizard step, in
 * list order. Each item's status comes from two checks: whether the step is in the completed list,
 * and whether its key matches the current step's key. The same status is applied to the divider
 * drawn just before that item, so the connector matches the step it leads into.
 */
package onboarding4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import androidx.compose.material3.Text
import ui.form.FormDensity
import ui.form.FormStatus
import ui.form.ProgressStepperDivider
import ui.form.ProgressStepperItem

internal class StepperContent(private val steps: State<List<OnboardingWizardStep>>, private val density: FormDensity, private val completedSteps: State<List<OnboardingWizardStep>>, private val currentStep: State<OnboardingWizardStep>) : Function3<RowScope, Composer, Int, Unit> { override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
                    // The current step is found by comparing keys, not whole objects. Step numbers
                    // count from one: index 2 shows "3". An empty step list draws nothing.
                    getSteps(wizardState = steps).forEachIndexed { index, step ->
                        val status = FormStatus.fromState(
                            completed = step in stepListOf(wizardState = completedSteps),
                            current = step.key == currentStepOf(wizardState = currentStep).key,
                        )

                        // No divider comes before the first item, so n steps give n items and n −
                        // 1 dividers.
                        if (index != 0) {
                            p2.call { ProgressStepperDivider(
                                itemStatus = status,
                            ) }
                        }

                        // The number slot is limited to one line, and the label shows the step's
                        // own label text. The density passed in sets the item variant.
                        p2.call { ProgressStepperItem(
                            itemStatus = status,
                            number = {
                                Text(
                                    text = "${index + 1}",
                                    maxLines = 1,
                                )
                            },
                            label = {
                                Text(
                                    text = step.label,
                                )
                            },
                            variant = density,
                        ) }
                    }
}}
