package dashboard.screen

import dashboard.viewmodel.NewOrReturningCustomerRatioSummary

/** The customer ratio's summary sheet route under the name that its click actions give it. */
internal fun SummaryBottomSheetRoute(summary: NewOrReturningCustomerRatioSummary) = NewOrReturningCustomerRatioRoutes.SummaryBottomSheet(summary)

/** The summary's click event name in the getter form that its click actions call. */
internal fun NewOrReturningCustomerRatioSummary.getClickInfoName(): String = clickInfoName
