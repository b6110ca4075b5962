/*
 * Exposes a tag's isSpecial() check as two properties, plain and negated.
 */
package thread.quickfilter.presentation

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel

internal val TagDomainModel.isSpecial: Boolean get() = isSpecial()

internal val TagDomainModel.isNotSpecial: Boolean get() = !isSpecial()
