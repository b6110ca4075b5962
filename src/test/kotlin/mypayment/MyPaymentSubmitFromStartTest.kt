package mypayment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import backend.Backend
import backend.OnboardingRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import host.openFromHome
import host.settle
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import otp.OtpRequestUseCase
import otp.OtpVerifyUseCase
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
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
        // While the backend has not answered, the submission's progress indicator lies over the form (after it in the tree).
        synchronized(Backend.store) {
            run.click(screen.window.decorView, "Submit")
            val nodes = run.semanticsNodes(screen.window.decorView)
            val progress = nodes.indexOfLast { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
            assertTrue("$progress", progress > nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Submit" })
        }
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

/**
 * An individual's form filled in by hand from the home page's owner route (the shop's code and category, the owner's
 * information and address, the payout account, the national ID card and the book bank) is sent the same way, with the
 * mobile number that the seller has verified (the shop admin's, which an individual's new form takes as its phone number).
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentHandFilledFromStartTest {
    private val run = StartRun()

    @Test
    fun aHandFilledIndividualFormIsSentWithTheSellersVerifiedNumber() {
        val walk = MyPaymentFormWalk(run, "mypayment-verification-individual-owner") {
            // The seller's mobile number, verified by the seller OTP (the revamped onboarding's first step): the shop
            // admin's number, which an individual's form sends as its phone number.
            runBlocking {
                val ref = getKoin().get<OtpRequestUseCase>()(mobileNumber = "0812345678")
                val pin = synchronized(Backend.store) { OnboardingRoutes.otps.getValue(StartRoutes.TEST_CHANNEL).jsonObject.getValue("pinCode").jsonPrimitive.content }
                assertTrue(getKoin().get<OtpVerifyUseCase>()(pin, (ref as Result.Success).data.refCode) is Result.Success)
            }
        }
        val pick = { label: String -> walk.expect(label); walk.click(label) }
        walk.expect("Owner information", "Submit")
        // The shop's code (its name is the shop's own already) and category.
        walk.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("GS001"))
        walk.openPicker("Shop category")
        pick("Restaurants")
        // The owner's information, address and payout account, each saved from its editor.
        pick("Owner information")
        walk.expect("First name")
        listOf("First name" to "สมชาย", "Last name" to "ใจดี", "Email" to "somchai@example.com", "National ID" to "1101700203450",
            "Laser code" to "JT0000000000").forEach { (label, text) -> walk.type(label, text) }
        walk.openPicker("Birth date")
        pick("Confirm")
        walk.click("Save")
        pick("Owner address")
        walk.expect("Province")
        walk.openPicker("Province")
        pick("กรุงเทพมหานคร")
        walk.expect("District")
        walk.openPicker("District")
        pick("บางรัก")
        walk.expect("10500")
        walk.type("House no.", "99/1")
        walk.click("Save")
        pick("Payout account")
        pick("Select bank")
        pick("ธนาคารกสิกรไทย")
        walk.expect("Account number")
        walk.type("Account number", "1234567890")
        walk.type("Account name", "สมชาย ใจดี")
        walk.click("Save")
        walk.expect("Submit", gone = listOf("Account number"))
        // The national ID card and the book bank, each a picture picked in the system's document picker and uploaded (an
        // upload still running has a cancel button beside its picture).
        val clickable = { walk.nodes().count { it.config.contains(SemanticsActions.OnClick) } }
        val idle = clickable()
        val picture = File(walk.form.cacheDir, "document.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        for (left in listOf(1, 0)) {
            walk.click("Tap to upload a file")
            settle { shadowOf(walk.form).peekNextStartedActivityForResult() != null }
            shadowOf(walk.form).receiveResult(shadowOf(walk.form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            settle { walk.texts().count { it == "Tap to upload a file" } == left && clickable() == idle }
        }

        // Submit asks for the terms, whose acceptance sends the form with the seller's verified number. (The submission's
        // progress animation runs for as long as it shows: frames come only as the test's clock moves.)
        ShadowChoreographer.setPaused(true)
        walk.click("Submit")
        walk.expect("Accept and submit")
        check(run.click(walk.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }))
        walk.click("Accept and submit")
        walk.expect("Submitted")
        val sent = Backend.store["myPaymentForms"]?.get(StartRoutes.TEST_CHANNEL).toString()
        assertTrue(sent, listOf("GS001", "สมชาย", "1101700203450", "10500", "1234567890", "812345678").all { it in sent })
    }
}
