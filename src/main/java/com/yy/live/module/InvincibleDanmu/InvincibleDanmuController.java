/*
 * Hosts a full-screen RelativeLayout overlay for a live room: it holds a DanmuViewCanvas strip
 * that scrolls messages and, when a web event enables it, a bottom input bar with a countdown and
 * a send cooldown. Bus events drive it. An open-state event adds the canvas, a web event creates
 * or closes the input bar, and leaving the channel or onDestroy tears both down. Orientation and
 * lifecycle callbacks pause, resume and reposition the canvas, except in landscape for a viewer,
 * where no canvas is created and LiveDanMuUtil.checkTask is called instead. A null
 * mDanmuViewCanvas means no canvas is open, and a null mDanmuInputLayout means the bar must be
 * rebuilt. onCreateView must run first because it assigns the core and the root view.
 */
package com.yy.live.module.InvincibleDanmu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.duowan.mobile.entlive.events.InvincibleDanmuSendResultEventArgs;
import com.duowan.mobile.entlive.events.WebOpenDanmuInputLayoutEventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.live.module.giftdanmu.LiveDanMuUtil;
import com.yy.mobile.memoryrecycle.views.YYButton;
import com.yy.mobile.memoryrecycle.views.YYEditText;
import com.yy.mobile.memoryrecycle.views.YYTextView;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs;
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicgunview.danmucanvas.utils.BitMapPool;
import com.yy.mobile.ui.basicgunview.danmucanvas.view.DanmuViewCanvas;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuOpenStatus;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yy.mobile.ui.utils.AbstractViewController;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.SoftKeyboardStateHelper;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.invincibledanmu.IInvincibleDanmuCore;
import com.yymobile.core.invincibledanmu.InvincibleDanmuStateEventArgs;
import com.yymobile.core.mobilelive.IMobileLiveCore;

public class InvincibleDanmuController extends AbstractViewController {

    public static String TAG = InvincibleDanmuController.class.getSimpleName();
    /**
     * Assigned in onCreateView; openDanmuComponent, closeInputArea and onResume call it without a
     * null check, so they rely on onCreateView having run.
     */
    IInvincibleDanmuCore iInvincibleDanmuCore;

    /**
     * Largest soft-keyboard height reported so far, in px; it only grows while the bar exists and
     * is reset to 0 by closeInputArea.
     */
    int mKeyBoardHeightpx = 0;

    private RelativeLayout rootContentView;

    /**
     * Height of the canvas strip: 90dp converted to px in onCreateView.
     */
    int danmuViewHeight;

    YYEditText mDanmuInputET;
    private ViewGroup mDanmuInputLayout;
    private YYButton mDanmuSendBT;
    /**
     * Seconds left in the input window; 0 makes the send button refuse with a toast.
     */
    int mDanmuInputTimeRemain = 0;
    YYTextView mDanmuInputCountDownTV;
    private SoftKeyboardStateHelper mSoftKeyboardStateHelper;
    /**
     * Minimum gap between accepted sends, in ms (coolTime seconds times 1000); mLastSpeekTime is
     * the wall-clock ms of the last accepted send.
     */
    int mCoolTime = 0;
    long mLastSpeekTime = 0L;

    /**
     * Null whenever no canvas is open; isInitDanmuView tests exactly this.
     */
    DanmuViewCanvas mDanmuViewCanvas;
    static int MAX_INVALIDATETIMES = 60;
    /**
     * Set to -1 when the canvas is closed and to 0 once initDanmuView has configured a new one.
     */
    volatile int invalidateTimes = -1;

    public InvincibleDanmuController() {
        // Looks the core up once; the field itself is assigned in onCreateView
        ICoreManagerBase.getCore(IInvincibleDanmuCore.class);
    }

    /**
     * 当前横竖屏
     */
    public void onOrientationChanges(boolean isLand) {
        // When the feature is open, ensure the canvas exists for the new orientation and
        // reposition it with no keyboard offset.
        if (iInvincibleDanmuCore.isOpenInvincibleDanmu()) {
            openDanmuComponent(rootContentView);
            updateDanmuViewLayout(mDanmuViewCanvas, 0);
            //主播自己直播的时候不暂停
            if (ICoreManagerBase.getCore(IMobileLiveCore.class) != null && !ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
                if (isLand) {
                    pauseInvincibleDanmu();
                    LiveDanMuUtil.getInstance().checkTask(getActivity());
                } else {
                    resumeInvincibleDanmu();
                }
            }
        }
        // The core is told the new orientation whether or not the feature is open.
        if (iInvincibleDanmuCore != null) {
            iInvincibleDanmuCore.updateLandscapeState(isLand);
        }
    }

    public boolean isInitDanmuView() {
        if (mDanmuViewCanvas != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取弹幕数据 监听
     */
    public IDanmuOpenStatus obtainDanmuLisenter = new IDanmuOpenStatus() {
        private final Runnable closeDanmuRunable = new Runnable() {
            @Override
            public void run() {
                closeInvincibleDanmu();
            }
        };

        // Any value other than 1 schedules closeInvincibleDanmu after 1000 ms; removing first
        // restarts the delay, so calls at t=0 and t=500 close once at t=1500.
        @Override
        public void setOpenLayoutStatus(int isAutoClose) {
            MLog.info(TAG, "setOpenLayoutStatus: " + isAutoClose);
            if (isAutoClose != 1) {
                getHandler().removeCallbacks(closeDanmuRunable);
                getHandler().postDelayed(closeDanmuRunable, 1000);
            }
        }

        // Reports false when the core is not yet assigned.
        @Override
        public boolean isDanmuOpen() {
            MLog.info(TAG, "isDanmuOpen: ");
            boolean isOpen = false;
            if (iInvincibleDanmuCore != null) {
                isOpen = iInvincibleDanmuCore.isOpenInvincibleDanmu();
            }
            return isOpen;
        }
    };

    /**
     * The root starts empty; the canvas is later inserted at index 0 and the input bar is aligned
     * to its bottom.
     */
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        iInvincibleDanmuCore = CoreFactory.getCore(IInvincibleDanmuCore.class);
        rootContentView = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootContentView.setLayoutParams(lp);
        danmuViewHeight = (int)ResolutionUtils.convertDpToPixel(90, getActivity());
        return rootContentView;
    }

    /**
     * In landscape for a viewer no canvas is made and checkTask is called instead; otherwise a
     * canvas is created only once, until closeInvincibleDanmu nulls it.
     */
    public void openDanmuComponent(RelativeLayout rootContentView) {
        iInvincibleDanmuCore.updateLandscapeState(isLandScape());
        MLog.info(TAG, "openDanmuComponent: " + isLandScape() + "," + isInitDanmuView() + ", isa=" + (ICoreManagerBase.getCore(IMobileLiveCore.class) == null ? "null" : ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()));
        if (isLandScape() && ICoreManagerBase.getCore(IMobileLiveCore.class) != null && !ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
            LiveDanMuUtil.getInstance().checkTask(getActivity());
        } else {
            if (!isInitDanmuView()) {
                mDanmuViewCanvas = new DanmuViewCanvas(getActivity());
                // Index 0 keeps the canvas beneath the input bar, which is added later on top.
                rootContentView.addView(mDanmuViewCanvas, 0);

                initDanmuView(mDanmuViewCanvas);
            }
        }
    }

    /**
     * Only the first call inflates and wires the bar and reads text, time and coolTime; later
     * calls while the bar exists just make it visible and ignore the new arguments.
     */
    public void initInputArea(WebOpenDanmuInputLayoutEventArgs webOpenDanmuInputLayoutEventArgs) {
        MLog.info(TAG, "initInputArea: " + webOpenDanmuInputLayoutEventArgs.text + "," + webOpenDanmuInputLayoutEventArgs.coolTime + "," + webOpenDanmuInputLayoutEventArgs.time);
        if (mDanmuInputLayout == null) {
            mDanmuInputLayout = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.invincible_danmu_layout, null, false);
            // A 48dp-high bar pinned to the root's bottom edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResolutionUtils.convertDpToPixel(48, getActivity()));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootContentView.addView(mDanmuInputLayout, layoutParams);

            mDanmuSendBT = mDanmuInputLayout.findViewById(R.id.send_danmu_bt);
            mDanmuInputET = mDanmuInputLayout.findViewById(R.id.danmu_input_et);
            // Returning true consumes the long press, so the field's default long-press handling
            // does not run.
            mDanmuInputET.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            // On finger-up the bar is shown again; returning false lets the EditText still process
            // the touch.
            mDanmuInputET.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        showInputArea();
                    }
                    return false;
                }
            });
            mDanmuInputCountDownTV = mDanmuInputLayout.findViewById(R.id.count_down_tv);

            mDanmuSendBT.setOnClickListener(clickSendDanmuListener);
            mSoftKeyboardStateHelper = new SoftKeyboardStateHelper(mDanmuInputET.getRootView());
            mSoftKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    // Smaller reports are ignored, so the bottom margin never shrinks while open:
                    // after 600 px, a report of 550 px is dropped.
                    if (keyboardHeightInPx < mKeyBoardHeightpx) {
                        return;
                    }
                    mKeyBoardHeightpx = keyboardHeightInPx;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDanmuInputLayout.getLayoutParams();
                    // Lifting the bar by the keyboard height keeps it above the keyboard; the
                    // canvas is moved by the same amount.
                    params.setMargins(0, 0, 0, mKeyBoardHeightpx);
                    updateDanmuViewLayout(mDanmuViewCanvas, keyboardHeightInPx);
                }

                @Override
                public void onSoftKeyboardClosed() {
                    // On close both the bar and the canvas return to zero keyboard offset, but
                    // mKeyBoardHeightpx keeps its largest value.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDanmuInputLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    updateDanmuViewLayout(mDanmuViewCanvas, 0);
                }
            });
            // Taps on the root outside the bar hide it; the root is made clickable only while the
            // bar is shown.
            rootContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputArea();
                }
            });

            // time is in seconds, while coolTime is converted to ms, e.g. coolTime 5 gives 5000.
            mDanmuInputTimeRemain = webOpenDanmuInputLayoutEventArgs.time;
            mCoolTime = webOpenDanmuInputLayoutEventArgs.coolTime * 1000;
            // The first tick is posted at once and decrements immediately, so time 3661 first
            // shows 01:01:00.
            if (mDanmuInputTimeRemain > 0) {
                getHandler().post(countDownRunable);
            }
            mDanmuInputET.setText(webOpenDanmuInputLayoutEventArgs.text);
            // Places the caret after the preset text; text must be non-null here.
            mDanmuInputET.setSelection(webOpenDanmuInputLayoutEventArgs.text.length());
        } else {
            showInputArea();
        }
    }
    /**
     * Making the root clickable is what lets an outside tap reach the hide listener.
     */
    public void showInputArea() {
        if (mDanmuInputLayout != null) {
            rootContentView.setClickable(true);
            mDanmuInputLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Also hides the soft keyboard and drops root clickability, the reverse of showInputArea.
     */
    public void hideInputArea() {
        if (mDanmuInputLayout != null) {
            MLog.info(TAG, "hideInputArea: ");
            rootContentView.setClickable(false);
            ImeUtil.hideIME(getActivity(), mDanmuInputLayout);
            mDanmuInputLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Clears the canvas on every click, then checks in order: window ended, blank text, cooldown.
     * Example: with 5000 ms cooldown, a click 3000 ms after the last accepted send is refused and
     * mLastSpeekTime stays unchanged.
     */
    private View.OnClickListener clickSendDanmuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDanmuViewCanvas != null) {
                mDanmuViewCanvas.removeAllDanmakus(true);
            }
            if (mDanmuInputTimeRemain == 0) {
                SingleToastUtil.showShortToast("本次互动已结束");
                return;
            }
            if (TextUtils.isEmpty(mDanmuInputET.getText().toString().trim())) {
                SingleToastUtil.showShortToast("请输入弹幕内容");
                return;
            }
            if (System.currentTimeMillis() - mLastSpeekTime < mCoolTime) {
                SingleToastUtil.showShortToast("请稍后发送弹幕");
            } else {
                mLastSpeekTime = System.currentTimeMillis();
                // The untrimmed text is sent; the task level and zt arguments are chosen from Task
                // constants by current orientation.
                iInvincibleDanmuCore.sendDanmu(mDanmuInputET.getText().toString(),
                        TaskProtocal.getTaskThirdLevel(isLandScape()? Task.SCREEN_LANDSCAPE : Task.SCREEN_ALL), TaskProtocal.getTaskZt(isLandScape()? Task.VIDEO_ID_LAND : Task.VIDEO_ID_PORT));
            }

        }
    };

    /**
     * Ticks once a second. Example: remain 3726 becomes 3725, giving hour 1, remain 125, min 2,
     * sec 5 and the text "01:02:05".
     */
    Runnable countDownRunable = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps a single countdown chain even if run is posted
            // twice.
            getHandler().removeCallbacks(this);
            if (mDanmuInputTimeRemain <= 0) {
                return;
            }
            --mDanmuInputTimeRemain;

            int remain = mDanmuInputTimeRemain % 3600;
            int hour = mDanmuInputTimeRemain / 3600;
            int min = remain / 60;
            int sec = remain % 60;
            MLog.info(TAG, "countDownRunable run" + mDanmuInputTimeRemain + ", " + mDanmuInputTimeRemain / 3600);
            String strCount = String.format("%02d:%02d:%02d", hour, min, sec);
            mDanmuInputCountDownTV.setText(strCount);
            if (mDanmuInputTimeRemain > 0) {
                getHandler().postDelayed(countDownRunable, 1000);
            } else {
                // When the count reaches zero both the input bar and the canvas are closed.
                closeInputArea();
                closeInvincibleDanmu();
            }
        }
    };

    /**
     * Does nothing without a canvas. In portrait the strip is bottom-aligned with a computed
     * margin; in landscape it gets a fixed 180dp margin only for the broadcasting user, and
     * otherwise keeps its layout.
     */
    final void updateDanmuViewLayout(DanmuViewCanvas danmuViewCanvas, int keyBoardHeightpx) {
        if (!isInitDanmuView()) {
            return;
        }
        if (!isLandScape()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, danmuViewHeight);
            MediaVideoViewSite mediaVideoViewSite = ICoreManagerBase.getCore(IMediaVideoBasicCore.class).getFirstVideoViewFrame();
            int margin = 0;
            // For a style-1 video frame and a viewer, the margin is the space below the video
            // minus 20dp minus the keyboard. Example: screen 2000, status bar 60, viewY 200, video
            // 800 gives 940; minus 60 (20dp at density 3) gives 880; keyboard 700 leaves 180.
            if (mediaVideoViewSite != null && mediaVideoViewSite.getStyle() == 1
                    && !ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive())  {
                int deltaY = ScreenUtil.getInstance().getHeightPixels() - ScreenUtil.getStatusBarHeight() - mediaVideoViewSite.getViewY() - mediaVideoViewSite.getVideoHeight();
                deltaY -= ScreenUtil.getInstance().dip2px(20);
                margin = deltaY - keyBoardHeightpx;
            } else {
                // Otherwise the strip sits 25dp plus the chat-list height above the bottom,
                // reduced by the keyboard height.
                margin = ScreenUtil.getInstance().dip2px(25) + getActivity().getResources().getDimensionPixelSize(R.dimen.new_chatlist_height) - keyBoardHeightpx;

            }
            // Clamped so a tall keyboard cannot produce a negative margin.
            margin = margin < 0 ? 0 : margin;
            layoutParams.setMargins(0, 0 , 0, margin);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            danmuViewCanvas.setLayoutParams(layoutParams);
        } else if (ICoreManagerBase.getCore(IMobileLiveCore.class) != null && ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, danmuViewHeight);
            int margin = (int)ResolutionUtils.convertDpToPixel(180, getActivity());
            layoutParams.setMargins(0, 0, 0, margin);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            danmuViewCanvas.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the canvas geometry and timing: screen width, 8 px line spacing, speed 60, 4000 ms draw
     * time, 2 lines, and levels 0 to 3 each mapped to 2.
     */
    private void initDanmuView(DanmuViewCanvas danmuViewCanvas) {
        if (danmuViewCanvas != null) {
            // Uses the last known keyboard height so a canvas created while the keyboard is up is
            // placed above it.
            updateDanmuViewLayout(danmuViewCanvas, mKeyBoardHeightpx);
            danmuViewCanvas.setScreenWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
            danmuViewCanvas.setLineSpace(8);
            danmuViewCanvas.setSpeed(60.0F);
            danmuViewCanvas.setDrawTime(4000);
            danmuViewCanvas.setLines(2);
            for (int i = 0; i < 4; i++) {
                danmuViewCanvas.setLevelMap(i, 2);
            }
            // Registering the listener before setOpenView lets the canvas query open state as soon
            // as it opens.
            danmuViewCanvas.queryDanmuOpenStatus(obtainDanmuLisenter);
            invalidateTimes = 0;
            danmuViewCanvas.setOpenView();
        }
    }

    /**
     * Calls the core's switch with the orientation, then stops, destroys and detaches the canvas
     * and recycles the shared bitmap pool. Nulling the field makes the next open build a fresh
     * canvas.
     */
    final void closeInvincibleDanmu() {
        MLog.info(TAG, "closeInvincibleDanmu: ");
        if (iInvincibleDanmuCore != null) {
            iInvincibleDanmuCore.invincibleDanmuSwitch(isLandScape());
        }
        if (mDanmuViewCanvas != null) {
            mDanmuViewCanvas.setCloseView();
            mDanmuViewCanvas.onDestory();
            BitMapPool.getInstance().recycle();
            if (rootContentView != null) {
                rootContentView.removeView(mDanmuViewCanvas);
            }
        }
        invalidateTimes = -1;
        mDanmuViewCanvas = null;
    }

    /**
     * Resets the cooldown, keyboard height and remaining time, tells the core setCanSendDanmu(-1),
     * removes the bar, detaches the root click listener, releases the keyboard helper and cancels
     * the countdown, so the next enable event rebuilds everything.
     */
    final void closeInputArea() {
        MLog.info(TAG, "closeInputArea: ");
        mCoolTime = 0;
        mLastSpeekTime = 0L;
        mKeyBoardHeightpx = 0;
        mDanmuInputTimeRemain = 0;
        iInvincibleDanmuCore.setCanSendDanmu(-1);
        ImeUtil.hideIME(getActivity(), mDanmuInputLayout);
        if (mDanmuInputLayout != null) {
            rootContentView.removeView(mDanmuInputLayout);
        }
        if (rootContentView != null) {
            rootContentView.setOnClickListener(null);
            rootContentView.setClickable(false);
        }
        if (mSoftKeyboardStateHelper != null) {
            mSoftKeyboardStateHelper.release();
        }
        mDanmuInputLayout = null;
        getHandler().removeCallbacks(countDownRunable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored items in the core are cleared on every resume, even in the landscape-viewer case
        // that returns early.
        iInvincibleDanmuCore.clearDanmuItem();
        if (isLandScape() && ICoreManagerBase.getCore(IMobileLiveCore.class) != null && !ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
            return;
        }
        // Uses the same landscape-viewer condition as onPause, so pause and resume are skipped
        // symmetrically.
        resumeInvincibleDanmu();
    }

    private void resumeInvincibleDanmu() {
        // Acts only when a canvas exists and onDanmuSwitch reports it off; old items are cleared
        // before it becomes visible.
        if(isInitDanmuView() && !mDanmuViewCanvas.onDanmuSwitch()){
            MLog.info(TAG, "resumeInvincibleDanmu: ");
            mDanmuViewCanvas.removeAllDanmakus(true);
            mDanmuViewCanvas.setVisibility(View.VISIBLE);
            mDanmuViewCanvas.onResume();
            mDanmuViewCanvas.setOpenView();
        }
    }

    private void pauseInvincibleDanmu() {
        // The inverse of resume: acts only when the canvas reports on, then closes, pauses and
        // hides it.
        if (isInitDanmuView() && mDanmuViewCanvas.onDanmuSwitch()) {
            MLog.info(TAG, "pauseInvincibleDanmu: ");
            mDanmuViewCanvas.setCloseView();
            mDanmuViewCanvas.onPause();
            mDanmuViewCanvas.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLandScape() && ICoreManagerBase.getCore(IMobileLiveCore.class) != null && !ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
            return;
        }
        pauseInvincibleDanmu();
    }

    @Override
    public void onDestroy() {
        closeInvincibleDanmu();
        closeInputArea();
    }


    /**
     * Handled synchronously; leaving the channel performs the same teardown as onDestroy.
     */
    @BusEvent(sync = true)
    public void leaveCurrentChannel(IChannelLinkClient_leaveCurrentChannel_EventArgs eventArgs) {
        closeInvincibleDanmu();
        closeInputArea();
    }


    /**
     * In portrait the strip is hidden while the chat input is shown and made visible again on
     * dismiss; landscape is left alone.
     */
    @BusEvent
    public void onShowChatInputBroadcast(IChatEmotionClient_onShowChatInputBroadcast_EventArgs eventArgs) {
        if (mDanmuViewCanvas != null && !isLandScape()) {
            mDanmuViewCanvas.setVisibility(View.GONE);
        }
    }
    @BusEvent
    public void onChatEmotionComponentDismiss(IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs eventArgs) {
        if (mDanmuViewCanvas != null && !isLandScape()) {
            mDanmuViewCanvas.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Only an open state acts here; closing goes through closeInvincibleDanmu.
     */
    @BusEvent(busType = 1, busName = "Live")
    public void invincibleDanmuState(InvincibleDanmuStateEventArgs invincibleDanmuStateEventArgs) {
        if (invincibleDanmuStateEventArgs != null && invincibleDanmuStateEventArgs.isOpen) {
            openDanmuComponent(rootContentView);
        }
    }
    /**
     * enable 1 opens the bar unless the logged-in user is broadcasting, which gets a toast
     * instead; any other value closes the bar.
     */
    @BusEvent
    public void webCallDanmuInputLayout(WebOpenDanmuInputLayoutEventArgs webOpenDanmuInputLayoutEventArgs) {
        if (webOpenDanmuInputLayoutEventArgs != null) {
            if (webOpenDanmuInputLayoutEventArgs.enable == 1) {
                if (ICoreManagerBase.getCore(IMobileLiveCore.class) != null && ICoreManagerBase.getCore(IMobileLiveCore.class).isLoginUserMobileLive()) {
                    SingleToastUtil.showToast("不支持主播发布无敌弹幕");
                } else {
                    initInputArea(webOpenDanmuInputLayoutEventArgs);
                }
            } else {
                closeInputArea();
            }
        }
    }

    /**
     * Results 0, 1 and 2 each show a toast, result 2 including limitcount; any other result is
     * silent.
     */
    @BusEvent
    public void sendDanmuResult(InvincibleDanmuSendResultEventArgs  invincibleDanmuSendResult) {
        if (invincibleDanmuSendResult.result == 0) {
            SingleToastUtil.showToast("弹幕发送成功");
        } else if (invincibleDanmuSendResult.result == 1) {
            SingleToastUtil.showToast("弹幕发送失败，请重试");
        } else if (invincibleDanmuSendResult.result == 2){
            SingleToastUtil.showToast("每次任务每人限发"+invincibleDanmuSendResult.limitcount+"条弹幕");
        }
    }

    /**
     * Created on the first bind and reused; unbinding is skipped if no bind ever happened.
     */
    private EventBinder mInvincibleDanmuControllerSniperEventBinder;
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mInvincibleDanmuControllerSniperEventBinder == null) {
            mInvincibleDanmuControllerSniperEventBinder = new InvincibleDanmuController$$EventBinder();
        }
        mInvincibleDanmuControllerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mInvincibleDanmuControllerSniperEventBinder != null) {
            mInvincibleDanmuControllerSniperEventBinder.unBindEvent();
        }
    }
}
