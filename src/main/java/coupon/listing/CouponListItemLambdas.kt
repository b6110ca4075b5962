/*
 * Holds two composable lambdas as shared values, each built once when the object initializes. Each
 * is built by passing a key, a boolean and an implementation to l1.c_2.c, then casting the result
 * back to its function type. itemContent derives a badge type from a CouponStatus and builds a
 * row-content lambda that shows the status's full name. It hands that content, with the badge
 * colors, to Badge inside a replace group. title passes an icon resource and a palette color to
 * o1_2.a.
 */
package coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.campaigns.IdRes
import app.coupon.ui.getBadgeType
import app.coupon.ui.getStatusFullName
import app.ui.AppColors
import app.ui.component.Badge
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import s0.o1_2
import s0.z3_2
import s2.e_2
import t.b_2

/**
 * the `lambda` statements below ensure that we would not create a new
 * instance of the same value multiple times and pass them down to children.
 */
object CouponListItemLambdas {


    /**
     * The key given to l1.c_2.c is also the id passed to traceEventStart inside the body, so a
     * change to one should be matched in the other.
     */
    val itemContent: Function4<b_2, CouponStatus, Composer, Int, Unit> = l1.c_2.c(
        -2102291675,
        false,
        object : Function4<b_2, CouponStatus, Composer, Int, Unit> {
            override fun invoke(
                animatedContentScope: b_2,
                status: CouponStatus, composer: Composer, changed: Int
            ) {
                // This outer body has no skip check, unlike the nested content lambda and title,
                // so it runs its full body on every invocation whatever the changed flags hold.
                if (isTraceInProgress()) traceEventStart(
                    -2102291675,
                    changed, -1,
                    "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$CouponListItemKt.lambda-1.<anonymous> (CouponListItem.kt:55)"
                )

                // Computed once per invocation from status, then read twice below, for both the
                // Badge color and its text color.
                val badgeType = status.getBadgeType()
                // Built inside the body with the current composer because it captures status; its
                // key is reused as its own trace id.
                val content = l1.c_2.e(
                    -2081719629,
                    true,
                    object : Function3<RowScope, Composer, Int, Unit> {
                        override fun invoke(
                            scope: RowScope,
                            composer: Composer, changed: Int
                        ) {
                            // skip when nothing changed and the composer allows skipping
                            if ((changed and 81) != 16 || !composer.skipping) {
                                if (isTraceInProgress()) traceEventStart(
                                    -2081719629,
                                    changed, -1,
                                    "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$CouponListItemKt.lambda-1.<anonymous>.<anonymous> (CouponListItem.kt:56)"
                                )

                                // The status name is resolved through the composer each time the
                                // content runs and passed as the first argument; the other
                                // arguments are fixed null, zero and false values.
                                z3_2.b(
                                    status.getStatusFullName(composer, 0), null, 0L, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                                )

                                if (isTraceInProgress()) traceEventEnd()
                            } else composer.skipToGroupEnd()
                        }
                    },
                    composer,
                    54
                )

                // startReplaceGroup must stay paired with endReplaceGroup below, or the composer's
                // group stack is left unbalanced around the Badge call.
                composer.startReplaceGroup(1089783168)
                // The content lambda is cast back to the RowScope function type that Badge takes;
                // Badge also gets the bare Modifier and the two badge colors.
                composer.call { Badge(
                    Modifier,
                    badgeType.color,
                    badgeType.textColor,
                    content as Function3<RowScope, Composer, Int, Unit>,
                    composer,
                    3072,
                    0
                ) }
                composer.endReplaceGroup()

                if (isTraceInProgress()) traceEventEnd()
            }
        }
    ) as Function4<b_2, CouponStatus, Composer, Int, Unit>

    /**
     * Stored on the object, so every caller shares one lambda instance instead of creating a new
     * one per composition.
     */
    val title: Function3<String, Composer, Int, Unit> = l1.c_2.c(
        -735810799, false,
        object : Function3<String, Composer, Int, Unit> {
            override fun invoke(
                it: String, composer: Composer,
                changed: Int
            ) {
                // The body runs when the changed bits masked with 81 differ from 16, or when the
                // composer is not skipping; otherwise skipToGroupEnd keeps the previous output.
                if ((changed and 81) != 16 || !composer.skipping) {
                    if (isTraceInProgress()) traceEventStart(
                        -735810799,
                        changed, -1,
                        "com.linecorp.renvizo.feature.coupon.component.listing.ComposableSingletons\$CouponListItemKt.lambda-2.<anonymous> (CouponListItem.kt:111)"
                    )

                    // The icon resource is loaded through e_2.c with this composer and passed to
                    // o1_2.a with AppColors.paletteColor3.
                    o1_2.a(
                        e_2.c(IdRes.titleIcon, composer, 0),
                        null,
                        null,
                        AppColors.paletteColor3,
                        composer,
                        56,
                        4
                    )

                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    ) as Function3<String, Composer, Int, Unit>
}
