// Stand-in for the payment SDK's result type (com.cybefen.sdk.views.MFResult): a call either
// succeeds with its response or fails with an MFError.
package com.cybefen.sdk.views

import com.cybefen.sdk.entity.MFError

sealed class MFResult<out T> {
    class Success<T>(val response: T) : MFResult<T>()
    class Fail(val error: MFError) : MFResult<Nothing>()
}
