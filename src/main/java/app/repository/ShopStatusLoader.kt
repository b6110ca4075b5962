package app.repository

import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentShopRegistrationStatusResponse
import mypayment2.ShopRegistrationStatus

internal class ShopStatusLoader(private val repository: MyPaymentRepositoryImpl) :
  suspend (String) -> ShopRegistrationStatus {
  /**
   * Only the Data part is read, the same shape ShopStatusCacheWriter stores.
   */
  override suspend fun invoke(rawJson: String): ShopRegistrationStatus =
    repository
      .json
      .b(MyPaymentShopRegistrationStatusResponse.Data.serializer(), rawJson)
      .toDomainModel()
}
