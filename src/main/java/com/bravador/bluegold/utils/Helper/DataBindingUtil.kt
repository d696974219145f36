/*
 * Binds images, web content and labelled text into Android views from layout binding expressions,
 * and builds the circular spinner they use as a placeholder. The Picasso and Glide loaders all
 * pass the result of getDrawableProgress as their placeholder, so each request creates and starts
 * its own spinner. The WebView adapters read the stored language through getLocalization and
 * handleLanguage from HelperUtil. They choose right-to-left or left-to-right CSS from that value,
 * then re-apply the stored language to the context's resources. Size arguments are in dp and
 * become pixels through pxFromDp before Picasso resizes.
 */
package com.bravador.bluegold.utils.Helper

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bravador.bluegold.R
import com.squareup.picasso.Picasso

/**
 * Needs all three attributes in the layout. Width and height are in dp, so 100 at density 2.0
 * resizes to 200 px. A null or empty URL is swapped for "0" so that a request is still made. When
 * it cannot load, img_no_image shows.
 */
@BindingAdapter(value = ["app:imageUrlWithResize", "app:imageWidth", "app:imageHeight"], requireAll = true)
fun loadImageWithResize(imageView: ImageView, imageUrlWithResize: String?, imageWidth: Int, imageHeight: Int) {

    val context = imageView.context

    Picasso.get().load(if (imageUrlWithResize == null || imageUrlWithResize.isEmpty()) "0" else imageUrlWithResize)
        .resize(
            imageWidth.pxFromDp(context),
            imageHeight.pxFromDp(context)
        )
        .placeholder(getDrawableProgress(imageView.context))
        .error(R.drawable.img_no_image)
        .into(imageView)
}

@BindingAdapter("imageUrl")
fun loadImageFromUrl(imageView: ImageView, imageUrl: String?) {

    // Same null and empty handling as loadImageWithResize, but without a resize, so the image
    // keeps its own size.
    Picasso.get().load(if (imageUrl == null || imageUrl.isEmpty()) "0" else imageUrl)
        .placeholder(getDrawableProgress(imageView.context))
        .error(R.drawable.img_no_image)
        .into(imageView)
}

@BindingAdapter("imageSrc")
fun loadImageFromUri(imageView: ImageView, imageUri: Uri?) {

    // A null Uri leaves whatever the view already shows.
    if (imageUri == null) return else imageView.setImageURI(imageUri)
}

@BindingAdapter("profileImageUrl")
fun loadProfileImageUrl(imageView: ImageView, profileImageUrl: String?) {
    // Uses the same "0" fallback as the other loaders, but falls back to ic_man instead of
    // img_no_image.
    Picasso.get().load(if (profileImageUrl == null || profileImageUrl.isEmpty()) "0" else profileImageUrl)
        .placeholder(getDrawableProgress(imageView.context))
        .error(R.drawable.ic_man)
        .into(imageView)
}


@BindingAdapter("loadWbViewData")
 fun loadWbViewData(webview: WebView, loadWbViewData:String?) {

    // JavaScript is switched on for every WebView this adapter binds, before any data is loaded.
    val settings: WebSettings = webview.getSettings()
    settings.javaScriptEnabled = true

    if (loadWbViewData!=null)
    {
        webview.loadData(loadWbViewData, "text/html; charset=utf-8", "UTF-8")
    }else
    {
        // A null value still loads a page, with ".." as its body, so the view does not keep stale
        // content.
        webview.loadData("..", "text/html; charset=utf-8", "UTF-8")
    }

    handleLanguage(webview.context)


}

@BindingAdapter("textWithSeparator")
fun drawTextWithDots(textView: TextView, textWithSeparator:String){
    // The colon goes on the reading-start side. Arabic "اسم" becomes " : اسم", and "Name" becomes
    // "Name : ".
    if (textWithSeparator.isTextArabic()){
        val temp = " : $textWithSeparator"
        Log.d("drawTextWithDots", "drawTextWithDots: arabic $temp")
        textView.text = temp
    }else{
        val temp = "$textWithSeparator : "
        Log.d("drawTextWithDots", "drawTextWithDots: english $temp")
        textView.text = temp
    }

}

@BindingAdapter("textRateName")
fun textRateName(textView: TextView, textRateName:Float)
{
    val context = textView.context
    // Branches are checked in order, so each upper bound is inclusive. 3.5 fails <=3 and matches
    // <=4, giving "3.5" followed by very_good. Any value at or below 1, negatives included, gets
    // bad. Values above 5, and NaN (which fails every comparison), get unKnown.
    textView.text = when {
        textRateName <= 1F -> { textRateName.toString() + context.getString(R.string.bad) }
        textRateName <= 2F -> { textRateName.toString() + context.getString(R.string.not_bad) }
        textRateName <= 3F -> { textRateName.toString() + context.getString(R.string.good) }
        textRateName <= 4F -> { textRateName.toString() + context.getString(R.string.very_good) }
        textRateName <= 5F -> { textRateName.toString() + context.getString(R.string.exellent) }
        else -> { textRateName.toString() + context.getString(R.string.unKnown) }
    }

}

@BindingAdapter("numberWithSeparator")
fun drawNumberWithSeparator(textView: TextView, numberWithSeparator:String){
    // Unlike drawTextWithDots, the colon always goes first, whatever the language.
    val textWithColon = " : $numberWithSeparator"
    Log.d("drawTextWithDots", "drawTextWithDots: arabic $textWithColon")
    textView.text = textWithColon
}

@BindingAdapter(
    value = ["app:lng", "app:lat", "app:mapWidth", "app:mapHeight"],
    requireAll = true
)
fun getGoogleLocationImage(
    imageView: ImageView,
    lng: String,
    lat: String,
    mapWidth: Int,
    mapHeight: Int
) {
    // Coordinates go into both the center and the red "L" marker, and %7C is the URL-encoded "|"
    // separator. The size is written as mapHeight x mapWidth in raw numbers, with no dp
    // conversion.
    val url = "https://maps.googleapis.com/maps/api/staticmap?center=$lng,$lat" +
            "&zoom=15&size=" +
            "${mapHeight}x${mapWidth}&" +
            "markers=color:red%7Clabel:L%7C$lng,$lat&" +
            "key=YOUR_GOOGLE_MAPS_API_KEY"
    // the API key is left out of the log
    Log.v("getGoogleLocationImage", url.substringBefore("&key="))
    // Uses Glide, not Picasso, and sets no error drawable, so a failed load leaves the spinner in
    // place.
    Glide.with(imageView.context)
        .load(url).placeholder(getDrawableProgress(imageView.context)).into(imageView)
}

/**
 * A null receiver returns false.
 */
fun String?.isTextArabic(): Boolean {
    this?.let {
        var i = 0
        while (i < length) {
            // Walks by code point, not by char. A surrogate pair advances i by 2 through
            // Character.charCount, so supplementary characters are never split. The first code
            // point in 0x0600..0x06E0 ends the scan with true.
            val cp = codePointAt(i)

            if (cp in 0x0600..0x06E0) {
                return true
            }
            i += Character.charCount(cp)
        }
        return false
    }
    return false
}

fun getDrawableProgress(context: Context): CircularProgressDrawable {
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
    // Uses dpFromPx, which divides by density. At density 2.0 the stroke is 5 and the radius is
    // 25.
    circularProgressDrawable.strokeWidth = 10.dpFromPx(context).toFloat()
    circularProgressDrawable.centerRadius = 50.dpFromPx(context).toFloat()
    // BlendModeColorFilter exists only from API 29. Older devices take the PorterDuff overload of
    // setColorFilter with the same colour and SRC_ATOP mode.
    if (Build.VERSION.SDK_INT >= 29) {
        circularProgressDrawable.colorFilter = BlendModeColorFilter(
            ContextCompat.getColor(
                context,
                R.color.colorAccent
            ), BlendMode.SRC_ATOP
        )
    } else {
        circularProgressDrawable.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.colorAccent
            ), PorterDuff.Mode.SRC_ATOP
        )
    }
    // Started here so the spinner is already animating when a loader shows it as a placeholder.
    circularProgressDrawable.start()
    return circularProgressDrawable
}

/**
 * A new WebView is created on every binding. It gets 12px text, against 8px in setWebViewData,
 * which binds the same attribute directly on a WebView. Data binding picks between the two by view
 * type.
 */
@BindingAdapter("app:webViewData")
fun drawWebView(linearLayout: LinearLayout, webViewData: String) {
    val context = linearLayout.context
    val webView = WebView(context)
    // Only a stored value of "ar" gives right alignment and rtl direction. Anything else,
    // including null, gives left alignment and ltr.
    val textDirection = if (getLocalization(context) == "ar") "right" else "left"
    val directionDirection = if (textDirection == "right") "rtl" else "ltr"
    val cssStyle = "<head><style>body, pre {color: #000; font-size:12px;text-align: $textDirection;}" +
            "ul,html,body,pre,*{direction:$directionDirection!important;}" +
            "pre, pre *{white-space: pre-wrap;word-wrap: break-word;max-width:100%!important;" +
            "display:inline-flex!important;flex-wrap:wrap!important}</style></head>"
    webView.setLayerType(View.LAYER_TYPE_NONE, null)
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.loadDataWithBaseURL(
        null,
        "<html>$cssStyle<body>$webViewData</body></html>",
        "text/html",
        "utf-8",
        null
    )
    // Each binding replaces what the layout held with the new WebView.
    linearLayout.removeAllViews()
    linearLayout.addView(webView)
    // Re-applies the stored language to the context's resources after the WebView has been created
    // and added.
    handleLanguage(context)
    webView.loadDataWithBaseURL(
        null,
        "<html>$cssStyle<body>$webViewData</body></html>",
        "text/html",
        "utf-8",
        null
    )


}

@BindingAdapter("app:webViewData")
fun setWebViewData(webView: WebView, webViewData: String) {
    val context = webView.context
    val textDirection = if (getLocalization(context) == "ar") "right" else "left"
    val directionDirection = if (textDirection == "right") "rtl" else "ltr"
    val cssStyle = "<head><style>body, pre {color: #000; font-size:8px;text-align: $textDirection;}" +
            "ul,html,body,pre,*{direction:$directionDirection!important;}" +
            "pre, pre *{white-space: pre-wrap;word-wrap: break-word;max-width:100%!important;" +
            "display:inline-flex!important;flex-wrap:wrap!important}</style></head>"
    // The transparent background lets the parent show through. The base URL is null, so the HTML
    // is loaded with no origin.
    webView.setLayerType(View.LAYER_TYPE_NONE, null)
    webView.setBackgroundColor(Color.TRANSPARENT)
    webView.loadDataWithBaseURL(
        null,
        "<html>$cssStyle<body>$webViewData</body></html>",
        "text/html",
        "utf-8",
        null
    )
}


/**
 * The same request as loadImageWithResize, called directly on a view instead of through a binding.
 * It takes a non-null url, so only the empty check applies.
 */
fun ImageView.imageUrl(url: String,
                       imageWidth: Int,
                       imageHeight: Int
) {
    val context = this.context
    Picasso.get().load(if (url.isEmpty()) "0" else url)
        .resize(
            imageWidth.pxFromDp(
                context
            ),
            imageHeight.pxFromDp(context)
        )
        .placeholder(getDrawableProgress(this.context))
        .error(R.drawable.img_no_image)
        .into(this)
}
