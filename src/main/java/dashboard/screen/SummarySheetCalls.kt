package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.SalesSummaryType

/** The summaries' descriptions in the decompiled getter form of their info sheets (composer passed in). */
fun SalesSummaryType.getDescription(composer: Composer, changed: Int): String = composer.call { description }

fun NewOrReturningCustomerRatioSummary.getDescription(composer: Composer, changed: Int): String = composer.call { description }
