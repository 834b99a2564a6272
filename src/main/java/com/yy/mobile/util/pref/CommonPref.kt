/*
 * One shared wrapper over a private preferences file named "CommonPref". Typed getters take
 * defaults, and setters write with apply(), which updates memory at once and writes to disk in the
 * background.
 */
package com.yy.mobile.util.pref

import android.content.Context
import android.content.SharedPreferences
import com.yy.mobile.config.BasicConfig

class CommonPref private constructor() {
    // Looked up on each use so a new app context (set by the start) is always the one read.
    private val sp: SharedPreferences
        get() = BasicConfig.getInstance().appContext.getSharedPreferences("CommonPref", Context.MODE_PRIVATE)

    /**
     * Falls back to def also when the lookup comes back null.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
    @JvmOverloads fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun getLong(key: String): Long = sp.getLong(key, 0)
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    companion object {
        private val INSTANCE = CommonPref()
        @JvmStatic fun instance() = INSTANCE
    }
}
