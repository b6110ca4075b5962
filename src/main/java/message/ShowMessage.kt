package message

import androidx.fragment.app.Fragment
import app.common2.showFragmentToast

/** Tells the user [message] briefly over the fragment's screen. */
fun showMessage(fragment: Fragment, message: String) = fragment.showFragmentToast(message)

/** Tells the user [message] briefly. */
fun showMessage(context: android.content.Context, message: String) = app.common2.showToast(context, message)

/** A field's errors as one text (each error's message, joined). */
@androidx.compose.runtime.Composable
fun List<error.Error>.errorText(): String = error.errorMessageText(this)

/** A field's error messages in the decompiled call form that passes the composer (the payout labels): error's errorMessages. */
fun errorMessages(errors: List<error.Error>?, composer: androidx.compose.runtime.Composer, changed: Int): String =
    error.errorMessages(errors, composer, changed)
