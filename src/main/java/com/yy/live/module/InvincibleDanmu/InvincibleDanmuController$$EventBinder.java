/*
 * Subscribes an InvincibleDanmuController to six event types on the default RxBus and keeps every
 * subscription in one CompositeDisposable, so unBindEvent drops them together. Five handlers are
 * moved to the Android main thread; leave-current-channel runs on whatever thread posted it. Each
 * stream reports errors to RxUtils.errorConsumer under this class's tag. In RxJava an exception
 * thrown by a handler ends that one subscription. Calling bindEvent twice without unbinding
 * subscribes each handler twice.
 */
package com.yy.live.module.InvincibleDanmu;

import com.duowan.mobile.entlive.events.InvincibleDanmuSendResultEventArgs;
import com.duowan.mobile.entlive.events.WebOpenDanmuInputLayoutEventArgs;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs;
import com.yy.mobile.util.RxUtils;
import com.yymobile.core.invincibledanmu.InvincibleDanmuStateEventArgs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/** What sniper's annotation processor generates for the controller's @BusEvent methods. */
public class InvincibleDanmuController$$EventBinder implements EventBinder<InvincibleDanmuController> {
    private static final String TAG = "InvincibleDanmuController$$EventBinder";
    /**
     * One container per binder instance, holding every subscription this binder makes.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void bindEvent(final InvincibleDanmuController target) {
        RxBus bus = RxBus.getDefault();
        // No observeOn here, so leaveCurrentChannel runs synchronously inside the poster's post
        // call.
        mDisposables.add(bus.register(IChannelLinkClient_leaveCurrentChannel_EventArgs.class)
                .subscribe(target::leaveCurrentChannel, RxUtils.errorConsumer(TAG)));
        // observeOn posts to the main looper, so the handler runs later even when the event was
        // posted from the main thread.
        mDisposables.add(bus.register(IChatEmotionClient_onShowChatInputBroadcast_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::onShowChatInputBroadcast, RxUtils.errorConsumer(TAG)));
        mDisposables.add(bus.register(IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::onChatEmotionComponentDismiss, RxUtils.errorConsumer(TAG)));
        mDisposables.add(bus.register(InvincibleDanmuStateEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::invincibleDanmuState, RxUtils.errorConsumer(TAG)));
        mDisposables.add(bus.register(WebOpenDanmuInputLayoutEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::webCallDanmuInputLayout, RxUtils.errorConsumer(TAG)));
        mDisposables.add(bus.register(InvincibleDanmuSendResultEventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::sendDanmuResult, RxUtils.errorConsumer(TAG)));
    }

    @Override
    public void unBindEvent() {
        // clear() rather than dispose() keeps the container usable, so bindEvent can be called
        // again later.
        mDisposables.clear();
    }
}
