package navigation

typealias FragmentManagerUtils = fragment.FragmentManagerUtils

/** Back to the shop's home: the app's main activity (its splash opens the signed-in shop's home), closing this one. */
fun android.app.Activity.navigateToMyShopHome() {
    startActivity(
        android.content.Intent(this, com.linecorp.renvizo.MainActivity::class.java)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP),
    )
    finish()
}
