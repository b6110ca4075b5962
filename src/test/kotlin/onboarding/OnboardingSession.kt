package onboarding

import android.app.Activity
import backend.Backend
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import start.StartRun

/** Signs the test user in from the launcher, with MyPayment's enforcement on at the toggle service (the onboarding steps' policy). */
fun signedInForOnboarding(): Activity {
    val run = StartRun()
    val main = run.launch(null)
    (URL("http://127.0.0.1:${Backend.PORT}/unleash/admin/features/order-management.newpayment.enforcement").openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"; doOutput = true
        outputStream.use { it.write("""{"enabled":true}""".toByteArray()) }
        assertEquals(200, responseCode)
    }
    run.walk(main, null)
    return main
}
