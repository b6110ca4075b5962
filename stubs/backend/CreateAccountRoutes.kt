// Stand-in for the account-creation endpoints (paths in pi.CreateAccountApi): the business categories
// and their sub-categories, the account-name check and the creation itself. A created account joins
// the accounts that StartRoutes lists, so the account list shows it. The flow's legal pages are served too.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object CreateAccountRoutes : Backend.Routes {
    /** Longest account name the check lets through. */
    private const val NAME_LIMIT = 20

    private val categories = mapOf(1 to "Shopping", 2 to "Food and drink", 3 to "Beauty")
    private val subCategories = mapOf(
        1 to mapOf(101 to "Fashion", 102 to "Electronics"),
        2 to mapOf(201 to "Restaurant", 202 to "Cafe"),
        3 to mapOf(301 to "Salon", 302 to "Cosmetics"),
    )

    private val legalPages = mapOf("terms-of-use" to "Terms of use", "data-use" to "Data use agreement")

    private val accounts get() = Backend.store.getOrPut("accounts") { mutableMapOf() }

    override fun register(backend: Backend) {
        backend.route("GET", "/oa-creation/v1/categories") { request ->
            request.query["region"] ?: return@route badRequest("region is required")
            listed(categories)
        }
        backend.route("GET", "/oa-creation/v1/categories/{parentCategoryId}") { request ->
            request.query["region"] ?: return@route badRequest("region is required")
            val children = subCategories[request.params.getValue("parentCategoryId").toIntOrNull()]
                ?: return@route Backend.Response(404, """{"error":"no such category"}""")
            listed(children)
        }
        backend.route("GET", "/oa-creation/v1/displayname/validate") { request ->
            request.query["region"] ?: return@route badRequest("region is required")
            Backend.json(buildJsonObject { put("isValid", nameIsFree(request.query["name"].orEmpty())) })
        }
        // The flow's terms of use and data use agreement pages, as HTML.
        backend.route("GET", "/oa-creation/v1/legal/{document}/{language}") { request ->
            val title = legalPages[request.params.getValue("document")]
                ?: return@route Backend.Response(404, "<html><body>Not found</body></html>", "text/html; charset=utf-8")
            Backend.Response(200, "<html><head><title>$title</title></head><body><h1>$title</h1></body></html>", "text/html; charset=utf-8")
        }
        backend.route("POST", "/oa-creation/v1/create") { request ->
            val body = request.json as? JsonObject ?: return@route badRequest("a body is required")
            val name = body["displayName"]?.jsonPrimitive?.content.orEmpty()
            val email = body["email"]?.jsonPrimitive?.content.orEmpty()
            val categoryId = body["categoryId"]?.jsonPrimitive?.intOrNull
            when {
                !nameIsFree(name) -> badRequest("displayName can't be used")
                !email.contains('@') -> badRequest("email is invalid")
                subCategories.values.none { categoryId in it } -> badRequest("categoryId is not a sub-category")
                body["legalCountryCode"]?.jsonPrimitive?.content.isNullOrBlank() -> badRequest("legalCountryCode is required")
                else -> {
                    val botId = 1_000_001 + accounts.size
                    accounts[botId.toString()] = StartRoutes.testShop(botId.toString(), name)
                    Backend.json(buildJsonObject {
                        put("botId", botId)
                        put("basicSearchId", "@test$botId")
                        put("mid", "u$botId")
                    })
                }
            }
        }
    }

    /** A name is free when it is given, not too long and no account has it yet. */
    private fun nameIsFree(name: String) = name.isNotBlank() && name.length <= NAME_LIMIT &&
        accounts.values.none { it.jsonObject["bot"]?.jsonObject?.get("displayName")?.jsonPrimitive?.content == name }

    private fun listed(entries: Map<Int, String>) = Backend.json(buildJsonObject {
        put("data", buildJsonArray { entries.forEach { (id, name) -> add(buildJsonObject { put("id", id); put("name", name) }) } })
    })

    private fun badRequest(message: String) = Backend.Response(400, buildJsonObject { put("error", message) }.toString())
}
