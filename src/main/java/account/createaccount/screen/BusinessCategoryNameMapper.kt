/*
 * Maps a BusinessCategory to its name, which the main-category picker passes as nameMapper.
 */
package account.createaccount.screen

import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory

object BusinessCategoryNameMapper : (BusinessCategory) -> String {
    override fun invoke(it: BusinessCategory): String {
        return it.name
    }
}
