/*
 * Contract to set a layout open status from an int flag and to ask whether danmu is open.
 */
package com.yy.mobile.ui.basicgunview.newgunpower

interface IDanmuOpenStatus {
    fun setOpenLayoutStatus(isAutoClose: Int)
    fun isDanmuOpen(): Boolean
}
