/*
 * Converts the results of product create and update calls into app Results, and turns server
 * field-error maps into a validation exception keyed by top-level form field and by product
 * variant. toResult is the entry point. Map error bodies go through toValidationException, which
 * needs the same product that was sent, because the server's variant indices point into that
 * product's variant list. The file also holds the product preference DataStores, a lookup for a
 * content URI's display name, and a request body over a byte slice that reports upload progress.
 */
package app.repository

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.collections.immutable.persistentListOf
import product.variant.ProductVariant
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorFactory
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.form.ProductFieldValidationException
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.product.ProductCreateUpdateResponse
import error.ParameterizedError
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink
import java.io.ByteArrayInputStream
import timber.log.Timber

/**
 * Each preferencesDataStore delegate is bound to its file name, so settings and cache live in two
 * separate stores on the same Context.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "product_preference_datastore",
)
private val Context.cacheDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "product_preference_cache_datastore",
)

/**
 * These public accessors expose the private delegates, which code outside this file could not
 * reach otherwise.
 */
fun Context.getProductDataStore(): DataStore<Preferences> = dataStore
fun Context.getProductCacheDataStore(): DataStore<Preferences> = cacheDataStore

/**
 * A success yields the server's success flag. Only ApiError bodies are decoded. Any other error is
 * logged and passed through unchanged.
 */
fun NetworkResult<ProductCreateUpdateResponse, ErrorResponse>.toResult(
    product: Product,
): Result<Boolean> {
    return when (this) {
        is NetworkResult.Success -> Result.Success(data.success)
        is NetworkResult.Error -> {
            when (this) {
                is NetworkResult.Error.ApiError -> {
                    when (errorBody) {
                        is ErrorResponse.MapResponse -> {
                            // Code "1371" under productVariants takes priority over every other
                            // entry in the map. It becomes the SKU-limit coded error, and the
                            // remaining field errors are not turned into a validation exception.
                            if (errorBody.errorCodes["productVariants"]?.contains("1371") == true ) {
                                Result.Error(
                                    throwable = CodedApiErrorException(
                                        ErrorCode.ProductTotalProductSkuExceedsLimit.code,
                                        null,
                                    )
                                )
                            } else {
                                Result.Error(
                                    throwable = errorBody.toValidationException(product),
                                )
                            }
                        }

                        is ErrorResponse.StringResponse -> {
                            // A 409 string body becomes a coded error. Any other string error body
                            // passes the original failure through.
                            if (httpCode == 409) {
                                Result.Error(
                                    throwable = CodedApiErrorFactory.create(errorBody.errorCode),
                                )
                            } else {
                                Result.Error(throwable = throwable)
                            }
                        }

                        // An ApiError that has no parsed body keeps its original throwable.
                        null -> Result.Error(throwable = throwable)
                    }
                }

                else -> {
                    // This branch covers every NetworkResult.Error that is not an ApiError.
                    Timber.e(throwable, "There is an error when creating/updating products.")
                    Result.Error(throwable = throwable)
                }
            }
        }
    }
}

/**
 * Splits one error map into top-level field errors and per-variant field errors, and gathers both
 * into a single exception.
 */
private fun ErrorResponse.MapResponse.toValidationException(
    product: Product,
): ProductFieldValidationException {
    // A key is dropped when ProductForm.forKey does not know it or when it names a field that is
    // not top-level. A server code missing from ErrorCode.lookup becomes ErrorCode.Unknown, so it
    // is not lost.
    val topLevelErrors = errorCodes.mapNotNull { (key, values) ->
        val field = ProductForm.forKey(key) ?: return@mapNotNull null
        if (field is ProductForm.TopLevelField) {
            val errors = values.map { serverCode ->
                val error = ErrorCode.lookup[serverCode] ?: ErrorCode.Unknown

                when (error) {
                    // CODE_6071 carries this key's arguments, quoted and comma-joined, as its
                    // parameter. It falls back to the bare code when there are no arguments or
                    // persistentListOf returns null.
                    ErrorCode.CODE_6071 -> errorArguments[key]
                        ?.joinToString(
                            separator = ", ",
                            transform = QuoteStringMapper.instance,
                        )?.let { nodeNamesToBindVariants ->
                            persistentListOf(nodeNamesToBindVariants)?.run {
                                ParameterizedError(error, this)
                            }
                        } ?: error

                    else -> error
                }
            }

            return@mapNotNull field to errors
        }
        null
    }.toMap()

    // Bare price, stock and weight keys are read as errors of the first variant. For example,
    // "stock" is parsed as "product_variants[0].stock".
    val variantErrors = errorCodes.mapNotNull { (key, values) ->
        val realKey = when(key) {
            "price" -> "product_variants[0].price"
            "stock" -> "product_variants[0].stock"
            "weight" -> "product_variants[0].weight"
            else -> key
        }

        // For "product_variants[2].price" the groups are "2" and "price". Keys without this shape
        // are skipped here, and so are top-level keys.
        val groups = Regex("""product_variants\[(\d+)]\.([\w_]+)""")
            .find(realKey)?.groupValues ?: return@mapNotNull null

        val variantIndex = groups[1].toInt()
        // A field name that ProductField.forKey does not recognise drops the whole entry.
        val field = groups[2].let(ProductForm.ProductField::forKey)
            ?: return@mapNotNull null

        val errors = values.map { serverCode ->
            ErrorCode.lookup[serverCode] ?: ErrorCode.Unknown
        }

        // The index from the key selects the variant in product.variantMeta.variants.
        val variant = product.variantMeta.variants[variantIndex]
        // Entries are grouped first by variant and then by field. When two keys reach the same
        // pair, such as "price" and "product_variants[0].price", their codes are concatenated by
        // the flatMap.
        Triple(variant, field, errors)
    }.groupBy(
        Triple<ProductVariant, ProductForm.ProductField, List<ErrorCode>>::first,
    ).mapValues { (_, entries) ->
        entries.groupBy(Triple<ProductVariant, ProductForm.ProductField, List<ErrorCode>>::second)
            .mapValues { (_, pairs) -> pairs.flatMap(Triple<*, *, List<ErrorCode>>::third) }
    }.map { (variant, errorCodes) ->
        ProductFieldValidationException.VariantErrors(
            variant1Value = variant.variant1Value,
            variant2Value = variant.variant2Value,
            errorMap = errorCodes,
        )
    }

    // Either map may be empty, and the exception is built in that case as well.
    return ProductFieldValidationException(
        topLevelFieldErrors = topLevelErrors,
        variantFieldErrors = variantErrors,
    )
}

/**
 * Reads the DISPLAY_NAME column of the cursor's first row. The result is null when the resolver
 * returns no cursor. The use block closes the cursor.
 */
fun Uri.getDisplayName(context: Context): String? = context.contentResolver
    .query(this, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        cursor.getString(nameIndex)
    }

/*
 * Request body over the given bytes that reports the written fraction to onProgressBytes.
 */
internal fun createRequestBody(
    content: ByteArray,
    contentType: MediaType? = null,
    offset: Int = 0,
    byteCount: Int = content.size,
    onProgressBytes: (progress: Float) -> Unit,
): RequestBody {
    // Fails before any body is built if offset and byteCount do not lie inside content.
    checkOffsetAndCount(
        content.size.toLong(),
        offset.toLong(),
        byteCount.toLong(),
    )

    return object : RequestBody() {
        override fun contentType() = contentType

        // The reported length is byteCount rather than content.size, so only the slice is declared
        // and sent.
        override fun contentLength() = byteCount.toLong()

        override fun writeTo(sink: BufferedSink) {
            val total = byteCount
            val buffer = ByteArray(8192)
            // The stream starts at offset and ends after byteCount bytes, so the loop reads only
            // the slice, in chunks of up to 8192 bytes.
            ByteArrayInputStream(content, offset, byteCount).use { s ->
                var readCount: Int
                var writeCount = 0L
                while (s.read(buffer).also { readCount = it } != -1) {
                    // Progress is reported before each chunk and is relative to byteCount.
                    // With 20000 bytes the values are 0, 0.41 and 0.82.
                    onProgressBytes(writeCount.toFloat() / total)
                    writeCount += readCount
                    sink.write(buffer, 0, readCount)
                }
            }
        }
    }
}

/**
 * The Context extensions compile to static methods that take a Context, which is the same
 * signature as these functions. JvmName gives these functions distinct JVM names so the two do not
 * clash.
 */
@JvmName("productDataStoreOf")
fun getProductDataStore(context: Context): DataStore<Preferences> = context.getProductDataStore()
@JvmName("productCacheDataStoreOf")
fun getProductCacheDataStore(context: Context): DataStore<Preferences> = context.getProductCacheDataStore()
