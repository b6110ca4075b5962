package strings

import com.linecorp.renvizo.R

/** String ids of the product selection's list. */
object StringResources {
    val loadErrorMessage: Int = R.string.common_error_message
}
