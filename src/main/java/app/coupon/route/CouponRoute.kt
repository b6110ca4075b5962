/*
 * Builds the navigation route strings and argument declarations for the coupon screens. Four
 * families of routes each build their string differently: editor routes from a fixed or templated
 * string, coupon screens from channel, coupon id and a suffix, the create landing from a fixed
 * pattern, and listing routes through Uri.Builder with query parameters. Companion argument lists
 * declare how the navigation host parses those placeholders, and they share couponIdArgument and
 * channelArguments. The Destination, Editor and DiscountEditorScreen objects only forward to
 * GalvoLixRoute members.
 */
package app.coupon.route

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.listing2.ListingTab
import coupon2.CouponKind
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed interface CouponRoute {

    /**
     * Holds its route as a fixed string given at construction, so getRoute does no work beyond
     * returning it.
     */
    sealed class GalvoLixRoute(
        private val route: String
    ) : CouponRoute {
        open fun getRoute() = route

        data object ApplicableItemPicker : GalvoLixRoute("coupon/editor/applicable-items/root")
        data object ApplicableProductPicker : GalvoLixRoute("coupon/editor/applicable-items/product")
        data object ApplicableShippingMethodPicker : GalvoLixRoute("coupon/editor/applicable-items/shipping-method")

        data object ApplicableRemoveAllDeletedItemsBottomSheet :
            GalvoLixRoute("coupon/editor/applicable-items/remove-all-deleted-items")

        data object ApplicableItem : GalvoLixRoute("coupon/editor/applicable-items")

        data object Root : GalvoLixRoute("coupon/editor/info")
        data object ConfirmLeaveDialog : GalvoLixRoute("coupon/editor/confirm-leave")
        /**
         * The id is interpolated with Kotlin's toString, so a null id produces the literal segment
         * null, for example coupon/editor/applicable-items/null/delete.
         */
        data class ApplicableItemConfirmDeleteDialog(
            private val id: Any?
        ) :
            GalvoLixRoute("coupon/editor/applicable-items/$id/delete") {
            companion object
        }

        /**
         * Every constructor ends in the private one, which writes channel, coupon id, target and
         * duplication flag into one string. For channel abc and coupon 42, the second constructor
         * gives abc/coupon/42/editor?type=<target's toString>&duplication=false.
         */
        open class GalvoLixTargetRoute : GalvoLixRoute {

            /**
             * A new coupon has no id yet, so the couponId placeholder gets -1, the same value
             * couponIdArgument uses as its default.
             */
            constructor(
                channelId: ChannelId,
                discountTarget: Coupon.DiscountTarget
            ) : this(channelId, "-1", discountTarget, false)

            /**
             * The target is fixed to Product here. Only the duplication flag varies between
             * editing and duplicating.
             */
            constructor(
                channelId: ChannelId,
                couponId: String,
                duplication: Boolean = false
            ) : this(channelId, couponId, Coupon.DiscountTarget.Product, duplication)

            private constructor(
                channelId: ChannelId,
                couponId: String,
                discountTarget: Coupon.DiscountTarget,
                duplication: Boolean
            ) : super(
                route =
                    "${channelId.value}/coupon/$couponId/editor?type=$discountTarget&duplication=$duplication"
            )

            companion object {
                // Declares the three placeholders of the editor route. type is parsed as a
                // Coupon.DiscountTarget enum, so the route's type value must match one of its
                // constants.
                val arguments: ImmutableList<NamedNavArgument> =
                    persistentListOf(
                        CouponRouteCompanion.couponIdArgument,

                        navArgument(
                            name = "type"
                        ) {
                            type = NavType.EnumType(Coupon.DiscountTarget::class.java)
                            nullable = false
                        },

                        navArgument(
                            name = "duplication"
                        ) {
                            type = NavType.BoolType
                            nullable = false
                        }
                    )
            }
        }

        data class Create(
            private val channelId: ChannelId,
            private val discountTarget: Coupon.DiscountTarget
        ) : GalvoLixTargetRoute(channelId, discountTarget)

        /**
         * Reuses the source coupon's id with duplication=true, so the editor opens prefilled from
         * that coupon.
         */
        data class Duplicate(
            private val channelId: ChannelId,
            private val couponId: String
        ) : GalvoLixTargetRoute(channelId, couponId, true)
    }

    /**
     * The route is channel/coupon/couponId followed by the subclass's path. DetailScreen(abc, 42)
     * gives abc/coupon/42/detail/info.
     */
    sealed class CouponScreenRoute(path: String) : CouponRoute {

        abstract val channelId: ChannelId
        abstract val couponId: String

        // A blank path adds no segment after the coupon id.
        private val pathSuffix: String = if (path.isBlank()) "" else "/$path"

        open fun getRoute() = "${channelId.value}/coupon/$couponId$pathSuffix"

        data class DetailScreen(
            override val channelId: ChannelId,
            override val couponId: String
        ) : CouponScreenRoute("detail/info") {
            companion object
        }

        data class MoreOptionsBottomSheet(
            override val channelId: ChannelId,
            override val couponId: String
        ) : CouponScreenRoute("options") {
            companion object
        }

        data class CouponDeleteConfirmationDialog(
            override val channelId: ChannelId,
            override val couponId: String
        ) : CouponScreenRoute("detail/delete") {
            companion object
        }

        /**
         * The flag is baked into the path string as a query. With the default it yields
         * abc/coupon/42/detail/pause-to-edit?navToApplicablePicker=false.
         */
        data class PauseBeforeEditingDialog(
            override val channelId: ChannelId,
            override val couponId: String,
            private val navigateToApplicablePicker: Boolean = false
        ) : CouponScreenRoute("detail/pause-to-edit?navToApplicablePicker=$navigateToApplicablePicker") {

            companion object {
                /**
                 * Extends the shared channel and coupon id arguments with the flag, defaulting to
                 * false to match the constructor default.
                 */
                val arguments =
                    defaultArguments +
                        navArgument(name = "navToApplicablePicker") {
                            type = NavType.BoolType
                            defaultValue = false
                            nullable = false
                        }
            }
        }

        data class ApplicableItemsScreen(
            override val channelId: ChannelId,
            override val couponId: String
        ) : CouponScreenRoute("detail/info/applicable") {
            companion object
        }

        companion object {
            /**
             * channelId plus couponId. Coupon screens without their own arguments register with
             * this list.
             */
            val defaultArguments =
                CouponRouteCompanion.channelArguments +
                    CouponRouteCompanion.couponIdArgument
        }
    }

    /**
     * The route has no coupon id and no query, only the channel. Channel abc gives
     * abc/coupon/create/landing.
     */
    data class CreateCouponLanding(private val channelId: ChannelId) : CouponRoute {
        val path2: String = "${channelId.value}/coupon/create/landing"

        /** The route to navigate by, under the name that the coupon activity reads. */
        val defaultArguments: String get() = path2

        companion object {
        }
    }

    sealed class CouponQueryRoute(
        private val path: String,
        private val queryParams: Map<String, String>
    ) : CouponRoute {

        abstract val channelId: ChannelId

        /**
         * Uri.Builder encodes the channel id as a path segment and yields a leading-slash string.
         * The subclass path is appended raw, and the query parameters are added in map order with
         * encoding. Main for channel abc with no tab gives abc/coupon?tab=SellerCoupon.
         */
        open fun getRoute(): String {
            // The builder's string is parsed again so that the raw path suffix such as /search
            // becomes part of the path before buildUpon appends parameters.
            val uri = Uri.parse(Uri.Builder().appendPath(channelId.value).appendPath("coupon").build().toString() + path).buildUpon().apply {
                queryParams.forEach { (key, value) -> this.appendQueryParameter(key, value) }
            }.build()

            // Uri.Builder puts a leading slash in front of the first segment.
            return uri.toString().removePrefix("/")
        }

        data class Main(
            override val channelId: ChannelId,
            private val tab: ListingTab? = null
        ) : CouponQueryRoute(
            path = "",
            queryParams =
                buildMap {
                    /**
                     * A null tab falls back to the SellerCoupon name, so the tab parameter is
                     * always present.
                     */
                    this["tab"] = tab?.name ?: "SellerCoupon"
                }
        ) {
            companion object
        }

        data class Search(
            override val channelId: ChannelId,
            private val searchQuery: String?,
            private val tab: ListingTab? = null
        ) : CouponQueryRoute(
            path = "/search",
            queryParams =
                buildMap {
                    /**
                     * buildMap keeps insertion order, so searchQuery comes before tab in the
                     * query. A null query is written as an empty value, for example
                     * search?searchQuery=&tab=SellerCoupon.
                     */
                    this["searchQuery"] = searchQuery ?: ""
                    this["tab"] = tab?.name ?: "SellerCoupon"
                }
        ) {

            companion object {
                /**
                 * Built on Filter's list, so it declares channelId, type (default SellerCoupon)
                 * and searchQuery, with searchQuery defaulting to an empty string.
                 */
                val arguments =
                    Filter.arguments +
                        navArgument("searchQuery") {
                            type = NavType.StringType
                            defaultValue = ""
                            nullable = false
                        }
            }
        }

        data class Filter(
            override val channelId: ChannelId,
            private val type: CouponKind?
        ) : CouponQueryRoute(
            path = "/filter",
            queryParams =
                buildMap {
                    /**
                     * A null kind writes an empty type value rather than omitting the parameter.
                     */
                    this["type"] = type?.name ?: ""
                }
        ) {

            companion object {
                /**
                 * type is parsed as a CouponKind enum and falls back to SellerCoupon when the
                 * route leaves it out.
                 */
                val arguments =
                    CouponRouteCompanion.channelArguments +
                        navArgument("type") {
                            type = NavType.EnumType(CouponKind::class.java)
                            defaultValue = CouponKind.SellerCoupon
                            nullable = false
                        }
            }
        }

        companion object {
            /** The listing's route ([Main]) under the name that the coupon graph starts on. */
            fun MainRoute(channelId: ChannelId) = Main(channelId)
        }
    }

    /** The editor's route of a coupon (editing it), under the name that the detail's edit action navigates by. */
    object Destination {
        /**
         * Uses the two-argument editing constructor, so duplication is false and the target is
         * Product.
         */
        fun Editor(channelId: ChannelId, couponId: String) = GalvoLixRoute.GalvoLixTargetRoute(channelId, couponId)
    }

    /** The editor's routes under the name that the applicable-items picker's actions use. */
    object Editor {
        val ApplicableProductPicker get() = GalvoLixRoute.ApplicableProductPicker
        val ApplicableShippingMethodPicker get() = GalvoLixRoute.ApplicableShippingMethodPicker
        val ApplicableRemoveAllDeletedItemsBottomSheet get() = GalvoLixRoute.ApplicableRemoveAllDeletedItemsBottomSheet
        fun ApplicableItemConfirmDeleteDialog(id: Any?) = GalvoLixRoute.ApplicableItemConfirmDeleteDialog(id)
        /** The editor of a new coupon of the target, as the create landing opens it (a new coupon starts from no preset). */
        fun Create(channelId: ChannelId, discountTarget: Coupon.DiscountTarget, preset: Nothing?) = GalvoLixRoute.Create(channelId, discountTarget)
    }

    /** The editor's routes under the name that the product picker registers and leaves by. */
    object DiscountEditorScreen {
        val ApplicableProductPicker get() = GalvoLixRoute.ApplicableProductPicker
        val ConfirmLeaveDialog get() = GalvoLixRoute.ConfirmLeaveDialog
    }

    companion object CouponRouteCompanion {
        /**
         * The -1 default lets routes without a real coupon id still satisfy this non-nullable
         * string argument.
         */
        val couponIdArgument =
            navArgument(name = "couponId") {
                type = NavType.StringType
                nullable = false
                defaultValue = "-1"
            }
        /**
         * channelId is read as a plain string with no default, so every route registered with this
         * list must carry it.
         */
        val channelArguments: ImmutableList<NamedNavArgument> =
            persistentListOf(
                navArgument(name = "channelId") {
                    type = NavType.StringType
                    nullable = false
                }
            )
    }
}
