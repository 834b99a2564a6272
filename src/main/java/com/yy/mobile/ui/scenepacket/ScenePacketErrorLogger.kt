/*
 * Logs a received Throwable's text at info level under the UnionScenePacketCoreImpl tag, without
 * rethrowing it.
 */
package com.yy.mobile.ui.scenepacket

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

private object ScenePacketErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    MLog.info("UnionScenePacketCoreImpl", t.toString())
  }
}
