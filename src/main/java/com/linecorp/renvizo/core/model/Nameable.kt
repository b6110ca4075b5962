/*
 * Anything with a full name that is built inside a Compose composition.
 */
package com.linecorp.renvizo.core.model

import androidx.compose.runtime.Composable

interface Nameable {
    @Composable
    fun getFullName(): String
}
