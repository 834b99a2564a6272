/*
 * Holds the latest slide-list parameter; each set replaces it, and it can be read only through the
 * implementation class.
 */
package com.yymobile.core.slipchannel

import com.yymobile.core.channel.slipchannel.SlipParam

interface ISlipChannelCore {
    fun setSlipParam(param: SlipParam)
}

class SlipChannelCoreImpl : ISlipChannelCore {
    var slipParam: SlipParam? = null
        private set

    override fun setSlipParam(param: SlipParam) {
        slipParam = param
    }
}
