package com.linecorp.renvizo.thread.search.presentation

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel

/** Whether a tag is an ordinary (not an order-status) tag, read as a property by the thread search. */
internal val TagDomainModel.isNotSpecial: Boolean get() = isNotSpecial()
