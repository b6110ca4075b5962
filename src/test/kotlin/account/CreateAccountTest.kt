package account

import android.app.Activity
import android.content.Intent
import app.auth3.AuthService
import auth.LineLoginContract
import auth.usecase.SDKLoginUseCase
import backend.Backend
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ui.CreateAccountViewModel

/** The create-account job: the form's view model, from the app's Koin, creates the account at the backend. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
    private lateinit var form: CreateAccountViewModel
    private val results = mutableListOf<Result<CreateAccountResult>>()

    @Before
    fun signIn() {
        AndroidKeyStoreStandIn.install()
        Backend.start()
        TestSession.online()
        val line = LineLoginContract().parseResult(Activity.RESULT_OK, Intent(LineLoginApi.ACTION_LOGIN))!!
        runBlocking { SDKLoginUseCase(getKoin().get<AuthService>()).execute(SDKLoginRequest(line.lineCredential!!.accessToken.tokenString)) }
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
    fun aFilledFormCreatesTheAccountAtTheBackend() {
        fill("Noodle Corner", "owner@noodle.example")
        form.createOfficialAccount()
        settle { results.isNotEmpty() }

        // The backend lists the new account with the signed-in user's others.
        val created = (results.single() as Result.Success).data
        val account = Backend.store.getValue("accounts").getValue(created.botId.toString()).jsonObject
        assertEquals("Noodle Corner", account.getValue("bot").jsonObject.getValue("displayName").jsonPrimitive.content)
    }

    @Test
    fun aTakenNameAndABadEmailAreRefusedBeforeAnythingIsSent() {
        val before = Backend.store.getValue("accounts").size
        fill("Test Shop", "not-an-address")
        form.createOfficialAccount()
        settle { results.isNotEmpty() }

        val refused = (results.single() as Result.Error).throwable as CreateOfficialAccountValidationException
        assertEquals(setOf(CreateAccountFormDataError.InvalidAccountName, CreateAccountFormDataError.InvalidEmail), refused.causes.toSet())
        assertEquals(before, Backend.store.getValue("accounts").size)
    }
}
