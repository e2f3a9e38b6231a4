/*
 * Carries a bank list response that Gson fills from JSON; any absent key leaves its field null.
 */
package com.torrora.activecash.data.model.tpvbanks

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TpvBankListOutputModel(
    @SerializedName("ReturnCode")@Keep val returnCode: String? = null,
    @SerializedName("nbifscList") val nbifscList: List<NbifscListItem?>? = null,
    @SerializedName("ReturnMsg") val returnMsg: String? = null
) : Parcelable
