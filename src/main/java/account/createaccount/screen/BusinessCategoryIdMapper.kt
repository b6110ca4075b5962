/*
 * Maps a BusinessCategory to its id, which the main-category picker passes as idMapper.
 */
package account.createaccount.screen

import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory

object BusinessCategoryIdMapper : (BusinessCategory) -> Any {
    override fun invoke(it: BusinessCategory): Any {
        return it.id
    }
}
