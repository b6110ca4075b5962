/*
 * Shows a notice banner in a column, but only on the MyPayment wizard step. On that step the
 * message comes from getBannerMessage on the view model. The banner is visible only when that
 * message has text.
 */
package onboarding4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.precheck.getBannerMessage
import app.ui.component.BannerVisibility
import app.ui.component.ColumnScopeWrapper
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep

internal class MyPaymentBarContent(private val viewModel: MyPaymentVerificationViewModel, private val stepState: State<OnboardingWizardStep>) : Function3<ColumnScopeWrapper, Composer, Int, Unit> { override fun invoke(p1: ColumnScopeWrapper, p2: Composer, p3: Int) {
val message = if (currentStepOf(wizardState = stepState) == OnboardingWizardStep.MyPayment)
                        p2.call { getBannerMessage(viewModel = viewModel) } else null
// On any other step the message stays null, so isNullOrBlank sets visible to false. An empty or
// whitespace-only message hides the banner in the same way.
p2.call { BannerVisibility(
                    visible = !message.isNullOrBlank(),
                ) {
                    NoticeBannerContent(message = message)
                } }
}}
