/*
 * Handles taps on the view-more footer by just reporting a click statistic tagged with the current
 * user's uid.
 */
package com.yy.mobile.ui.richtop.endorsement

import android.view.View

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yymobile.core.CoreFactory
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * * 描述  : 查看更多点击处理.
 */
private object EndorsementFooterClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        //记录
        CoreFactory.getCore(IHiidoStatisticCore::class.java)?.sendEventStatistic(
            LoginUtil.getUid(),
            "51052",
            "0004"
        )
    }
}
