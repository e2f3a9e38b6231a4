/*
 * Watches navigation in a WebView that hosts the PWA and turns certain URL paths into PwaListener
 * callbacks. Both shouldOverrideUrlLoading overloads and doUpdateVisitedHistory send URLs through
 * handleUriNew. That method reports session expiry for login or expired paths, and on dashboard
 * paths it calls loadOtm the first time and goToDashboard after that. The override and history
 * callbacks share handledUrl, so one navigation is not handled twice. Load errors reach the
 * listener, and a 403 reaches a dialog, only for URLs registered through addUrl. A progress dialog
 * opens on page start when the network is available and closes on page finish.
 */
package com.torrora.activecash.ui.otm.webview

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.torrora.activecash.R
import com.torrora.activecash.ui.otm.PwaUrl
import com.torrora.activecash.utilities.DialogUtils
import com.torrora.activecash.utilities.Logger
import com.torrora.activecash.utilities.Utilities

import java.net.URL

class PwaWebViewClient(
    private val activity: Activity,
    private val pwaListener: PwaListener
) : WebViewClient() {

    /**
     * URLs registered through addUrl, which are the only ones whose errors are reported; matching
     * is exact string equality, and adding a URL twice keeps one entry.
     */
    private val urls = mutableSetOf<String>()
    /**
     * Set at the first dashboard path and never reset in this class, so the first dashboard visit
     * calls loadOtm and each later one calls goToDashboard.
     */
    private var dashboardLoaded = false
    /**
     * A URL that shouldOverrideUrlLoading has handled and lets load. Its history update is the
     * same navigation, so doUpdateVisitedHistory does not handle it again.
     */
    private var handledUrl: String? = null

    /**
     * Callbacks the hosting screen implements; this client only decides when each one is called.
     */
    interface PwaListener {
        fun onPageFailed()
        fun onSessionExpired()
        fun loadOtm()
        fun goToDashboard()
        fun shortToast(string: String)
    }

    fun addUrl(url: String) {
        urls.add(url)
    }

    private fun hideDialog() {
        DialogUtils.cancelProgressDialog()
    }

    private fun showDialog(activity: Activity) {
        DialogUtils.displayProgressDialog(activity, activity.getString(R.string.please_wait))
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Logger.d("shouldOverrideUrl 1", request?.url.toString())
        // A null request falls back to an empty Uri; java.net.URL rejects it inside handleUriNew,
        // which catches the exception and returns false.
        val uri = request?.url ?: Uri.parse("")
        val isurlloaded = handleUriNew(uri)
        Logger.e("isUrlLoaded1", "" + isurlloaded)
        // Returning false lets the WebView load the URL itself, so the URL is remembered for
        // doUpdateVisitedHistory to skip once; true, for login or expired paths, cancels the load.
        if (!isurlloaded) handledUrl = uri.toString()

        return isurlloaded
    }

    /**
     * Unlike the request overload, this one always returns true and, when handleUriNew returns
     * false, loads the URL through view.loadUrl itself. The no-network toast only warns and does
     * not stop the navigation.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        if (!Utilities.isNetworkAvailable(activity)) {
            pwaListener.shortToast(activity.getString(R.string.no_internet))
        }

        val uri = Uri.parse(url)
        val isurlloaded = handleUriNew(uri)
        Logger.e("isUrlLoaded2", "" + isurlloaded)
        if (!isurlloaded) {
            handledUrl = url
            view?.loadUrl(url!!)
            Logger.d("shouldOverrideUrl 2", url.toString())
        }

        return true
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        Logger.d("shouldOverrideKeyEvent", view?.url.toString())
        return super.shouldOverrideKeyEvent(view, event)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
        if (error != null) {
            Logger.e(
                "onReceivedSslError",
                "${error.primaryError} - ${error.url}- ${view?.url}"
            )
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        Logger.d("onReceivedHttpAuthReq", view?.url.toString())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Both onReceivedError overloads pass their values on to onError, so the handling is the
        // same whichever overload the WebView calls.
        super.onReceivedError(view, request, error)
        val errorCode: Int? = error?.errorCode
        val errorDescription: String? = error?.description?.toString()
        onError(errorCode, errorDescription, request?.url?.toString())
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        onError(errorCode, description, failingUrl)
    }

    /**
     * Logs every error but calls onPageFailed only when the failing URL is one of the registered
     * urls; a null URL never matches.
     */
    private fun onError(errorCode: Int?, description: String?, failingUrl: String?) {
        Logger.e(TAG, "$errorCode - $description - $failingUrl")
        if (isKnownUrl(failingUrl)) {
            pwaListener.onPageFailed()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse
    ) {
        Logger.d(
            TAG,
            "Http Error ${errorResponse.statusCode} - ${request?.url} - ${errorResponse.data} - ${errorResponse.encoding} -  ${errorResponse.responseHeaders} - ${errorResponse.reasonPhrase}"
        )
        // Only 403 responses for registered URLs open the dialog; other status codes are only
        // logged. A null request becomes the text "null" before the lookup.
        if (errorResponse.statusCode == 403) {
            if (isKnownUrl(request?.url.toString())) {
                pwaHttpErrorDialog()
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    private fun isKnownUrl(errorUrl: String?): Boolean {
        return urls.contains(errorUrl)
    }

    /**
     * Matches on the path only, as java.net.URL extracts it, so the host and query string do not
     * matter. Example: the path /investor/expired calls onSessionExpired and returns true. A path
     * containing /investor/dashboard calls loadOtm on the first visit and returns false. Any
     * exception, such as a malformed URL, is printed and also gives false.
     */
    private fun handleUriNew(uri: Uri): Boolean {
        try {
            Log.d(TAG, "Uri = $uri")
            val paths = URL(uri.toString()).path

            // Login or expired pages mean the PWA session has ended
            if (paths.contains(PwaUrl.APP_LOGIN_URL, true) || paths.contains(PwaUrl.APP_EXPIRED_URL, true)) {
                pwaListener.onSessionExpired()
                return true
            } else {
                // The dashboard branch falls through to return false, so the dashboard page still
                // loads normally.
                if (paths.contains(PwaUrl.APP_DASHBOARD_URL, true)) {
                    if (!dashboardLoaded) {
                        dashboardLoaded = true
                        pwaListener.loadOtm()
                    } else {
                        pwaListener.goToDashboard()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Shows a one-button dialog with the technical-problem message; only the 403 branch of
     * onReceivedHttpError calls it.
     */
    private fun pwaHttpErrorDialog() {
        DialogUtils.dialogBoxWithOneButton(
            activity, "", "",
            activity.getString(R.string.there_seems_technical_problem),
            true, null
        )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The instrumentation callback is reported before the progress dialog from onPageStarted
        // is hidden.
        InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
        super.onPageFinished(view, url)
        hideDialog()
        Logger.d("onPageFinished ${view?.url} = ", url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Logger.d("PwaWebViewClient", "doUpdateVisitedHistory url = $url   isReload = $isReload")
        // History updates also report in-page route changes that never reach
        // shouldOverrideUrlLoading. The result is ignored because the navigation has already
        // happened. A URL that shouldOverrideUrlLoading has just handled is skipped once.
        url?.let {
            if (it == handledUrl) {
                // Clearing handledUrl means a later history update for the same URL, such as going
                // back to it, is handled normally.
                handledUrl = null
                return
            }
            val uri = Uri.parse(it)
            handleUriNew(uri)
        }
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // With no network, a toast is shown instead of the progress dialog and the load is not
        // stopped; onPageFinished still cancels the dialog either way.
        if (!Utilities.isNetworkAvailable(activity)) {
            pwaListener.shortToast(activity.getString(R.string.no_internet))
        } else {
            showDialog(activity)
            Logger.d("onPageStarted", url.toString())
        }
    }

    companion object {
        private const val TAG = "PwaWebViewClient"
    }
}
