/*
 * Builds the HTML page that hosts the embedded card form, filling its JavaScript config from a
 * PaymentCardViewConfig and the current device language. generateHTML first runs calculateHeights
 * and setEnvironment, which write the private fields the template then reads. The page loads
 * session.js from the configured base URL, calls cybeFen.init with the config, and its submit()
 * routes the result to a JavaScript object named Android through callExecutePayment or
 * returnPaymentFailed.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.content.Context
import com.cybefen.sdk.R
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.network.ConfigManager
import java.util.Locale

internal class HtmlPage(val context: Context) {

    /**
     * Written by calculateHeights and read by the template; each call to generateHTML overwrites
     * it, so one instance can rebuild pages for different configs.
     */
    private var fieldHeight = 0.0
    private var environment = ""
    private var newCardHeight = 0

    /**
     * Every interpolated config value is placed straight into a JavaScript literal, and each color
     * is prefixed with '#', so colors are expected without it.
     */
    fun generateHTML(config: PaymentCardViewConfig): String {
        val locale = Locale.getDefault()
        // Only an Arabic default locale gives "ar" with right-to-left direction; every other
        // language falls back to "en" and "ltr".
        val lang = if (locale.language == Locale("ar").language) "ar" else "en"
        val direction = if (lang == "ar") "rtl" else "ltr"
        // These two calls must come before the template, because it reads newCardHeight,
        // fieldHeight and environment as they stand.
        calculateHeights(config)
        setEnvironment()

        // Each null hint or label falls back to a string resource. The submit() promise passes
        // only response.SessionId on success and the whole error on rejection.
        return """
          <!DOCTYPE html>
          <html lang="$lang">
          
          <head>
              <meta charset="UTF-8">
              <meta http-equiv="X-UA-Compatible" content="IE=edge">
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <title>Payment Page</title>
              <style></style>
          </head>
          
          <body>
              <script src="${environment}/cardview/v1/session.js"></script>
              <div id="card-element"></div>
            
          
          <script type="text/javascript">
              function callExecutePayment(sessionId) {
                Android.callExecutePayment(sessionId);
              }
              function returnPaymentFailed(error) {
                Android.returnPaymentFailed(error);
              }
          </script>
              <script>
                  var config = {
                      countryCode: "${config.countryCode}",
                      sessionId: "${config.sessionId}",
                      cardViewId: "card-element",
                      style: {
                          direction: "$direction",
                          cardHeight: ${newCardHeight},
                          input: {
                              color: "#${config.inputColor}",
                              fontSize: "${config.fontSize}px",
                              fontFamily: "sans-serif",
                              inputHeight: "${fieldHeight}px",
                              inputMargin: "10px",
                              borderColor: "#${config.borderColor}",
                              borderWidth: "${config.borderWidth}px",
                              borderRadius: "${config.borderRadius}px",
                              boxShadow: "0px",
                              placeHolder: {
                                  holderName: "${config.cardHolderNameHint ?: context.getString(R.string.card_holder_name_hint)}",
                                  cardNumber: "${config.cardNumberHint ?: context.getString(R.string.card_number_hint)}",
                                  expiryDate: "${config.expiryDateHint ?: context.getString(R.string.expiry_date_hint)}",
                                  securityCode: "${config.cvvHint ?: context.getString(R.string.cvv_hint)}",
                              }
                          },
                          label: {
                              display: ${config.showLabels},
                              color: "#${config.labelColor}",
                              fontSize: "${config.fontSize}px",
                              fontFamily: "sans-serif",
                              text: {
                                  holderName: "${config.cardHolderNameLabel ?: context.getString(R.string.card_holder_name_label)}",
                                  cardNumber: "${config.cardNumberLabel ?: context.getString(R.string.card_number_label)}",
                                  expiryDate: "${config.expiryDateLabel ?: context.getString(R.string.expiry_date_label)}",
                                  securityCode: "${config.cvvLabel ?: context.getString(R.string.cvv_label)}",
                              },
                          },
                          error: {
                              borderColor: "#${config.errorColor}",
                              borderRadius: "${config.borderRadius}px",
                              boxShadow: "0px",
                          },
                      },
                  };
                  this.cybeFen.init(config);
    
                  function submit() {
                    
                      this.cybeFen.submit() // this.cybeFen.submit(currency)
                          .then(function(response) {
                              var cardBrand = response.CardBrand;
                              callExecutePayment(response.SessionId);
                          })
                          .catch(function(error) {
                              returnPaymentFailed(error);
                          });
                         
                  };
              </script>
          
          </body>
          
          </html>
            """
    }

    // Derives the card height and the height of each input field from the configured card height
    private fun calculateHeights(config: PaymentCardViewConfig) {
        // Starts from the configured height; it is reduced only when labels are hidden.
        newCardHeight = config.cardHeight
        val labelsHeight: Int
        if (config.showLabels) {
            labelsHeight = 160
        } else {
            // 32 * 2.9 = 92.8, which truncates to 92.
            labelsHeight = (32 * 2.9).toInt()
        }
        if (!config.showLabels) {
            // Example: a card height of 400 without labels gives newCardHeight 308.
            newCardHeight -= labelsHeight
        }
        // The label height is subtracted again here, so 400 without labels leaves 216 and 400 with
        // labels leaves 240.
        val remainingSpace = newCardHeight - labelsHeight
        // The Int divided by 2.5 becomes a Double: 240 gives 96.0 and 216 gives 86.4, which the
        // page uses as pixels.
        fieldHeight = remainingSpace / 2.5
    }

    /**
     * Reads the base URL on every page build, so a later change in ConfigManager takes effect on
     * the next generateHTML.
     */
    private fun setEnvironment() {
        environment = ConfigManager.getEmbeddedPaymentBaseURL()
    }
}
