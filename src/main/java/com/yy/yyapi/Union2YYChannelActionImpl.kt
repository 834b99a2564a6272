/*
 * Connects channel actions to the YY cores. It parses a JSON channel list into SlipParam entries
 * for the slip channel core, and it checks whether the activity YYActivityManager reports as
 * current is a LiveTemplateActivity. It also leaves the channel on the main thread, finishing the
 * live template activity before calling the channel link core. The singleton's only state is a
 * Gson parser built on first use.
 */
package com.yy.yyapi

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.baseapi.Union2YYChannelAction
import com.yy.mobile.ui.ILiveTemplateActivityCore
import com.yy.mobile.ui.utils.ActivityCheckerUtils
import com.yy.mobile.ui.ylink.LiveTemplateActivity
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.slipchannel.SlipParam
import com.yymobile.core.slipchannel.ISlipChannelCore
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 处理设置频道列表、判断是否在频道内以及退出频道等操作
 */
object Union2YYChannelActionImpl : Union2YYChannelAction {

    private const val TAG = "MI2YYChannelActionImpl"

    /**
     * Built on the first setChannelList call, with no locking.
     */
    private val jsonParser: Gson by lazy(LazyThreadSafetyMode.NONE) {
        Gson()
    }

    /**
     * 解析json格式的频道列表并交给滑动频道core，空字符串时传入空列表
     */
    override fun setChannelList(channelList: String?) {
        MLog.info(TAG, "setChannelList: channelList = $channelList")
        val list = if (TextUtils.isEmpty(channelList)) {
            emptyList<SlipParam>()
        } else {
            // The anonymous TypeToken subclass keeps the generic List<SlipParam> type, so Gson
            // builds SlipParam elements rather than maps.
            jsonParser.fromJson<List<SlipParam>>(channelList, object : TypeToken<List<SlipParam>>() {}.type)
        }
        // Wraps the parsed list in a single SlipParam and hands it to the core resolved through
        // Spdt.
        Spdt.of(ISlipChannelCore::class.java).setSlipParam(SlipParam(list))
    }

    override fun isInChannel(): Boolean {
        // Returns false when no current activity is recorded, since null fails the is check.
        return YYActivityManager.INSTANCE.currentActivity is LiveTemplateActivity
    }

    override fun getChannelActivity(): Context? {
        // The as? cast yields null for any other activity type, which matches isInChannel.
        return YYActivityManager.INSTANCE.currentActivity as? LiveTemplateActivity
    }

    /**
     * 在主线程上finish LiveTemplateActivity并离开频道
     */
    override fun leaveChannel() {

        // A lambda, so the same steps can run inline or be posted to the main thread.
        val leaveChannelInMainThreadRunner = {
            val yyUiCore = ICoreManagerBase.getCore(ILiveTemplateActivityCore::class.java)
            val activity = yyUiCore?.activity
            activity?.apply {
                // Only a valid activity is finished; if the core or activity is null, finishing is
                // skipped but the channel is still left.
                if (ActivityCheckerUtils.isActivityValid(this)) {
                    activity.finish()
                }
            }
            val channelCore = ICoreManagerBase.getCore(IChannelLinkCore::class.java)
            channelCore.leaveChannel()
        }

        // Comparing loopers detects the main thread. Off it, the runner is posted to run later, so
        // this method can return before the channel is left.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            leaveChannelInMainThreadRunner.invoke()
        } else {
            AndroidSchedulers.mainThread()
                    .scheduleDirect { leaveChannelInMainThreadRunner() }
        }


    }
}
