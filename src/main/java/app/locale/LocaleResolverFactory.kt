package app.locale

/** Makes the platform's locale resolver, which reads the device's locale list. */
internal object LocaleResolverFactory {
    fun create(): LocaleResolver = AndroidLocaleResolver()
}
