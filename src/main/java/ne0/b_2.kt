package ne0

import org.koin.mp.KoinPlatformTools

/** Koin's platform tools under their shortened name: `b` is the default lazy mode. */
object b_2 {
    fun b(): LazyThreadSafetyMode = KoinPlatformTools.defaultLazyMode()
}
