package sheet

import androidx.compose.foundation.lazy.LazyItemScope
import product.variant.CouponProduct

/** The bottom sheet's look (components'), under the name that the coupon's product picker reads it by. */
typealias SheetDefaults = components.SheetDefaults

/** A row of the coupon's product picker as its content gets it: the list item's scope, its index and product (null while loading). */
class ItemPickerScope(itemScope: LazyItemScope, val index: Int, val product: CouponProduct?) : LazyItemScope by itemScope

/** The kit's modal bottom sheet style (shape and scrim), under the name that the MyPayment OTP activity's sheet layout reads. */
typealias BottomSheetStyle = app.ui.component.BottomSheetStyle
