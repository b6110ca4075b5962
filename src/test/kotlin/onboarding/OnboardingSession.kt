package onboarding

import android.app.Activity
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import start.StartRun

/** Signs the test user in from the launcher, with MyPayment's enforcement on at the toggle service (the onboarding steps' policy). */
fun signedInForOnboarding(): Activity {
    val run = StartRun()
    val main = run.launch(null)
    (URL("http://127.0.0.1:${Backend.PORT}/unleash/admin/features/order-management.newpayment.enforcement").openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"; doOutput = true
        outputStream.use { it.write("""{"enabled":true}""".toByteArray()) }
        assertEquals(200, responseCode)
    }
    run.walk(main, null)
    return main
}

/** The onboarding wizard's view, once [main] shows the wizard. */
fun wizardOf(main: androidx.fragment.app.FragmentActivity): android.view.View {
    host.settle { host.fragments(main).any { it is com.linecorp.renvizo.feature.onboarding.fragment.OnboardingFragment } }
    return host.fragments(main).first { it is com.linecorp.renvizo.feature.onboarding.fragment.OnboardingFragment }.requireView()
}

/** Types [text] into the last text field that [screen] shows, as a user would. */
fun StartRun.typeInto(screen: android.view.View, text: String) {
    val field = { semanticsNodes(screen).lastOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null } }
    host.settle { field() != null }
    field()!!.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
}

/** Signs in from the launcher with [toggles] on and the shop's getting-started [done] topics; answers the activity and the screens shown. */
fun StartRun.signedInWithSteps(toggles: List<String>, done: List<String>): Pair<androidx.fragment.app.FragmentActivity, List<String>> {
    val main = launch(null) as androidx.fragment.app.FragmentActivity
    toggles.forEach { host.enableToggle(it) }
    synchronized(Backend.store) { done.forEach { backend.OnboardingRoutes.markDone(backend.StartRoutes.TEST_CHANNEL, it) } }
    // The toggles fetched before the sign-in's notice check reads them: the account pick fetches them only after the
    // account has loaded, and the check doesn't wait for that.
    kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<toggle.unleash.FeatureToggleSource>().updateChannelId(backend.StartRoutes.TEST_CHANNEL) }
    return main to walk(main, null)
}
