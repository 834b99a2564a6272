/*
 * A single mutable activity slot; LiveTemplateActivityCoreImpl stores whatever is assigned and
 * starts at null.
 */
package com.yy.mobile.ui

import android.app.Activity

/** The live room activity: set on its create, cleared on its destroy. */
interface ILiveTemplateActivityCore {
    var activity: Activity?
}

class LiveTemplateActivityCoreImpl : ILiveTemplateActivityCore {
    override var activity: Activity? = null
}
