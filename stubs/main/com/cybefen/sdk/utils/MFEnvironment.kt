// Stand-in for the payment SDK's environment setting (com.cybefen.sdk.utils.MFEnvironment).
package com.cybefen.sdk.utils

enum class MFEnvironment {
    LIVE
}
