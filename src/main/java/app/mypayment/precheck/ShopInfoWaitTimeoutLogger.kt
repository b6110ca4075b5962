package app.mypayment.precheck

import timber.log.Timber

/**
 * Logs that waiting for the shopInfo for the "empty" verification form
 * (to be prefilled with the data) has stopped.
 */
internal object ShopInfoWaitTimeoutLogger : (Throwable?) -> Unit {
  /**
   * The same message is logged whether cause is null or not.
   */
  override fun invoke(cause: Throwable?) {
    Timber.w("🛑 Stopped waiting for shopInfo to arrive...")
  }
}
