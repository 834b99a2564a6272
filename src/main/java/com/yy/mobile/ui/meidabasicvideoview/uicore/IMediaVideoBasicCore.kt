/*
 * Gives the first video view's site; the result is nullable, so there may be none.
 */
package com.yy.mobile.ui.meidabasicvideoview.uicore

import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite

interface IMediaVideoBasicCore {
    fun getFirstVideoViewFrame(): MediaVideoViewSite?
}
