/*
 * Four tests cover account creation. Three drive the flow's Compose screens from the account list;
 * one calls the form's view model directly after a LINE SDK sign-in. The UI tests search semantics
 * trees gathered from every window root, so dialog windows are reachable too. `type`, `tap` and
 * `tapText` each settle until their target exists, then act through a semantics action or
 * StartRun.click. Backend.store is read afterwards to tell whether an account record was written.
 */
package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth3.AuthService
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
import backend.StartRoutes
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.oaplus.account.createaccount.presentation.CreateAccountActivity
import com.linecorp.renvizo.R
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormDataError
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult
import com.linecorp.renvizo.account.createaccount.domain.model.CreateOfficialAccountValidationException
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.core.common.result.Result
import host.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun
import ui.CreateAccountViewModel

/** The create-account job from the app's launcher: the account list's "Create account" opens the flow's screens. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
    private val run = StartRun()

    /** Signs in from the launcher, stops on the account list and taps its create entry: the flow's activity. */
    private fun openFlow(): CreateAccountActivity {
        val main = run.launch(null)
        // The signed-in user has the test shop only (an account an earlier test created would push the list's buttons down).
        Backend.store["accounts"]?.keys?.retainAll(setOf(StartRoutes.TEST_CHANNEL))
        run.walk(main, null, pick = "-")
        // The list's buttons show once its accounts have loaded.
        val create = main.getString(R.string.create_account)
        // The wait for the create label runs three times, giving the list up to three rounds of
        // settling before the tap.
        repeat(3) { settle { shows(create) } }
        tapText(create)
        // The create entry only records a started-for-result intent. That intent is replayed into
        // a freshly built CreateAccountActivity, since Robolectric does not start the next
        // activity by itself.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CreateAccountActivity::class.java, started).setup().get()
    }

    /** The semantics nodes of every window (the flow's dialogs have their own). */
    private fun nodes(): List<SemanticsNode> {
        // `mViews` is a private field of WindowManagerGlobal listing the attached root views, read
        // by reflection. It is copied with `toList` before each root's semantics are walked.
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (roots.get(WindowManagerGlobal.getInstance()) as List<View>).toList().flatMap { run.semanticsNodes(it) }
    }

    /**
     * Flattens a node and its descendants depth first, each parent before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Throws NoSuchElementException when no node carries the tag, which is why callers settle on
     * the tag first.
     */
    private fun tagged(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Matches whole text entries exactly; a string that is only part of a longer entry does not
     * count.
     */
    private fun shows(text: String) = nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun type(tag: String, text: String) {
        settle { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Text goes through the first node in the tagged subtree that exposes SetText, so a tag
        // placed on a wrapper still reaches the editable field. The `!!` fails if that action has
        // no handler.
        tagged(tag).all().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun tap(tag: String) {
        settle { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // The tagged field, or its widest part that takes a click (the country's label holds a small info button).
        val clickable = tagged(tag).all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The clickable node with the largest area wins: a 300 by 56 field beats a 24 by 24 info
        // button. An empty list makes `maxBy` throw; a false click fails with the tag as the
        // message.
        assertTrue(tag, run.click(clickable.maxBy { it.boundsInRoot.width * it.boundsInRoot.height }))
    }

    private fun tapText(text: String) {
        settle { shows(text) }
        // Clicks the first node, in window order, whose text entry matches exactly.
        assertTrue(text, run.click(nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }))
    }

    /**
     * Depth-first search of the view tree for the first WebView; returns null when none is
     * attached.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theFilledFormIsPreviewedAgreedToAndCreatesTheAccount() {
        val flow = openFlow()
        type("CreateOAForm_accountName_field", "Noodle Corner")
        // Back on the changed form asks first; staying keeps the form.
        flow.onBackPressedDispatcher.onBackPressed()
        // Cancelling the leave prompt keeps the typed name, so the form is filled on from there.
        tapText(flow.getString(R.string.leave_without_save_cancel))
        type("CreateOAForm_email_field", "owner@noodle.example")
        tap("CreateOAForm_legalCountry_field")
        // The country's option is picked by its visible label in the list that the tap opened.
        tapText("ไทย")
        tap("CreateOAForm_businessCategory_field")
        tapText("Food and drink")
        tap("CreateOAForm_businessSubCategory_field")
        tapText("Cafe")
        // The form's next step depends on the terms checkbox being ticked, as the flow taps it
        // just before Next.
        tap("CreateOAForm_termsOfUse_checkbox")
        tapText(flow.getString(R.string.create_account_next))

        // The preview shows what was typed, and back from it returns to the form without asking.
        settle { shows("Noodle Corner") && shows("Cafe") }
        flow.onBackPressedDispatcher.onBackPressed()
        // Next again returns to the preview. The confirm label not showing proves that back from
        // the preview raised no prompt.
        tapText(flow.getString(R.string.create_account_next))
        assertFalse(shows(flow.getString(R.string.leave_without_save_confirm)))
        // Creating leads to the data use agreement, accepted once its page is shown.
        settle { shows("Noodle Corner") && shows("Cafe") }
        // Create leads to the data use agreement's WebView, waited for in the view tree.
        tap("CreateOAForm_createAccount_button")
        settle { webView(flow.window.decorView) != null }
        val page = webView(flow.window.decorView)!!
        // Robolectric's WebView loads nothing, so the client is told by hand that the last loaded
        // URL finished before the accept button is tapped.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        tap("CreateOAForm_acceptDataUseAgreement_button")

        settle { shows(flow.getString(R.string.create_account_link_first_text)) }
        // The account exists: back stays on the link screen (two seconds of frames for a way out).
        flow.onBackPressedDispatcher.onBackPressed()
        // Forty settle rounds whose condition is already true only let frames run, so a delayed
        // exit after back would have happened before the check.
        repeat(40) { settle { true } }
        assertTrue(shows(flow.getString(R.string.create_account_link_first_text)))
        // Counts stored accounts by the bot's display name; exactly one match shows that the
        // create request was stored once.
        val created = Backend.store.getValue("accounts").values.filter {
            it.jsonObject.getValue("bot").jsonObject.getValue("displayName").jsonPrimitive.content == "Noodle Corner"
        }
        assertEquals(1, created.size)
        tapText(flow.getString(R.string.create_account_link_button))
        // The link button ends the flow with RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertTrue(flow.isFinishing)
    }

    @Test
    fun anAgreementPageThatFailedToLoadCannotBeAccepted() {
        val flow = openFlow()
        type("CreateOAForm_accountName_field", "Noodle Corner")
        type("CreateOAForm_email_field", "owner@noodle.example")
        tap("CreateOAForm_legalCountry_field")
        tapText("ไทย")
        tap("CreateOAForm_businessCategory_field")
        tapText("Food and drink")
        tap("CreateOAForm_businessSubCategory_field")
        tapText("Cafe")
        tap("CreateOAForm_termsOfUse_checkbox")
        tapText(flow.getString(R.string.create_account_next))
        settle { shows("Noodle Corner") && shows("Cafe") }
        tap("CreateOAForm_createAccount_button")
        settle { webView(flow.window.decorView) != null }

        // The agreement page itself fails to load, as a device without a connection reports it.
        val page = webView(flow.window.decorView)!!
        val url = shadowOf(page).lastLoadedUrl
        val client = shadowOf(page).webViewClient
        // The client receives started, then a main-frame host lookup error, then finished: the
        // order in which a failing load is reported.
        client.onPageStarted(page, url, null)
        client.onReceivedError(page, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        client.onPageFinished(page, url)
        val accept = "CreateOAForm_acceptDataUseAgreement_button"
        // Disabled may sit on any node in the button's subtree, so the whole subtree is searched.
        settle { tagged(accept).all().any { SemanticsProperties.Disabled in it.config } }
        assertTrue(tagged(accept).all().any { SemanticsProperties.Disabled in it.config })
    }

    @Test
    fun leavingAChangedFormAsksFirst() {
        val flow = openFlow()
        type("CreateOAForm_accountName_field", "Noodle Corner")
        flow.onBackPressedDispatcher.onBackPressed()
        // Confirming the prompt cancels the flow: RESULT_CANCELED, and the activity finishes.
        tapText(flow.getString(R.string.leave_without_save_confirm))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).resultCode)
        assertTrue(flow.isFinishing)
    }

    @Test
    fun aTakenNameAndABadEmailAreRefusedBeforeAnythingIsSent() {
        run.launch(null)
        // A bare login intent parsed by the contract yields a LINE credential, whose access token
        // signs in through SDKLoginUseCase without any screen.
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        runBlocking { SDKLoginUseCase(getKoin().get<AuthService>()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString)) }
        val form = getKoin().get<CreateAccountViewModel>()
        val results = mutableListOf<Result<CreateAccountResult>>()
        // Collection starts before createOfficialAccount is called, so its emitted result lands in
        // results.
        CoroutineScope(Dispatchers.Main).launch { form.createAccountResults.collect { results += it } }
        val before = Backend.store.getValue("accounts").size
        // Categories load asynchronously; the replay cache holds a Success once they have arrived.
        settle { form.businessCategoryResults.replayCache.firstOrNull() is Result.Success }
        val category = (form.businessCategoryResults.replayCache.single() as Result.Success).data.first { it.name == "Food and drink" }
        form.formData.value = form.formData.value.copy(accountName = "Test Shop", email = "not-an-address", country = CreateAccountFormCountry.Thai, businessCategory = category)
        // Subcategories load after a category is set, so this waits for a non-empty Success before
        // picking one.
        settle { (form.businessSubCategoryResults.replayCache.firstOrNull() as? Result.Success)?.data?.isNotEmpty() == true }
        val sub = (form.businessSubCategoryResults.replayCache.single() as Result.Success).data.first { it.name == "Cafe" }
        form.formData.value = form.formData.value.copy(businessSubCategory = sub)
        form.isTermsOfUseAccepted.value = true
        form.createOfficialAccount()
        settle { results.isNotEmpty() }

        // Exactly one Error is expected, whose validation exception lists both causes; toSet
        // ignores their order.
        val refused = (results.single() as Result.Error).throwable as CreateOfficialAccountValidationException
        assertEquals(setOf(CreateAccountFormDataError.InvalidAccountName, CreateAccountFormDataError.InvalidEmail), refused.causes.toSet())
        // The account count is unchanged, so nothing was stored.
        assertEquals(before, Backend.store.getValue("accounts").size)
    }
}
