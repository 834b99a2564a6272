// Stand-in for the danmaku renderer's canvas view (outside code): keeps its settings and its on/off switch, draws nothing.
package com.yy.mobile.ui.basicgunview.danmucanvas.view

import android.content.Context
import android.view.View
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuOpenStatus

class DanmuViewCanvas(context: Context) : View(context) {
    var screenWidth = 0
    var lineSpace = 0
    var speed = 0f
    var drawTime = 0
    var lines = 0
    val levelMap = HashMap<Int, Int>()
    var openStatus: IDanmuOpenStatus? = null
        private set
    var paused = false
        private set
    var destroyed = false
        private set
    private var on = false

    fun setLevelMap(level: Int, value: Int) {
        levelMap[level] = value
    }

    fun queryDanmuOpenStatus(listener: IDanmuOpenStatus) {
        openStatus = listener
    }

    fun setOpenView() {
        on = true
        openStatus?.let { it.setOpenLayoutStatus(if (it.isDanmuOpen()) 1 else 0) }
    }

    fun setCloseView() {
        on = false
    }

    fun onDanmuSwitch() = on

    fun removeAllDanmakus(clearDrawing: Boolean) {}

    fun onResume() {
        paused = false
    }

    fun onPause() {
        paused = true
    }

    fun onDestory() {
        destroyed = true
    }
}
