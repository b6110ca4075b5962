package gq

import mypayment2.PolicyPeriod
import mypayment2.PolicyStage
import shopinfo.ShopInfo

data class ShopOnboardingInfo(
    private val allSteps: List<Step>,
    val shopInfo: ShopInfo,
    private val isMyPaymentActive: Boolean,
    val hasFirstOrder: Boolean,
) {
    /**
     * Defines the set of onboarding topics supported by the system.
     *
     * Each enum entry represents a discrete step in the shop onboarding flow,
     * identified by a unique [topicCode].
     *
     * @property topicCode A unique string identifier (e.g. "T001") of the topic.
     */
    enum class OnboardingTopic(val topicCode: String) {

        /**
         * Payment method onboarding.
         */
        PaymentMethod("T001"),

        /**
         * Shipping method onboarding.
         */
        ShippingMethod("T002"),

        /**
         * Product registration.
         */
        Product("T003"),

        /**
         * Stock configuration.
         */
        Stock("T004"),

        /**
         * General shop information setup.
         */
        ShopInfo("T005"),

        /**
         * MyPayment setup.
         */
        MyPayment("T006"),

        /**
         * OTP verification setup.
         */
        Otp("T007")
    }

    /**
     * Represents a single step in the shop onboarding process.
     *
     * @property action The user action associated with this step.
     * @property topic The code identifying the onboarding topic this step belongs to.
     * @property description A human-readable description of the step.
     * @property name The display name of the step.
     * @property done Whether the step has been completed.
     */
    data class Step(
        val action: String,
        val topic: String,
        val description: String,
        val name: String,
        val done: Boolean
    ) {
        val isDone get() = done
        private val topicKind: OnboardingTopic? by lazy {
            OnboardingTopic.entries.find { it.topicCode.equals(topic, ignoreCase = true) }
        }
    }

    /**
     * Only the new-user announcement stage and the enforcement stages use defaultTopics, so their
     * order sets the order of topicSteps.
     */
    val topics: List<OnboardingTopic> = when (shopInfo.myPaymentEnforcementType) {
        PolicyStage.BeforeAnnouncement,
        PolicyStage.PreAnnouncementNewUser,
        PolicyStage.PreAnnouncementOldUser,
        PolicyStage.AnnouncementOldUser -> TODO()

        PolicyStage.AnnouncementNewUser,
        PolicyStage.EnforcementNewUser,
        PolicyStage.EnforcementOldUser -> defaultTopics
    }

    /**
     * Keeps the order of topics rather than allSteps. A topic with no matching step is dropped,
     * and the first step wins when codes repeat.
     */
    val topicSteps: List<Step> = topics.mapNotNull { topic ->
        allSteps.find { it.topic == topic.topicCode }
    }

    private val completion by lazy {
        when {
            shopInfo.myPaymentEnforcementType.toPeriod() == PolicyPeriod.Enforcement &&
                !isMyPaymentActive -> true
            else -> {
                topicSteps.all { it.done }
            }
        }
    }
    private val requiredStepCount: Int = topicSteps.size
    val completedCount by lazy { topicSteps.count { it.done } }
    private val pendingCount: Int = requiredStepCount - completedCount
    /**
     * A missing ShopInfo step counts as done, so shops without that step are not held back.
     */
    val isShopInfoDone: Boolean = run {
        val step = topicSteps.find { it.topic == OnboardingTopic.ShopInfo.topicCode }

        step?.done ?: true
    }

    /**
     * Uses otpTopics whatever the policy stage, so visible steps are always drawn from Otp,
     * Product and MyPayment in that order.
     */
    val visibleSteps: List<Step> = otpTopics.mapNotNull { topic ->
        allSteps.find { it.topic == topic.topicCode }
    }
    /**
     * With no visible steps, both allVisibleDone and noneVisibleDone are true.
     */
    val allVisibleDone = visibleSteps.all { it.done }
    private val noneVisibleDone = visibleSteps.none { it.done }
    private val productDone: Boolean = run {
        val visibleCompletedTopics = visibleSteps.filter { it.done }.map { it.topic }
        OnboardingTopic.Product.topicCode in visibleCompletedTopics
    }
    /**
     * The first undone step in otpTopics order. For example, with Otp done and Product pending,
     * neither isOtpNext nor isMyPaymentNext is true.
     */
    private val firstPendingStep = visibleSteps.filterNot { it.done }.firstOrNull()
    val isOtpNext = firstPendingStep?.topic == OnboardingTopic.Otp.topicCode
    val isMyPaymentNext = firstPendingStep?.topic == OnboardingTopic.MyPayment.topicCode

    val isAllDone get() = allVisibleDone

    val isProductDone get() = productDone

    val hasNoneDone get() = noneVisibleDone

    companion object {
        val defaultTopics: List<OnboardingTopic> by lazy {
            listOf(
                OnboardingTopic.ShopInfo,
                OnboardingTopic.Product,
                OnboardingTopic.ShippingMethod,
                OnboardingTopic.MyPayment,
            )
        }

        /**
         * This order decides which step counts as next. Reordering it changes isOtpNext and
         * isMyPaymentNext.
         */
        val otpTopics: List<OnboardingTopic> by lazy {
            listOf(
                OnboardingTopic.Otp,
                OnboardingTopic.Product,
                OnboardingTopic.MyPayment,
            )
        }
    }
}
