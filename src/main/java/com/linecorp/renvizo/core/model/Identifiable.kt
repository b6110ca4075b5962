/*
 * Gives a model an id of type T, which the collection helpers match and collect.
 */
package com.linecorp.renvizo.core.model

interface Identifiable<T> {
    val id: T
}
