/*
 * Gives access to an ApplicableOption typed by its item kind.
 */
package com.linecorp.renvizo.core.model.coupon

interface ApplicableOptionProvider<T : ApplicableOption.Item<*>> {
    val applicableOption: ApplicableOption<T>
}
