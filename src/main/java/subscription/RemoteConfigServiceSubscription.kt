package subscription

/** A fragment's subscription to remote config updates, ended with its view. */
fun interface RemoteConfigServiceSubscription {
    fun dispose()
}
