/*
 * Wraps one ExitLoadRequest under the JSON key "ExitLoadRequest" to form the request body.
 */
package com.torrora.activecash.data.model.exitload

import com.google.gson.annotations.SerializedName

data class ExitLoadInput(
    @SerializedName("ExitLoadRequest")
    var exitLoadRequest: ExitLoadRequest) {

}
