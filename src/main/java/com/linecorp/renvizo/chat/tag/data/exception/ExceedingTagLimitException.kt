/*
 * Exception whose message records the tag limit as TagLimit = N.
 */
package com.linecorp.renvizo.chat.tag.data.exception

class ExceedingTagLimitException(
    tagLimit: Int
) : Exception("TagLimit = $tagLimit")
