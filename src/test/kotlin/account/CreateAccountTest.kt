package account

import android.app.Activity
import android.content.Intent
import app.auth3.AuthService
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
import com.linecorp.oaplus.account.createaccount.presentation.CreateAccountActivity
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormDataError
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountResult
import com.linecorp.renvizo.account.createaccount.domain.model.CreateOfficialAccountValidationException
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.core.common.result.Result
import host.AndroidKeyStoreStandIn
import host.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import notifications.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun
import ui.CreateAccountViewModel

/**
 * The create-account job: the account list's "Create account" opens the flow, whose form (its view model, from the app's
 * Koin) creates the account at the backend; the flow done, the list loads again and shows the new account.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
    private lateinit var form: CreateAccountViewModel
    private val results = mutableListOf<Result<CreateAccountResult>>()

    /** The test user signed in (LINE Login's token to the app's session). */
    private fun signIn() {
        AndroidKeyStoreStandIn.install()
        Backend.start()
        TestSession.online()
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        runBlocking { SDKLoginUseCase(getKoin().get<AuthService>()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString)) }
    }

    /** The form's view model, as the flow's screens take it from the app's Koin. */
    private fun openForm() {
        form = getKoin().get()
        CoroutineScope(Dispatchers.Main).launch { form.createAccountResults.collect { results += it } }
    }

    /** Fills the form as a seller does: name and e-mail typed, a category and then its sub-category picked. */
    private fun fill(name: String, email: String) {
        settle { form.businessCategoryResults.replayCache.firstOrNull() is Result.Success }
        val category = (form.businessCategoryResults.replayCache.single() as Result.Success).data.first { it.name == "Food and drink" }
        form.formData.value = form.formData.value.copy(accountName = name, email = email, country = CreateAccountFormCountry.Thai, businessCategory = category)
        settle { (form.businessSubCategoryResults.replayCache.firstOrNull() as? Result.Success)?.data?.isNotEmpty() == true }
        val sub = (form.businessSubCategoryResults.replayCache.single() as Result.Success).data.first { it.name == "Cafe" }
        form.formData.value = form.formData.value.copy(businessSubCategory = sub)
        form.isTermsOfUseAccepted.value = true
    }

    @Test
    fun theAccountListsCreateAccountCreatesOneThatTheListThenShows() {
        val run = StartRun()
        val list = run.launch(null) as MainActivity
        run.walk(list, null, pick = "no account")
        run.click(list.window.decorView, list.getString(R.string.create_account))
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(CreateAccountActivity::class.java.name, started.intent.component?.className)

        openForm()
        fill("Noodle Corner", "owner@noodle.example")
        form.createOfficialAccount()
        settle { results.isNotEmpty() }
        val created = (results.single() as Result.Success).data
        val account = Backend.store.getValue("accounts").getValue(created.botId.toString()).jsonObject
        assertEquals("Noodle Corner", account.getValue("bot").jsonObject.getValue("displayName").jsonPrimitive.content)

        // The flow ends with the account created: the list loads again and shows it.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null)
        settle { "Noodle Corner" in run.visibleTexts(list.window.decorView) }
        assertTrue("Noodle Corner" in run.visibleTexts(list.window.decorView))
    }

    @Test
    fun aTakenNameAndABadEmailAreRefusedBeforeAnythingIsSent() {
        signIn()
        openForm()
        val before = Backend.store.getValue("accounts").size
        fill("Test Shop", "not-an-address")
        form.createOfficialAccount()
        settle { results.isNotEmpty() }

        val refused = (results.single() as Result.Error).throwable as CreateOfficialAccountValidationException
        assertEquals(setOf(CreateAccountFormDataError.InvalidAccountName, CreateAccountFormDataError.InvalidEmail), refused.causes.toSet())
        assertEquals(before, Backend.store.getValue("accounts").size)
    }
}
