package account.createaccount.screen

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import kotlin.jvm.internal.Lambda

// Passes the form data with the new company name on to the change callback.
internal class CompanyNameChangeHandler(
    private val onChange: Function2<CreateAccountFormData, CreateAccountField, Unit>,
    private val data: CreateAccountFormData
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(companyName: String) {
        // Copies the captured data, so the other fields keep the values they had when this handler
        // was built.
        onChange.invoke(data.copy(companyName = companyName), CreateAccountField.CompanyName)
    }
}
