/*
 * Turns a Displayable into text for composables, preferring the resource id over the plain string.
 */
package displayable

import androidx.compose.runtime.Composable
import app.common2.StringResourceIds
import app.resources.ResourceResolver

val Displayable.finalInfo: String?
    @Composable get() = infoStringRes?.let { ResourceResolver.resolveString(it) } ?: info

val Displayable.finalName: String
    /**
     * Falls back in order: name resource, plain name, then the hint resource, so the result is
     * never null.
     */
    @Composable get() = nameStringRes?.let { ResourceResolver.resolveString(it) } ?: name ?: ResourceResolver.resolveString(StringResourceIds.hintId)

/** finalName and finalInfo in the getter form that the decompiled callers use. */
@Composable @JvmName("finalNameOf") fun Displayable.getFinalName(): String = finalName
@Composable @JvmName("finalInfoOf") fun Displayable.getFinalInfo(): String? = finalInfo
