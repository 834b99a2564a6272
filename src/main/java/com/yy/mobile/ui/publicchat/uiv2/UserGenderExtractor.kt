/*
 * Pulls the gender out of a detailed user-info event, so an RxJava chain can map that event to a
 * Gender value.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yymobile.core.user.Gender

import io.reactivex.functions.Function

private object UserGenderExtractor : Function<IUserClient_onRequestDetailUserInfo_EventArgs, Gender> {
    override fun apply(it: IUserClient_onRequestDetailUserInfo_EventArgs): Gender {
        return it.info.gender
    }
}
