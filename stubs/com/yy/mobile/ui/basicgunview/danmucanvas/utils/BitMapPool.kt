// Stand-in for the danmaku renderer's bitmap pool (outside code): only counts recycles.
package com.yy.mobile.ui.basicgunview.danmucanvas.utils

object BitMapPool {
    var recycleCount = 0
        private set

    @JvmStatic fun getInstance() = this

    fun recycle() {
        recycleCount++
    }
}
