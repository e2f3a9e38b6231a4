/*
 * Holds the decoded reply of a folio account-statement lookup used in a nominee check, as a flat
 * bag of investor, joint-holder, nominee, bank and status values. Gson fills the public fields by
 * reflection, matching each JSON key to the exact string in its SerializedName annotation, and
 * does not call the setters. Any key absent from the reply leaves its field null, so readers must
 * null-check every value. The getters and setters only read and write the same public fields, so
 * direct field access and accessor calls see one shared state. No method checks or combines
 * values; any validation happens in the caller.
 */
package com.torrora.activecash.data.model.nomineeCheck.getAccountStatement;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Relies on the implicit no-argument constructor, which Gson uses to build the instance before it
 * assigns fields; adding only constructors that take arguments would change how Gson creates it.
 */
public class GetAccountStatementByFolioOutputModel {

    /**
     * The annotation string, not the Java field name, is what Gson matches, so a field may be
     * renamed freely, but editing a key string stops that value from being read and changes the
     * key written on serialization.
     */
    @SerializedName("ADDRESS_LINE1")
    public String aDDRESS_LINE1;
    @SerializedName("ADDRESS_LINE2")
    public String aDDRESS_LINE2;
    @SerializedName("ADDRESS_LINE3")
    public String aDDRESS_LINE3;
    @SerializedName("CITY")
    public String cITY;
    @SerializedName("COUNTRY")
    public String cOUNTRY;
    @SerializedName("FATHERNAME")
    public String fATHERNAME;
    /**
     * Keys in this class use both the GAURDIAN and GUARDIAN spellings, and each annotation matches
     * only its own spelling, so correcting one silently drops that field from decoding.
     */
    @SerializedName("GAURDIAN_NAME")
    public String gAURDIAN_NAME;
    @SerializedName("GAURDIAN_PAN_EXEMPT_CAT")
    public String gAURDIAN_PAN_EXEMPT_CAT;
    @SerializedName("GAURDIAN_PAN_EXEMPT_REF_NO")
    public String gAURDIAN_PAN_EXEMPT_REF_NO;
    @SerializedName("GHKYC")
    public String gHKYC;
    @SerializedName("GVALIDPAN")
    public String gVALIDPAN;
    @SerializedName("INVESTOR_CONTACT")
    public String iNVESTOR_CONTACT;
    /**
     * Dates stay as raw text; nothing here parses them, so any date format or empty value passes
     * through unchanged to whoever reads it.
     */
    @SerializedName("INVESTOR_DOB")
    public String iNVESTOR_DOB;
    @SerializedName("INVESTOR_GENDER")
    public String iNVESTOR_GENDER;
    @SerializedName("INVESTOR_NAME")
    public String iNVESTOR_NAME;
    @SerializedName("INVESTOR_PAN")
    public String iNVESTOR_PAN;
    @SerializedName("INVESTOR_TYPE")
    public String iNVESTOR_TYPE;
    @SerializedName("IVALIDPAN")
    public String iVALIDPAN;
    /**
     * Each joint-holder group (JH1, JH2, JH3) is a set of separate flat fields rather than a
     * nested object or list, so a reply with fewer holders simply leaves the unused group's fields
     * null.
     */
    @SerializedName("JH1_KYC_FLAG")
    public String jH1_KYC_FLAG;
    @SerializedName("JH1_NAME")
    public String jH1_NAME;
    @SerializedName("JH1_PAN")
    public String jH1_PAN;
    @SerializedName("JH1_PAN_EXEMPT_CAT")
    public String jH1_PAN_EXEMPT_CAT;
    /**
     * Within the JH1 group the category key uses EXEMPT and the reference key uses EXEM; both must
     * stay exactly as written for their values to be read.
     */
    @SerializedName("JH1_PAN_EXEM_REF_NO")
    public String jH1_PAN_EXEM_REF_NO;
    @SerializedName("JH1_VALIDPAN")
    public String jH1_VALIDPAN;

    @SerializedName("JH2_KYC_FLAG")
    public String jH2_KYC_FLAG;
    @SerializedName("JH2_NAME")
    public String jH2_NAME;
    @SerializedName("JH2_PAN")
    public String jH2_PAN;
    @SerializedName("JH2_PAN_EXEMPT_CAT")
    public String jH2_PAN_EXEMPT_CAT;
    @SerializedName("JH2_PAN_EXEM_REF_NO")
    public String jH2_PAN_EXEM_REF_NO;
    @SerializedName("JH2_VALIDPAN")
    public String jH2_VALIDPAN;
    /**
     * The third holder's KYC key is JH3_KYC, unlike JH1_KYC_FLAG and JH2_KYC_FLAG, so code that
     * builds key or accessor names from the holder number cannot treat the three groups alike.
     */
    @SerializedName("JH3_KYC")
    public String jH3_KYC;
    @SerializedName("JH3_NAME")
    public String jH3_NAME;
    @SerializedName("JH3_PAN")
    public String jH3_PAN;
    /**
     * Here the category key ends in EXEM_CATEGORY rather than the PAN_EXEMPT_CAT form used by the
     * first two holders, so the accessor is getjH3_PAN_EXEM_CATEGORY.
     */
    @SerializedName("JH3_PAN_EXEM_CATEGORY")
    public String jH3_PAN_EXEM_CATEGORY;
    @SerializedName("JH3_PAN_EXEM_REF_NO")
    public String jH3_PAN_EXEM_REF_NO;
    @SerializedName("JH3_VALIDPAN")
    public String jH3_VALIDPAN;
    @SerializedName("KYC_FLAG")
    public String kYC_FLAG;
    @SerializedName("MOTHERNAME")
    public String mOTHERNAME;
    @SerializedName("NOMINEE1_ADDRESS2")
    public String nOMINEE1_ADDRESS2;
    @SerializedName("NOMINEE1_ADDRESS3")
    public String nOMINEE1_ADDRESS3;
    @SerializedName("NOMINEE1_CITY")
    public String nOMINEE1_CITY;
    @SerializedName("NOMINEE1_STATE_CODE")
    public String nOMINEE1_STATE_CODE;
    /**
     * Second and third nominee values are flat fields keyed by number; a reply with one nominee
     * leaves both groups null rather than empty.
     */
    @SerializedName("NOMINEE2_ADDRESS1")
    public String nOMINEE2_ADDRESS1;
    @SerializedName("NOMINEE2_ADDRESS2")
    public String nOMINEE2_ADDRESS2;
    @SerializedName("NOMINEE2_ADDRESS3")
    public String nOMINEE2_ADDRESS3;
    @SerializedName("NOMINEE2_CITY")
    public String nOMINEE2_CITY;
    @SerializedName("NOMINEE2_DOB")
    public String nOMINEE2_DOB;
    @SerializedName("NOMINEE2_GUARDIAN_NAME")
    public String nOMINEE2_GUARDIAN_NAME;
    @SerializedName("NOMINEE2_NAME")
    public String nOMINEE2_NAME;
    @SerializedName("NOMINEE2_NOMINEE_RELATION")
    public String nOMINEE2_NOMINEE_RELATION;
    @SerializedName("NOMINEE2_STATE_CODE")
    public String nOMINEE2_STATE_CODE;
    @SerializedName("NOMINEE3_ADDRESS1")
    public String nOMINEE3_ADDRESS1;
    @SerializedName("NOMINEE3_ADDRESS2")
    public String nOMINEE3_ADDRESS2;
    @SerializedName("NOMINEE3_ADDRESS3")
    public String nOMINEE3_ADDRESS3;
    @SerializedName("NOMINEE3_CITY")
    public String nOMINEE3_CITY;
    @SerializedName("NOMINEE3_DOB")
    public String nOMINEE3_DOB;
    @SerializedName("NOMINEE3_GUARDIAN_NAME")
    public String nOMINEE3_GUARDIAN_NAME;
    @SerializedName("NOMINEE3_NAME")
    public String nOMINEE3_NAME;
    @SerializedName("NOMINEE3_NOMINEE_RELATION")
    public String nOMINEE3_NOMINEE_RELATION;
    @SerializedName("NOMINEE3_STATE_CODE")
    public String nOMINEE3_STATE_CODE;
    /**
     * The unnumbered NOMINEE_ keys are independent of the numbered groups; nothing in this class
     * copies or reconciles values between them.
     */
    @SerializedName("NOMINEE_ADDRESS")
    public String nOMINEE_ADDRESS;
    @SerializedName("NOMINEE_DOB")
    public String nOMINEE_DOB;
    @SerializedName("NOMINEE_GAURDIAN_NAME")
    public String nOMINEE_GAURDIAN_NAME;
    @SerializedName("NOMINEE_NAME")
    public String nOMINEE_NAME;
    @SerializedName("NOMINEE_RELATION")
    public String nOMINEE_RELATION;
    @SerializedName("OCCUPATION")
    public String oCCUPATION;
    @SerializedName("PAN_EXEMPT_CAT")
    public String pAN_EXEMPT_CAT;
    @SerializedName("PAN_EXEMPT_REF_NO")
    public String pAN_EXEMPT_REF_NO;
    /**
     * Typed as Object, so Gson decodes whatever JSON shape arrives: a string becomes String, a
     * number becomes Double, an object becomes a map and an array becomes a list, and callers must
     * check the runtime type before casting.
     */
    @SerializedName("PAN_EXEM_CATEGORY")
    public Object pAN_EXEM_CATEGORY;
    /**
     * Declared as String, so a JSON number in this slot is read as its text, and a JSON string is
     * kept exactly, including any leading zeros.
     */
    @SerializedName("PINCODE")
    public String pINCODE;
    @SerializedName("STATE")
    public String sTATE;
    /**
     * Like the PAN category above, an Object-typed slot, so its runtime type depends on the JSON
     * value, for example Double for a number such as 5, never Integer.
     */
    @SerializedName("UDP")
    public Object uDP;
    @SerializedName("USER_EMAIL")
    public String uSER_EMAIL;
    @SerializedName("VALIDFLAG")
    public String vALIDFLAG;
    /**
     * Gson builds a new ArrayList and decodes each array element as BankDetail; an absent key
     * leaves this null rather than an empty list, and an empty JSON array gives an empty list.
     */
    @SerializedName("BankDetails")
    public ArrayList<BankDetail> bankDetails ;

    /**
     * Status fields are kept as strings, so callers compare codes as text; for example a numeric 0
     * in the JSON arrives as the text of that number, not as an int.
     */
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("ReturnMsg")
    public String returnMsg;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this model's bank details too.
     */
    public ArrayList<BankDetail> getBankDetails() {
        return bankDetails;
    }

    /**
     * Stores the caller's list reference directly; later changes the caller makes to that list are
     * visible through getBankDetails.
     */
    public void setBankDetails(ArrayList<BankDetail> bankDetails) {
        this.bankDetails = bankDetails;
    }

    /**
     * Declared after several methods, which has no effect on decoding because Gson matches fields
     * by key, not by position in the class.
     */
    @SerializedName("FolioNo")
    public String folioNo;
    /**
     * Held as text with no conversion to boolean, so any flag value the reply sends is kept
     * verbatim and interpreting it is left to the caller.
     */
    @SerializedName("IsNomineeOpted")
    public String isNomineeOpted;

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getIsNomineeOpted() {
        return isNomineeOpted;
    }

    public void setIsNomineeOpted(String isNomineeOpted) {
        this.isNomineeOpted = isNomineeOpted;
    }

    /**
     * Like every accessor here, a plain read of a public field, so it returns null whenever the
     * reply lacked the ReturnCode key.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Accessor names are formed by prefixing get or set to the field name unchanged, giving forms
     * such as getaDDRESS_LINE1; these names do not affect Gson, which reads the fields directly.
     */
    public String getaDDRESS_LINE1() {
        return aDDRESS_LINE1;
    }

    /**
     * Setting a value here only changes this object; it becomes part of any later Gson
     * serialization under the ADDRESS_LINE1 key.
     */
    public void setaDDRESS_LINE1(String aDDRESS_LINE1) {
        this.aDDRESS_LINE1 = aDDRESS_LINE1;
    }

    public String getaDDRESS_LINE2() {
        return aDDRESS_LINE2;
    }

    public void setaDDRESS_LINE2(String aDDRESS_LINE2) {
        this.aDDRESS_LINE2 = aDDRESS_LINE2;
    }

    public String getaDDRESS_LINE3() {
        return aDDRESS_LINE3;
    }

    public void setaDDRESS_LINE3(String aDDRESS_LINE3) {
        this.aDDRESS_LINE3 = aDDRESS_LINE3;
    }

    public String getcITY() {
        return cITY;
    }

    public void setcITY(String cITY) {
        this.cITY = cITY;
    }

    public String getcOUNTRY() {
        return cOUNTRY;
    }

    public void setcOUNTRY(String cOUNTRY) {
        this.cOUNTRY = cOUNTRY;
    }

    public String getfATHERNAME() {
        return fATHERNAME;
    }

    public void setfATHERNAME(String fATHERNAME) {
        this.fATHERNAME = fATHERNAME;
    }

    public String getgAURDIAN_NAME() {
        return gAURDIAN_NAME;
    }

    public void setgAURDIAN_NAME(String gAURDIAN_NAME) {
        this.gAURDIAN_NAME = gAURDIAN_NAME;
    }

    public String getgAURDIAN_PAN_EXEMPT_CAT() {
        return gAURDIAN_PAN_EXEMPT_CAT;
    }

    public void setgAURDIAN_PAN_EXEMPT_CAT(String gAURDIAN_PAN_EXEMPT_CAT) {
        this.gAURDIAN_PAN_EXEMPT_CAT = gAURDIAN_PAN_EXEMPT_CAT;
    }

    public String getgAURDIAN_PAN_EXEMPT_REF_NO() {
        return gAURDIAN_PAN_EXEMPT_REF_NO;
    }

    public void setgAURDIAN_PAN_EXEMPT_REF_NO(String gAURDIAN_PAN_EXEMPT_REF_NO) {
        this.gAURDIAN_PAN_EXEMPT_REF_NO = gAURDIAN_PAN_EXEMPT_REF_NO;
    }

    /**
     * Returns the value stored under the GHKYC key as received, without interpretation.
     */
    public String getgHKYC() {
        return gHKYC;
    }

    public void setgHKYC(String gHKYC) {
        this.gHKYC = gHKYC;
    }

    public String getgVALIDPAN() {
        return gVALIDPAN;
    }

    public void setgVALIDPAN(String gVALIDPAN) {
        this.gVALIDPAN = gVALIDPAN;
    }

    public String getiNVESTOR_CONTACT() {
        return iNVESTOR_CONTACT;
    }

    public void setiNVESTOR_CONTACT(String iNVESTOR_CONTACT) {
        this.iNVESTOR_CONTACT = iNVESTOR_CONTACT;
    }

    public String getiNVESTOR_DOB() {
        return iNVESTOR_DOB;
    }

    public void setiNVESTOR_DOB(String iNVESTOR_DOB) {
        this.iNVESTOR_DOB = iNVESTOR_DOB;
    }

    public String getiNVESTOR_GENDER() {
        return iNVESTOR_GENDER;
    }

    public void setiNVESTOR_GENDER(String iNVESTOR_GENDER) {
        this.iNVESTOR_GENDER = iNVESTOR_GENDER;
    }

    public String getiNVESTOR_NAME() {
        return iNVESTOR_NAME;
    }

    public void setiNVESTOR_NAME(String iNVESTOR_NAME) {
        this.iNVESTOR_NAME = iNVESTOR_NAME;
    }

    public String getiNVESTOR_PAN() {
        return iNVESTOR_PAN;
    }

    public void setiNVESTOR_PAN(String iNVESTOR_PAN) {
        this.iNVESTOR_PAN = iNVESTOR_PAN;
    }

    public String getiNVESTOR_TYPE() {
        return iNVESTOR_TYPE;
    }

    public void setiNVESTOR_TYPE(String iNVESTOR_TYPE) {
        this.iNVESTOR_TYPE = iNVESTOR_TYPE;
    }

    /**
     * Returns the raw IVALIDPAN text; no check here ties it to the INVESTOR_PAN value.
     */
    public String getiVALIDPAN() {
        return iVALIDPAN;
    }

    public void setiVALIDPAN(String iVALIDPAN) {
        this.iVALIDPAN = iVALIDPAN;
    }

    public String getjH1_KYC_FLAG() {
        return jH1_KYC_FLAG;
    }

    public void setjH1_KYC_FLAG(String jH1_KYC_FLAG) {
        this.jH1_KYC_FLAG = jH1_KYC_FLAG;
    }

    public String getjH1_NAME() {
        return jH1_NAME;
    }

    public void setjH1_NAME(String jH1_NAME) {
        this.jH1_NAME = jH1_NAME;
    }

    public String getjH1_PAN() {
        return jH1_PAN;
    }

    public void setjH1_PAN(String jH1_PAN) {
        this.jH1_PAN = jH1_PAN;
    }

    public String getjH1_PAN_EXEMPT_CAT() {
        return jH1_PAN_EXEMPT_CAT;
    }

    public void setjH1_PAN_EXEMPT_CAT(String jH1_PAN_EXEMPT_CAT) {
        this.jH1_PAN_EXEMPT_CAT = jH1_PAN_EXEMPT_CAT;
    }

    public String getjH1_PAN_EXEM_REF_NO() {
        return jH1_PAN_EXEM_REF_NO;
    }

    public void setjH1_PAN_EXEM_REF_NO(String jH1_PAN_EXEM_REF_NO) {
        this.jH1_PAN_EXEM_REF_NO = jH1_PAN_EXEM_REF_NO;
    }

    public String getjH1_VALIDPAN() {
        return jH1_VALIDPAN;
    }

    public void setjH1_VALIDPAN(String jH1_VALIDPAN) {
        this.jH1_VALIDPAN = jH1_VALIDPAN;
    }

    public String getjH2_KYC_FLAG() {
        return jH2_KYC_FLAG;
    }

    public void setjH2_KYC_FLAG(String jH2_KYC_FLAG) {
        this.jH2_KYC_FLAG = jH2_KYC_FLAG;
    }

    public String getjH2_NAME() {
        return jH2_NAME;
    }

    public void setjH2_NAME(String jH2_NAME) {
        this.jH2_NAME = jH2_NAME;
    }

    public String getjH2_PAN() {
        return jH2_PAN;
    }

    public void setjH2_PAN(String jH2_PAN) {
        this.jH2_PAN = jH2_PAN;
    }

    public String getjH2_PAN_EXEMPT_CAT() {
        return jH2_PAN_EXEMPT_CAT;
    }

    public void setjH2_PAN_EXEMPT_CAT(String jH2_PAN_EXEMPT_CAT) {
        this.jH2_PAN_EXEMPT_CAT = jH2_PAN_EXEMPT_CAT;
    }

    public String getjH2_PAN_EXEM_REF_NO() {
        return jH2_PAN_EXEM_REF_NO;
    }

    public void setjH2_PAN_EXEM_REF_NO(String jH2_PAN_EXEM_REF_NO) {
        this.jH2_PAN_EXEM_REF_NO = jH2_PAN_EXEM_REF_NO;
    }

    public String getjH2_VALIDPAN() {
        return jH2_VALIDPAN;
    }

    public void setjH2_VALIDPAN(String jH2_VALIDPAN) {
        this.jH2_VALIDPAN = jH2_VALIDPAN;
    }

    /**
     * Named after the shorter JH3_KYC field, so callers looping over holders need a separate case
     * for the third holder's KYC accessor.
     */
    public String getjH3_KYC() {
        return jH3_KYC;
    }

    public void setjH3_KYC(String jH3_KYC) {
        this.jH3_KYC = jH3_KYC;
    }

    public String getjH3_NAME() {
        return jH3_NAME;
    }

    public void setjH3_NAME(String jH3_NAME) {
        this.jH3_NAME = jH3_NAME;
    }

    public String getjH3_PAN() {
        return jH3_PAN;
    }

    public void setjH3_PAN(String jH3_PAN) {
        this.jH3_PAN = jH3_PAN;
    }

    public String getjH3_PAN_EXEM_CATEGORY() {
        return jH3_PAN_EXEM_CATEGORY;
    }

    public void setjH3_PAN_EXEM_CATEGORY(String jH3_PAN_EXEM_CATEGORY) {
        this.jH3_PAN_EXEM_CATEGORY = jH3_PAN_EXEM_CATEGORY;
    }

    public String getjH3_PAN_EXEM_REF_NO() {
        return jH3_PAN_EXEM_REF_NO;
    }

    public void setjH3_PAN_EXEM_REF_NO(String jH3_PAN_EXEM_REF_NO) {
        this.jH3_PAN_EXEM_REF_NO = jH3_PAN_EXEM_REF_NO;
    }

    public String getjH3_VALIDPAN() {
        return jH3_VALIDPAN;
    }

    public void setjH3_VALIDPAN(String jH3_VALIDPAN) {
        this.jH3_VALIDPAN = jH3_VALIDPAN;
    }

    /**
     * Returns the top-level KYC_FLAG text, which is stored apart from the per-holder KYC values
     * and is not derived from them.
     */
    public String getkYC_FLAG() {
        return kYC_FLAG;
    }

    public void setkYC_FLAG(String kYC_FLAG) {
        this.kYC_FLAG = kYC_FLAG;
    }

    public String getmOTHERNAME() {
        return mOTHERNAME;
    }

    public void setmOTHERNAME(String mOTHERNAME) {
        this.mOTHERNAME = mOTHERNAME;
    }

    public String getnOMINEE1_ADDRESS2() {
        return nOMINEE1_ADDRESS2;
    }

    public void setnOMINEE1_ADDRESS2(String nOMINEE1_ADDRESS2) {
        this.nOMINEE1_ADDRESS2 = nOMINEE1_ADDRESS2;
    }

    public String getnOMINEE1_ADDRESS3() {
        return nOMINEE1_ADDRESS3;
    }

    public void setnOMINEE1_ADDRESS3(String nOMINEE1_ADDRESS3) {
        this.nOMINEE1_ADDRESS3 = nOMINEE1_ADDRESS3;
    }

    public String getnOMINEE1_CITY() {
        return nOMINEE1_CITY;
    }

    public void setnOMINEE1_CITY(String nOMINEE1_CITY) {
        this.nOMINEE1_CITY = nOMINEE1_CITY;
    }

    public String getnOMINEE1_STATE_CODE() {
        return nOMINEE1_STATE_CODE;
    }

    public void setnOMINEE1_STATE_CODE(String nOMINEE1_STATE_CODE) {
        this.nOMINEE1_STATE_CODE = nOMINEE1_STATE_CODE;
    }

    public String getnOMINEE2_ADDRESS1() {
        return nOMINEE2_ADDRESS1;
    }

    public void setnOMINEE2_ADDRESS1(String nOMINEE2_ADDRESS1) {
        this.nOMINEE2_ADDRESS1 = nOMINEE2_ADDRESS1;
    }

    public String getnOMINEE2_ADDRESS2() {
        return nOMINEE2_ADDRESS2;
    }

    public void setnOMINEE2_ADDRESS2(String nOMINEE2_ADDRESS2) {
        this.nOMINEE2_ADDRESS2 = nOMINEE2_ADDRESS2;
    }

    public String getnOMINEE2_ADDRESS3() {
        return nOMINEE2_ADDRESS3;
    }

    public void setnOMINEE2_ADDRESS3(String nOMINEE2_ADDRESS3) {
        this.nOMINEE2_ADDRESS3 = nOMINEE2_ADDRESS3;
    }

    public String getnOMINEE2_CITY() {
        return nOMINEE2_CITY;
    }

    public void setnOMINEE2_CITY(String nOMINEE2_CITY) {
        this.nOMINEE2_CITY = nOMINEE2_CITY;
    }

    public String getnOMINEE2_DOB() {
        return nOMINEE2_DOB;
    }

    public void setnOMINEE2_DOB(String nOMINEE2_DOB) {
        this.nOMINEE2_DOB = nOMINEE2_DOB;
    }

    public String getnOMINEE2_GUARDIAN_NAME() {
        return nOMINEE2_GUARDIAN_NAME;
    }

    public void setnOMINEE2_GUARDIAN_NAME(String nOMINEE2_GUARDIAN_NAME) {
        this.nOMINEE2_GUARDIAN_NAME = nOMINEE2_GUARDIAN_NAME;
    }

    public String getnOMINEE2_NAME() {
        return nOMINEE2_NAME;
    }

    public void setnOMINEE2_NAME(String nOMINEE2_NAME) {
        this.nOMINEE2_NAME = nOMINEE2_NAME;
    }

    public String getnOMINEE2_NOMINEE_RELATION() {
        return nOMINEE2_NOMINEE_RELATION;
    }

    public void setnOMINEE2_NOMINEE_RELATION(String nOMINEE2_NOMINEE_RELATION) {
        this.nOMINEE2_NOMINEE_RELATION = nOMINEE2_NOMINEE_RELATION;
    }

    public String getnOMINEE2_STATE_CODE() {
        return nOMINEE2_STATE_CODE;
    }

    public void setnOMINEE2_STATE_CODE(String nOMINEE2_STATE_CODE) {
        this.nOMINEE2_STATE_CODE = nOMINEE2_STATE_CODE;
    }

    public String getnOMINEE3_ADDRESS1() {
        return nOMINEE3_ADDRESS1;
    }

    public void setnOMINEE3_ADDRESS1(String nOMINEE3_ADDRESS1) {
        this.nOMINEE3_ADDRESS1 = nOMINEE3_ADDRESS1;
    }

    public String getnOMINEE3_ADDRESS2() {
        return nOMINEE3_ADDRESS2;
    }

    public void setnOMINEE3_ADDRESS2(String nOMINEE3_ADDRESS2) {
        this.nOMINEE3_ADDRESS2 = nOMINEE3_ADDRESS2;
    }

    public String getnOMINEE3_ADDRESS3() {
        return nOMINEE3_ADDRESS3;
    }

    public void setnOMINEE3_ADDRESS3(String nOMINEE3_ADDRESS3) {
        this.nOMINEE3_ADDRESS3 = nOMINEE3_ADDRESS3;
    }

    public String getnOMINEE3_CITY() {
        return nOMINEE3_CITY;
    }

    public void setnOMINEE3_CITY(String nOMINEE3_CITY) {
        this.nOMINEE3_CITY = nOMINEE3_CITY;
    }

    public String getnOMINEE3_DOB() {
        return nOMINEE3_DOB;
    }

    public void setnOMINEE3_DOB(String nOMINEE3_DOB) {
        this.nOMINEE3_DOB = nOMINEE3_DOB;
    }

    public String getnOMINEE3_GUARDIAN_NAME() {
        return nOMINEE3_GUARDIAN_NAME;
    }

    public void setnOMINEE3_GUARDIAN_NAME(String nOMINEE3_GUARDIAN_NAME) {
        this.nOMINEE3_GUARDIAN_NAME = nOMINEE3_GUARDIAN_NAME;
    }

    public String getnOMINEE3_NAME() {
        return nOMINEE3_NAME;
    }

    public void setnOMINEE3_NAME(String nOMINEE3_NAME) {
        this.nOMINEE3_NAME = nOMINEE3_NAME;
    }

    public String getnOMINEE3_NOMINEE_RELATION() {
        return nOMINEE3_NOMINEE_RELATION;
    }

    public void setnOMINEE3_NOMINEE_RELATION(String nOMINEE3_NOMINEE_RELATION) {
        this.nOMINEE3_NOMINEE_RELATION = nOMINEE3_NOMINEE_RELATION;
    }

    public String getnOMINEE3_STATE_CODE() {
        return nOMINEE3_STATE_CODE;
    }

    public void setnOMINEE3_STATE_CODE(String nOMINEE3_STATE_CODE) {
        this.nOMINEE3_STATE_CODE = nOMINEE3_STATE_CODE;
    }

    /**
     * Returns the single NOMINEE_ADDRESS string; it is not assembled from the numbered nominee
     * address lines.
     */
    public String getnOMINEE_ADDRESS() {
        return nOMINEE_ADDRESS;
    }

    public void setnOMINEE_ADDRESS(String nOMINEE_ADDRESS) {
        this.nOMINEE_ADDRESS = nOMINEE_ADDRESS;
    }

    public String getnOMINEE_DOB() {
        return nOMINEE_DOB;
    }

    public void setnOMINEE_DOB(String nOMINEE_DOB) {
        this.nOMINEE_DOB = nOMINEE_DOB;
    }

    public String getnOMINEE_GAURDIAN_NAME() {
        return nOMINEE_GAURDIAN_NAME;
    }

    public void setnOMINEE_GAURDIAN_NAME(String nOMINEE_GAURDIAN_NAME) {
        this.nOMINEE_GAURDIAN_NAME = nOMINEE_GAURDIAN_NAME;
    }

    public String getnOMINEE_NAME() {
        return nOMINEE_NAME;
    }

    public void setnOMINEE_NAME(String nOMINEE_NAME) {
        this.nOMINEE_NAME = nOMINEE_NAME;
    }

    public String getnOMINEE_RELATION() {
        return nOMINEE_RELATION;
    }

    public void setnOMINEE_RELATION(String nOMINEE_RELATION) {
        this.nOMINEE_RELATION = nOMINEE_RELATION;
    }

    public String getoCCUPATION() {
        return oCCUPATION;
    }

    public void setoCCUPATION(String oCCUPATION) {
        this.oCCUPATION = oCCUPATION;
    }

    public String getpAN_EXEMPT_CAT() {
        return pAN_EXEMPT_CAT;
    }

    public void setpAN_EXEMPT_CAT(String pAN_EXEMPT_CAT) {
        this.pAN_EXEMPT_CAT = pAN_EXEMPT_CAT;
    }

    public String getpAN_EXEMPT_REF_NO() {
        return pAN_EXEMPT_REF_NO;
    }

    public void setpAN_EXEMPT_REF_NO(String pAN_EXEMPT_REF_NO) {
        this.pAN_EXEMPT_REF_NO = pAN_EXEMPT_REF_NO;
    }

    /**
     * Return type is Object, matching the field, so callers must test the runtime type, for
     * example instanceof String or Double, before use.
     */
    public Object getpAN_EXEM_CATEGORY() {
        return pAN_EXEM_CATEGORY;
    }

    /**
     * Accepts any object, and Gson serializes it by its own runtime type, so storing a map or list
     * here changes the JSON shape written for this key.
     */
    public void setpAN_EXEM_CATEGORY(Object pAN_EXEM_CATEGORY) {
        this.pAN_EXEM_CATEGORY = pAN_EXEM_CATEGORY;
    }

    public String getpINCODE() {
        return pINCODE;
    }

    public void setpINCODE(String pINCODE) {
        this.pINCODE = pINCODE;
    }

    public String getsTATE() {
        return sTATE;
    }

    public void setsTATE(String sTATE) {
        this.sTATE = sTATE;
    }

    /**
     * Also returns Object; a JSON null or a missing UDP key both give null here, and the two cases
     * cannot be told apart.
     */
    public Object getuDP() {
        return uDP;
    }

    public void setuDP(Object uDP) {
        this.uDP = uDP;
    }

    public String getuSER_EMAIL() {
        return uSER_EMAIL;
    }

    public void setuSER_EMAIL(String uSER_EMAIL) {
        this.uSER_EMAIL = uSER_EMAIL;
    }

    public String getvALIDFLAG() {
        return vALIDFLAG;
    }

    /**
     * Setting this to null means Gson's default serialization leaves out the VALIDFLAG key rather
     * than writing a null value, as it does for every null field in this class.
     */
    public void setvALIDFLAG(String vALIDFLAG) {
        this.vALIDFLAG = vALIDFLAG;
    }
}
