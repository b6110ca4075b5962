/*
 * Returns a CreateAccountFormCountry's code, typed as Any like the category id mappers.
 */
package account.createaccount.screen

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry

object CountryCodeMapper : (CreateAccountFormCountry) -> Any {
    override fun invoke(it: CreateAccountFormCountry): Any {
        return it.code
    }
}
