/*
 * Runs the dashboard's network call off the main thread and hands the result back through a
 * SimpleFuture. callDashboardAPIsAsync starts a coroutine on the IO dispatcher and fetches the
 * folio scheme summary in a child job. It then switches to the main dispatcher to wrap the summary
 * in DashboardAPIsOutput and complete the future. The private helpers each turn one API response
 * into an event object that carries the body, an error and an error flag.
 */
package com.torrora.activecash.data.remote

import com.torrora.activecash.data.model.dashboard.DashboardAPIInput
import com.torrora.activecash.data.model.dashboard.DashboardAPIsOutput
import com.torrora.activecash.data.model.folioschemesummary.GetFolioSchemeSummaryInputModel
import com.torrora.activecash.data.model.prebook.PrebookSchemeDetailsInputModel
import com.torrora.activecash.events.EventFolioSchemeSummary
import com.torrora.activecash.events.EventPrebookSchemeDetails
import com.torrora.activecash.utilities.SimpleFuture
import com.torrora.activecash.utilities.checksum.ChecksumConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

object CoroutineHelper {
    @JvmStatic
    fun callDashboardAPIsAsync(
        apiClient: ApiClient,
        dashboardAPIInput: DashboardAPIInput
    ): SimpleFuture<DashboardAPIsOutput> {
        val future = SimpleFuture<DashboardAPIsOutput>()
        // The scope gets a new Job that is not linked to any caller, so leaving the caller does
        // not cancel this work.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val eventFolioSchemeSummaryDeferred: Deferred<EventFolioSchemeSummary> = async {
                getFolioSchemeSummaryEvent(
                    apiClient,
                    dashboardAPIInput.getFolioSchemeSummaryInputModel
                )
            }
            // Pre-book scheme details are not requested; this job only yields null.
            val eventPrebookSchemeDetailsDeferred: Deferred<EventPrebookSchemeDetails?> =
                async { null }
            // Awaiting and completing inside Dispatchers.Main means the future is completed on the
            // main thread.
            withContext(Dispatchers.Main) {
                val eventFolioSchemeSummary: EventFolioSchemeSummary =
                    eventFolioSchemeSummaryDeferred.await()
                val mOutput =
                    DashboardAPIsOutput(eventFolioSchemeSummary, null)
                future.complete(mOutput)
            }
        }
        // The future is returned at once, before the request finishes; its value arrives when the
        // main-thread block completes it.
        return future
    }

    private suspend fun getFolioSchemeSummaryEvent(
        apiClient: ApiClient,
        folioSchemeSummaryInput: GetFolioSchemeSummaryInputModel
    ): EventFolioSchemeSummary {
        // This request field is passed to ChecksumConstants to build the request headers.
        val ppanno = folioSchemeSummaryInput.getDashboardReq.pPANNO
        try {
            val headers: Map<String, String> = ChecksumConstants.createApiHeaders(ppanno)
            val response1 =
                apiClient.getFolioSchemeSummaryAsync(headers, folioSchemeSummaryInput)
            // Return code "1" on a successful response, or "0" in any case, means no error.
            if (response1.isSuccessful && response1.body()!!.returnCode.equals("1", ignoreCase = true)) return EventFolioSchemeSummary(
                response1.body(), null, false
            )
            // Reached when the response failed or its code is not "1". For example, a successful
            // response with code "2" is not "0", so its flag is true, while code "0" falls through
            // with flag false. A null body throws here and is handled by the catch block.
            if (!response1.body()!!.returnCode.equals(
                    "0",
                    ignoreCase = true
                )
            ) return EventFolioSchemeSummary(
                response1.body(),
                null,
                true
            )
            return EventFolioSchemeSummary(response1.body(), null, false)
        } catch (e: java.lang.Exception) {
            // Any exception, such as a header or network failure, becomes an event with a null
            // body, the handler's error and flag true.
            val error = InValidErrorHandler.showError(e)
            return EventFolioSchemeSummary(null, error, true)
        }
    }

    private suspend fun getPrebookSchemeDetailsEvent(
        apiClient: ApiClient,
        prebookSchemeDetailsInput: PrebookSchemeDetailsInputModel
    ): EventPrebookSchemeDetails {
        // This line sits outside the try, so a null request object throws to the caller instead of
        // becoming an error event.
        val ppanno = prebookSchemeDetailsInput.getPreBookSchemeDetailsReq!!.userId
        try {
            val headers: Map<String, String> = ChecksumConstants.createApiHeaders(ppanno!!)
            val response =
                apiClient.getPrebookSchemeDetails(headers, prebookSchemeDetailsInput)
            if (response.isSuccessful && response.body()!!
                    .returnCode.equals("1", ignoreCase = true)
            ) return EventPrebookSchemeDetails(response.body(), null, false)
            // Unlike the folio summary, any result other than a successful "1", including "0", is
            // flagged as an error.
            return EventPrebookSchemeDetails(response.body(), null, true)
        } catch (e: java.lang.Exception) {
            val error = InValidErrorHandler.showError(e)
            return EventPrebookSchemeDetails(null, error, true)
        }
    }
}
