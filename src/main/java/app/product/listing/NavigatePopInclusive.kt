/*
 * A shared singleton navigation-options callback: invoke hands the builder to
 * navigatePopInclusive, which calls f on it with true.
 */
package app.product.listing

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

/**
 * 遷移時のナビゲーションオプションを設定する。
 */
internal object NavigatePopInclusive : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {

    fun navigatePopInclusive(navigate: NavOptionsBuilder) {
        navigate.f(true)
    }

    override fun invoke(p1: NavOptionsBuilder) = navigatePopInclusive(p1)
}
