// DataStore (androidx.datastore.core) under the short names that the decompiled code uses.
package o4

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import java.io.File

typealias j_2<T> = Serializer<T>

/** DataStoreFactory. */
object f_2 {
    fun <T> b(serializer: Serializer<T>, produceFile: () -> File): DataStore<T> =
        DataStoreFactory.create(serializer, produceFile = produceFile)
}

/** DataStore and its updateData under their short names (the sticker metadata store). */
typealias e_2<T> = DataStore<T>

suspend fun <T> DataStore<T>.a(transform: suspend (T) -> T): T = updateData(transform)
