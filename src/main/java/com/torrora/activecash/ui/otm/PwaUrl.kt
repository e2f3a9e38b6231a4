/*
 * Holds the URLs for the PWA web flow: two full page addresses, plus three path fragments that the
 * web view client matches against each navigated path.
 */
package com.torrora.activecash.ui.otm

class PwaUrl {

    companion object {

        const val LOGIN_URL = "https://portal.example/portalpwa/investor/pwa-sso?access_token="
        const val REGISTER_OTM_URL = "https://portal.example/portalpwa/investor/post-login/eOtm-Start"
        /**
         * The three path constants are matched as case-insensitive substrings of a URL path, not
         * compared for equality.
         */
        const val APP_LOGIN_URL = "/investor/login"
        const val APP_DASHBOARD_URL = "/investor/dashboard"
        const val APP_EXPIRED_URL = "/investor/expired"

    }

}
