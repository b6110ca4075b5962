package app.repository

import com.linecorp.renvizo.core.model.ThailandAddress

internal object ResultAddressExtractor : (Pair<List<ThailandAddress>, mf0.d_2>) -> List<ThailandAddress> {
  /**
   * Keeps the address list and drops the pair's second value.
   */
  override fun invoke(it: Pair<List<ThailandAddress>, mf0.d_2>) = it.first
}
