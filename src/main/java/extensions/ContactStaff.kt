package extensions

import android.content.Context
import app.extensions.openLineApp

/** Contact staff opens the LINE app, where the seller chats with the staff. */
fun openContactStaff(context: Context) = context.openLineApp()
