/*
 * GETs an arbitrary URL and returns only the response metadata, with no body.
 */
package net.eldatra

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetchApi {

    @GET
    suspend fun fetch(@Url url: String): Response<Void>
}
