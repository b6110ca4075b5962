/*
 * Maps a BusinessCategory to its name, which the sub-category picker passes as nameMapper.
 */
package account.createaccount.screen

import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory

object BusinessSubCategoryNameMapper : (BusinessCategory) -> String {
    override fun invoke(it: BusinessCategory): String {
        return it.name
    }
}
