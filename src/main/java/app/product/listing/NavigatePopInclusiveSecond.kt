/*
 * A singleton navigation-options callback that calls f with true on the given builder;
 * ProductClickHandler passes it when opening product details.
 */
package app.product.listing

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

/**
 * 遷移時のナビゲーションオプションを設定する。
 */
internal object NavigatePopInclusiveSecond : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {

    override fun invoke(p1: NavOptionsBuilder) {
        p1.f(true)
        return Unit
    }
}
