/*
 * Keeps a list of uids per logged-in user in preferences as one underscore-joined string, keyed by
 * the current login uid. writeUidToPref appends to it, getUidList parses it back, and uidInList
 * checks membership against that parsed list.
 */
package com.yy.mobile.privatechat

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

object PrivateChatAnchorUidPref {
    const val TAG = "PrivateChatAnchorUidPref"
    private const val KEY = "PRIVATE_CHAT_ANCHOR_UIDS_"

    fun getUidList(): List<Long> {
        val list = mutableListOf<Long>()
        val key = "$KEY${LoginUtil.getUid()}"
        val uids = CommonPref.instance().getString(key, "")
        if (uids.isNullOrEmpty()) {
            return list
        }
        // Stored text starts with a separator, as in "_12_34", so empty pieces are dropped and
        // pieces that fail to parse are logged and skipped.
        uids.split("_").filter { it.isNotEmpty() }.forEach {
            try {
                list.add(it.toLong())
            } catch (e: Exception) {
                MLog.info(TAG, "getUidList: error = ${e.message}")
            }
        }
        return list
    }

    fun writeUidToPref(uid: Long) {
        val key = "$KEY${LoginUtil.getUid()}"
        var uids = CommonPref.instance().getString(key, "")
        // Appends without checking for duplicates, so the same uid can be stored repeatedly.
        uids += "_$uid"
        CommonPref.instance().putString(key, uids)
    }

    fun uidInList(uid: Long): Boolean {
        val list = getUidList()
        list.forEach {
            if (uid == it) {
                return true
            }
        }
        return false
    }

}
