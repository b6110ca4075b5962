package com.linecorp.renvizo.welnelin.domain.model

import datetime.DateTime

data class DiscoverableFeature(
        val name: String,
        val niceValue: Int = 0,
        // guided tour text
        val stepEn: List<Page>,
        val stepTh: List<Page>,
        // call-to-action text
        val cta: Cta?,
        val finishingAction: FinishingAction?,
        // filled when the user has dismissed the dialog
        val timeDismissed: DateTime?,
        // filled when the user has dismissed the dialog at the feature UI
        val timeDismissedAtFeatureUi: DateTime?
) {

    /**
     * Each context checks only its own dismissal time, so dismissing on home still shows the
     * feature in its own UI, and the reverse.
     */
    fun shouldBeDisplayedInContextOf(ctx: DisplayContext) = when (ctx) {
        DisplayContext.FEATURE_SPECIFIC -> timeDismissedAtFeatureUi == null
        DisplayContext.HOME, DisplayContext.APP_LAUNCH -> timeDismissed == null
    }

    /**
     * The when above covers every context, so a new entry needs its own branch there.
     */
    enum class DisplayContext(val sourceScreen: String) {
        HOME("home"),
        FEATURE_SPECIFIC("feature"),
        APP_LAUNCH("launch")
    }

    data class Page(
            val title: String,
            val message: String,
            val heroImageUrl: String?
    )

    data class Cta(
            val labelTh: String,
            val labelEn: String
    )

    sealed class FinishingAction {
        data class DeepLink(val url: String) : FinishingAction()
    }

    companion object {
        const val FEATURE_LINEMAN_MESSENGER_SHIPPING = "lineman_messenger_shipping"
        const val FEATURE_THAI_POST_API_SHIPPING = "thai_post_api_shipping"

        /** The onboarding features introduced at app launch. */
        val RENVIZO_SHOP_ONBOARDING = Name("renvizo_shop_onboarding")
        val RENVIZO_REVAMPED_ONBOARDING = Name("renvizo_revamped_onboarding")
    }

    /** A discoverable feature's name, as the scheduler asks for it. */
    @JvmInline
    value class Name(val featureName: String)
}
