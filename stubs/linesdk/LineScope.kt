// Stand-in for the LINE Login SDK's login scopes (see LineSdk.kt), under the name the app's code gives them.
package scope

class LineScope private constructor(val code: String) {
    companion object {
        @JvmField
        val PROFILE = LineScope("profile")
    }
}
