/*
 * Static shortcuts into CoreFactory, so every call shares its cached instances.
 */
package com.yymobile.core;

import com.yymobile.core.basechannel.IChannelLinkCore;

public class ICoreManagerBase {
    public static <T> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return CoreFactory.getCore(IChannelLinkCore.class);
    }
}
