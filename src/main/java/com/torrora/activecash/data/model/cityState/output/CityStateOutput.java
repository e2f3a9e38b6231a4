/*
 * Holds the reply to the state-and-city request: a return code and message, the UDP string, and
 * under "lstcitystate" a list of Lstcitystate entries, each pairing one state with its cities.
 */
package com.torrora.activecash.data.model.cityState.output;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CityStateOutput {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("UDP")
    @Expose
    private String uDP;
    /**
     * The class keeps Java's implicit no-argument constructor, so Gson runs this initializer. A
     * missing "lstcitystate" key leaves an empty list, while an explicit JSON null replaces it
     * with null.
     */
    @SerializedName("lstcitystate")
    @Expose
    private List<Lstcitystate> lstcitystate = new ArrayList<Lstcitystate>();

    public List<Lstcitystate> getLstcitystate() {
        return lstcitystate;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getUDP() {
        return uDP;
    }

    public void setLstcitystate(List<Lstcitystate> lstcitystate) {
        this.lstcitystate = lstcitystate;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setUDP(String uDP) {
        this.uDP = uDP;
    }
}
