package moreoptions

import androidx.navigation.NavController
import promotion.detail.navigateToPromotionDetail

/** Opens a promotion's options: its detail with the options sheet over it (the detail graph's navigateToPromotionDetail). */
fun navigateToPromotionMoreOptions(navController: NavController, promotionId: Long) = navController.navigateToPromotionDetail(promotionId)
