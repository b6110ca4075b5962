package mypayment

import android.view.View
import android.view.WindowManagerGlobal
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import host.openFromHome
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import start.StartRun

/**
 * The verification form sent from the launcher: the test shop's complete draft opens in the form that the home page's
 * MyPayment route opens; Submit asks for the MyPayment terms first, and their acceptance sends the form to the backend,
 * which keeps it and puts the shop's registration under document review: the form shows the submission's success dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentSubmitFromStartTest {
    private val run = StartRun()

    private fun windows(): List<View> {
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }

    private fun texts() = windows().flatMap { run.visibleTexts(it) }

    @Test
    fun aCompleteFormIsSentAfterTheTermsAndShowsItsSuccess() {
        val main = run.openFromHome("revamp-onboarding.android", "mypayment-verification-juristic-owner")
        val saved = runBlocking { getKoin().get<SaveMyPaymentFormDraftUseCase>()(ChannelId(StartRoutes.TEST_CHANNEL), completeIndividualForm()) }
        assertTrue(saved.toString(), saved is Result.Success)

        val started = shadowOf(main).nextStartedActivity
        // The submission's progress animation runs for as long as it shows: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, started).setup().get()
        settle { "Submit" in texts() && texts().any { "10500" in it } }
        run.click(screen.window.decorView, "Submit")
        settle { "Accept and submit" in texts() }
        assertTrue(texts().toString(), "Accept and submit" in texts())
        // The terms' checkbox, then their acceptance sends the form: the backend keeps it, under document review.
        run.semanticsNodes(screen.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .let { check(run.click(it)) }
        run.click(screen.window.decorView, "Accept and submit")
        settle { "Submitted" in texts() }
        assertTrue(texts().toString(), "Submitted" in texts())
        assertEquals("REVIEW_DOCUMENT", Backend.store["myPaymentStatus"]?.get(StartRoutes.TEST_CHANNEL)?.jsonObject?.get("registerStatus")?.jsonPrimitive?.content)
    }
}
