/*
 * Builds the HTML document for the embedded card form as one string. It resolves the page language
 * and text direction from the device locale, reads the script base URL from ConfigManager, then
 * fills a template whose script passes the card view config to the loaded script's init. The
 * page's JavaScript calls a global object named Android, using names that match the annotated
 * methods of JavascriptInterface, to report submit, validate and card BIN results. generateHTML is
 * the only entry point, and it refreshes the environment field before building the template.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.content.Context
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.network.ConfigManager
import java.util.Locale

class HtmlPage(val context: Context) {
    /**
     * Holds the base URL that is placed in the script tag. It is only assigned by setEnvironment,
     * which generateHTML calls just before it builds the template.
     */
    private var environment: String = ""

    /**
     * Returns the complete page. Config strings are placed inside JavaScript string literals
     * exactly as they are. This method also writes the resolved direction back into the caller's
     * config.cardViewStyle, so the caller's object keeps the new value after the call.
     */
    fun generateHTML(config: PaymentCardViewConfig): String {
        // Only a default locale whose language is Arabic gives "ar". Every other language, for
        // example "fr" or "de", falls back to "en".
        val lang = if (Locale.getDefault().language == Locale("ar").language) "ar" else "en"
        // An unset or CSS-default direction follows the device language
        if (config.cardViewStyle.direction.isEmpty() || config.cardViewStyle.direction.lowercase(
                Locale.ROOT
            ) == "initial" || config.cardViewStyle.direction.lowercase(Locale.ROOT) == "inherit"
        ) {
            // For example, an empty direction on an Arabic device becomes "rtl", and "INHERIT" on
            // an English device becomes "ltr". Any other value, such as "rtl" on an English
            // device, is kept as it is.
            config.cardViewStyle.direction = if (lang == "ar") "rtl" else "ltr"
        }
        // This must run before the template below, because $environment is read at the moment the
        // string is built.
        setEnvironment()
        // Numeric sizes get "px" appended, so a fontSize of 14 becomes "14px". Colors go through
        // getColor. hideCardIcons and label.display are inserted without quotes, so they become
        // JavaScript literals. handleBinChanges can be named in config before its definition
        // because JavaScript hoists function declarations. submit and validate both call the same
        // submit() and differ only in where the result goes. submit passes sessionId to
        // callExecutePayment, and validate passes cardBrand and sessionId to callValidate.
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
              <script src="$environment/cardview/v2/session.js"></script>
              <div id="card-element"></div>
            
          
          <script type="text/javascript">
              function callExecutePayment(sessionId) {
                Android.callExecutePayment(sessionId);
              }
              function returnPaymentFailed(error) {
                Android.returnPaymentFailed(error);
              }
              function callValidate(cardBrand, sessionId){
                Android.callValidate(cardBrand, sessionId);
              }
              function returnValidateFailed(error) {
                Android.returnValidateFailed(error);
              }
              function onCardBinChanged(bin) {
                Android.onCardBinChanged(bin);
              }   
          </script>
              <script>
                  var config = {
                      countryCode: "${config.countryCode}",
                      sessionId: "${config.sessionId}",
                      cardViewId: "card-element",
                      onCardBinChanged: handleBinChanges,
                      style: {
                          hideCardIcons: ${config.cardViewStyle.hideCardIcons},
                          direction: "${config.cardViewStyle.direction}",
                          cardHeight: ${config.cardViewStyle.cardHeight},
                          input: {
                              color: "${getColor(config.cardViewStyle.input.color)}",
                              fontSize: "${config.cardViewStyle.input.fontSize}px",
                              fontFamily: "${config.cardViewStyle.input.fontFamily.value}",
                              inputHeight: "${config.cardViewStyle.input.inputHeight}px",
                              inputMargin: "${config.cardViewStyle.input.inputMargin}px",
                              borderColor: "${getColor(config.cardViewStyle.input.borderColor)}",
                              borderWidth: "${config.cardViewStyle.input.borderWidth}px",
                              borderRadius: "${config.cardViewStyle.input.borderRadius}px",
                              boxShadow: "${config.cardViewStyle.input.boxShadow}",
                              placeHolder: {
                                  holderName: "${config.cardViewStyle.input.placeHolder.holderName}",
                                  cardNumber: "${config.cardViewStyle.input.placeHolder.cardNumber}",
                                  expiryDate: "${config.cardViewStyle.input.placeHolder.expiryDate}",
                                  securityCode: "${config.cardViewStyle.input.placeHolder.securityCode}",
                              }
                          },
                          label: {
                              display: ${config.cardViewStyle.label.display},
                              color: "${getColor(config.cardViewStyle.label.color)}",
                              fontSize: "${config.cardViewStyle.label.fontSize}px",
                              fontFamily: "${config.cardViewStyle.label.fontFamily.value}",
                              fontWeight: "${config.cardViewStyle.label.fontWeight.value}",
                              text: {
                                  holderName: "${config.cardViewStyle.label.text.holderName}",
                                  cardNumber: "${config.cardViewStyle.label.text.cardNumber}",
                                  expiryDate: "${config.cardViewStyle.label.text.expiryDate}",
                                  securityCode: "${config.cardViewStyle.label.text.securityCode}",
                              },
                          },
                          error: {
                              borderColor: "${getColor(config.cardViewStyle.error.borderColor)}",
                              borderRadius: "${config.cardViewStyle.error.borderRadius}px",
                              boxShadow: "${config.cardViewStyle.error.boxShadow}",
                          },
                      },
                  };
                  this.cybeFen.init(config);
    
                  function submit() {
                      this.cybeFen.submit() // this.cybeFen.submit(currency)
                          .then(function(response) {
                              callExecutePayment(response.sessionId);
                          })
                          .catch(function(error) {
                              returnPaymentFailed(error);
                          });
                         
                  };
                  
                  function validate() {
                      this.cybeFen.submit() // this.cybeFen.submit(currency)
                          .then(function(response) { 
                              callValidate(response.cardBrand, response.sessionId);
                          })
                          .catch(function(error) {
                              returnValidateFailed(error);
                          });
                         
                  };
                  
                  function fill(cardNumber, month, year) {
                    this.cybeFen.fill({number: cardNumber, month: month, year: year});
                  };
                  
                  function handleBinChanges(bin) {
                    onCardBinChanged(bin);
                  };
              </script>
          
          </body>
          
          </html>
            """
    }

    /**
     * The URL is read again on every generateHTML call, so a change made in ConfigManager applies
     * to the next page that is built.
     */
    private fun setEnvironment() {
        environment = ConfigManager.getEmbeddedPaymentBaseURL()
    }

    /**
     * Drops the alpha byte and keeps six hex digits,
     * for example #FF000000 becomes #000000 and #0A1A2B3C becomes #1a2b3c
     */
    private fun getColor(color: Int): String {
        // Opaque ARGB colors are negative ints. The mask makes the value non-negative, so %06x
        // prints exactly six lowercase digits, zero-padded, for example 0x00000F becomes
        // "#00000f".
        return String.format(Locale.ROOT, "#%06x", color and 0xFFFFFF)
    }
}
