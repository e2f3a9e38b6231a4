/*
 * Gson-mapped response for the multiple bank mandate call that can also be passed between Android
 * components as a Parcelable. The outer class wraps one GetMultipleBankMandateResult, which holds
 * a list of BankMandate entries plus a return code, message and UDP. Each of the three classes
 * writes its fields in writeToParcel and reads them back in its Parcel constructor, and its
 * CREATOR calls that constructor, so the write and read order must match field by field. The
 * nested classes are static, so they can be created without an outer instance.
 */
package com.torrora.activecash.data.model.withdrawal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetMultipleBankMandateResponse implements Parcelable{

    @SerializedName("GetMultipleBankMandateResult")
    @Expose
    private GetMultipleBankMandateResult getMultipleBankMandateResult;

    /**
     * Reads the result written by writeValue in writeToParcel. readValue needs the class loader of
     * GetMultipleBankMandateResult to find that type, and it returns null if null was written.
     */
    public GetMultipleBankMandateResponse(Parcel in) {
        getMultipleBankMandateResult = (GetMultipleBankMandateResult) in.readValue(GetMultipleBankMandateResult.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild this object from a Parcel. createFromParcel delegates to the
     * Parcel constructor, and newArray allocates a typed array of the given size.
     */
    public static final Creator<GetMultipleBankMandateResponse> CREATOR = new Creator<GetMultipleBankMandateResponse>() {
        @Override
        public GetMultipleBankMandateResponse createFromParcel(Parcel in) {
            return new GetMultipleBankMandateResponse(in);
        }

        @Override
        public GetMultipleBankMandateResponse[] newArray(int size) {
            return new GetMultipleBankMandateResponse[size];
        }
    };

    public GetMultipleBankMandateResult getGetMultipleBankMandateResult() {
        return getMultipleBankMandateResult;
    }

    public void setGetMultipleBankMandateResult(GetMultipleBankMandateResult getMultipleBankMandateResult) {
        this.getMultipleBankMandateResult = getMultipleBankMandateResult;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // writeValue records the type along with the object, so it must be paired with readValue
        // in the constructor. A null result is written as null and comes back as null.
        dest.writeValue(getMultipleBankMandateResult);
    }

    public static class GetMultipleBankMandateResult implements Parcelable{

        /**
         * Field initializers run before the constructor body, so the Parcel constructor replaces
         * this initial list with either a newly read list or null, depending on the presence byte.
         */
        @SerializedName("BankMandate")
        @Expose
        private List<BankMandate> bankMandate = new ArrayList<>();
        @SerializedName("ReturnCode")
        @Expose
        private String returnCode;
        @SerializedName("ReturnMsg")
        @Expose
        private String returnMsg;
        @SerializedName("UDP")
        @Expose
        private String uDP;

        public GetMultipleBankMandateResult(Parcel in) {
            // A presence byte comes first: 0x01 means a list follows, and 0x00 means the list was
            // null. For example, an empty list is written as 0x01 plus an empty list and comes
            // back empty, while null is written as 0x00 and comes back as null.
            if (in.readByte() == 0x01) {
                bankMandate = new ArrayList<BankMandate>();
                // readList fills the given list, using BankMandate's class loader to rebuild each
                // entry through BankMandate.CREATOR.
                in.readList(bankMandate, BankMandate.class.getClassLoader());
            } else {
                bankMandate = null;
            }
            // The three strings follow the list in the same order writeToParcel writes them:
            // returnCode, returnMsg, uDP.
            returnCode = in.readString();
            returnMsg = in.readString();
            uDP = in.readString();
        }

        public static final Creator<GetMultipleBankMandateResult> CREATOR = new Creator<GetMultipleBankMandateResult>() {
            @Override
            public GetMultipleBankMandateResult createFromParcel(Parcel in) {
                return new GetMultipleBankMandateResult(in);
            }

            @Override
            public GetMultipleBankMandateResult[] newArray(int size) {
                return new GetMultipleBankMandateResult[size];
            }
        };

        public List<BankMandate> getBankMandate() {
            return bankMandate;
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

        public void setBankMandate(List<BankMandate> bankMandate) {
            this.bankMandate = bankMandate;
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
        public void writeToParcel(Parcel dest, int i) {
            // The presence byte is written before the list so the constructor can tell a null list
            // from an empty one. Without it, the reader would take the first bytes of the list as
            // the flag.
            if (bankMandate == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                // writeList writes each BankMandate with writeValue, which stores its class name
                // and calls its writeToParcel.
                dest.writeList(bankMandate);
            }
            dest.writeString(returnCode);
            dest.writeString(returnMsg);
            dest.writeString(uDP);
        }

        public static class BankMandate implements Parcelable {

            @SerializedName("BankAccountNo")
            @Expose
            private String bankAccountNo;
            @SerializedName("BankAccountType")
            @Expose
            private String bankAccountType;
            @SerializedName("BankBranchName")
            @Expose
            private String bankBranchName;
            @SerializedName("BankCity")
            @Expose
            private String bankCity;
            @SerializedName("BankName")
            @Expose
            private String bankName;
            @SerializedName("IFSCCode")
            @Expose
            private String iFSCCode;
            @SerializedName("RedemptionPayOutMechanism")
            @Expose
            private String redemptionPayOutMechanism;
            @SerializedName("MinorBank")
            @Expose
            private String minorBank;
            @SerializedName("IsDefaultBank")
            @Expose
            private String isDefaultBank;
            /**
             * Not written to the Parcel, so after a round trip through writeToParcel and the
             * Parcel constructor it is false, whatever it was before.
             */
            private boolean isSelectedFlag;
            private String bankCode;
            private String bankGateway;

            /**
             * Reads eleven strings in exactly the order writeToParcel writes them. bankCode and
             * bankGateway sit between minorBank and isDefaultBank here, unlike the field
             * declarations, so a new field must be added at the same position in both methods.
             */
            public BankMandate(Parcel in) {
                bankAccountNo = in.readString();
                bankAccountType = in.readString();
                bankBranchName = in.readString();
                bankCity = in.readString();
                bankName = in.readString();
                iFSCCode = in.readString();
                redemptionPayOutMechanism = in.readString();
                minorBank = in.readString();
                bankCode = in.readString();
                bankGateway = in.readString();
                isDefaultBank = in.readString();
            }

            public static final Creator<BankMandate> CREATOR = new Creator<BankMandate>() {
                @Override
                public BankMandate createFromParcel(Parcel in) {
                    return new BankMandate(in);
                }

                @Override
                public BankMandate[] newArray(int size) {
                    return new BankMandate[size];
                }
            };

            public String getBankAccountNo() {
                return bankAccountNo;
            }

            public String getBankAccountType() {
                return bankAccountType;
            }

            public String getBankBranchName() {
                return bankBranchName;
            }

            public String getBankCity() {
                return bankCity;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankGateway() {
                return bankGateway;
            }

            public String getBankName() {
                return bankName;
            }

            public String getIFSCCode() {
                return iFSCCode;
            }

            public String getIsDefaultBank() {
                return isDefaultBank;
            }

            public String getMinorBank() {
                return minorBank;
            }

            public String getRedemptionPayOutMechanism() {
                return redemptionPayOutMechanism;
            }

            /**
             * Returns the local flag set through setSelectedFlag; it is not carried through a
             * Parcel.
             */
            public boolean isSelectedFlag() {
                return isSelectedFlag;
            }

            public void setBankAccountNo(String bankAccountNo) {
                this.bankAccountNo = bankAccountNo;
            }

            public void setBankAccountType(String bankAccountType) {
                this.bankAccountType = bankAccountType;
            }

            public void setBankBranchName(String bankBranchName) {
                this.bankBranchName = bankBranchName;
            }

            public void setBankCity(String bankCity) {
                this.bankCity = bankCity;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankGateway(String bankGateway) {
                this.bankGateway = bankGateway;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setIFSCCode(String iFSCCode) {
                this.iFSCCode = iFSCCode;
            }

            public void setIsDefaultBank(String isDefaultBank) {
                this.isDefaultBank = isDefaultBank;
            }

            public void setMinorBank(String minorBank) {
                this.minorBank = minorBank;
            }

            public void setRedemptionPayOutMechanism(String redemptionPayOutMechanism) {
                this.redemptionPayOutMechanism = redemptionPayOutMechanism;
            }

            public void setSelectedFlag(boolean selectedFlag) {
                isSelectedFlag = selectedFlag;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int i) {
                // This order is the contract with the Parcel constructor. The eleven strings are
                // read back by position, so moving or dropping one write shifts every later field.
                dest.writeString(bankAccountNo);
                dest.writeString(bankAccountType);
                dest.writeString(bankBranchName);
                dest.writeString(bankCity);
                dest.writeString(bankName);
                dest.writeString(iFSCCode);
                dest.writeString(redemptionPayOutMechanism);
                dest.writeString(minorBank);
                dest.writeString(bankCode);
                dest.writeString(bankGateway);
                dest.writeString(isDefaultBank);
            }
        }

    }

}
