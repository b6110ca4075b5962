/*
 * Finds the first Identifiable with a given id, or null, and lists every id in order.
 */
@file:JvmName("CharacteristicsKt")

package com.linecorp.renvizo.core.model

fun <R, T: Identifiable<out R>> Collection<T>.findOneById(id: R): T? =
    firstOrNull { it.id == id }

fun <R, T: Identifiable<out R>> Collection<T>.toIdList(): List<R> =
    map { it.id }
