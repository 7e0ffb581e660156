/*
 * Wraps one SharedPreferences file named config, sharing one editor across every write. Every
 * accessor calls init first, so callers need no separate setup. Writes use apply, which saves
 * asynchronously.
 */
package com.lantatec.yzune.youngcommemoration.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 工具类
 */
object SpUtils {

    private var sp: SharedPreferences? = null
    private lateinit var editor: SharedPreferences.Editor

    /**
     * 初始化
     */
    fun init(context: Context) {
        // Only the first call binds the file, and later contexts are ignored. The application
        // context is used so that no activity is retained.
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE)
            editor = sp!!.edit()
        }
    }

    fun saveBoolean(context: Context, key: String, value: Boolean) {
        init(context)
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getString(context: Context, key: String, defaultString: String): String? {
        init(context)
        // Returns defaultString when the key is absent.
        return sp!!.getString(key, defaultString)
    }

    fun saveInt(context: Context, key: String, value: Int) {
        init(context)
        editor.putInt(key, value)
        editor.apply()
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        init(context)
        return sp!!.getBoolean(key, defaultValue)
    }

    fun getInt(context: Context, key: String, defaultValue: Int): Int {
        init(context)
        return sp!!.getInt(key, defaultValue)
    }

    fun remove(context: Context, key: String) {
        init(context)
        editor.remove(key)
        editor.apply()
    }
}
