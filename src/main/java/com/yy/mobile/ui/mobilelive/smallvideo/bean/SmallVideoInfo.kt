/*
 * Mutable small-video record whose defaults let it be built with no arguments.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.bean

data class SmallVideoInfo(var resUrl: String = "", var anchorUid: Long = 0, var snapshot: String? = null, var desc: String? = null)
