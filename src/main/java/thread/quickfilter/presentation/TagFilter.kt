/*
 * Provides list filters for tags: a case-insensitive search on each tag's localized display name,
 * plus splits by the special flag.
 */
package thread.quickfilter.presentation

import android.content.Context
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import thread.quickfilter.repository.ThreadFilterTagRepositoryImpl

/**
 * A null, empty or whitespace-only query returns the receiver unchanged; otherwise a query "wor"
 * keeps a tag displayed as "Work".
 */
fun List<TagDomainModel>.filterByName(name: String?, context: Context): List<TagDomainModel> =
    if (name == null || name.isBlank())
        this
    else
        filter {
            ThreadFilterTagRepositoryImpl.displayName(it, context).contains(
                name,
                ignoreCase = true
            )
        }

fun List<TagDomainModel>.filterNotSpecial(): List<TagDomainModel> = filter { it.isNotSpecial }

fun List<TagDomainModel>.filterSpecial(): List<TagDomainModel> = filter { it.isSpecial }
