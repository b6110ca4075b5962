package app.text

/** Whether the locale is Thai (the product step's category-name sort follows it). */
val java.util.Locale.isThai: Boolean get() = language == java.util.Locale("th").language
