package product.datastore

import androidx.datastore.core.DataStore
import announcement.model.ProductMetaList
import com.linecorp.renvizo.feature.myshop.product.data.local.datastore.ProductDataStore

/** The product preferences over their DataStore, under the name and argument that the app's Koin module gives. */
fun ProductDataStoreImpl(productDataStore: DataStore<ProductMetaList>): ProductDataStore = ProductDataStore(productDataStore)
