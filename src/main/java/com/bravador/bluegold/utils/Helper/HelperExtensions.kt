package com.bravador.bluegold.utils.Helper

import android.app.Activity
import android.content.Context

/**
 * Extension forms of handleLanguage(context) and hideKeyboard(activity) in HelperUtil.
 */
fun Context.handleLanguage() = handleLanguage(this)

fun Activity.hideKeyboard() = hideKeyboard(this)
