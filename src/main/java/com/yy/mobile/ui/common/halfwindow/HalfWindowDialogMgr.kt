/*
 * Opens the half-window dialog through the router and reads the dialog's size from its URL.
 * Callers share one lazily created instance. isHalfWindow tests an action string for the router
 * path. openHalfWindow navigates to that path with the URL and shows the result as a
 * HalfWindowDialog. parserUrlConfig pulls w and h from the query string and converts them to
 * pixels in a UrlEntity.
 */
package com.yy.mobile.ui.common.halfwindow

import android.support.v4.app.FragmentManager
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.StringUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 半窗口对话框弹出管理类
 */
class HalfWindowDialogMgr {
    companion object {
        /**
         * Created on first access, and SYNCHRONIZED makes concurrent first calls share a single
         * instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HalfWindowDialogMgr()
        }

        const val TAG = "HalfWindowDialogMgr"

        const val ROUTERPATH = "/HalfWindow/openMPHalfWindow"
    }

    /**
     * Accepts a query item only if it has an '=' and no whitespace.
     */
    private val reg = "[^\\s]*=[^\\s]*"
    private val pattern = Pattern.compile(reg)

    /**
     * 是否是半窗口类型
     */
    fun isHalfWindow(action: String): Boolean {
        return action.contains(ROUTERPATH)
    }

    fun openHalfWindow(fragmentManager: FragmentManager, url: String) {
        // A null navigation result shows nothing; a non-null one is cast to HalfWindowDialog.
        var fragment = ARouter.getInstance().build(ROUTERPATH).withString("url", url).navigation()
        fragment?.run {
            (this as HalfWindowDialog).show(fragmentManager, "HalfWindowDialog")
        }
    }

    fun parserUrlConfig(url: String): UrlEntity {
        // w and h keep UrlEntity's defaults unless a matching parameter is found.
        var entity = UrlEntity()
        entity.url = url
        // For "a?w=300&h=200", infos[1] is "w=300&h=200"; any text after a second '?' is ignored.
        val infos = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (infos.isNotEmpty()) {
            if (1 < infos.size) {
                val urlInfo = infos[1]
                val extendsInfo =
                    urlInfo.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (info in extendsInfo) {
                    val matcher: Matcher = pattern.matcher(info)
                    if (matcher.matches()) {
                        // k[0] is the key and k[1] is the text up to any further '='.
                        val k = info.split("=".toRegex()).toTypedArray()
                        if (k[0] == "w") {
                            var widthInfo: Float = 0f
                            // Text from '#' onward is dropped, so "300#x" is parsed as "300".
                            if (k[1].contains("#")) {
                                widthInfo = StringUtils.safeParseFloat(k[1].split("#".toRegex())[0])
                            } else {
                                widthInfo = StringUtils.safeParseFloat(k[1])
                            }
                            // The parsed value goes through convertDpToPixel, and toInt()
                            // truncates any fractional part.
                            entity.w = ResolutionUtils.convertDpToPixel(
                                widthInfo,
                                BasicConfig.getInstance().appContext
                            ).toInt()
                        } else if (k[0] == "h") {
                            var heightInfo: Float = 0f
                            if (k[1].contains("#")) {
                                heightInfo = StringUtils.safeParseFloat(k[1].split("#".toRegex())[0])
                            } else {
                                heightInfo = StringUtils.safeParseFloat(k[1])
                            }
                            entity.h = ResolutionUtils.convertDpToPixel(
                                heightInfo,
                                BasicConfig.getInstance().appContext
                            ).toInt()
                        }
                    }
                }
            }
        }
        // Unknown keys are skipped, and a later w or h overwrites an earlier one.
        return entity
    }
}
