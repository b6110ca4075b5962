package privibex

import coil.request.Options

/**
 * Options carries the request's Context. Mappers with nullable V return null for input they don't
 * handle.
 */
interface Mapper<T : Any, V> {

    /** Convert [data] into a [V].*/
    fun map(data: T, options: Options): V
}
