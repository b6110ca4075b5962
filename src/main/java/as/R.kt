package `as`

/**
 * The app's resources that the banner column reads through this package: a Java package can't be named `as`, so
 * aapt writes no R here; these point at the app's own R.
 */
object R {
    object string {
        val banner_column_show_more: Int = com.linecorp.renvizo.R.string.banner_column_show_more
        val banner_column_show_less: Int = com.linecorp.renvizo.R.string.banner_column_show_less
    }

    object drawable {
        val ic_banner_column_arrow: Int = com.linecorp.renvizo.R.drawable.ic_banner_column_arrow
        val ic_arrow_right: Int = com.linecorp.renvizo.R.drawable.ic_arrow_right
    }
}
