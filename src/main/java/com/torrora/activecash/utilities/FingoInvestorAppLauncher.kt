/*
 * Opens the app whose package is held in fingoUserAppId. If the package manager finds it, its
 * launch intent is started. Otherwise the Play Store market link is tried, then the same listing
 * over https in a browser. If neither can open, a toast reports that no browser is available. Each
 * fallback runs only when the previous startActivity throws ActivityNotFoundException.
 */
package com.torrora.activecash.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.torrora.activecash.R

object FingoInvestorAppLauncher {

    private const val TAG = "FingoInvestorAppLaunche"
    private val fingoUserAppId: String
        get() = "com.bslamc.fingo"

    @JvmStatic
    fun launchAppOrPlayStoreLink(from: Activity) {
        if (isFingoUserAppInstalled(from)) {
            openFingoUserApp(from)
        } else {
            openFingoUserInPlayStore(from)
        }
    }

    private fun isFingoUserAppInstalled(from: Activity): Boolean {
        return try {
            // Only whether the lookup succeeds matters; the returned PackageInfo is discarded, and
            // NameNotFoundException means not installed.
            from.packageManager.getPackageInfo(fingoUserAppId, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, "NameNotFoundException = " + e.message)
            false
        }
    }

    private fun openFingoUserApp(from: Activity) {
        val intent: Intent? = from.packageManager.getLaunchIntentForPackage(fingoUserAppId)
        from.startActivity(intent)
    }

    private fun openFingoUserInPlayStore(from: Activity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + fingoUserAppId))
            from.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles market URIs, so the web listing is tried instead.
            openPlayStoreLinkInBrowser(from)
        }
    }

    private fun openPlayStoreLinkInBrowser(from: Activity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$fingoUserAppId"))
            from.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Last resort, so the user gets feedback instead of nothing happening.
            Toast.makeText(from, from.getString(R.string.browser_not_available), Toast.LENGTH_SHORT).show()
        }
    }
}
