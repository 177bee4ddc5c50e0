/*
 * Keeps the app's login and session values in the private SharedPreferences file "bee_value", with
 * one public getter and setter overload pair per key. Each pair delegates to a private typed
 * helper that opens the file on every call, so callers need only a Context and no setup or call
 * order. Values persist across launches. A key never written reads back as "", 0, 0L or false,
 * depending on its type, and AmbNm and CustNm turn that empty string into null.
 */
package com.ixdetec.gcc_admin.util

import android.content.Context

object Sson {

    fun loginId(context: Context, loginId: String) {
        stringValue(context, "loginId", loginId)
    }
    fun loginId(context: Context): String {
        return stringValue(context, "loginId")
    }

    /**
     * A null password is accepted, and putString with null removes the key, so the getter then
     * returns "".
     */
    fun loginPw(context: Context, loginPw: String?) {
        stringValue(context, "loginPw", loginPw)
    }
    fun loginPw(context: Context): String {
        return stringValue(context, "loginPw")
    }

    fun AmbNm(context: Context, AmbNm: String?) {
        stringValue(context, "AmbNm", AmbNm)
    }
    fun AmbNm(context: Context): String? {
        // A stored "" and a missing key both yield null, so callers see a single absent case.
        return if (stringValue(context, "AmbNm") != "") {
            stringValue(context, "AmbNm")
        } else null
    }

    fun CustNm(context: Context, CustNm: String?) {
        stringValue(context, "CustNm", CustNm)
    }
    fun CustNm(context: Context): String? {
        return if (stringValue(context, "CustNm") != "") {
            stringValue(context, "CustNm")
        } else null
    }

    /**
     * Calling this without a value stores false, which is also what the getter returns for a key
     * that was never written.
     */
    fun Dadmin(context: Context, value: Boolean = false) {
        booleanValue(context, "Dadmin", value)
    }
    fun Dadmin(context: Context): Boolean {
        return booleanValue(context, "Dadmin")

    }

    fun isSaveId(context: Context, isSaveId: Boolean = false) {
        booleanValue(context, "isSaveId", isSaveId)
    }
    fun isSaveId(context: Context): Boolean {
        return booleanValue(context, "isSaveId")
    }

    fun isAutoLogin(context: Context, isAutoLogin: Boolean = false) {
        booleanValue(context, "isAutoLogin", isAutoLogin)
    }
    fun isAutoLogin(context: Context): Boolean {
        return booleanValue(context, "isAutoLogin")
    }

    /**
     * Service reads the Ce* integers back and sends them as strings on every POST, so an unset
     * value goes out as "0".
     */
    fun CeCust(context: Context, CeCust: Int) {
        integerValue(context, "CeCust", CeCust)
    }
    fun CeCust(context: Context): Int {
        return integerValue(context, "CeCust")
    }

    fun CeUser(context: Context, CeUser: Int) {
        integerValue(context, "CeUser", CeUser)
    }
    fun CeUser(context: Context): Int {
        return integerValue(context, "CeUser")
    }

    fun CeAmb(context: Context, CeAmb: Int) {
        integerValue(context, "CeAmb", CeAmb)
    }
    fun CeAmb(context: Context): Int {
        return integerValue(context, "CeAmb")
    }

    fun updatePopupTime(context: Context, updatePopupTime: Long) {
        longValue(context, "updatePopupTime", updatePopupTime)
    }
    fun updatePopupTime(context: Context): Long {
        return longValue(context, "updatePopupTime")
    }

    /**
     * All typed setters save with commit, which writes synchronously on the calling thread and
     * returns only after the file is updated.
     */
    private fun stringValue(context: Context, key:String, value: String?) {
        context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).edit().also {
            it.putString(key, value)
            it.commit()
        }
    }
    private fun stringValue(context: Context, key: String): String{
        // A missing key returns the "" default, and the elvis turns any remaining null into "", so
        // this never returns null.
        return context.getSharedPreferences("bee_value", Context.MODE_PRIVATE)?.getString(key, "") ?: ""
    }

    private fun integerValue(context: Context, key:String, value: Int) {
        context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).edit().also {
            it.putInt(key, value)
            it.commit()
        }
    }
    private fun integerValue(context: Context, key: String): Int{
        return context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).getInt(key, 0)
    }

    private fun booleanValue(context: Context, key:String, value: Boolean) {
        context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).edit().also {
            it.putBoolean(key, value)
            it.commit()
        }
    }
    private fun booleanValue(context: Context, key: String): Boolean{
        return context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).getBoolean(key, false)
    }

    private fun longValue(context: Context, key:String, value: Long) {
        context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).edit().also {
            it.putLong(key, value)
            it.commit()
        }
    }
    private fun longValue(context: Context, key: String): Long{
        return context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).getLong(key, 0L)
    }

    /**
     * Unlike the setters, removal uses apply, which updates memory at once and writes the file in
     * the background. The key must match one of the literal names used above.
     */
    fun deleteValue(context: Context, key: String) {
        context.getSharedPreferences("bee_value", Context.MODE_PRIVATE).edit().also {
            it.remove(key)
            it.apply()
        }
    }
}
