/*
 * Defines a JSON request body as two nested objects: the outer wrapper has one field written under
 * the key "Request", and the inner Request holds every applicant, bank, address, tax, nominee and
 * joint-holder value as a String. The @SerializedName keys fix the wire names, so a serialized
 * wrapper has the shape {"Request":{"ApplicantName":"...","PAN_card":"...",...}} whatever the Java
 * fields are called. Callers create a Request through the wrapper instance, fill it with setters,
 * then attach it through the constructor or setRequest before handing the wrapper to Gson. The
 * getters are the read path once Gson has filled an instance from JSON. No method validates,
 * trims, converts or copies a value, so the JSON carries exactly the strings that were stored, and
 * a field never set stays null.
 */
package com.torrora.activecash.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Outer wrapper whose only job is to nest the inner object one level down under "Request". It
 * implements Serializable, and its single field's type does too, so the whole tree can pass
 * through Java serialization as well as through Gson.
 */
public class CreateFolioRequest implements Serializable {
    /**
     * The only key the wrapper writes. With Gson's default settings a null request is left out of
     * the output, so an empty wrapper serializes to {} rather than {"Request":null}.
     */
    @SerializedName("Request")
    @Expose
    private Request request;

    /**
     * Leaves request null. Gson uses a no-argument constructor when one exists, and code that
     * attaches the body later through setRequest starts here.
     */
    public CreateFolioRequest() {
    }

    /**
     * Stores the caller's object itself, not a copy, so later setter calls on that Request still
     * show up when the wrapper is serialized.
     */
    public CreateFolioRequest(Request request) {
        this.request = request;
    }

    /**
     * Returns the same instance that was stored, or null if nothing was attached and nothing was
     * read from JSON.
     */
    public Request getRequest() {
        return request;
    }

    /**
     * Replaces the whole body at once. Passing null detaches it, and the "Request" key then
     * disappears from default Gson output.
     */
    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing wrapper, as in
     * wrapper.new Request(). Java serialization of a Request also writes that enclosing wrapper,
     * which only works because CreateFolioRequest is Serializable too. Gson also walks superclass
     * fields, so fields inherited from BaseModelClass go through the same serialization rules as
     * the fields declared here.
     */
    public class Request extends BaseModelClass implements Serializable{
        /**
         * The Java field name and the JSON key differ in form. Renaming the field leaves the wire
         * format unchanged, but editing the annotation string changes the key the receiver sees.
         */
        @SerializedName("ADDL_INFORMATION")
        @Expose
        private String aDDLINFORMATION;
        /**
         * Held as a String, so any grouping spaces or leading zeros are sent exactly as entered
         * instead of being normalised by a numeric type.
         */
        @SerializedName("AadhaarNo")
        @Expose
        private String aadhaarNo;
        /**
         * A String keeps leading zeros that a long would drop. For example, "000123" stays
         * "000123" in the JSON, while a number would be written as 123.
         */
        @SerializedName("Account_No")
        @Expose
        private String accountNo;
        /**
         * A free-form string; nothing here restricts it to a fixed set of values, so the caller
         * decides what is allowed.
         */
        @SerializedName("Account_Type")
        @Expose
        private String accountType;
        /**
         * Address1 and Address2 are two independent keys. Nothing joins or splits them, so a long
         * address must be divided by the caller.
         */
        @SerializedName("Address1")
        @Expose
        private String address1;
        @SerializedName("Address2")
        @Expose
        private String address2;
        /**
         * Sent beside the address lines as a separate string; no code here ties its value to what
         * Address1 or Address2 contain.
         */
        @SerializedName("AddressType")
        @Expose
        private String addressType;
        @SerializedName("ApplicantName")
        @Expose
        private String applicantName;
        @SerializedName("ApplicantPrefix")
        @Expose
        private String applicantPrefix;
        /**
         * This and the other flag keys are strings, not booleans, so Gson writes them quoted.
         * Which string counts as set is settled by the caller and the receiver, not by this class.
         */
        @SerializedName("BCNT_Flag")
        @Expose
        private String bCNTFlag;
        /**
         * This and the Branch_ keys describe the bank account whose number and type are held
         * above; they are sent as separate strings, with no structure grouping them.
         */
        @SerializedName("Bank_Name")
        @Expose
        private String bankName;
        @SerializedName("Branch_Address")
        @Expose
        private String branchAddress;
        @SerializedName("Branch_City")
        @Expose
        private String branchCity;
        @SerializedName("Branch_Name")
        @Expose
        private String branchName;
        /**
         * Kept as a String, like PinCode, so a code with a leading zero is not cut short.
         */
        @SerializedName("Branch_Pin_Code")
        @Expose
        private String branchPinCode;
        /**
         * Passed through untouched. Any default value has to be supplied by the caller before
         * serialization.
         */
        @SerializedName("Broker_Code")
        @Expose
        private String brokerCode;
        /**
         * The unprefixed country keys belong to the main applicant. The JH1_ and JH2_ groups below
         * repeat the same key names with a prefix.
         */
        @SerializedName("COUNTRY_OF_BIRTH")
        @Expose
        private String cOUNTRYOFBIRTH;
        @SerializedName("COUNTRY_OF_CITIZEN")
        @Expose
        private String cOUNTRYOFCITIZEN;
        /**
         * Three numbered residency slots, matching in count the three TAX_PAYER_ID_NO keys further
         * down. Unused slots stay null and are omitted under default Gson settings.
         */
        @SerializedName("COUNTRY_TAXRESIDENCY1")
        @Expose
        private String cOUNTRYTAXRESIDENCY1;
        @SerializedName("COUNTRY_TAXRESIDENCY2")
        @Expose
        private String cOUNTRYTAXRESIDENCY2;
        @SerializedName("COUNTRY_TAXRESIDENCY3")
        @Expose
        private String cOUNTRYTAXRESIDENCY3;
        @SerializedName("City")
        @Expose
        private String city;
        /**
         * The key is CKYCNo while the field is ckycNumber, so searching the code by the JSON key
         * finds only the annotation.
         */
        @SerializedName("CKYCNo")
        @Expose
        private String ckycNumber;
        @SerializedName("Country")
        @Expose
        private String country;
        /**
         * A plain string with no date parsing. The format sent is whatever the caller stored, and
         * nothing checks that it is a real date.
         */
        @SerializedName("DOB")
        @Expose
        private String dOB;
        @SerializedName("District")
        @Expose
        private String district;
        /**
         * Stored as text like the flag keys. Its accepted values are not checked anywhere in this
         * class.
         */
        @SerializedName("Ekyc")
        @Expose
        private String ekyc;
        @SerializedName("Email")
        @Expose
        private String email;
        /**
         * The key is spelled Email_Belongsto with a lowercase t. JSON keys are matched
         * case-sensitively, so the casing must stay exactly as written, unlike the camel-case
         * field name.
         */
        @SerializedName("Email_Belongsto")
        @Expose
        private String emailBelongsTo;
        @SerializedName("FatherOrSpouse")
        @Expose
        private String fatherOrSpouse;
        @SerializedName("FatherPrefix")
        @Expose
        private String fatherPrefix;
        @SerializedName("Gender")
        @Expose
        private String gender;
        /**
         * Income and net-worth values are strings, so no rounding or number formatting happens
         * here; "250000.50" is sent with its decimals intact.
         */
        @SerializedName("Gross_Annual_Income")
        @Expose
        private String grossAnnualIncome;
        @SerializedName("Holding_Nature")
        @Expose
        private String holdingNature;
        /**
         * The key is the bare word ID. Gson matches it exactly, so a key such as "Id" coming from
         * JSON would leave this field null.
         */
        @SerializedName("ID")
        @Expose
        private String iD;
        @SerializedName("IFSC_Code")
        @Expose
        private String iFSCCode;
        /**
         * The key must stay exactly IsMajorMissMatch, including its casing and its double s. Any
         * change to the annotation string changes the key the receiver sees.
         */
        @SerializedName("IsMajorMissMatch")
        @Expose
        private String isMajorMissMatch;
        /**
         * The J1_/J2_ prefix differs from the JH1_/JH2_ prefixes and from the JO_Holder_..._1/_2
         * suffix style. When adding a key, copy the exact pattern its neighbours use.
         */
        @SerializedName("J1_Valid_PAN")
        @Expose
        private String j1ValidPAN;
        @SerializedName("J2_Valid_PAN")
        @Expose
        private String j2ValidPAN;
        /**
         * Start of the JH1_ group, which repeats the main applicant's flag, country, income,
         * net-worth, occupation, place-of-birth and tax-id keys. Adding a key for the main
         * applicant does not add its JH1_ or JH2_ counterpart.
         */
        @SerializedName("JH1_BCNT_Flag")
        @Expose
        private String jH1BCNTFlag;
        @SerializedName("JH1_COUNTRY_OF_BIRTH")
        @Expose
        private String jH1COUNTRYOFBIRTH;
        @SerializedName("JH1_COUNTRY_OF_CITIZEN")
        @Expose
        private String jH1COUNTRYOFCITIZEN;
        @SerializedName("JH1_COUNTRY_TAXRESIDENCY1")
        @Expose
        private String jH1COUNTRYTAXRESIDENCY1;
        @SerializedName("JH1_COUNTRY_TAXRESIDENCY2")
        @Expose
        private String jH1COUNTRYTAXRESIDENCY2;
        @SerializedName("JH1_COUNTRY_TAXRESIDENCY3")
        @Expose
        private String jH1COUNTRYTAXRESIDENCY3;
        @SerializedName("JH1_Gross_Annual_Income")
        @Expose
        private String jH1GrossAnnualIncome;
        @SerializedName("JH1_Net_Worth")
        @Expose
        private String jH1NetWorth;
        /**
         * The AsOf value travels as its own string, separate from the net-worth amount. Nothing
         * checks that both are set together.
         */
        @SerializedName("JH1_Net_Worth_AsOf")
        @Expose
        private String jH1NetWorthAsOf;
        @SerializedName("JH1_OCCUPATION_CODE")
        @Expose
        private String jH1OCCUPATIONCODE;
        @SerializedName("JH1_Pep_Flag")
        @Expose
        private String jH1PepFlag;
        @SerializedName("JH1_PlaceOfBirth")
        @Expose
        private String jH1PlaceOfBirth;
        /**
         * JH1 has three numbered tax-id slots, like the main applicant. A slot left unset is
         * simply left out of default Gson output.
         */
        @SerializedName("JH1_TAX_PAYER_ID_NO1")
        @Expose
        private String jH1TAXPAYERIDNO1;
        @SerializedName("JH1_TAX_PAYER_ID_NO2")
        @Expose
        private String jH1TAXPAYERIDNO2;
        @SerializedName("JH1_TAX_PAYER_ID_NO3")
        @Expose
        private String jH1TAXPAYERIDNO3;
        /**
         * Start of the JH2_ group, with the same key set as JH1_. The two groups are independent
         * fields with no shared storage.
         */
        @SerializedName("JH2_BCNT_Flag")
        @Expose
        private String jH2BCNTFlag;
        @SerializedName("JH2_COUNTRY_OF_BIRTH")
        @Expose
        private String jH2COUNTRYOFBIRTH;
        @SerializedName("JH2_COUNTRY_OF_CITIZEN")
        @Expose
        private String jH2COUNTRYOFCITIZEN;
        @SerializedName("JH2_COUNTRY_TAXRESIDENCY1")
        @Expose
        private String jH2COUNTRYTAXRESIDENCY1;
        @SerializedName("JH2_COUNTRY_TAXRESIDENCY2")
        @Expose
        private String jH2COUNTRYTAXRESIDENCY2;
        @SerializedName("JH2_COUNTRY_TAXRESIDENCY3")
        @Expose
        private String jH2COUNTRYTAXRESIDENCY3;
        @SerializedName("JH2_Gross_Annual_Income")
        @Expose
        private String jH2GrossAnnualIncome;
        @SerializedName("JH2_Net_Worth")
        @Expose
        private String jH2NetWorth;
        @SerializedName("JH2_Net_Worth_AsOf")
        @Expose
        private String jH2NetWorthAsOf;
        @SerializedName("JH2_OCCUPATION_CODE")
        @Expose
        private String jH2OCCUPATIONCODE;
        @SerializedName("JH2_Pep_Flag")
        @Expose
        private String jH2PepFlag;
        @SerializedName("JH2_PlaceOfBirth")
        @Expose
        private String jH2PlaceOfBirth;
        @SerializedName("JH2_TAX_PAYER_ID_NO1")
        @Expose
        private String jH2TAXPAYERIDNO1;
        @SerializedName("JH2_TAX_PAYER_ID_NO2")
        @Expose
        private String jH2TAXPAYERIDNO2;
        @SerializedName("JH2_TAX_PAYER_ID_NO3")
        @Expose
        private String jH2TAXPAYERIDNO3;
        /**
         * Here the holder number comes at the end of the key (JO_Holder_DOB_1), not in a prefix.
         * The _1 and _2 keys hold name, DOB and PAN for each of the two holders.
         */
        @SerializedName("JO_Holder_DOB_1")
        @Expose
        private String jOHolderDOB1;
        @SerializedName("JO_Holder_DOB_2")
        @Expose
        private String jOHolderDOB2;
        @SerializedName("JO_Holder_Name_1")
        @Expose
        private String jOHolderName1;
        @SerializedName("JO_Holder_Name_2")
        @Expose
        private String jOHolderName2;
        @SerializedName("JO_Holder_PAN_1")
        @Expose
        private String jOHolderPAN1;
        @SerializedName("JO_Holder_PAN_2")
        @Expose
        private String jOHolderPAN2;
        /**
         * The prefix keys (ApplicantPrefix, FatherPrefix, MaidenPrefix, MotherPrefix) are sent
         * apart from the names, so nothing here joins a prefix to its name.
         */
        @SerializedName("MaidenName")
        @Expose
        private String maidenName;
        @SerializedName("MaidenPrefix")
        @Expose
        private String maidenPrefix;
        @SerializedName("MaritalStatus")
        @Expose
        private String maritalStatus;
        /**
         * Like Email_Belongsto, the key uses a lowercase t, which must be kept as written.
         */
        @SerializedName("Mobile_Belongsto")
        @Expose
        private String mobileBelongsTo;
        @SerializedName("Mobile_No")
        @Expose
        private String mobileNo;
        @SerializedName("MotherName")
        @Expose
        private String motherName;
        @SerializedName("MotherPrefix")
        @Expose
        private String motherPrefix;
        @SerializedName("Net_Worth")
        @Expose
        private String netWorth;
        @SerializedName("Net_Worth_AsOf")
        @Expose
        private String netWorthAsOf;
        /**
         * Nominee_dob is the only key here ending in lowercase dob, while DOB and JO_Holder_DOB_n
         * are uppercase. Each key must be copied with its own casing.
         */
        @SerializedName("Nominee_dob")
        @Expose
        private String nomineeDob;
        @SerializedName("Nominee_Name")
        @Expose
        private String nomineeName;
        @SerializedName("Nominee_Relationship")
        @Expose
        private String nomineeRelationship;
        @SerializedName("OCCUPATION_CODE")
        @Expose
        private String oCCUPATIONCODE;
        /**
         * The key is PAN_card, with a lowercase c. The field name's capitals come from Java
         * casing, not from the key.
         */
        @SerializedName("PAN_card")
        @Expose
        private String pANCard;
        /**
         * Written into the same JSON object as the applicant data. No modifier or annotation here
         * keeps it out of serialization.
         */
        @SerializedName("Password")
        @Expose
        private String password;
        @SerializedName("Pep_Flag")
        @Expose
        private String pepFlag;
        /**
         * The office and residence phone numbers are separate keys from Mobile_No; each is sent
         * only if set.
         */
        @SerializedName("Phone_Off")
        @Expose
        private String phoneOff;
        @SerializedName("Phone_Resi")
        @Expose
        private String phoneResi;
        @SerializedName("PinCode")
        @Expose
        private String pinCode;
        @SerializedName("PlaceOfBirth")
        @Expose
        private String placeOfBirth;
        /**
         * Source and StatusCode are plain strings in the request body. This class gives them no
         * default and no meaning of its own.
         */
        @SerializedName("Source")
        @Expose
        private String source;
        @SerializedName("State")
        @Expose
        private String state;
        @SerializedName("StatusCode")
        @Expose
        private String statusCode;
        /**
         * Numbered 1 to 3 in step with the COUNTRY_TAXRESIDENCY keys; no code links a given tax id
         * to a given residency slot.
         */
        @SerializedName("TAX_PAYER_ID_NO1")
        @Expose
        private String tAXPAYERIDNO1;
        @SerializedName("TAX_PAYER_ID_NO2")
        @Expose
        private String tAXPAYERIDNO2;
        @SerializedName("TAX_PAYER_ID_NO3")
        @Expose
        private String tAXPAYERIDNO3;
        /**
         * Held as text. Whether it must be present is not enforced here.
         */
        @SerializedName("UBO_DECLARATION")
        @Expose
        private String uBODECLARATION;
        @SerializedName("UserId")
        @Expose
        private String userId;
        /**
         * The primary applicant's Valid_PAN key has no prefix, while the keys for the other
         * holders use J1_ and J2_.
         */
        @SerializedName("Valid_PAN")
        @Expose
        private String validPAN;

        /**
         * Each getter returns the stored reference as is. The result is null until a setter or
         * Gson deserialization has filled the field.
         */
        public String getADDLINFORMATION() {
            return aDDLINFORMATION;
        }

        /**
         * Returns exactly what was stored, with no masking or formatting applied.
         */
        public String getAadhaarNo() {
            return aadhaarNo;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAddressType() {
            return addressType;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantPrefix() {
            return applicantPrefix;
        }

        public String getBCNTFlag() {
            return bCNTFlag;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchAddress() {
            return branchAddress;
        }

        public String getBranchCity() {
            return branchCity;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBranchPinCode() {
            return branchPinCode;
        }

        public String getBrokerCode() {
            return brokerCode;
        }

        public String getCOUNTRYOFBIRTH() {
            return cOUNTRYOFBIRTH;
        }

        public String getCOUNTRYOFCITIZEN() {
            return cOUNTRYOFCITIZEN;
        }

        public String getCOUNTRYTAXRESIDENCY1() {
            return cOUNTRYTAXRESIDENCY1;
        }

        public String getCOUNTRYTAXRESIDENCY2() {
            return cOUNTRYTAXRESIDENCY2;
        }

        public String getCOUNTRYTAXRESIDENCY3() {
            return cOUNTRYTAXRESIDENCY3;
        }

        public String getCity() {
            return city;
        }

        /**
         * Returns the value read from or written to the CKYCNo key.
         */
        public String getCkycNumber() {
            return ckycNumber;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Returns the raw text, so callers that need a date must parse it themselves and handle a
         * null result.
         */
        public String getDOB() {
            return dOB;
        }

        public String getDistrict() {
            return district;
        }

        public String getEkyc() {
            return ekyc;
        }

        public String getEmail() {
            return email;
        }

        public String getEmailBelongsTo() {
            return emailBelongsTo;
        }

        public String getFatherOrSpouse() {
            return fatherOrSpouse;
        }

        public String getFatherPrefix() {
            return fatherPrefix;
        }

        public String getGender() {
            return gender;
        }

        public String getGrossAnnualIncome() {
            return grossAnnualIncome;
        }

        public String getHoldingNature() {
            return holdingNature;
        }

        /**
         * Returns the value for the key ID, which has no special meaning to this class.
         */
        public String getID() {
            return iD;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        /**
         * The value is a string, so callers compare text rather than test a boolean.
         */
        public String getIsMajorMissMatch() {
            return isMajorMissMatch;
        }

        /**
         * J1 and J2 have only Valid_PAN keys with this prefix; the rest of the joint-holder data
         * lives under the JH and JO_Holder keys.
         */
        public String getJ1ValidPAN() {
            return j1ValidPAN;
        }

        public String getJ2ValidPAN() {
            return j2ValidPAN;
        }

        /**
         * The JH1 getters mirror the main applicant's getters one for one, and each reads only its
         * own field.
         */
        public String getJH1BCNTFlag() {
            return jH1BCNTFlag;
        }

        public String getJH1COUNTRYOFBIRTH() {
            return jH1COUNTRYOFBIRTH;
        }

        public String getJH1COUNTRYOFCITIZEN() {
            return jH1COUNTRYOFCITIZEN;
        }

        public String getJH1COUNTRYTAXRESIDENCY1() {
            return jH1COUNTRYTAXRESIDENCY1;
        }

        public String getJH1COUNTRYTAXRESIDENCY2() {
            return jH1COUNTRYTAXRESIDENCY2;
        }

        public String getJH1COUNTRYTAXRESIDENCY3() {
            return jH1COUNTRYTAXRESIDENCY3;
        }

        public String getJH1GrossAnnualIncome() {
            return jH1GrossAnnualIncome;
        }

        public String getJH1NetWorth() {
            return jH1NetWorth;
        }

        public String getJH1NetWorthAsOf() {
            return jH1NetWorthAsOf;
        }

        public String getJH1OCCUPATIONCODE() {
            return jH1OCCUPATIONCODE;
        }

        public String getJH1PepFlag() {
            return jH1PepFlag;
        }

        public String getJH1PlaceOfBirth() {
            return jH1PlaceOfBirth;
        }

        public String getJH1TAXPAYERIDNO1() {
            return jH1TAXPAYERIDNO1;
        }

        public String getJH1TAXPAYERIDNO2() {
            return jH1TAXPAYERIDNO2;
        }

        public String getJH1TAXPAYERIDNO3() {
            return jH1TAXPAYERIDNO3;
        }

        /**
         * The JH2 getters read fields entirely separate from JH1, so filling one joint holder
         * never changes the other.
         */
        public String getJH2BCNTFlag() {
            return jH2BCNTFlag;
        }

        public String getJH2COUNTRYOFBIRTH() {
            return jH2COUNTRYOFBIRTH;
        }

        public String getJH2COUNTRYOFCITIZEN() {
            return jH2COUNTRYOFCITIZEN;
        }

        public String getJH2COUNTRYTAXRESIDENCY1() {
            return jH2COUNTRYTAXRESIDENCY1;
        }

        public String getJH2COUNTRYTAXRESIDENCY2() {
            return jH2COUNTRYTAXRESIDENCY2;
        }

        public String getJH2COUNTRYTAXRESIDENCY3() {
            return jH2COUNTRYTAXRESIDENCY3;
        }

        public String getJH2GrossAnnualIncome() {
            return jH2GrossAnnualIncome;
        }

        public String getJH2NetWorth() {
            return jH2NetWorth;
        }

        public String getJH2NetWorthAsOf() {
            return jH2NetWorthAsOf;
        }

        public String getJH2OCCUPATIONCODE() {
            return jH2OCCUPATIONCODE;
        }

        public String getJH2PepFlag() {
            return jH2PepFlag;
        }

        public String getJH2PlaceOfBirth() {
            return jH2PlaceOfBirth;
        }

        public String getJH2TAXPAYERIDNO1() {
            return jH2TAXPAYERIDNO1;
        }

        public String getJH2TAXPAYERIDNO2() {
            return jH2TAXPAYERIDNO2;
        }

        public String getJH2TAXPAYERIDNO3() {
            return jH2TAXPAYERIDNO3;
        }

        /**
         * Returns the first holder's DOB string from JO_Holder_DOB_1, unparsed.
         */
        public String getJOHolderDOB1() {
            return jOHolderDOB1;
        }

        public String getJOHolderDOB2() {
            return jOHolderDOB2;
        }

        public String getJOHolderName1() {
            return jOHolderName1;
        }

        public String getJOHolderName2() {
            return jOHolderName2;
        }

        public String getJOHolderPAN1() {
            return jOHolderPAN1;
        }

        public String getJOHolderPAN2() {
            return jOHolderPAN2;
        }

        public String getMaidenName() {
            return maidenName;
        }

        public String getMaidenPrefix() {
            return maidenPrefix;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getMobileBelongsTo() {
            return mobileBelongsTo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getMotherPrefix() {
            return motherPrefix;
        }

        /**
         * Returns the amount as text; any numeric check is left to the caller.
         */
        public String getNetWorth() {
            return netWorth;
        }

        public String getNetWorthAsOf() {
            return netWorthAsOf;
        }

        public String getNomineeDob() {
            return nomineeDob;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public String getNomineeRelationship() {
            return nomineeRelationship;
        }

        public String getOCCUPATIONCODE() {
            return oCCUPATIONCODE;
        }

        public String getPANCard() {
            return pANCard;
        }

        /**
         * A plain getter with no special handling for this field.
         */
        public String getPassword() {
            return password;
        }

        public String getPepFlag() {
            return pepFlag;
        }

        public String getPhoneOff() {
            return phoneOff;
        }

        public String getPhoneResi() {
            return phoneResi;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public String getSource() {
            return source;
        }

        public String getState() {
            return state;
        }

        /**
         * Holds whatever string was set or read under StatusCode.
         */
        public String getStatusCode() {
            return statusCode;
        }

        public String getTAXPAYERIDNO1() {
            return tAXPAYERIDNO1;
        }

        public String getTAXPAYERIDNO2() {
            return tAXPAYERIDNO2;
        }

        public String getTAXPAYERIDNO3() {
            return tAXPAYERIDNO3;
        }

        public String getUBODECLARATION() {
            return uBODECLARATION;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Last getter; like the others it has no side effects.
         */
        public String getValidPAN() {
            return validPAN;
        }

        /**
         * Each setter accepts any string, including null or empty, without trimming or validation.
         * An empty string is written as "" while null is dropped under default Gson settings.
         */
        public void setADDLINFORMATION(String aDDLINFORMATION) {
            this.aDDLINFORMATION = aDDLINFORMATION;
        }

        /**
         * Stores the value verbatim; "1234 5678" and "12345678" are sent as two different strings.
         */
        public void setAadhaarNo(String aadhaarNo) {
            this.aadhaarNo = aadhaarNo;
        }

        /**
         * Keep leading zeros by passing the text form; the value is never converted.
         */
        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public void setApplicantPrefix(String applicantPrefix) {
            this.applicantPrefix = applicantPrefix;
        }

        /**
         * Any string is accepted, so "Y", "y" and "true" are all stored and sent unchanged.
         */
        public void setBCNTFlag(String bCNTFlag) {
            this.bCNTFlag = bCNTFlag;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchAddress(String branchAddress) {
            this.branchAddress = branchAddress;
        }

        public void setBranchCity(String branchCity) {
            this.branchCity = branchCity;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setBranchPinCode(String branchPinCode) {
            this.branchPinCode = branchPinCode;
        }

        public void setBrokerCode(String brokerCode) {
            this.brokerCode = brokerCode;
        }

        public void setCOUNTRYOFBIRTH(String cOUNTRYOFBIRTH) {
            this.cOUNTRYOFBIRTH = cOUNTRYOFBIRTH;
        }

        public void setCOUNTRYOFCITIZEN(String cOUNTRYOFCITIZEN) {
            this.cOUNTRYOFCITIZEN = cOUNTRYOFCITIZEN;
        }

        public void setCOUNTRYTAXRESIDENCY1(String cOUNTRYTAXRESIDENCY1) {
            this.cOUNTRYTAXRESIDENCY1 = cOUNTRYTAXRESIDENCY1;
        }

        public void setCOUNTRYTAXRESIDENCY2(String cOUNTRYTAXRESIDENCY2) {
            this.cOUNTRYTAXRESIDENCY2 = cOUNTRYTAXRESIDENCY2;
        }

        public void setCOUNTRYTAXRESIDENCY3(String cOUNTRYTAXRESIDENCY3) {
            this.cOUNTRYTAXRESIDENCY3 = cOUNTRYTAXRESIDENCY3;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Fills the field written under the CKYCNo key.
         */
        public void setCkycNumber(String ckycNumber) {
            this.ckycNumber = ckycNumber;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * No format is enforced: "01/02/1990" and "1990-02-01" are both stored and sent unchanged,
         * so the caller must use the format the receiver expects.
         */
        public void setDOB(String dOB) {
            this.dOB = dOB;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setEkyc(String ekyc) {
            this.ekyc = ekyc;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailBelongsTo(String emailBelongsTo) {
            this.emailBelongsTo = emailBelongsTo;
        }

        public void setFatherOrSpouse(String fatherOrSpouse) {
            this.fatherOrSpouse = fatherOrSpouse;
        }

        public void setFatherPrefix(String fatherPrefix) {
            this.fatherPrefix = fatherPrefix;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGrossAnnualIncome(String grossAnnualIncome) {
            this.grossAnnualIncome = grossAnnualIncome;
        }

        public void setHoldingNature(String holdingNature) {
            this.holdingNature = holdingNature;
        }

        /**
         * Sets the value written under the key ID.
         */
        public void setID(String iD) {
            this.iD = iD;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        /**
         * Fills the IsMajorMissMatch key; the value is text, not a boolean.
         */
        public void setIsMajorMissMatch(String isMajorMissMatch) {
            this.isMajorMissMatch = isMajorMissMatch;
        }

        public void setJ1ValidPAN(String j1ValidPAN) {
            this.j1ValidPAN = j1ValidPAN;
        }

        public void setJ2ValidPAN(String j2ValidPAN) {
            this.j2ValidPAN = j2ValidPAN;
        }

        /**
         * Setting a JH1 field touches only that field. The matching JH2 and main-applicant fields
         * stay as they were.
         */
        public void setJH1BCNTFlag(String jH1BCNTFlag) {
            this.jH1BCNTFlag = jH1BCNTFlag;
        }

        public void setJH1COUNTRYOFBIRTH(String jH1COUNTRYOFBIRTH) {
            this.jH1COUNTRYOFBIRTH = jH1COUNTRYOFBIRTH;
        }

        public void setJH1COUNTRYOFCITIZEN(String jH1COUNTRYOFCITIZEN) {
            this.jH1COUNTRYOFCITIZEN = jH1COUNTRYOFCITIZEN;
        }

        public void setJH1COUNTRYTAXRESIDENCY1(String jH1COUNTRYTAXRESIDENCY1) {
            this.jH1COUNTRYTAXRESIDENCY1 = jH1COUNTRYTAXRESIDENCY1;
        }

        public void setJH1COUNTRYTAXRESIDENCY2(String jH1COUNTRYTAXRESIDENCY2) {
            this.jH1COUNTRYTAXRESIDENCY2 = jH1COUNTRYTAXRESIDENCY2;
        }

        public void setJH1COUNTRYTAXRESIDENCY3(String jH1COUNTRYTAXRESIDENCY3) {
            this.jH1COUNTRYTAXRESIDENCY3 = jH1COUNTRYTAXRESIDENCY3;
        }

        public void setJH1GrossAnnualIncome(String jH1GrossAnnualIncome) {
            this.jH1GrossAnnualIncome = jH1GrossAnnualIncome;
        }

        public void setJH1NetWorth(String jH1NetWorth) {
            this.jH1NetWorth = jH1NetWorth;
        }

        public void setJH1NetWorthAsOf(String jH1NetWorthAsOf) {
            this.jH1NetWorthAsOf = jH1NetWorthAsOf;
        }

        public void setJH1OCCUPATIONCODE(String jH1OCCUPATIONCODE) {
            this.jH1OCCUPATIONCODE = jH1OCCUPATIONCODE;
        }

        public void setJH1PepFlag(String jH1PepFlag) {
            this.jH1PepFlag = jH1PepFlag;
        }

        public void setJH1PlaceOfBirth(String jH1PlaceOfBirth) {
            this.jH1PlaceOfBirth = jH1PlaceOfBirth;
        }

        public void setJH1TAXPAYERIDNO1(String jH1TAXPAYERIDNO1) {
            this.jH1TAXPAYERIDNO1 = jH1TAXPAYERIDNO1;
        }

        public void setJH1TAXPAYERIDNO2(String jH1TAXPAYERIDNO2) {
            this.jH1TAXPAYERIDNO2 = jH1TAXPAYERIDNO2;
        }

        public void setJH1TAXPAYERIDNO3(String jH1TAXPAYERIDNO3) {
            this.jH1TAXPAYERIDNO3 = jH1TAXPAYERIDNO3;
        }

        /**
         * JH2 setters write their own fields only, independent of the JH1 group.
         */
        public void setJH2BCNTFlag(String jH2BCNTFlag) {
            this.jH2BCNTFlag = jH2BCNTFlag;
        }

        public void setJH2COUNTRYOFBIRTH(String jH2COUNTRYOFBIRTH) {
            this.jH2COUNTRYOFBIRTH = jH2COUNTRYOFBIRTH;
        }

        public void setJH2COUNTRYOFCITIZEN(String jH2COUNTRYOFCITIZEN) {
            this.jH2COUNTRYOFCITIZEN = jH2COUNTRYOFCITIZEN;
        }

        public void setJH2COUNTRYTAXRESIDENCY1(String jH2COUNTRYTAXRESIDENCY1) {
            this.jH2COUNTRYTAXRESIDENCY1 = jH2COUNTRYTAXRESIDENCY1;
        }

        public void setJH2COUNTRYTAXRESIDENCY2(String jH2COUNTRYTAXRESIDENCY2) {
            this.jH2COUNTRYTAXRESIDENCY2 = jH2COUNTRYTAXRESIDENCY2;
        }

        public void setJH2COUNTRYTAXRESIDENCY3(String jH2COUNTRYTAXRESIDENCY3) {
            this.jH2COUNTRYTAXRESIDENCY3 = jH2COUNTRYTAXRESIDENCY3;
        }

        public void setJH2GrossAnnualIncome(String jH2GrossAnnualIncome) {
            this.jH2GrossAnnualIncome = jH2GrossAnnualIncome;
        }

        public void setJH2NetWorth(String jH2NetWorth) {
            this.jH2NetWorth = jH2NetWorth;
        }

        public void setJH2NetWorthAsOf(String jH2NetWorthAsOf) {
            this.jH2NetWorthAsOf = jH2NetWorthAsOf;
        }

        public void setJH2OCCUPATIONCODE(String jH2OCCUPATIONCODE) {
            this.jH2OCCUPATIONCODE = jH2OCCUPATIONCODE;
        }

        public void setJH2PepFlag(String jH2PepFlag) {
            this.jH2PepFlag = jH2PepFlag;
        }

        public void setJH2PlaceOfBirth(String jH2PlaceOfBirth) {
            this.jH2PlaceOfBirth = jH2PlaceOfBirth;
        }

        public void setJH2TAXPAYERIDNO1(String jH2TAXPAYERIDNO1) {
            this.jH2TAXPAYERIDNO1 = jH2TAXPAYERIDNO1;
        }

        public void setJH2TAXPAYERIDNO2(String jH2TAXPAYERIDNO2) {
            this.jH2TAXPAYERIDNO2 = jH2TAXPAYERIDNO2;
        }

        public void setJH2TAXPAYERIDNO3(String jH2TAXPAYERIDNO3) {
            this.jH2TAXPAYERIDNO3 = jH2TAXPAYERIDNO3;
        }

        /**
         * Pairs with JO_Holder_Name_1 and JO_Holder_PAN_1 only by their shared _1 suffix; nothing
         * checks that all three are set together.
         */
        public void setJOHolderDOB1(String jOHolderDOB1) {
            this.jOHolderDOB1 = jOHolderDOB1;
        }

        public void setJOHolderDOB2(String jOHolderDOB2) {
            this.jOHolderDOB2 = jOHolderDOB2;
        }

        public void setJOHolderName1(String jOHolderName1) {
            this.jOHolderName1 = jOHolderName1;
        }

        public void setJOHolderName2(String jOHolderName2) {
            this.jOHolderName2 = jOHolderName2;
        }

        public void setJOHolderPAN1(String jOHolderPAN1) {
            this.jOHolderPAN1 = jOHolderPAN1;
        }

        public void setJOHolderPAN2(String jOHolderPAN2) {
            this.jOHolderPAN2 = jOHolderPAN2;
        }

        public void setMaidenName(String maidenName) {
            this.maidenName = maidenName;
        }

        public void setMaidenPrefix(String maidenPrefix) {
            this.maidenPrefix = maidenPrefix;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setMobileBelongsTo(String mobileBelongsTo) {
            this.mobileBelongsTo = mobileBelongsTo;
        }

        /**
         * Stored verbatim, so a value such as "+91-0000000000" keeps its plus sign and hyphen.
         */
        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public void setMotherPrefix(String motherPrefix) {
            this.motherPrefix = motherPrefix;
        }

        /**
         * Stores the amount as text; "1,00,000" and "100000" are sent as given.
         */
        public void setNetWorth(String netWorth) {
            this.netWorth = netWorth;
        }

        public void setNetWorthAsOf(String netWorthAsOf) {
            this.netWorthAsOf = netWorthAsOf;
        }

        public void setNomineeDob(String nomineeDob) {
            this.nomineeDob = nomineeDob;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public void setNomineeRelationship(String nomineeRelationship) {
            this.nomineeRelationship = nomineeRelationship;
        }

        public void setOCCUPATIONCODE(String oCCUPATIONCODE) {
            this.oCCUPATIONCODE = oCCUPATIONCODE;
        }

        /**
         * Fills the PAN_card key.
         */
        public void setPANCard(String pANCard) {
            this.pANCard = pANCard;
        }

        /**
         * Assigns the string as given; there is no hashing or encoding in this class.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setPepFlag(String pepFlag) {
            this.pepFlag = pepFlag;
        }

        public void setPhoneOff(String phoneOff) {
            this.phoneOff = phoneOff;
        }

        public void setPhoneResi(String phoneResi) {
            this.phoneResi = phoneResi;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public void setPlaceOfBirth(String placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Fills slot 1 of the three numbered tax-id keys; slots left unset stay null.
         */
        public void setTAXPAYERIDNO1(String tAXPAYERIDNO1) {
            this.tAXPAYERIDNO1 = tAXPAYERIDNO1;
        }

        public void setTAXPAYERIDNO2(String tAXPAYERIDNO2) {
            this.tAXPAYERIDNO2 = tAXPAYERIDNO2;
        }

        public void setTAXPAYERIDNO3(String tAXPAYERIDNO3) {
            this.tAXPAYERIDNO3 = tAXPAYERIDNO3;
        }

        public void setUBODECLARATION(String uBODECLARATION) {
            this.uBODECLARATION = uBODECLARATION;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Last setter. Like the others it returns nothing and cannot fail, so invalid values are
         * only caught wherever the request is received.
         */
        public void setValidPAN(String validPAN) {
            this.validPAN = validPAN;
        }

    }

}
