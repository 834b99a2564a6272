/*
 * Value holder for a video view's style, its y position and the video height.
 */
package com.yy.mobile.ui.meidabasicvideoview

class MediaVideoViewSite(val style: Int, val viewY: Int, val videoHeight: Int)
