package app.di

import androidx.datastore.core.DataStoreFactory
import app.product.paging.ProductRepository
import app.product.query.ProductCountQuery
import app.product.query.ProductPagingQuery
import app.product.query.RecentSearchQuery
import app.product.query.RecentSearchSaver
import app.preference.ProductPreference
import app.repository.ChannelPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import quanotix.ProductViewModel
import shopproduct.ProductPagingFactory
import myshop.product.remote.ProductService
import product.datastore.ProductDataStoreImpl
import app.datastore3.ProtoSerializer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

// 앱의 모든 의존성을 관리하는 Koin 모듈

// 앱의 기본 인프라 의존성(네트워크, DB 등)을 정의 (의존성이 없는 관계로 시작점)
private val coreModule = module (createdAtStart = false) {
    // "renviZo" 로 등록된 Retrofit 으로 ProductService 생성
    // (its responses name their fields with Gson's annotations: Gson reads them, ahead of the shared Moshi)
    single { get<Retrofit>(named("renviZo")).newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create()) }.build().create(ProductService::class.java) }
    // DataStore 인스턴스를 생성하고 싱글턴으로 관리하는 모듈
    single<ProductPreference> {
        // DataStore allows only one active instance per file, so this must stay inside single; a
        // second instance on the same file fails when read.
        val dataStore = DataStoreFactory.create(
            serializer = ProtoSerializer()
        ) {
            // Resolves to filesDir/datastore/product.proto; DataStore calls this lambda itself
            // when it first needs the file.
            File(androidApplication().filesDir, "datastore/product.proto")
        }

        ProductDataStoreImpl(productDataStore = dataStore)
    }
}

// 데이터 처리 관련 의존성(Repository, Service 등)을 정의 (Core 관련 의존성을 참조)
// (코어/플랫폼 모듈에 의존)
private val repositoryModule = module (createdAtStart = false) {
    // Registered only under ProductPagingFactory, so lookups must ask for that type;
    // get<ProductRepository>() would not resolve.
    single<ProductPagingFactory> { ProductRepository(productService = get(), productPreference = get()) }
    single { ProductPagingQuery(get<ProductPagingFactory>()) }
    // These three share the one ProductPreference instance, and through it the one DataStore.
    single { RecentSearchQuery(get<ProductPreference>()) }
    single { RecentSearchSaver(get<ProductPreference>()) }
    single { ProductCountQuery(get<ProductPreference>()) }
}


// ViewModel 관련 의존성들을 정의 (Repository 관련 의존성을 참조)
// (데이터 모듈에 의존)
private val viewModelModule = module (createdAtStart = false) {
    // With createdAtStart off, a missing ChannelPreferences definition only fails here, when the
    // ViewModel is first created.
    viewModel { ProductViewModel(
        application = androidApplication(),  // Koin이 자동으로 Application 주입
        userRepository = get<ChannelPreferences>(),
        getProductPagerUseCase = get<ProductPagingQuery>(),
        getRecentSearchByChannelIdUseCase = get<RecentSearchQuery>(),
        setRecentSearchByChannelIdUseCase = get<RecentSearchSaver>(),
        getProductCountUseCase = get<ProductCountQuery>()
    ) }
}

// 전체 모듈 리스트
fun getModules(): List<Module> = listOf(
    coreModule,
    repositoryModule,
    viewModelModule
)
