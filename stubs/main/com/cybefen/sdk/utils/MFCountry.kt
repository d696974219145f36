// Stand-in for the payment SDK's country setting (com.cybefen.sdk.utils.MFCountry).
package com.cybefen.sdk.utils

enum class MFCountry {
    SAUDI_ARABIA
}
