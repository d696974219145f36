package com.bravador.bluegold.utils

import android.content.Context
import android.content.SharedPreferences
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.google.gson.Gson

/**
 * The signed-in session: login flag, first-time flag and the user (with its token) as JSON. It
 * lives in its own preferences file, apart from the language that HelperUtil keeps in the file
 * named after the package, so Logout leaves the language as it is.
 */
object SharedPrefManager {
    private const val PREFS_NAME = "session"
    private const val KEY_LOGIN_STATUS = "login_status"
    private const val KEY_FIRST_TIME = "first_time"
    private const val KEY_USER_DATA = "user_data"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getLoginStatus(context: Context): Boolean =
        prefs(context).getBoolean(KEY_LOGIN_STATUS, false)

    fun setLoginStatus(status: Boolean, context: Context) {
        prefs(context).edit().putBoolean(KEY_LOGIN_STATUS, status).apply()
    }

    fun setFirstTime(firstTime: Boolean, context: Context) {
        prefs(context).edit().putBoolean(KEY_FIRST_TIME, firstTime).apply()
    }

    fun setUserData(user: SignInResponse.Data, context: Context) {
        prefs(context).edit().putString(KEY_USER_DATA, Gson().toJson(user)).apply()
    }

    /**
     * Null until a user has been stored.
     */
    fun getUserData(context: Context): SignInResponse.Data? {
        val json = prefs(context).getString(KEY_USER_DATA, null) ?: return null
        return Gson().fromJson(json, SignInResponse.Data::class.java)
    }

    fun Logout(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
