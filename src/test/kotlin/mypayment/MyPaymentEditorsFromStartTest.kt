package mypayment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationActivity
import error.getLocalizedMessage
import host.openFromHome
import host.settle
import java.io.File
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The owner's general info editor from the form that the home page's MyPayment route opens: leaving it with changes asks
 * first; the laser code's example opens; save refuses a bad national ID and a bad email, and once they are right it
 * applies the owner's information to the form's summary.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentEditorsFromStartTest {
    private val run = StartRun()

    @Test
    fun theGeneralInfoEditorIsFilledCheckedAndApplied() {
        val walk = MyPaymentFormWalk(run)
        walk.expect("Owner information", "Payout account", "Submit")
        walk.click("Owner information")
        walk.expect("First name", "Last name", "Birth date", "Email", "National ID", gone = listOf("Submit"))

        // Back with a change asks first; keep editing stays.
        walk.type("First name", "สมชาย")
        walk.back()
        walk.expect("Leave without saving?", "Leave", "Keep editing")
        walk.click("Keep editing")
        walk.expect("First name", gone = listOf("Leave without saving?", "Submit"))

        // The laser code's example, and back.
        walk.click("See example")
        walk.expect(gone = listOf("First name"))
        walk.back()
        walk.expect("First name")

        walk.type("Last name", "ใจดี")
        walk.openPicker("Birth date")
        walk.expect("Confirm")
        walk.click("Confirm")
        walk.type("Email", "somchai@")
        walk.type("National ID", "1101700203451")
        walk.type("Laser code", "JT0000000000")
        // Save refuses the bad national ID (its check digit) and the bad email: the editor stays.
        walk.click("Save")
        // The fields' errors, as the app words them.
        val badId = ErrorCode.InvalidThaiNationalId.getLocalizedMessage(walk.form)
        val badEmail = ErrorCode.InvalidEmailFormat.getLocalizedMessage(walk.form)
        walk.expect("First name", badId, badEmail, gone = listOf("Submit"))
        walk.type("National ID", "1101700203450")
        walk.click("Save")
        walk.expect("First name", badEmail, gone = listOf("Submit", badId))
        walk.type("Email", "somchai@example.com")
        walk.click("Save")
        walk.expect("Owner information", "Submit", gone = listOf("First name"))
        assertTrue(walk.texts().toString(), walk.texts().any { "สมชาย" in it && "ใจดี" in it })
    }
}

/**
 * The shop category, the payout account and its book bank from the same form: the category picker lists the backend's
 * categories and the picked one shows in the form; the payout editor refuses an empty account, takes a bank from the
 * backend's banks, an account number and name, and its save applies them to the form's payout summary; the book bank
 * picked in its slot is uploaded to the backend and shown, and its example opens.
 */
@RunWith(RobolectricTestRunner::class)
class MyPaymentCategoryAndPayoutFromStartTest {
    private val run = StartRun()

    @Test
    fun theShopCategoryThePayoutAccountAndItsBookBankAreFilledIn() {
        val walk = MyPaymentFormWalk(run)
        walk.expect("Shop category", "Payout account", "Submit")
        walk.openPicker("Shop category")
        walk.expect("Family clothing", "Restaurants", "Miscellaneous retail", gone = listOf("Submit"))
        walk.click("Restaurants")
        walk.expect("Shop category", "Restaurants", "Submit", gone = listOf("Family clothing"))

        walk.click("Payout account")
        walk.expect("Account number", "Account name", "Select bank", gone = listOf("Submit"))
        // Save refuses the empty account.
        walk.click("Save")
        walk.expect("Account number", ErrorCode.Required.getLocalizedMessage(walk.form), gone = listOf("Submit"))
        walk.click("Select bank")
        walk.expect("ธนาคารกรุงเทพ", "ธนาคารกสิกรไทย", "ธนาคารไทยพาณิชย์", gone = listOf("Account number"))
        walk.click("ธนาคารกสิกรไทย")
        walk.expect("Account number", "Kasikornbank")
        walk.type("Account number", "1234567890")
        walk.type("Account name", "สมชาย ใจดี")
        walk.click("Save")
        walk.expect("Payout account", "Submit", gone = listOf("Account number"))
        // The summary: the bank, the account name, the account number in its groups and the bank's first settlement option.
        assertTrue(walk.texts().toString(), walk.texts().any { it.lines().containsAll(listOf("ธนาคารกสิกรไทย", "สมชาย ใจดี", "123-4-56789-0", "Every Monday")) })

        // The book bank's slot (the last of the form's document slots): a tap opens the system's document picker, whose
        // picked picture the form uploads to the backend; the slot then shows it.
        val placeholder = "Tap to upload a file"
        val emptySlots = { walk.texts().count { it == placeholder } }
        walk.expect(placeholder)
        val slots = emptySlots()
        assertTrue(run.click(walk.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == placeholder }))
        settle { shadowOf(walk.form).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(walk.form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = File(walk.form.cacheDir, "book-bank.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(walk.form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val uploaded = { Backend.store["myPaymentDocuments"].orEmpty().values.map { it.jsonObject }.filter { it["type"]?.jsonPrimitive?.content == "book-bank" } }
        // The book bank's row, from its title to the submit button: its clickable parts (an upload still running has a
        // cancel button beside the picture; an uploaded one has the picture and the example).
        val row = {
            val nodes = walk.nodes()
            val title = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Book bank title" }
            val submit = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Submit" }
            nodes.subList(title, submit).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.dropLast(1)
        }
        settle { uploaded().isNotEmpty() && emptySlots() == slots - 1 && row().size == 2 }
        assertEquals(1, uploaded().size)
        assertEquals(StartRoutes.TEST_CHANNEL, uploaded().single()["channelId"]?.jsonPrimitive?.content)
        assertEquals(walk.texts().toString(), slots - 1, emptySlots())
        assertEquals(2, row().size)

        // The example beside it opens the book bank's example.
        row()[1].config[SemanticsActions.OnClick].action!!()
        walk.expect("• Use the first page of the bank book, showing the account name and number.", gone = listOf("Submit"))
    }
}

/**
 * The verification form of the test shop, opened from the home page's MyPayment [route] (after [signedIn], once signed in),
 * and what its screens show.
 */
class MyPaymentFormWalk(private val run: StartRun, route: String = "mypayment-verification-juristic-owner", signedIn: () -> Unit = {}) {
    val form: FragmentActivity = run.openFromHome("revamp-onboarding.android", route).let { main ->
        signedIn()
        Robolectric.buildActivity(MyPaymentVerificationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun windows(): List<View> {
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }

    /** The texts of every window (the form's and its dialogs'). */
    fun texts() = windows().flatMap { run.visibleTexts(it) }

    fun nodes(): List<SemanticsNode> = windows().flatMap { run.semanticsNodes(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    /** Waits until the screen shows all of [shown] (and none of [gone]), then says so. */
    fun expect(vararg shown: String, gone: List<String> = emptyList()) {
        val holds = { texts().containsAll(shown.toList()) && gone.none { it in texts() } }
        settle(holds)
        assertTrue(texts().toString(), holds())
    }

    /** Clicks what shows [label] in any window, as a user would. */
    fun click(label: String) {
        val node = nodes().firstOrNull { text(it) == label }
        assertTrue("$label: ${texts()}", node != null && run.click(node))
        settle { true }
    }

    /** Types [value] into the text field labelled [label] (the first field whose subtree, or that follows, shows it). */
    fun type(label: String, value: String) {
        val nodes = nodes()
        // A label may carry a required mark or a link after its text.
        fun shows(node: SemanticsNode): Boolean = text(node).startsWith(label) || node.children.any(::shows)
        val at = nodes.indexOfFirst { text(it).startsWith(label) }
        val field = nodes.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it) }
            ?: nodes.drop(at).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle { true }
    }

    /** Opens the picker of the selector field labelled [label] (the next clickable node from its label). */
    fun openPicker(label: String) {
        val nodes = nodes()
        val at = nodes.indexOfFirst { text(it) == label }
        assertTrue("$label: ${texts()}", at >= 0)
        nodes.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        settle { true }
    }

    /** The system's back, as the device's back button sends it. */
    fun back() {
        form.onBackPressedDispatcher.onBackPressed()
        settle { true }
    }
}
