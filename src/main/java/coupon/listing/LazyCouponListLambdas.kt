/*
 * Holds five composable lambdas as shared values on one object, each created once at
 * initialization through l1.c_2.c with a fixed key and cast to its function type. The lazy-list
 * lambdas take a LazyItemScope, and dividerLambda also takes an Int index. spacerLambda takes only
 * the composer, and animatedTextLambda takes a scope value and a String. Each skip check compares
 * masked changed bits with an expected value and reads the composer's skipping flag, falling back
 * to skipToGroupEnd. animatedTextLambda has no such check, and every lambda opens and closes trace
 * events only while tracing is in progress.
 */
package coupon.listing

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaigns.StringRes
import app.promotion2.ListHeaderPlaceholder
import app.promotion2.PromotionListPlaceholderItem
import c0.n0_2
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import h3.t_2
import s0.z3_2
import s2.i_2
import t.b_2

/**
 * the `lambda` statements below ensure that we would not create a new
 * instance of the same value multiple times and pass them down to children.
 */
object LazyCouponListLambdas {

    /**
     * The key passed here is repeated as the trace id in traceEventStart, so both should change
     * together.
     */
    val itemHeaderLambda: Function3<LazyItemScope, Composer, Int, Unit> = l1.c_2.c(
        -720746356,
        false,
        object : Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(
                scope: LazyItemScope, composer: Composer,
                changed: Int
            ) {
                // skip when nothing changed and the composer allows skipping
                if ((changed and 81) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(
                        -720746356,
                        changed, -1,
                        "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$LazyCouponListKt.lambda-1.<anonymous> (LazyCouponList.kt:210)"
                    )
                    // navigationBarsPadding pads for the navigation bar insets, and n0_2.a
                    // receives that modifier with no other layout settings.
                    n0_2.a(
                        Modifier.navigationBarsPadding(),
                        composer,
                        0
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacerLambda: Function2<Composer, Int, Unit> = l1.c_2.c(
        1129187895,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int
            ) {
                // With no scope parameter, this check uses mask 11 and expected value 2 rather
                // than the 81 and 16 of the LazyItemScope lambdas.
                if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(
                        1129187895,
                        changed, -1,
                        "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$LazyCouponListKt.lambda-2.<anonymous> (LazyCouponList.kt:258)"
                    )
                    // The couponListTitle string is looked up through i_2.c on each run, so it
                    // follows the composer's current resources.
                    z3_2.b(
                        i_2.c(StringRes.couponListTitle, composer, 0), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    val animatedTextLambda: Function4<b_2, String, Composer, Int, Unit> = l1.c_2.c(
        -288414504,
        false,
        object : Function4<b_2, String, Composer, Int, Unit> {
            override fun invoke(
                scope: b_2,
                it: String,
                composer: Composer,
                changed: Int
            ) {
                // Like itemContent in the coupon item lambdas, this body has no skip check and
                // runs on every call.
                if (isTraceInProgress()) traceEventStart(
                    -288414504,
                    changed, -1,
                    "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$LazyCouponListKt.lambda-3.<anonymous> (LazyCouponList.kt:267)"
                )
                // The String is passed straight through, and part of changed is forwarded: for
                // changed = 48, 48 shr 3 = 6 and 6 and 14 = 6.
                z3_2.b(
                    it, null, 0L, 0L, null, null, null, 0L, null, null, 0L, t_2.a.b(), false, 1, 0, null, null,
                    composer, (changed shr 3) and 14, 3120, 120830
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        }
    ) as Function4<b_2, String, Composer, Int, Unit>


    val itemSpacerLambda: Function3<LazyItemScope, Composer, Int, Unit> = l1.c_2.c(
        880401027,
        false,
        object : Function3<LazyItemScope, Composer, Int, Unit> {
            // This lambda's key, 880401027, is reused as the trace id below.
            override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
                if ((changed and 81) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(
                        880401027,
                        changed, -1,
                        "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$LazyCouponListKt.lambda-4.<anonymous> (LazyCouponList.kt:296)"
                    )
                    // ListHeaderPlaceholder gets 8.dp of bottom padding and false as its second
                    // argument.
                    composer.call { ListHeaderPlaceholder(
                        Modifier.padding(bottom = 8.dp),
                        false
                    ) }

                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    val dividerLambda: Function4<LazyItemScope, Int, Composer, Int, Unit> = l1.c_2.c(
        -1078114612,
        false,
        object : Function4<LazyItemScope, Int, Composer, Int, Unit> {
            override fun invoke(
                scope: LazyItemScope, index: Int,
                composer: Composer, changed: Int
            ) {
                // Because of the extra Int parameter, the check masks changed with 641 and expects
                // 128 before deciding whether to skip.
                if ((changed and 641) != 128 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(
                        -1078114612,
                        changed, -1,
                        "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$LazyCouponListKt.lambda-5.<anonymous> (LazyCouponList.kt:299)"
                    )
                    // PromotionListPlaceholderItem is called with no arguments, so neither scope
                    // nor index reaches it.
                    composer.call { PromotionListPlaceholderItem() }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>

}
