/*
 * Holds one shared instance of each composable content block on the promotion detail screen: the
 * top bar title, back icon, status badge, four action-button bodies, an empty trailing slot and a
 * discount item card. Each block is built once, when the object is first accessed, and is then
 * reused by callers that supply the scope or data it takes. No block keeps state of its own
 * between calls, and the badge block is the only one that branches on its input.
 */
package promotion.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.BadgeLoadingPlaceholder
import app.ui.component.Badge
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import app.ui.modifier.itemPadding
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.feature.welmetia.model.getBadgeType
import com.linecorp.renvizo.feature.welmetia.model.getFullName
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.internal.composableLambdaInstance
import product.listing.ui.ProductListItemTrailingScope
import promotion.Promotion
import promotion.PromotionAction
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import welmetia.PromotionResources
import welmetia.R
import welmetia.component.DiscountItemCard

internal object PromotionDetailSingletons {

    val topBarTitleLambda = composableLambdaInstance(
        587864869, false
    ) @Composable { _: ColumnScope -> Text(stringResource(R.string.promotion_detail_title)) }

    /**
     * The content description comes from the caller, so this block sets no label text of its own.
     */
    val navIconButtonLambda = composableLambdaInstance(
        -520662417, false
    ) @Composable { _: PaddingModifiers, contentDescription: String ->
        Icon(painterResource(PromotionResources.back), contentDescription)
    }

    val promotionBadgeLambda = composableLambdaInstance(
        -579848319, false
    ) @Composable { it: Result<Promotion> ->
        if (it == Result.Loading) {
            BadgeLoadingPlaceholder()
        } else if (it is Result.Error || it is Result.Success) {
            val promotion = it.dataOrNull
            val status = promotion?.status
            // A missing promotion or status draws nothing at all, not even the placeholder.
            if (status != null) {
                // The badge colours and its text are both taken from the same status.
                val badgeType = status.getBadgeType()
                Badge(
                    modifier = Modifier,
                    color = badgeType.color,
                    textColor = badgeType.textColor,
                    content = {
                        Text(status.getFullName())
                    }
                )
            }
        }
    }

    val pauseButtonLambda = composableLambdaInstance(
        973914166, false
    ) @Composable { buttonRowScope: ButtonRowScope ->
        Icon(painterResource(PromotionAction.Pause.iconRes()), null)
        // leadingIconSpacer is a member of ButtonRowScope, so it can only be called inside with;
        // the icon, spacer and label order fixes the layout, and the null icon description leaves
        // the label as the spoken text.
        with(buttonRowScope) {
            leadingIconSpacer()
        }
        Text(stringResource(R.string.pause))
    }

    val resumeButtonLambda = composableLambdaInstance(
        -1704455699, false
    ) @Composable { buttonRowScope: ButtonRowScope ->
        Icon(painterResource(PromotionAction.Resume.iconRes()), null)
        with(buttonRowScope) {
            leadingIconSpacer()
        }
        Text(stringResource(R.string.resume))
    }

    val editInfoButtonLambda = composableLambdaInstance(
        1506974638, false
    ) @Composable { buttonRowScope: ButtonRowScope ->
        Icon(painterResource(PromotionAction.EditInfo.iconRes()), null)
        with(buttonRowScope) {
            leadingIconSpacer()
        }
        Text(stringResource(R.string.edit_info))
    }

    val duplicateButtonLambda = composableLambdaInstance(
        423437679, false
    ) @Composable { buttonRowScope: ButtonRowScope ->
        Icon(painterResource(PromotionAction.Duplicate.iconRes()), null)
        with(buttonRowScope) {
            leadingIconSpacer()
        }
        Text(stringResource(R.string.duplicate))
    }

    /**
     * The trailing slot takes its scope but draws nothing.
     */
    val discountEditorItemLambda =
        composableLambdaInstance(-379828146, false) @Composable { _: ProductListItemTrailingScope ->
        }

    /**
     * The Int index is ignored, so every item shows the same card with no per-item data.
     */
    val itemsLambda = composableLambdaInstance(
        -1871523543, false
    ) @Composable { lazyItemScope: LazyItemScope, _: Int ->
        DiscountItemCard(
            modifier = with(lazyItemScope) {
                // c() and f() resolve inside LazyItemScope, while itemPadding is applied after
                // leaving that scope.
                Modifier
                    .c()
                    .f()
            }.itemPadding()
        )
    }

}
