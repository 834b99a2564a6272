/*
 * Tracks in shared preferences how many times in a row an encouragement gift went unsent, and
 * suppresses the gift for a number of days once that count reaches three. onGiftNotSend counts up
 * to three and records the time on the third miss, while onGiftSend resets the count.
 * isLimitShowEncourage adds the limit days to that time, truncates the result to local midnight
 * and compares it with now. Once that moment has passed, it resets the count.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

import java.util.Date

object LimitEncourageManager {

    private const val TAG = "LimitEncourageManager"
    private const val ENCOURAGE_GIFT_NOT_SEND_TIMES = "encourage_gift_not_send_times"
    private const val LAST_NOT_SEND_TIME_STAMP = "last_not_send_time_stamp"
    private const val ENCOURAGE_GIFT_LIMIT_DAY = "encourage_gift_limit_day"


    fun getLimitDays(): Int {
        return CommonPref.instance().getInt(ENCOURAGE_GIFT_LIMIT_DAY, 1).also {
            MLog.info(TAG, "get limitDays = $it")
        }
    }

    fun setLimitDays(limitDay: Int) {
        MLog.info(TAG, "set limitDays = $limitDay")
        // Values below 1, including zero and negatives, are stored as 1.
        CommonPref.instance().putInt(ENCOURAGE_GIFT_LIMIT_DAY, if (limitDay > 1) limitDay else 1)
    }

    fun onGiftNotSend() {
        var notSendTimes = CommonPref.instance().getInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
        MLog.info(TAG, "notSendTimes = $notSendTimes")
        // Capping at three means the timestamp is written only once per run of misses.
        if (notSendTimes >= 3) return
        CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, ++notSendTimes)
        if (notSendTimes == 3) {
            MLog.info(TAG, "3 times not click")
            CommonPref.instance().putLong(LAST_NOT_SEND_TIME_STAMP, System.currentTimeMillis())
        }
    }

    fun onGiftSend() {
        CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
    }

    /**
     * 是否处于限制时间内，不显示鼓励礼物
     */
    fun isLimitShowEncourage(): Boolean {
        val notSendTimes = CommonPref.instance().getInt(ENCOURAGE_GIFT_NOT_SEND_TIMES)
        val lastNotSendTimeStamp = CommonPref.instance().getLong(LAST_NOT_SEND_TIME_STAMP)
        // Example: a stamp at 15:00 on day D with a limit of 1 day gives 00:00 on day D+1, so
        // suppression ends at that midnight rather than 24 hours after the stamp.
        val notLimitNaturalDay = Date(lastNotSendTimeStamp + getLimitDays() * 24L * 60 * 60 * 1000 ).apply {
            hours = 0
            minutes = 0
            seconds = 0
        }
        // Resetting the count here lets the gift show again on later checks; this call still
        // returns false.
        if (notSendTimes >= 3 && notLimitNaturalDay.before(Date(System.currentTimeMillis()))) {
            CommonPref.instance().putInt(ENCOURAGE_GIFT_NOT_SEND_TIMES, 0)
        }
        return notSendTimes >= 3 && notLimitNaturalDay.after(Date(System.currentTimeMillis()))
    }

}
