package od0

typealias a_2 = org.koin.android.error.MissingAndroidContextException
