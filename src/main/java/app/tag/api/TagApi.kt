/*
 * Retrofit calls to list a channel's manual tags and to add or remove tags on one thread.
 */
package app.tag.api

import com.linecorp.renvizo.chat.tag.data.remote.request.AddTagRequest
import com.linecorp.renvizo.chat.tag.data.remote.request.DeleteTagRequest
import com.linecorp.renvizo.chat.tag.data.remote.response.DeleteTagResponse
import com.linecorp.renvizo.chat.tag.data.remote.response.ListTagResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TagApi {

	/**
	 * 標籤列表
	 */
	@GET(
		"channels/{channelId}/tags/v1/manual"
	)
	/**
	 * Unless the caller overrides them, sends sort=-followerCount and size=200 as query
	 * parameters.
	 */
	suspend fun listTags(
		@Path("channelId") channelId: String,
		@Query("sort") sort: String = "-followerCount",
		@Query("size") size: Int = 200,
	): ListTagResponse

	/**
	 * 添加標籤
	 */
	@POST(
		"channels/{channelId}/tags/v1/manual/users/{threadId}"
	)
	/**
	 * Returns Unit, so the response body is discarded, and a non-2xx status throws HttpException.
	 */
	suspend fun addTag(
		@Path("channelId") channelId: String,
		@Path("threadId") threadId: String,

		@Body addTagRequest: AddTagRequest,
	)

	/**
	 * 刪除標籤
	 */
	@HTTP(
		method = "DELETE",
		path = "channels/{channelId}/tags/v1/manual/users/{threadId}",
		hasBody = true,
	)
	suspend fun deleteTag(
		@Path("channelId") channelId: String,
		@Path("threadId") threadId: String,

		@Body deleteTagRequest: DeleteTagRequest,
	): DeleteTagResponse

}
