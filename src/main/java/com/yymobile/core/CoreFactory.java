/*
 * Resolves each core interface to a single shared instance. The static table names the
 * implementation class, and getCore builds it by reflection on first request and caches it.
 * Creation happens inside the class lock, so two threads asking at once still get one instance,
 * and a constructor with side effects runs once per interface.
 */
package com.yymobile.core;

import com.yy.mobile.standin.VideoLayer;
import com.yy.mobile.ui.ILiveTemplateActivityCore;
import com.yy.mobile.ui.LiveTemplateActivityCoreImpl;
import com.yy.mobile.ui.basicfunction.uicore.BasicFunctionCoreImpl;
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yymobile.core.basechannel.ChannelLinkCoreImpl;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.invincibledanmu.IInvincibleDanmuCore;
import com.yymobile.core.invincibledanmu.InvincibleDanmuCoreImpl;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.mobilelive.MobileLiveCoreImpl;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.profile.ProfileCoreImpl;
import com.yymobile.core.slipchannel.ISlipChannelCore;
import com.yymobile.core.slipchannel.SlipChannelCoreImpl;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.HashMap;
import java.util.Map;

/** The one interface→implementation table; one lazily made instance per interface. */
public final class CoreFactory {
    private static final Map<Class<?>, Class<?>> IMPLS = new HashMap<>();
    private static final Map<Class<?>, Object> CORES = new HashMap<>();

    static {
        IMPLS.put(IChannelLinkCore.class, ChannelLinkCoreImpl.class);
        IMPLS.put(IMobileLiveCore.class, MobileLiveCoreImpl.class);
        IMPLS.put(IInvincibleDanmuCore.class, InvincibleDanmuCoreImpl.class);
        IMPLS.put(IProfileCore.class, ProfileCoreImpl.class);
        IMPLS.put(IBasicFunctionCore.class, BasicFunctionCoreImpl.class);
        IMPLS.put(IHiidoStatisticCore.class, HiidoStatisticCoreImpl.class);
        IMPLS.put(ILiveTemplateActivityCore.class, LiveTemplateActivityCoreImpl.class);
        IMPLS.put(ISlipChannelCore.class, SlipChannelCoreImpl.class);
        IMPLS.put(IMediaVideoBasicCore.class, VideoLayer.class);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getCore(Class<T> cls) {
        Object core = CORES.get(cls);
        Class<?> impl = IMPLS.get(cls);
        // A constructor that itself calls getCore re-enters the same lock on its own thread, which
        // Java allows.
        if (core == null && impl != null) {
            try {
                core = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            CORES.put(cls, core);
        }
        return (T) core;
    }
}
