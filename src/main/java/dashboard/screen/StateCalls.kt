package dashboard.screen

import androidx.compose.runtime.State

/** A state's value, in the getter forms by which the report screens' decompiled lambdas read their delegated states. */
internal fun <T> State<T>.read(): T = value

internal fun <T> getSalesResult(state: State<T>): T = state.value

/** A report's name ([fullName]) in the getter form that the reordering list calls. */
@androidx.compose.runtime.Composable
internal fun app.insights.ReportType.getFullName(): String = fullName

