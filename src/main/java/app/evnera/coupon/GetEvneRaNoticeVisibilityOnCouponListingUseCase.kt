/*
 * Decides whether a notice about the EvneRa shop-coupon template should appear on a coupon
 * listing, as a flow of Booleans. A feature toggle polled every five seconds gates everything.
 * While it is on, a stored dismissal time checked every second gates further, and only then are
 * three slowly polled sources combined: whether any template carries the ShopCoupon option, and
 * whether shop or subsidised coupons exist. Each outer gate restarts the work below it through
 * collectLatest, and repeated outputs are dropped.
 */
package app.evnera.coupon

import androidx.datastore.preferences.core.longPreferencesKey
import app.account.isNotBlank
import app.common2.intervalFlowOf
import app.log.Logger
import app.persistence.GlobalPersistentDataStore
import app.persistence.readDateTime
import app.repository.ChannelPreferences
import app.repository.CouponRepository
import app.repository.EvneRaTemplateRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import com.linecorp.renvizo.core.model.evnera.EvneRaOptions
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import toggle.unleash.FeatureToggleSource
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class GetEvneRaNoticeVisibilityOnCouponListingUseCase(
  private val userRepository: ChannelPreferences,
  private val evneRaRepository: EvneRaTemplateRepository,
  private val couponRepository: CouponRepository,
  private val globalPersistentDataStore: GlobalPersistentDataStore,
  private val featureToggleDataSource: FeatureToggleSource,
) {

  companion object Provider {

    private val fiveSecondDelay by lazy { 5.seconds }
    private val threeMinuteDelay by lazy { 3.minutes }
    private val oneSecondDelay by lazy { 1.seconds }

    /**
     * Per-channel key under which the dismissal time is stored and later read; for example channel
     * id "abc" gives "abc_evnera_coupon_notice".
     */
    fun dismissalKeyFor(channelId: String) = longPreferencesKey(
      channelId + "_evnera_coupon_notice"
    )
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  suspend fun getNoticeVisibilityOnCouponListingState(channelId: ChannelId?): Flow<Boolean> =
    (channelId ?: userRepository.getChannelId()).let { id ->
      require(id.isNotBlank())

      val toggleFlow = intervalFlowOf(fiveSecondDelay.inWholeMilliseconds)
        .map { featureToggleDataSource.isEnabled(ToggleableFeature.EvneRa, false) }
        .distinctUntilChanged()

      val flowOfLocalDismissalTime = intervalFlowOf(oneSecondDelay.inWholeMilliseconds)
        .mapLatest {
          // Reads the latest store snapshot on each tick, so a dismissal written elsewhere takes
          // effect within about a second.
          isPolicyMatched(globalPersistentDataStore.data.first().readDateTime(dismissalKeyFor(id.value)))
        }
        .distinctUntilChanged()

      channelFlow {
        withContext(Dispatchers.IO) {
          // These three polling flows are made StateFlows in the outer scope, so restarts of the
          // inner collectors reuse their last values. Each starts at false until its first fetch
          // finishes.
          val flowOfCouponEvneRaAvailability = intervalFlowOf(threeMinuteDelay.inWholeMilliseconds).map {
            // Waits for the first Success emitted by the template flow and skips any other results
            // before it.
            val data = evneRaRepository.fetchEvneRaTemplates(id).first { it is Result.Success }
            data.getOrNull()?.any { EvneRaOptions.ShopCoupon in it.options } ?: false
          }.stateIn(this, SharingStarted.Lazily, false)
          val shopCouponExistence = couponExistenceFlow(
            id, threeMinuteDelay.inWholeMilliseconds, CouponListingFilterParameters.OwnerType.ShopCoupon
          ).stateIn(this, SharingStarted.Lazily, false)
          val subsidisedCouponExistence = couponExistenceFlow(
            id, threeMinuteDelay.inWholeMilliseconds, CouponListingFilterParameters.OwnerType.SubsidisedCoupon
          ).stateIn(this, SharingStarted.Lazily, false)

          // Toggle off sends false at once; a toggle change cancels whatever the previous value
          // had started.
          toggleFlow.collectLatest { isToggleEnabled ->
            if (!isToggleEnabled) {
              Logger.debug("\u2728 Rich Menu toggle is disabled, skipping...")
              send(false)
            } else {
              Logger.debug("\u2728 Rich Menu toggle is enabled, checking conditions to display Coupon banner!")
              // Not matched means dismissed today, so false is sent without polling the coupon
              // sources.
              flowOfLocalDismissalTime.collectLatest { policyMatched ->
                if (!policyMatched) {
                  send(false)
                } else {
                  combine(
                    flowOfCouponEvneRaAvailability,
                    shopCouponExistence,
                    subsidisedCouponExistence
                  ) { hasCouponEvneRa, hasShopCoupon, hasSubsidizedCoupon ->
                    // doesHaveCoupon -> ShopCoupon || SubsidizedCoupon
                    val hasCoupon = hasShopCoupon || hasSubsidizedCoupon
                    Logger.debug("\u2728 hasCouponEvneRa: $hasCouponEvneRa, hasCoupon: $hasCoupon")
                    // A ShopCoupon template with no coupons of either kind gives true; any
                    // existing coupon gives false.
                    val shouldDisplay = hasCouponEvneRa && !hasCoupon
                    Logger.debug("\u2b50\ufe0f Should display EvneRa notice on Coupon: $shouldDisplay")
                    send(shouldDisplay)
                  }.collect()
                }
              }
            }
          }
        }
      }.distinctUntilChanged()
    }

  private fun couponExistenceFlow(
    channelId: ChannelId,
    interval: Long,
    couponOwnerType: CouponListingFilterParameters.OwnerType
  ): Flow<Boolean> = run {
      intervalFlowOf(interval).map {
        val parameters = CouponListingFilterParameters(
          searchQuery = null,
          sortingAttribute = null,
          sortingOrder = null,
          timeStarted = null,
          timeEnded = null,
          statuses = persistentSetOf(),
          discountTargets = persistentSetOf(),
          ownerType = couponOwnerType
        )
        // Only emptiness matters: a failed result turns into null and counts as no coupons. A
        // thrown exception becomes a single false through catch.
        val result = couponRepository.fetchCouponPage(channelId, 1, 1, parameters)
        !result.getOrNull().isNullOrEmpty()
      }.catch { emit(false) }
    }

  /**
   * Never dismissed, so dismissedAt is null, gives true. A dismissal on day D, in the device's
   * default zone, hides the notice through D and allows it from the next local day.
   */
  private fun isPolicyMatched(dismissedAt: DateTime?) = dismissedAt?.let {
    // Basically it just ensures that it's shown on a next day per 1 day.
    val current = LocalDate.now()
    val target = dismissedAt.withZone(DateTimeZone.getDefault()).toLocalDate()
    current.isAfter(target)
  } ?: true

  /** The coupon listing's call form: the channel as its id. */
  suspend fun getNoticeVisibility(channelId: String): Flow<Boolean> = getNoticeVisibilityOnCouponListingState(ChannelId(channelId))
}
