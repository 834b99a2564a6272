/*
 * Small named callbacks that feed EncourageGiftViewModule. A config list goes to
 * initEncourageGifts; a channel join records the current channel and starts counting; a slide
 * clears the channel and passes null to initEncourageGifts.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yymobile.core.ICoreManagerBase
import io.reactivex.functions.Consumer

internal class StartCountConsumer(private val vm: EncourageGiftViewModule) :
        Consumer<List<GiftConfigRepository.EncourageGiftInfo>> {
    override fun accept(t: List<GiftConfigRepository.EncourageGiftInfo>) = vm.initEncourageGifts(t)
}

internal class EncourageGiftViewModuleJoinChannelHandler(private val vm: EncourageGiftViewModule) : () -> Unit {
    override fun invoke() {
        vm.mCurChannel = ICoreManagerBase.getChannelLinkCore().currentChannelInfo
        vm.startCount()
    }
}

internal class EncourageGiftViewModuleSlideHandler(private val vm: EncourageGiftViewModule) : () -> Unit {
    override fun invoke() {
        vm.mCurChannel = null
        vm.initEncourageGifts(null)
    }
}
