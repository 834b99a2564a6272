// Stand-in for the video layer (renderer, outside code): answers the first-video frame it was told.
package com.yy.mobile.standin

import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore

class VideoLayer : IMediaVideoBasicCore {
    private var site: MediaVideoViewSite? = null

    fun reportFirstFrame(site: MediaVideoViewSite?) {
        this.site = site
    }

    override fun getFirstVideoViewFrame() = site
}
