/*
 * Returns a CreateAccountFormCountry's name as a String, shaped like the category name mappers.
 */
package account.createaccount.screen

import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry

object CountryNameMapper : (CreateAccountFormCountry) -> String {
    override fun invoke(it: CreateAccountFormCountry): String {
        return it.name
    }
}
