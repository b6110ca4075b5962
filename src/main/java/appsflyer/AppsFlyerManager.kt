package appsflyer

import android.app.Application
import app.analytics.AppsFlyerHelper

/** The attribution tracking's holder that the app's Koin modules keep one of a process. */
class AppsFlyerManager(val application: Application, val helper: AppsFlyerHelper)
