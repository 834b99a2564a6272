/*
 * Shared banner constants: service display modes, animation and display durations, alignment
 * options, banner and action type codes, rise variants and a pattern for channel jump links.
 */
package com.yy.mobile.ui.banner

object BannerConstants {

    const val SHOW_SPECIFIC_SERVICE: Int = 0
    const val SHOW_FULL_SERVICE: Int = 1

    const val BANNER_SLIDE_OUT_DURATION: Long = 500
    const val BANNER_SLIDE_ENTEY_DURATION: Long = 1000
    const val BANNER_DETAIL_SCROLLER: Long = 500
    const val BANNER_TITLE_MARQUEE_DURATION: Long = 3500
    const val BANNER_SHOW_DURATION: Long = 5000

    const val BANNER_ALIGN_LEFT: Int = 0
    const val BANNER_ALIGN_CENTER: Int = 1
    const val BANNER_ALIGN_IN_LEFT: Int = 2
    const val BANNER_NO_ICON: Int = 3

    const val BANNER_TYPE_GUARD_LOVE = 0//守护
    const val BANNER_TYPE_GUARD_ANGEL = 1//守护天使
    const val BANNER_TYPE_WORLD = 2//世界
    const val BANNER_TYPE_REWARD = 3//打赏
    const val BANNER_TYPE_RISE = 4//小宝箱
    const val BANNER_TYPE_SUPPORT = 5//翻牌
    const val BANNER_TYPE_MANAGE = 6//超管
    const val BANNER_TYPE_ACTIVITY = 7//活动
    /**
     * Holds the eight type codes 0 through 7 in order, so each type value also equals its index in
     * this list.
     */
    val BANNER_LIST  = arrayListOf<Int>(BANNER_TYPE_GUARD_LOVE, BANNER_TYPE_GUARD_ANGEL, BANNER_TYPE_WORLD, BANNER_TYPE_REWARD,
            BANNER_TYPE_RISE, BANNER_TYPE_SUPPORT, BANNER_TYPE_MANAGE, BANNER_TYPE_ACTIVITY)//banner类型对应的队列

    const val BANNER_TYPE_RISE_NORMAL = 0
    const val BANNER_TYPE_RISE_NICE = 1

    const val BANNER_ACTION_TYPE_CHANNEL = 0
    const val BANNER_ACTION_TYPE_H5 = 1

    /**
     * Captures two numbers from a link such as ".../Channel/Live/123/456?x=1", giving 123 and 456,
     * and the "?" is required.
     */
    const val JUMP_COMMAND_REGEX = "yymobile://Channel/Live/(\\d+)/(\\d+)\\?.*"

}
