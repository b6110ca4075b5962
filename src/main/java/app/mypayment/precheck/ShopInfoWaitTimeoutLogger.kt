package app.mypayment.precheck

/**
 * Logs that waiting for the shopInfo for the "empty" verification form
 * (to be prefilled with the data) has stopped.
 */
internal object ShopInfoWaitTimeoutLogger : (Throwable?) -> Unit {
  /**
   * The same message is logged whether cause is null or not.
   */
  override fun invoke(cause: Throwable?) {
    wf0.a_2.a.q("🛑 Stopped waiting for shopInfo to arrive...")
  }
}
