package promotions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.form.FormState
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import com.linecorp.renvizo.core.common.result.Result
import host.settle
import host.shown
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.threeten.bp.LocalDate
import promotion.TimeSlot

/** The editor's view model that Koin makes for a new promotion, and its loaded form: tomorrow evening, with [products] of the shop's products. */
internal fun newPromotionEditor(products: Int): Pair<WelmeTiaEditorViewModel, FormState> {
    val editor = get<WelmeTiaEditorViewModel>(WelmeTiaEditorViewModel::class.java, null) { parametersOf(null, false) }
    settle { editor.promotionFormResult.value is Result.Success }
    val form = (editor.promotionFormResult.value as Result.Success).data
    form.schedule = LocalDate.now().plusDays(1)
    form.selection = TimeSlot.Evening
    shown(editor.promotionProducts, { it.id }) { it.size >= products }.take(products).forEach(form::addProduct)
    return editor to form
}

/** An activity that shows [routes] in a navigation host (with the bottom-sheet layout) starting at [start]; the host's controller once composed. */
internal fun hostRoutes(start: String, routes: NavGraphBuilder.(NavHostController) -> Unit): Pair<ComponentActivity, () -> NavHostController> {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    lateinit var navController: NavHostController
    activity.setContent {
        val sheets = rememberBottomSheetNavigator()
        navController = rememberNavController(sheets)
        ModalBottomSheetLayout(sheets) { NavHost(navController, start) { routes(navController) } }
    }
    return activity to { navController }
}
