package promotion.tracking

import androidx.navigation.NavController
import app.welmetia.tracking.screenName
import promotion.PromotionAction

/** The tracking name of the flash-sale screen that is showing (app.welmetia.tracking's), as the options sheet reads it. */
val NavController.trackingScreenName: String? get() = screenName

/** An action's click target in the tracking events: its name in snake case (e.g. "edit_discount"). */
val PromotionAction.trackingString: String get() = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
