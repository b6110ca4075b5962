/*
 * Defines the navigation routes of the real-time visitors graph and resolves the view model those
 * screens share. Every route string starts with routeName, which also names the graph's back stack
 * entry. getScreenViewModel opens Composer groups by hand, remembers that graph entry across
 * recompositions, builds creation extras and asks resolveViewModel for an instance held in the
 * graph entry's view model store.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.RealTimeVisitorsViewModel
import koin.start.GlobalKoinPlatform
import viewmodel.bundle.creationExtrasOf
import viewmodel.resolve.resolveViewModel

public sealed class RealTimeVisitorsRoute(public val route: String) {

    public companion object {
        /**
         * Prefix for every route string below, and the route looked up with getBackStackEntry in
         * getScreenViewModel.
         */
        public val routeName: String = "RealTimeVisitors"

        /** The timeframe sheet's route, as the visitors' timeframe button opens it. */
        public val TimeframePickerRoute: RealTimeVisitorsRoute get() = TimeframePicker

        /**
         * Must run inside composition with the caller's Composer; each group it starts is ended
         * before it returns, in reverse order, so the Composer's group stack stays balanced.
         */
        public fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavController,
            composer: Composer,
            changed: Int
        ): RealTimeVisitorsViewModel {
            composer.startReplaceGroup(673802726)
            if (isTraceInProgress()) {
                traceEventStart(
                    673802726,
                    changed,
                    -1,
                    "com.example.storefront.dashboard.presentation.screen.RealTimeVisitorsRoutes.Companion.getScreenViewModel (RealTimeVisitorsScreen.kt:98)"
                )
            }
            // Remembers the back stack entry of the route graph, keyed on the current entry
            composer.startReplaceGroup(-1525827839)
            val entryChanged = composer.changed(entry)
            var rememberedEntry = composer.rememberedValue()
            // The lookup reruns only when entry changes or on first composition; getBackStackEntry
            // throws when no entry with routeName is on the back stack.
            if (entryChanged || rememberedEntry === Composer.Empty) {
                rememberedEntry = navController.getBackStackEntry(routeName)
                composer.updateRememberedValue(rememberedEntry)
            }
            val mainRoutePrimaryNavBackStackEntry = rememberedEntry as NavBackStackEntry
            composer.endReplaceGroup()
            // Closed by the second endReplaceableGroup, after the inner group started next.
            composer.startReplaceableGroup(-101221098)
            val currentCreationExtras = viewmodel.extras.currentCreationExtras(mainRoutePrimaryNavBackStackEntry,
                composer, 8)
            val shared = GlobalKoinPlatform.instance.get().scopes
            composer.startReplaceableGroup(-1072256281)
            val args = null
            val ownerEntry =
                mainRoutePrimaryNavBackStackEntry as? NavBackStackEntry
            val bundle = ownerEntry?.arguments
            val bundleExtras = bundle?.let { creationExtrasOf(it, mainRoutePrimaryNavBackStackEntry) }
            val clazz = RealTimeVisitorsViewModel::class
            val qualifier = null
            val viewModelStore = mainRoutePrimaryNavBackStackEntry.viewModelStore
            val scope = shared.defaultScope
            // Arguments of the graph entry, when it has any, take priority over the extras of the
            // current composition.
            val extras = bundleExtras ?: currentCreationExtras
            val creationState = null
            val resolvedViewModel =
                resolveViewModel(
                    clazz,
                    viewModelStore,
                    qualifier,
                    extras,
                    args,
                    scope,
                    creationState
                )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val viewModel = resolvedViewModel as RealTimeVisitorsViewModel
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            return viewModel
        }
    }

    /**
     * Resolves to "RealTimeVisitors/table".
     */
    public data object Main : RealTimeVisitorsRoute("$routeName/table")

    /**
     * For a type t the route is "RealTimeVisitors/summary/" followed by t.toString(); routePattern
     * is the matching template whose {type} segment receives that text.
     */
    public data class SummaryBottomSheet(public val type: RealTimeVisitorsSummary) :
        RealTimeVisitorsRoute("$routeName/summary/$type") {
        public companion object {
            public val routePattern: String = "$routeName/summary/{type}"
        }
    }

    public data object TimeframePicker : RealTimeVisitorsRoute("$routeName/main/timeframe-picker")
}
