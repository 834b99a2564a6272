/*
 * Combines a list of EncourageGift items into three view-level LiveData streams: whether any
 * gift's view is showing, the config of the showing gift, and whether the showing gift was sent.
 * The join-channel and slide handlers registered at construction receive this module. startCount
 * fetches gift config, observes it on the main thread and passes it to StartCountConsumer.
 * initEncourageGifts rebuilds the list and adds each gift's LiveData as a source of the mediators,
 * so any change recomputes the aggregate from the whole list. onClickSendGift forwards to the
 * showing gift, and onCleared disposes subscriptions and destroys every gift.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer

import com.yy.mobile.ui.BaseLiveViewModule
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.channel.ChannelInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

open class EncourageGiftViewModule : BaseLiveViewModule() {

    protected val mCompositeDisposable = CompositeDisposable()

    protected var mEncourageGift : MutableList<EncourageGift> = mutableListOf()

    internal var mCurChannel: ChannelInfo? = null

    /**
     * Each lazy delegate builds its mediator on first access, starting at false or, for config
     * info, with no value.
     */
    private val isShowViewDelegate = lazy(ViewModuleShowViewFactory) //是否需要显示视图的 flag

    private val giftConfigInfoDelegate = lazy(ViewModuleGiftConfigInfoFactory) // gift 具体信息

    private val isGiftSentDelegate = lazy(ViewModuleGiftSentFactory) //礼物是否被发送的状态

    private val isFirstGift = MediatorLiveData<Boolean>()

    override val TAG: String = "EncourageGiftViewModule"

    /**
     * 是否需要显示视图的 flag
     */
    fun isShowView() : MediatorLiveData<Boolean> = isShowViewDelegate.value


    /**
     * gift 具体信息
     */
    fun getGiftConfigInfo() : MediatorLiveData<GiftConfigRepository.EncourageGiftInfo> = giftConfigInfoDelegate.value

    /**
     * 礼物是否被发送的状态
     */
    fun isGiftSent() : MediatorLiveData<Boolean> = isGiftSentDelegate.value


    fun isFirstGift(): MediatorLiveData<Boolean> {
        return isFirstGift
    }

    init {
        registerJoinChannelSuc(EncourageGiftViewModuleJoinChannelHandler(this))
        registerSlideChannel(EncourageGiftViewModuleSlideHandler(this))
    }

    internal fun startCount() {
        mCompositeDisposable.add(
            GiftConfigRepository.getGiftConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StartCountConsumer(this)
                , RxUtils.errorConsumer(TAG)))
    }

    /**
     * Old gifts are cleared first; a null giftInfos leaves the list empty.
     */
    internal open fun initEncourageGifts(giftInfos: List<GiftConfigRepository.EncourageGiftInfo>?) {
        mEncourageGift.forEach { it.onClear() }
        mEncourageGift.clear()

        giftInfos?.forEach {
            // This callback starts the countdown of the first gift whose view is hidden, but only
            // when no gift is currently showing, and it returns true.
            EncourageGift(it){
                var shouldStart = true
                mEncourageGift.forEach { item ->
                    if (item.isShowView().value == true) {
                        shouldStart = false
                    }
                }
                if (shouldStart) {
                    mEncourageGift.filter {gift -> gift.isShowView().value == false }.firstOrNull()?.onStartCount()
                }
                true
            }.let {
                isShowView().addSource(it.isShowView(), object : Observer<Boolean> {
                    override fun onChanged(t: Boolean?) {
                        // Recomputed across all gifts, so this stays true while at least one gift
                        // is showing.
                        isShowView().value = mEncourageGift.any {
                                gift -> gift.isShowView().value == true
                        }
                    }
                })
                getGiftConfigInfo().addSource(it.isShowView(), object : Observer<Boolean> {
                    override fun onChanged(t: Boolean?) {
                        // The first showing gift in list order wins; the value becomes null when
                        // none is showing.
                        getGiftConfigInfo().value =
                            mEncourageGift.find { gift -> gift.isShowView().value == true }?.giftConfigInfo
                    }
                })
                isGiftSent().addSource(it.isGiftSent(), object : Observer<Boolean> {
                    override fun onChanged(t: Boolean?) {
                        // True only if a showing gift reports sent as true; a null sent state
                        // counts as false.
                        isGiftSent().value =
                            mEncourageGift.find { gift -> gift.isShowView().value == true && (gift.isGiftSent().value ?: false)} != null
                    }
                })
                mEncourageGift.add(it)
            }

        }
        // Sorts by AppPrefer parsed as an integer, with null or non-numeric keys first; for
        // example "2", "x", "1" becomes "x", "1", "2".
        mEncourageGift.sortBy { it.mGiftItem.AppPrefer?.toIntOrNull() }
        // Every gift's countdown starts only after the list is sorted.
        mEncourageGift.forEach { it.onStartCount() }
    }

    fun onClickSendGift() {
        mEncourageGift.find{ it.isShowView().value == true }?.onSendGift()
    }

    /**
     * Disposes pending config subscriptions, then destroys and drops each gift before the base
     * cleanup runs.
     */
    override fun onCleared() {
        MLog.info(TAG, "onClear")
        mCompositeDisposable.clear()
        mEncourageGift.forEach { it.onDestroy() }
        mEncourageGift.clear()
        super.onCleared()
    }

}
