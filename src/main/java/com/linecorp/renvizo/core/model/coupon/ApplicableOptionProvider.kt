package com.linecorp.renvizo.core.model.coupon

interface ApplicableOptionProvider<T : ApplicableOption.Item<*>> {
    val type2: ApplicableOption<T>
}
