/*
 * Fetches chat_tips.json and returns the string array stored under the gender's enum name.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.google.gson.JsonParser
import com.yy.mobile.http.ConfigHost
import com.yy.mobile.http.RequestManager
import com.yymobile.core.user.Gender
import io.reactivex.Single

object ChatTipsConfigRepository {
    // The server holds one tips list per gender name; none for a gender = empty list.
    fun getHttpTipConfigList(gender: Gender): Single<List<String>> =
        RequestManager.fetch("${ConfigHost.host}/chat_tips.json").map { body ->
            JsonParser.parseString(body).asJsonObject[gender.name]?.asJsonArray?.map { it.asString } ?: emptyList()
        }
}
