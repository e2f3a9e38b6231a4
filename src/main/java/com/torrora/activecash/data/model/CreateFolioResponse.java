/*
 * Models the JSON reply to a new folio creation: Gson fills the single NewFolioCreationResult,
 * whose five string fields come from ReturnCode, ReturnMsg, FolioNo, RefNo and UDP. Both classes
 * implement Parcelable so a reply can be passed between Android components. The outer class writes
 * its nested result with Parcel.writeValue and reads it with readValue, which in turn use the
 * nested class's own writeToParcel and CREATOR. Each parcel constructor must read fields in the
 * same order its writeToParcel writes them.
 */
package com.torrora.activecash.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateFolioResponse implements Parcelable {

    @Expose
    @SerializedName("NewFolioCreationResult")
    private NewFolioCreationResult newFolioCreationResult;

    /**
     * Rebuilds the object from a parcel written by writeToParcel. The class loader of
     * NewFolioCreationResult is passed so readValue can locate that class's CREATOR, and a null
     * result written by writeValue reads back as null.
     */
    public CreateFolioResponse(Parcel in) {
        newFolioCreationResult = (NewFolioCreationResult) in.readValue(NewFolioCreationResult.class.getClassLoader());
    }

    public NewFolioCreationResult getNewFolioCreationResult() {
        return newFolioCreationResult;
    }

    public void setNewFolioCreationResult(NewFolioCreationResult newFolioCreationResult) {
        this.newFolioCreationResult = newFolioCreationResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags the value with its type before the data, so it pairs only with the
        // readValue in the parcel constructor; changing one side alone breaks unparceling.
        parcel.writeValue(newFolioCreationResult);
    }

    public static final Parcelable.Creator<CreateFolioResponse> CREATOR = new Parcelable.Creator<CreateFolioResponse>() {

        @Override
        public CreateFolioResponse createFromParcel(Parcel parcel) {
            return new CreateFolioResponse(parcel);
        }

        @Override
        public CreateFolioResponse[] newArray(int size) {
            return new CreateFolioResponse[size];
        }
    };

    /**
     * Holds ReturnCode, ReturnMsg, FolioNo, RefNo and UDP. It is a static nested class, so creating
     * one needs no enclosing CreateFolioResponse instance.
     */
    public static class NewFolioCreationResult implements Parcelable {

        @Expose
        @SerializedName("ReturnCode")
        private String returnCode;
        @Expose
        @SerializedName("ReturnMsg")
        private String returnMsg;
        @Expose
        @SerializedName("FolioNo")
        private String folioNo;
        @Expose
        @SerializedName("RefNo")
        private String refNo;
        @Expose
        @SerializedName("UDP")
        private String uDP;

        /**
         * Reads the five strings in the order writeToParcel writes them: folioNo, refNo,
         * returnCode, returnMsg, uDP. This differs from the field declaration order, so a new
         * field must go at the same position in both methods or every later value shifts into the
         * wrong field.
         */
        public NewFolioCreationResult(Parcel in) {
            folioNo = in.readString();
            refNo = in.readString();
            returnCode = in.readString();
            returnMsg = in.readString();
            uDP = in.readString();
        }


        public String getFolioNo() {
            return folioNo;
        }

        public String getRefNo() {
            return refNo;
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

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(folioNo);
            parcel.writeString(refNo);
            parcel.writeString(returnCode);
            parcel.writeString(returnMsg);
            parcel.writeString(uDP);
        }

        public static final Parcelable.Creator<NewFolioCreationResult> CREATOR = new Parcelable.Creator<NewFolioCreationResult>() {

            @Override
            public NewFolioCreationResult createFromParcel(Parcel parcel) {
                return new NewFolioCreationResult(parcel);
            }

            @Override
            public NewFolioCreationResult[] newArray(int size) {
                return new NewFolioCreationResult[size];
            }

        };

    }
}
