/*
 * Builds a click callback that opens the search screen through navigateToSearch.
 */
package productselection

import androidx.navigation.NavController

internal fun BackAction(navController: NavController): () -> Unit = {
    navigateToSearch(navController)
}
