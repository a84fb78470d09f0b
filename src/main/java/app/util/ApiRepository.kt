/*
 * Account calls' entry: the server service and JSON request bodies.
 */
package app.util

import app.client.core.util.ApiClient
import common.util.CommonUtils

object ApiRepository {
    val api get() = ApiClient.getApi()
    fun buildRequestBody(params: Map<String, *>) = CommonUtils.toRequestBody(params)
}
