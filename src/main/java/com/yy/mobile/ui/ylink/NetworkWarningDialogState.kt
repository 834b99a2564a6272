package com.yy.mobile.ui.ylink

/**
 * Held only in memory, so it is false again after a process restart.
 */
object NetworkWarningDialogState {
    // true: 用户在网络提醒弹窗中点击了继续；false: 未点击（默认）
    var isContinueClicked: Boolean = false
}
