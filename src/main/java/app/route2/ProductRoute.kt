/*
 * Defines the product editor's destinations as a sealed hierarchy in which each destination is an
 * instance holding one route string. Nested sealed groups build their paths by prefixing.
 * GiftingRoute and PreorderRoute put product/editor/gifting/ or product/editor/preorder/ before a
 * child's segment. VariantsRoute passes its children's paths through unchanged. Destinations with
 * arguments are data classes that put a field, gift option or tab ordinal into the path, so equal
 * arguments give equal routes and equal objects. Each overridden toString returns a readable name
 * that differs from the path.
 */
package app.route2

import app.product.form.ProductPageTab
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField

/**
 * route is set once by a subclass constructor and cannot be overridden, so the path a destination
 * reports is exactly the one built in its declaration.
 */
sealed class ProductRoute(val route: String) {
    /** The route under the call name of the listing's click handler. */
    fun createRoute(): String = route

    /** The route itself, under the name of its object's instance (the listing graph's pre-order dialog). */
    val instance: ProductRoute get() = this

    /** The route, under the name that the product editor's gifting section navigates to. */
    val dest: String get() = route

    // The listing's share sheet and main screen under the names that the bulk edit's effect pops back to.
    typealias ShareRoute = ProductRoute2.ShareBottomSheet
    typealias MainRoute = ProductRoute2.Main

    /** The variant routes under the names that the variant editor's next-field step gives them. */
    object VariantRoute {
        typealias VariantFieldEditorRoute = VariantsRoute.VariantFieldRoute
    }

    /**
     * Not a data class, so two instances with the same productId are distinct and compare unequal
     * by reference. The id survives only inside the path: 42 gives product/42.
     */
    open class ProductDetailRoute(productId: Long) : ProductRoute("product/$productId") {
        /**
         * Empty; its only effect is to give the type a Companion object that extension functions
         * can be declared on.
         */
        companion object
    }

    /**
     * Reuses the detail path with id -1, giving product/-1. As a data object it is a single
     * instance that equals only itself.
     */
    data object CreateProductRoute : ProductDetailRoute(-1L) {
        override fun toString(): String {
            return "CreateProduct"
        }
    }

    /**
     * Each child's segment is appended to product/editor/gifting/, so TermsFetchingFailedRoute
     * resolves to product/editor/gifting/terms/fetching-failed.
     */
    sealed class GiftingRoute(route: String) : ProductRoute("product/editor/gifting/$route") {
        companion object

        data object GiftGroupRoute : GiftingRoute("group") {
            override fun toString(): String {
                return "GiftGroup"
            }
        }

        data object TermsRoute : GiftingRoute("terms") {
            override fun toString(): String {
                return "Terms"
            }
        }

        data object TermsFetchingFailedRoute : GiftingRoute("terms/fetching-failed") {
            override fun toString(): String {
                return "TermsFetchingFailedDialog"
            }
        }

        data object ReadOnlyTermsRoute : GiftingRoute("terms/readonly") {
            override fun toString(): String {
                return "ReadOnlyTerms"
            }
        }

        data object NotModifiableDueToPendingMyPaymentRoute : GiftingRoute("ineligible/mypayment/pending") {
            override fun toString(): String {
                return "NotModifiableDueToPendingMyPaymentDialog"
            }
        }

        data object NotModifiableDueToTermsNotAcceptedRoute : GiftingRoute("ineligible/terms-not-accepted") {
            override fun toString(): String {
                return "NotModifiableDueToTermsNotAcceptedDialog"
            }
        }

        /** The gift terms declined in the editor: the gift option goes back to none. */
        data object TermsNotAcceptedRoute : GiftingRoute("terms/not-accepted")

        /** The gifting guide that the editor's gifting section links to (no screen of it is in the first commit). */
        data object GiftingGuideRoute : GiftingRoute("guide")

        data object ConfirmLeaveToMyPaymentRoute : GiftingRoute("mypayment/confirm-leave") {
            override fun toString(): String {
                return "ConfirmLeaveToMyPaymentGuideDialog"
            }
        }

        /**
         * The path embeds giftOption's string form as product/editor/gifting/<giftOption>/info.
         * Equality and hashCode still compare giftOption even though it is private.
         */
        data class GiftOptionInfoRoute(private val giftOption: GiftOption) : GiftingRoute("$giftOption/info") {
            companion object {}

            override fun toString(): String {
                return "GiftOptionInfo(giftOption=$giftOption)"
            }
        }
    }

    /**
     * Unlike the grouped routes, this path has no product/ prefix and is the bare segment
     * total_product_sku_exceeds.
     */
    data object TotalProductSkuExceedsRoute : ProductRoute("total_product_sku_exceeds") {
        override fun toString(): String {
            return "TotalProductSkuExceedsDialog"
        }
    }

    data object PromotionInProgressRoute : ProductRoute("promotion_inprogress") {
        override fun toString(): String {
            return "PromotionInProgressDialog"
        }
    }

    /**
     * Children's segments follow product/editor/preorder/, so ShowcaseRoute resolves to
     * product/editor/preorder/showcase. A subclass can sit in another file of this package, as
     * UntrustedShopPreorderErrorRoute does.
     */
    sealed class PreorderRoute(route: String) : ProductRoute("product/editor/preorder/$route") {
        companion object

        data object ShowcaseRoute : PreorderRoute("showcase") {
            override fun toString(): String {
                return "ShowcaseBottomSheet"
            }
        }

        data object CannotEnableDueToInvalidShippingMethodsRoute : PreorderRoute("invalid-shipping-methods") {
            override fun toString(): String {
                return "CannotEnableDueToInvalidShippingMethodsDialog"
            }
        }

        data object EditDisclaimerRoute : PreorderRoute("edit-disclaimer") {
            override fun toString(): String {
                return "EditDisclaimerDialog"
            }
        }
    }

    data object CategoryRoute : ProductRoute("category") {
        override fun toString(): String {
            return "Category"
        }
    }

    data object ConfirmDeleteProductRoute : ProductRoute("confirm_delete_product") {
        override fun toString(): String {
            return "ConfirmDeleteProductDialog"
        }
    }

    /**
     * This path spells out the product/editor/ prefix itself rather than inheriting it from a
     * sealed group.
     */
    data object ConfirmLeaveRoute : ProductRoute("product/editor/confirm-leave") {
        override fun toString(): String {
            return "ConfirmLeaveDialog"
        }
    }

    /**
     * The path editor is also the leading segment of every NoVariantRoute path, editor/<field>.
     */
    data object EditorRoute : ProductRoute("editor") {
        override fun toString(): String {
            return "MainEditor"
        }
    }

    /**
     * The path is editor/ plus field's string form, and two routes for the same field are equal.
     */
    data class NoVariantRoute(
        private val field: ProductField,
    ) : ProductRoute("editor/$field") {
        companion object {}

        override fun toString(): String {
            return "NoVariant(field=$field)"
        }
    }

    /**
     * Adds no prefix, so each child must spell out its full variants/... path itself.
     */
    sealed class VariantsRoute(route: String) : ProductRoute(route) {
        data object VariantsRootRoute : VariantsRoute("variants") {
            override fun toString(): String {
                return "Root"
            }
        }

        data class VariantFieldRoute(
            private val field: ProductField,
        ) : VariantsRoute("variants/$field") {
            override fun toString(): String {
                return "VariantField(field=$field)"
            }
        }

        /**
         * The path variants/values is also the prefix of the level routes below; toString gives
         * MainScreen here, not a variants name.
         */
        data object VariantValuesRoute : VariantsRoute("variants/values") {
            override fun toString(): String {
                return "MainScreen"
            }
        }

        /**
         * The path uses level's enum ordinal, not its name. The first constant gives
         * variants/values/0, so reordering ProductPageTab's constants changes every level path.
         */
        data class EditLevelValuesRoute(
            private val level: ProductPageTab,
        ) : VariantsRoute("variants/values/${level.ordinal}") {
            companion object {
                /** The route of a variant level under the argument name `page` (the variant editor's actions). */
                operator fun invoke(page: ProductPageTab) = EditLevelValuesRoute(level = page)
            }

            override fun toString(): String {
                return "EditLevelValues(level=$level)"
            }
        }

        /**
         * The same ordinal path as EditLevelValuesRoute with /name appended, e.g.
         * variants/values/1/name for the second constant.
         */
        data class EditLevelNameRoute(
            private val level: ProductPageTab,
        ) : VariantsRoute("variants/values/${level.ordinal}/name") {
            companion object {
                /** The route of a variant level under the argument name `page` (the variant editor's actions). */
                operator fun invoke(page: ProductPageTab) = EditLevelNameRoute(level = page)
            }

            override fun toString(): String {
                return "EditLevelName(level=$level)"
            }
        }

        /**
         * Appends /delete to the ordinal path, e.g. variants/values/0/delete. The empty companion
         * adds no members.
         */
        data class ConfirmLevelDeleteRoute(
            private val level: ProductPageTab,
        ) : VariantsRoute("variants/values/${level.ordinal}/delete") {
            companion object {}

            override fun toString(): String {
                return "ConfirmLevelDelete(level=$level)"
            }
        }

        /**
         * Shares the variants/values/ prefix with the level routes, but its segment is text, so it
         * never equals an ordinal path such as variants/values/0.
         */
        data object ImageUploadInProgressRoute : VariantsRoute("variants/values/uploadinprogress") {
            override fun toString(): String {
                return "ImageUploadInProgress"
            }
        }

        /**
         * The path is variants/applytoall/ plus field's string form, apart from
         * VariantFieldRoute's variants/<field> for the same field.
         */
        data class ApplyToAllRoute(private val field: ProductField) : VariantsRoute("variants/applytoall/$field") {
            companion object {}

            override fun toString(): String {
                return "ApplyToAll(field=$field)"
            }
        }
    }
}
