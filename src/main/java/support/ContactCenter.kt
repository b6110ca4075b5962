package support

import android.content.Context
import app.common2.openCustomerCenter

/** Opens the seller's contact center (the help page). */
fun openContactCenter(context: Context) = context.openCustomerCenter()
