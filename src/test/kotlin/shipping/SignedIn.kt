package shipping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.findNavController
import app.resources2.IdRes
import app.route.AppRoute
import navigation.destinations.navigateToDestination
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import androidx.activity.ComponentActivity
import app.di8.goOnline
import auth.AuthViewModel
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * Launches the app from its launcher, signs in as the sign-in stand-in's test user through the app's sign-in use case and
 * picks the test shop as the account list picks it: the signed-in shell, as the shipping screens are opened from it.
 */
internal fun signedInShell(run: StartRun): ComponentActivity {
    goOnline()
    val activity = run.launch(null) as ComponentActivity
    runBlocking {
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        SDKLoginUseCase(GlobalContext.get().get()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString))
    }
    activity.getViewModel<AuthViewModel>().selectChannel(StartRoutes.TEST_CHANNEL)
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Types [value] into the [index]th text field of [window]. */
internal fun StartRun.type(window: View, index: Int, value: String) {
    semanticsNodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    settle { true }
}

/** The test shop's shipping methods as the backend stand-in keeps them. */
internal fun savedMethods() = (Backend.store["shippingMethods"]?.get(StartRoutes.TEST_CHANNEL) as? JsonArray).orEmpty().map { it.jsonObject }

/**
 * From the signed-in shell, with no shipping method yet: the settings' add button opens the add form, whose company field
 * opens the company list, where [company] is picked. The shell's window, showing the form.
 */
internal fun StartRun.addFormWithCompany(company: String): View {
    val window = companyList()
    click(window, company)
    settle { "Shipping information" in visibleTexts(window) && company in visibleTexts(window) }
    return window
}

/** From the signed-in shell, with no shipping method yet: the add form's company list. The shell's window, showing it. */
internal fun StartRun.companyList(): View {
    val activity = signedInShell(this)
    Backend.store.getOrPut("shippingMethods") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] = JsonArray(emptyList())
    assertTrue(activity.findNavController(IdRes.nav_host_fragment).navigateToDestination(activity, AppRoute.SHIPPING_SETTINGS))
    val window = activity.window.decorView
    settle { "Add shipping method" in visibleTexts(window) }
    click(window, "Add shipping method")
    settle { "Shipping information" in visibleTexts(window) }
    val nodes = semanticsNodes(window)
    val companyField = nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Shipping company*" })
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    assertTrue(click(companyField))
    settle { "Kerry Express" in visibleTexts(window) }
    return window
}

/** The shipments' search button: its icon is described as "Open search screen". */
internal fun searchButton(run: StartRun, window: View): androidx.compose.ui.semantics.SemanticsNode =
    run.semanticsNodes(window).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() +
                node.children.flatMap { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty() })
                .contains("Open search screen")
    }

/**
 * Runs the main looper's tasks one at a time with a layout pass after each, as a device lays out after each frame:
 * the search screen's field lies in its app bar's slot, composed only at layout, and the screen asks it for focus
 * as soon as it is shown (with no layout between, the request finds no field and stops all recomposition).
 */
internal fun stepWithLayouts(tasks: Int = 400) {
    val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
    repeat(tasks) {
        if (looper.isIdle) looper.idleFor(java.time.Duration.ofMillis(16)) else looper.runOneTask()
        host.layOutScreens()
    }
}
