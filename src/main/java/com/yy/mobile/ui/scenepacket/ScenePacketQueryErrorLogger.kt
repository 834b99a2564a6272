/*
 * Records a Throwable's toString at info level under the UnionScenePacketCoreImpl tag; the error
 * is not rethrown.
 */
package com.yy.mobile.ui.scenepacket

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

private object ScenePacketQueryErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    MLog.info("UnionScenePacketCoreImpl", t.toString())
  }
}
