/*
 * Base view model that holds UI events as LiveData pairs: a private mutable holder, written only
 * through postValue, exposed read-only. Toast, keyboard, alert sheet and progress dialog use a
 * command/acknowledge pattern: a show method posts a value, and a matching reset method posts null
 * once the UI has handled it. Coroutines started in uiScope run on the main dispatcher and are all
 * cancelled together when onCleared cancels viewModelJob.
 */
package com.torrora.activecash.ui.bankSelection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent job of uiScope; cancelling it cancels every coroutine launched in that scope.
     */
    val viewModelJob: CompletableJob = Job()

    val uiScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    private val _title = MutableLiveData("")
    val title: LiveData<String>
        get() = _title

    private val _toastMsg = MutableLiveData<String>()
    val toastMsg: LiveData<String>
        get() = _toastMsg

    /**
     * Resets toastMsg to null after display, so an observer that re-attaches receives null instead
     * of the old message.
     */
    fun toastShown() {
        showToast(null)
    }

    private val _hideKeyboard = MutableLiveData<Boolean?>(null)
    val hideKeyboard: LiveData<Boolean?>
        get() = _hideKeyboard

    /**
     * Three states: true asks for the dialog, false asks to dismiss it, and null means no pending
     * command.
     */
    private val _showProgressDialog = MutableLiveData<Boolean?>(null)
    val showProgressDialog: LiveData<Boolean?>
        get() = _showProgressDialog

    fun dismissProgressDialog() {
        _showProgressDialog.postValue(false)
    }

    fun doneProgressDialogCommand() {
        _showProgressDialog.postValue(null)
    }
    private val _alertSheet = MutableLiveData<String?>(null)
    val alertSheet: LiveData<String?>
        get() = _alertSheet

    private val _showSessionLogoutDialog = MutableLiveData(false)
    val showSessionLogoutDialog: LiveData<Boolean>
        get() = _showSessionLogoutDialog

    fun hiddenKeyboard() {
        _hideKeyboard.postValue(null)
    }

    fun hideKeyboard() {
        _hideKeyboard.postValue(true)
    }

    /**
     * postValue can be called from any thread; if several posts happen before the main thread
     * runs, observers see only the last value.
     */
    fun setTitle(string: String?) {
        _title.postValue(string)
    }

    fun showToast(string: String?) {
        _toastMsg.postValue(string)
    }

    fun shownAlertSheet() {
        _alertSheet.postValue(null)
    }

    fun showAlertSheet(content: String) {
        _alertSheet.postValue(content)
    }

    fun showProgressDialog() {
        _showProgressDialog.postValue(true)
    }

    fun showSessionLogoutDialog() {
        _showSessionLogoutDialog.postValue(true)
    }


    /**
     * Widened to public; cancels the job after the framework cleanup so no uiScope coroutine
     * outlives the view model.
     */
    public override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    companion object {
        private const val TAG = "BaseAndroidViewModel"
    }
}
