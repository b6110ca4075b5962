package common

import android.content.Context
import android.net.Uri
import app.common2.openUri as openInApp
import app.extensions.openLineApp

/** Opens [uri] with the app that handles it (app.common2's form, which says when none can). */
fun Context.openUri(uri: Uri) = openInApp(uri)

/** Opens the staff's contact page: the seller's LINE chat with the staff, as Contact staff opens it. */
fun Context.openContactPage() = openLineApp()

/** The staff's contact page, under the name that the MyPayment address editor's contact action calls. */
fun Context.openCustomerContact() = openContactPage()

/** Opens [url] in the browser (app.common2's form), as the shipping form's help links call it. */
fun openUrl(context: Context, url: String) = app.common2.openUrl(context, url)

/** The staff's contact page, as the shipping form's contact action calls it. */
fun openContactSupport(context: Context) = context.openContactPage()
