/*
 * Turns a user's gender into a Single that loads the matching list of tip strings through
 * ChatTipsConfigRepository's HTTP lookup.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yymobile.core.user.Gender

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * 从http获取文字提示信息
 */
private object GenderTipConfigFunction : Function<Gender, SingleSource<out List<String>>> {
    override fun apply(it: Gender): Single<List<String>> {
        return ChatTipsConfigRepository.getHttpTipConfigList(it)
    }
}
