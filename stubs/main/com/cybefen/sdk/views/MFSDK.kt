// Stand-in for the payment SDK's entry point (com.cybefen.sdk.views.MFSDK).
// initiatePayment lists this SDK's own payment methods; executePayment and sendPayment always
// answer unpaid (MFResult.Fail). Every callback runs later on the main thread.
package com.cybefen.sdk.views

import android.app.Activity
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentResponse
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.utils.MFCountry
import com.cybefen.sdk.utils.MFEnvironment

object MFSDK {
    internal var apiKey: String? = null

    // Title bar of the payment screen: title, colour resources of title and background, shown or not.
    internal var toolBarTitle: String? = null
    internal var toolBarTitleColor: Int = 0
    internal var toolBarBackgroundColor: Int = 0
    internal var isShowToolBar: Boolean = true

    fun init(apiKey: String, country: MFCountry, environment: MFEnvironment) {
        this.apiKey = apiKey
        ConfigManager.userConfig = UserConfig(environment, country)
    }

    fun setUpActionBar(
        toolBarTitle: String,
        toolBarTitleColor: Int,
        toolBarBackgroundColor: Int,
        isShowToolBar: Boolean
    ) {
        this.toolBarTitle = toolBarTitle
        this.toolBarTitleColor = toolBarTitleColor
        this.toolBarBackgroundColor = toolBarBackgroundColor
        this.isShowToolBar = isShowToolBar
    }

    fun initiatePayment(
        request: MFInitiatePaymentRequest,
        apiLang: String,
        listener: (MFResult<MFInitiatePaymentResponse>) -> Unit
    ) {
        val response = MFInitiatePaymentResponse(MFSDKMain.paymentMethods())
        MFSDKMain.deliver { listener(MFResult.Success(response)) }
    }

    fun executePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        listener: (String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        // Here the activity is never used, so no payment screen, and no title bar set by
        // setUpActionBar, ever appears. The real SDK shows its payment screen in this activity
        // before it reports a result.
        MFSDKMain.callExecutePayment(activity, request, apiLang, null, listener)
    }

    fun sendPayment(
        request: MFSendPaymentRequest,
        apiLang: String,
        listener: (MFResult<MFSendPaymentResponse>) -> Unit
    ) {
        MFSDKMain.deliver { listener(MFResult.Fail(MFSDKMain.unpaidError())) }
    }
}
