package feature.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

// The sub page whose name matches the current destination route, or null when none does.
val NavController.currentSearchSubPage: State<SearchSubPage?>
    @Composable
    get() {
        val backStackEntry by currentBackStackEntryAsState()
        // Keyed on the back stack entry, so each navigation builds a fresh derived state; matching
        // is exact and case-sensitive.
        return remember(backStackEntry) {
            derivedStateOf {
                SearchSubPage.entries.firstOrNull {
                    // A null entry or route yields null, never a default sub page.
                    it.name == backStackEntry?.destination?.route
                }
            }
        }
    }
