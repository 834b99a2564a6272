/*
 * Caches a common configuration fetched over HTTP and hands matching entries to callers.
 * requestCommonConfig adds the common parameters to the URL, submits a query flagged to run on the
 * UI thread, and on a response parses the JSON with Gson into the shared commonConfig field.
 * getCommonConfig only reads that field, so it has an effect only once a response has been parsed.
 */
package com.yy.live.module.followguide

import com.google.gson.Gson
import com.yy.mobile.http.ConfigHost
import com.yy.mobile.http.DefaultRetryPolicy
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.http.StringQueryRequest
import com.yy.mobile.util.log.MLog
import com.yymobile.core.utils.CommonParamUtil

object CommonConfigFactory {

    private var commonConfig: CommonConfig?= null

    const val FOLLOW_GUIDE_TYPE = 10005

    /**
     * @param configType 變量類型
     * @param block 回調
     */
    fun  getCommonConfig(configType: Int, block: (ConfigInfo?) -> Unit) {
        MLog.info(TAG, "configType: $configType")
        // While nothing has been fetched, the block is never invoked, rather than being called
        // with null.
        if (commonConfig == null) {
            return
        }
        if (commonConfig?.code == 0) {
            commonConfig?.data?.let {
                // Each entry whose type matches triggers the block, so entries with a duplicate
                // type call it more than once.
                it.forEach { configInfo ->
                    if (configInfo.type == configType) {
                        MLog.info(TAG, "configInfo: $configInfo")
                        block.invoke(configInfo)
                    }
                }
            }

        }
    }

    /**
     * Each response replaces the cached config with the newly parsed one, and errors go only to
     * errorListener, which may be null.
     */
    fun requestCommonConfig(errorListener: ResponseErrorListener? = null) =
        sendRetriedRequest("${ConfigHost.host}/common_config.json", 2,
            ResponseListener { commonConfig = Gson().fromJson(it, CommonConfig::class.java) }, errorListener)

    private const val TAG = "CommonConfigFactory"
    private fun sendRetriedRequest(url: String,
                                   retryCount: Int,
                                   listener: ResponseListener<String>,
                                   errorListener: ResponseErrorListener?) {
        val requestManager = RequestManager.instance()
        val query = StringQueryRequest(requestManager.cache,
                RequestManager.getUrlWithQueryString(url, CommonParamUtil.fillCommonParam()),
                listener,
                errorListener)
        query.setRunOnUIThread(true)
        query.retryPolicy = DefaultRetryPolicy(7500, retryCount, 1f)
        RequestManager.instance().submitRequest(query)
    }

}
