/*
 * Holds app-wide helpers: language storage and locale switching, date and time formatting, dp and
 * px conversion, clipboard, keyboard, image zoom and popup menus. Language state lives in the
 * SharedPreferences file named after the package. setLanguage writes the "type" and "language"
 * keys, and getLocalization reads "language". handleLanguage reads that value and passes it to
 * changeLanguage. changeLanguage writes it back and also pushes the locale into the JVM default
 * and the context's resources, so later string lookups and formatting follow it. Most date helpers
 * use SimpleDateFormat, so their results depend on the formatter's locale and the default time
 * zone.
 */
package com.bravador.bluegold.utils.Helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.navigation.NavController
import com.facebook.drawee.backends.pipeline.Fresco
import com.bravador.bluegold.R
import com.bravador.bluegold.utils.SharedPrefManager
import com.stfalcon.frescoimageviewer.ImageViewer
import java.math.RoundingMode
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Returns "en" until something has stored a "language" value.
 */
fun getLocalization(context: Context): String? {
    return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString(
        "language",
        "en"
    )
}

fun setLanguage(ctx: Context, type: String?, language: String?) {
    val preferences =
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putString("type", type)
    editor.putString("language", language)
    // apply() commits asynchronously, but the in-memory preferences update at once, so a following
    // getLocalization already sees the new value.
    editor.apply()
}

 fun convertTimestampDateToTime(time:Long):String
{
    // The time is in milliseconds since the epoch. It is formatted in the default locale and time
    // zone with a 12-hour clock.
    val dateTime = Timestamp(time)
    val format = "dd MMM, yyyy hh:mm a"
    val sdf = SimpleDateFormat(format)
    return sdf.format(dateTime)
}

fun getCurrentTimeInMilliseconds():Long
{
   return System.currentTimeMillis()
}

@SuppressLint("HardwareIds")
fun getDeviceID(context: Context):String?
{
    // Returns the ANDROID_ID value from Settings.Secure.
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
}

fun copyToCliboard(context: Context, label:String?, text:String?)
{
    val clipboard : ClipboardManager= context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip : ClipData = ClipData.newPlainText(label,text)
    clipboard.setPrimaryClip(clip)

}

fun Int.dpFromPx(context: Context): Int {
    // Truncates toward zero. 100 px at density 3.0 gives 33.
    return (this / context.resources.displayMetrics.density).toInt()
}

fun Int.pxFromDp(context: Context): Int {
    // Truncates toward zero after scaling: 10 at density 2.75 gives 27.
    return (this * context.resources.displayMetrics.density).toInt()
}

fun loadImage(imageView: ImageView, url: String?, imageWidth: Int, imageHeight: Int) {
    url?.isNotEmpty()
}

fun zoomImage(activity: Activity?, imageList: List<String>?, position: Int) {
    // Fresco is initialised before every viewer is shown. position is the index in imageList that
    // opens first.
    Fresco.initialize(activity)
    ImageViewer.Builder(activity, imageList)
        .setStartPosition(position)
        .hideStatusBar(false)
        .allowZooming(true)
        .allowSwipeToDismiss(true)
        .setBackgroundColorRes(R.color.colorBlack)
        .show()
}

/**
 * Single-image form of zoomImage, opened at the only entry.
 */
fun zoomImage(activity: Activity?, imageUrl: String) {
    val list = ArrayList<String>()
    list.add(imageUrl)
    Fresco.initialize(activity)
    ImageViewer.Builder(activity, list)
        .hideStatusBar(false)
        .allowZooming(true)
        .allowSwipeToDismiss(true)
        .setBackgroundColorRes(R.color.colorBlack)
        .show()
}


fun getCurrentDateString():String
{
    // 12-hour clock with its marker, so 14:05 prints "02:05 PM".
    val simpleDateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a")
    val curtentTime = Calendar.getInstance().time
    return  simpleDateFormat.format(curtentTime)
}

fun getYouTubeId(youTubeUrl: String?): String {
    // The lookbehind begins the match right after youtu.be/, watch?v=, /videos/ or embed/. The
    // match then stops at the first #, & or ?. So "watch?v=abc123&t=5" yields "abc123".
    val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
    val compiledPattern = Pattern.compile(pattern)
    val matcher = compiledPattern.matcher(youTubeUrl)
    return if (matcher.find()) {
        matcher.group()
    } else "error"
}

fun handleLanguage(context: Context) {
    // Any stored value other than "ar", including a missing one, switches to English.
    if (getLocalization(context)=="ar"){
        changeLanguage("arabic", "ar", context)
    }else{
        changeLanguage("english", "en", context)
    }
}

fun changeLanguage(type: String?, language: String?, context: Context) {
    // The choice is persisted first, then the Locale default and the resources configuration are
    // updated. Strings resolved after this call use the new language.
    setLanguage(context, type, language)
    val locale = Locale(language)
    Locale.setDefault(locale)
    val resources: Resources = context.resources
    val config: Configuration = resources.configuration
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}
fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Double.roundOffDecimal(): Double {
    // ASCII digits and '.' so the text can be parsed back whatever the default locale is
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
    // CEILING rounds toward positive infinity, so 1.231 becomes 1.24 and -1.239 becomes -1.23.
    // "#.##" drops trailing zeros, so 2.0 formats as "2" and parses back as 2.0.
    df.roundingMode = RoundingMode.CEILING
    return df.format(this).toDouble()
}

fun isLogin(context: Context, navController: NavController):Boolean
{
    // The answer comes only from SharedPrefManager.getLoginStatus.
    return SharedPrefManager.getLoginStatus(context)
}

fun View.showOptionsPopUp(menuResource: Int, onItemSelected: (MenuItem) -> Unit) {
    val popup = PopupMenu(context, this, Gravity.TOP or Gravity.END)
    // force the popup to show menu icons via the hidden helper
    try {
        // Uses reflection to find the "mPopup" field and call setForceShowIcon(true) on it. Any
        // failure is only printed, and the menu still shows, just without forced icons.
        for (field in popup.javaClass.declaredFields) {
            if ("mPopup" == field.name) {
                field.isAccessible = true
                val menuPopupHelper = field.get(popup)
                val classPopupHelper =
                    Class.forName(menuPopupHelper.javaClass.name)
                val setForceIcons = classPopupHelper.getMethod(
                    "setForceShowIcon", Boolean::class.javaPrimitiveType
                )
                setForceIcons.invoke(menuPopupHelper, true)
                break
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    popup.menuInflater.inflate(menuResource, popup.menu)
    // The listener returns false after the callback, so the click is reported as not handled.
    popup.setOnMenuItemClickListener {
        onItemSelected(it)
        false
    }
    popup.show()
}


fun dateTOlong(dateTime: String, format: String): Long {
    try {
        val formatter = SimpleDateFormat(format)
        // Parsing uses the default locale and time zone. Any ParseException gives 0L.
        val date: Date = formatter.parse(dateTime)
        return date.time
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return 0L
}

fun convertTo12Hour(time:String?):String
{
    // "k" reads hours 1–24. "14:05" becomes "02:05", with no AM/PM marker. A null time, or one
    // that fails to parse, throws at the !! operators.
    val sdf1 = SimpleDateFormat("k:mm", Locale.ENGLISH)
    val sdf = SimpleDateFormat("hh:mm", Locale.ENGLISH)

    var dtFrom: Date? = null
    try {
        dtFrom = sdf1.parse(time!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return sdf.format(dtFrom!!)
}

fun convertToAm(time:String?):String
{
    val sdf1 = SimpleDateFormat("k:mm", Locale.ENGLISH)
    // Prints only the marker, so "14:05" gives "PM". Null or unparseable input throws the same way
    // as in convertTo12Hour.
    val sdf = SimpleDateFormat("a", Locale.ENGLISH)

    var dtFrom: Date? = null
    try {
        dtFrom = sdf1.parse(time!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return sdf.format(dtFrom!!)
}

fun formatFullDate(date: String?):String {

    // The input must be ISO-style text with a literal T and no zone. Output is the full weekday,
    // short month, day and year, with a trailing space. Null or unparseable input throws at the !!
    // operators.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    //date output format
    val output = SimpleDateFormat("EEEE MMM dd yyyy ", Locale.ENGLISH)

    var dtStart: Date? = null
    try {
        dtStart = sdf.parse(date!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return output.format(dtStart!!)

}
