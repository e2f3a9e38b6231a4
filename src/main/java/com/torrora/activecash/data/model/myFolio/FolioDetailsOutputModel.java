/*
 * Models a folio lookup response that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The outer object holds three lists of nested records, each a
 * Parcelable of its own, plus several status strings. writeToParcel and the Parcel constructors
 * must write and read fields in the same order, with a presence byte before each list so a null
 * list survives the round trip. SchemeDetail getters turn blank amounts into "0" through the
 * shared ifValid check. Four investor fields carry no Gson annotations and are not parceled.
 */
package com.torrora.activecash.data.model.myFolio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FolioDetailsOutputModel implements Parcelable {
    /**
     * Android uses this to rebuild the object from a Parcel; it delegates to the Parcel
     * constructor, so any change in field order must be made there and in writeToParcel together.
     */
    public static final Creator<FolioDetailsOutputModel> CREATOR = new Creator<FolioDetailsOutputModel>() {
        @Override
        public FolioDetailsOutputModel createFromParcel(Parcel in) {
            return new FolioDetailsOutputModel(in);
        }

        @Override
        public FolioDetailsOutputModel[] newArray(int size) {
            // Allocates an array of nulls of the requested size for typed-array reads.
            return new FolioDetailsOutputModel[size];
        }
    };
    // Not Part Of Model
    private String mActivatedAmount;
    /**
     * Like mActivatedAmount above, this field and the next two have no Gson annotations and are
     * skipped by writeToParcel and the Parcel constructor, so an instance rebuilt from a Parcel
     * has all four null until the setters run again.
     */
    private String mInvestorName;
    private String mInvestorEmailId;
    private String mInvestorNumber;
    /**
     * Starts empty, so the list is non-null when Gson builds the object through the no-arg
     * constructor and the key is missing. The eight-argument constructor, a setter, or a parcel
     * with a 0x00 presence byte can still leave it null, so callers of the list getters need a
     * null check.
     */
    @SerializedName("ARNDetails")
    @Expose
    private List<ARNDetail> aRNDetails = new ArrayList<>();
    @SerializedName("BankDetails")
    @Expose
    private List<BankDetail> bankDetails = new ArrayList<>();
    @SerializedName("FatcaStatus")
    @Expose
    private String fatcaStatus;
    @SerializedName("FolioNumber")
    @Expose
    private String folioNumber;
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("SchemeDetails")
    @Expose
    private List<SchemeDetail> schemeDetails = new ArrayList<>();

    @SerializedName("UDP")
    @Expose
    private String uDP;

    /**
     * Set only by Gson, the setter or the Parcel constructor; the eight-argument constructor has
     * no parameter for it and leaves it null.
     */
    @SerializedName("TaxStatusCode")
    @Expose
    private String taxStatusCode;

    /**
     * Used by Gson and by callers that fill fields through setters; the three lists keep their
     * empty initial values.
     */
    public FolioDetailsOutputModel() {
    }

    /**
     * Stores the given list references as they are, without copying, so later changes to a passed
     * list show through the getters.
     */
    public FolioDetailsOutputModel(List<ARNDetail> aRNDetails, List<BankDetail> bankDetails, String fatcaStatus, String folioNumber, String returnCode, String returnMsg, List<SchemeDetail> schemeDetails, String uDP) {
        this.aRNDetails = aRNDetails;
        this.bankDetails = bankDetails;
        this.fatcaStatus = fatcaStatus;
        this.folioNumber = folioNumber;
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
        this.schemeDetails = schemeDetails;
        this.uDP = uDP;
    }


    /**
     * Reads in the exact order that writeToParcel writes: a presence byte and list for the ARN
     * details, then the same for bank details, four strings, a presence byte and list for schemes,
     * then uDP and taxStatusCode. For example, an object with bankDetails null is read as 0x01
     * plus the ARN list, then 0x00 with no list, after which fatcaStatus comes next. Any byte
     * other than 0x01 is taken as a null list.
     */
    public FolioDetailsOutputModel(Parcel in) {
        if (in.readByte() == 0x01) {
            aRNDetails = new ArrayList<ARNDetail>();
            // readList rebuilds each element from the class name written with it, looking that
            // class up through the given loader, which must be able to reach ARNDetail and its
            // CREATOR.
            in.readList(aRNDetails, ARNDetail.class.getClassLoader());
        } else {
            aRNDetails = null;
        }
        if (in.readByte() == 0x01) {
            bankDetails = new ArrayList<BankDetail>();
            in.readList(bankDetails, BankDetail.class.getClassLoader());
        } else {
            bankDetails = null;
        }
        // These strings follow the same order as writeToParcel; swapping two of these lines
        // silently swaps their values instead of failing.
        fatcaStatus = in.readString();
        folioNumber = in.readString();
        returnCode = in.readString();
        returnMsg = in.readString();
        if (in.readByte() == 0x01) {
            schemeDetails = new ArrayList<SchemeDetail>();
            in.readList(schemeDetails, SchemeDetail.class.getClassLoader());
        } else {
            schemeDetails = null;
        }
        uDP = in.readString();
        taxStatusCode = in.readString();
    }


    /**
     * May return null after unparceling or after a null is passed to setARNDetails, and it returns
     * the stored list itself, so changes made by callers alter this object.
     */
    public List<ARNDetail> getARNDetails() {
        return aRNDetails;
    }

    public List<BankDetail> getBankDetails() {
        return bankDetails;
    }

    public String getFatcaStatus() {
        return fatcaStatus;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<SchemeDetail> getSchemeDetails() {
        return schemeDetails;
    }

    public String getTaxStatusCode() {
        return taxStatusCode;
    }

    public String getUDP() {
        return uDP;
    }

    public String getmActivatedAmount() {
        return mActivatedAmount;
    }

    public String getmInvestorEmailId() {
        return mInvestorEmailId;
    }

    public String getmInvestorName() {
        return mInvestorName;
    }

    public String getmInvestorNumber() {
        return mInvestorNumber;
    }

    public void setARNDetails(List<ARNDetail> aRNDetails) {
        this.aRNDetails = aRNDetails;
    }

    public void setBankDetails(List<BankDetail> bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setFatcaStatus(String fatcaStatus) {
        this.fatcaStatus = fatcaStatus;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setSchemeDetails(List<SchemeDetail> schemeDetails) {
        this.schemeDetails = schemeDetails;
    }

    public void setTaxStatusCode(String taxStatusCode) {
        this.taxStatusCode = taxStatusCode;
    }

    /**
     * The parameter name differs from the field, but this sets uDP, the value that getUDP returns
     * and writeToParcel writes.
     */
    public void setUDP(String u_d_p) {
        this.uDP = u_d_p;
    }

    public void setmActivatedAmount(String mActivatedAmount) {
        this.mActivatedAmount = mActivatedAmount;
    }

    public void setmInvestorEmailId(String mInvestorEmailId) {
        this.mInvestorEmailId = mInvestorEmailId;
    }

    public void setmInvestorName(String mInvestorName) {
        this.mInvestorName = mInvestorName;
    }

    public void setmInvestorNumber(String mInvestorNumber) {
        this.mInvestorNumber = mInvestorNumber;
    }

    /**
     * Returns true only for a non-null string with at least one character left after trim; for
     * example null, "" and "  " give false while " 5 " gives true. It is static, so the nested
     * SchemeDetail getters can call it without an outer instance.
     */
    public static boolean ifValid(String value) {
        Boolean isValid = false;
        if (value != null && !value.trim().isEmpty()) {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a 0x00 flag for a null list, or 0x01 followed by the list, so the reader can tell
        // null from empty; an empty list is written as 0x01 plus a zero-length list and reads back
        // as empty, not null.
        if (aRNDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element with writeValue, so each ARNDetail is stored with its
            // class name followed by its own writeToParcel output.
            dest.writeList(aRNDetails);
        }
        if (bankDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(bankDetails);
        }
        // Null strings are allowed here; writeString marks them so that readString returns null
        // again.
        dest.writeString(fatcaStatus);
        dest.writeString(folioNumber);
        dest.writeString(returnCode);
        dest.writeString(returnMsg);
        if (schemeDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(schemeDetails);
        }
        dest.writeString(uDP);
        dest.writeString(taxStatusCode);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * One broker record from the "ARNDetails" array. It declares only a Parcel constructor; its
     * ten strings are written and read in declaration order, and any of them may be null.
     */
    public static class ARNDetail implements Parcelable {
        public static final Creator<ARNDetail> CREATOR = new Creator<ARNDetail>() {
            @Override
            public ARNDetail createFromParcel(Parcel in) {
                return new ARNDetail(in);
            }

            @Override
            public ARNDetail[] newArray(int size) {
                return new ARNDetail[size];
            }
        };
        @SerializedName("BROKER_CODE")
        @Expose
        private String bROKERCODE;
        @SerializedName("BROKER_EMAIL")
        @Expose
        private String bROKEREMAIL;
        @SerializedName("BROKER_MOBILE")
        @Expose
        private String bROKERMOBILE;
        @SerializedName("BROKER_NAME")
        @Expose
        private String bROKERNAME;
        @SerializedName("EMPLOYEE_NAME")
        @Expose
        private String eMPLOYEENAME;
        @SerializedName("EUIN_EMAIL")
        @Expose
        private String eUINEMAIL;
        @SerializedName("EUIN_MOBILE")
        @Expose
        private String eUINMOBILE;
        @SerializedName("EUIN_NO")
        @Expose
        private String eUINNO;
        @SerializedName("VALID_FROM")
        @Expose
        private String vALIDFROM;
        @SerializedName("VALID_TO")
        @Expose
        private String vALIDTO;

        /**
         * Reads the ten strings in the order writeToParcel writes them; to add a field, add its
         * read and its write at the same position.
         */
        public ARNDetail(Parcel in) {
            bROKERCODE = in.readString();
            bROKEREMAIL = in.readString();
            bROKERMOBILE = in.readString();
            bROKERNAME = in.readString();
            eMPLOYEENAME = in.readString();
            eUINEMAIL = in.readString();
            eUINMOBILE = in.readString();
            eUINNO = in.readString();
            vALIDFROM = in.readString();
            vALIDTO = in.readString();
        }

        public String getBROKERCODE() {
            return bROKERCODE;
        }

        public String getBROKEREMAIL() {
            return bROKEREMAIL;
        }

        public String getBROKERMOBILE() {
            return bROKERMOBILE;
        }

        public String getBROKERNAME() {
            return bROKERNAME;
        }

        public String getEMPLOYEENAME() {
            return eMPLOYEENAME;
        }

        public String getEUINEMAIL() {
            return eUINEMAIL;
        }

        public String getEUINMOBILE() {
            return eUINMOBILE;
        }

        public String getEUINNO() {
            return eUINNO;
        }

        public String getVALIDFROM() {
            return vALIDFROM;
        }

        public String getVALIDTO() {
            return vALIDTO;
        }

        public void setBROKERCODE(String bROKERCODE) {
            this.bROKERCODE = bROKERCODE;
        }

        public void setBROKEREMAIL(String bROKEREMAIL) {
            this.bROKEREMAIL = bROKEREMAIL;
        }

        public void setBROKERMOBILE(String bROKERMOBILE) {
            this.bROKERMOBILE = bROKERMOBILE;
        }

        public void setBROKERNAME(String bROKERNAME) {
            this.bROKERNAME = bROKERNAME;
        }

        public void setEMPLOYEENAME(String eMPLOYEENAME) {
            this.eMPLOYEENAME = eMPLOYEENAME;
        }

        public void setEUINEMAIL(String eUINEMAIL) {
            this.eUINEMAIL = eUINEMAIL;
        }

        public void setEUINMOBILE(String eUINMOBILE) {
            this.eUINMOBILE = eUINMOBILE;
        }

        public void setEUINNO(String eUINNO) {
            this.eUINNO = eUINNO;
        }

        public void setVALIDFROM(String vALIDFROM) {
            this.vALIDFROM = vALIDFROM;
        }

        public void setVALIDTO(String vALIDTO) {
            this.vALIDTO = vALIDTO;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor; each writeString accepts null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bROKERCODE);
            dest.writeString(bROKEREMAIL);
            dest.writeString(bROKERMOBILE);
            dest.writeString(bROKERNAME);
            dest.writeString(eMPLOYEENAME);
            dest.writeString(eUINEMAIL);
            dest.writeString(eUINMOBILE);
            dest.writeString(eUINNO);
            dest.writeString(vALIDFROM);
            dest.writeString(vALIDTO);
        }
    }

    /**
     * One bank account record from the "BankDetails" array, parceled as five strings in
     * declaration order; like ARNDetail, it has only a Parcel constructor.
     */
    public static class BankDetail implements Parcelable {
        public static final Creator<BankDetail> CREATOR = new Creator<BankDetail>() {
            @Override
            public BankDetail createFromParcel(Parcel in) {
                return new BankDetail(in);
            }

            @Override
            public BankDetail[] newArray(int size) {
                return new BankDetail[size];
            }
        };
        @SerializedName("AccNo")
        @Expose
        private String accNo;
        @SerializedName("BankBranch")
        @Expose
        private String bankBranch;
        @SerializedName("BankCity")
        @Expose
        private String bankCity;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;

        /**
         * Reads accNo through iFSCCode in the same order that writeToParcel writes them.
         */
        public BankDetail(Parcel in) {
            accNo = in.readString();
            bankBranch = in.readString();
            bankCity = in.readString();
            bankName = in.readString();
            iFSCCode = in.readString();
        }

        public String getAccNo() {
            return accNo;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accNo);
            dest.writeString(bankBranch);
            dest.writeString(bankCity);
            dest.writeString(bankName);
            dest.writeString(iFSCCode);
        }
    }

    /**
     * One scheme holding from the "SchemeDetails" array. The string amount getters fall back to
     * "0" for null or blank values, getMarketValue strips commas, and the loosely typed Object
     * fields keep whatever JSON type Gson produced. The parcel order differs from the declaration
     * order, because marketValue and XIRR come last.
     */
    public static class SchemeDetail implements Parcelable, Cloneable {
        public static final Creator<SchemeDetail> CREATOR = new Creator<SchemeDetail>() {
            @Override
            public SchemeDetail createFromParcel(Parcel in) {
                return new SchemeDetail(in);
            }

            @Override
            public SchemeDetail[] newArray(int size) {
                return new SchemeDetail[size];
            }
        };
        @SerializedName("ActivatedAmount")
        @Expose
        private String activatedAmount;
        @SerializedName("BrokerCode")
        @Expose
        private String brokerCode;
        /**
         * Typed as Object, so Gson stores whatever the JSON holds: a String, a Double for numbers,
         * a Boolean, a Map for objects, a List for arrays, or null. Parcel.writeValue accepts each
         * of these, and a JSON object comes back as a HashMap after readValue.
         */
        @SerializedName("BrokerEmail")
        @Expose
        private Object brokerEmail;
        @SerializedName("BrokerMobile")
        @Expose
        private Object brokerMobile;
        @SerializedName("BrokerName")
        @Expose
        private Object brokerName;
        @SerializedName("EUINEmail")
        @Expose
        private Object eUINEmail;
        @SerializedName("EUINNo")
        @Expose
        private String eUINNo;
        @SerializedName("EarnedAmount")
        @Expose
        private String earnedAmount;
        @SerializedName("EmployeeName")
        @Expose
        private Object employeeName;
        @SerializedName("EuinMobile")
        @Expose
        private Object euinMobile;
        @SerializedName("MarketValue")
        @Expose
        private String marketValue;
        @SerializedName("SchemeCode")
        @Expose
        private String schemeCode;
        @SerializedName("SchemeName")
        @Expose
        private String schemeName;
        @SerializedName("ValidFrom")
        @Expose
        private Object validFrom;
        @SerializedName("ValidTo")
        @Expose
        private Object validTo;
        @SerializedName("XIRR")
        @Expose
        private String XIRR;

        /**
         * Lets callers build a scheme through setters; every field starts null, so the amount
         * getters return "0" and getMarketValue throws until setMarketValue is called.
         */
        public SchemeDetail() {
        }

        /**
         * Reads sixteen values in writeToParcel's order.
         */
        public SchemeDetail(Parcel in) {
            activatedAmount = in.readString();
            brokerCode = in.readString();
            // readValue rebuilds the value from the type tag that writeValue stored before it, so
            // the concrete type need not be known here.
            brokerEmail = in.readValue(Object.class.getClassLoader());
            brokerMobile = in.readValue(Object.class.getClassLoader());
            brokerName = in.readValue(Object.class.getClassLoader());
            eUINEmail = in.readValue(Object.class.getClassLoader());
            eUINNo = in.readString();
            earnedAmount = in.readString();
            employeeName = in.readValue(Object.class.getClassLoader());
            euinMobile = in.readValue(Object.class.getClassLoader());
            schemeCode = in.readString();
            schemeName = in.readString();
            validFrom = in.readValue(Object.class.getClassLoader());
            validTo = in.readValue(Object.class.getClassLoader());
            // marketValue is read after validTo, not after earnedAmount where it is declared,
            // because writeToParcel writes it at that point; the order must match write for write.
            marketValue = in.readString();
            XIRR = in.readString();
        }

        /**
         * Returns the stored text unchanged when ifValid passes, so " 12 " comes back with its
         * spaces, while null, "" or "   " become "0".
         */
        public String getActivatedAmount() {
            return ifValid(activatedAmount) ? activatedAmount : "0";
        }

        public String getBrokerCode() {
            return brokerCode;
        }

        public Object getBrokerEmail() {
            return brokerEmail;
        }

        public Object getBrokerMobile() {
            return brokerMobile;
        }

        public Object getBrokerName() {
            return brokerName;
        }

        public Object getEUINEmail() {
            return eUINEmail;
        }

        public String getEUINNo() {
            return eUINNo;
        }

        /**
         * Uses the same fallback as getActivatedAmount, so a null earnedAmount yields "0".
         */
        public String getEarnedAmount() {
            return ifValid(earnedAmount) ? earnedAmount : "0";
        }

        public Object getEmployeeName() {
            return employeeName;
        }

        public Object getEuinMobile() {
            return euinMobile;
        }

        /**
         * Strips every comma, so "1,23,456.78" becomes "123456.78". Throws NullPointerException
         * when marketValue is null.
         */
        public String getMarketValue() {
            return marketValue.replace(",", "");
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public Object getValidFrom() {
            return validFrom;
        }

        public Object getValidTo() {
            return validTo;
        }

        /**
         * Same fallback as getActivatedAmount.
         */
        public String getXIRR() {
            return ifValid(XIRR) ? XIRR : "0";
        }

        public void setActivatedAmount(String activatedAmount) {
            this.activatedAmount = activatedAmount;
        }

        public void setBrokerCode(String brokerCode) {
            this.brokerCode = brokerCode;
        }

        public void setBrokerEmail(Object brokerEmail) {
            this.brokerEmail = brokerEmail;
        }

        public void setBrokerMobile(Object brokerMobile) {
            this.brokerMobile = brokerMobile;
        }

        public void setBrokerName(Object brokerName) {
            this.brokerName = brokerName;
        }

        public void setEUINEmail(Object eUINEmail) {
            this.eUINEmail = eUINEmail;
        }

        public void setEUINNo(String eUINNo) {
            this.eUINNo = eUINNo;
        }

        public void setEarnedAmount(String earnedAmount) {
            this.earnedAmount = earnedAmount;
        }

        public void setEmployeeName(Object employeeName) {
            this.employeeName = employeeName;
        }

        public void setEuinMobile(Object euinMobile) {
            this.euinMobile = euinMobile;
        }

        /**
         * Stores the text as given, commas included; writeToParcel parcels this raw form, not the
         * stripped one.
         */
        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public void setValidFrom(Object validFrom) {
            this.validFrom = validFrom;
        }

        public void setValidTo(Object validTo) {
            this.validTo = validTo;
        }

        public void setXIRR(String XIRR) {
            this.XIRR = XIRR;
        }

        /**
         * Object.clone copies the field references into a new SchemeDetail, so the Object fields,
         * such as a Map from JSON, are shared between the original and the copy. Because the class
         * implements Cloneable, the declared CloneNotSupportedException is not thrown here.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes activatedAmount raw, not the "0" fallback from its getter, so a null amount
            // stays null across the parcel.
            dest.writeString(activatedAmount);
            dest.writeString(brokerCode);
            // writeValue adds a type tag before the value so that readValue can restore it; a
            // value of a type that Parcel cannot write makes this throw at runtime.
            dest.writeValue(brokerEmail);
            dest.writeValue(brokerMobile);
            dest.writeValue(brokerName);
            dest.writeValue(eUINEmail);
            dest.writeString(eUINNo);
            dest.writeString(earnedAmount);
            dest.writeValue(employeeName);
            dest.writeValue(euinMobile);
            dest.writeString(schemeCode);
            dest.writeString(schemeName);
            dest.writeValue(validFrom);
            dest.writeValue(validTo);
            dest.writeString(marketValue);
            dest.writeString(XIRR);
        }
    }
}
