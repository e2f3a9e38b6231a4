/*
 * Static helpers shared across the app's screens. Rupee amounts are formatted with Indian digit
 * grouping or spelled out in words. Form fields are validated in place, scheme codes are mapped to
 * fund types and display labels, and folio lists are summed, filtered and sorted. The field
 * validators share one pattern: on a bad value they call showErrorMsg, set error text on the
 * TextInputLayout and usually request focus; on a good one, removeErrorMsg clears both, so those
 * two helpers work as a pair. The boolean a validator returns does not mean the same thing in
 * every method, so check the method before reading its result, and note that the remote-config
 * field is the only shared state.
 */
package com.torrora.activecash.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.SummeryScreenObject;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.panCard.MobilePopupModel;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.utilities.comparator.CustomComparatorFive;
import com.torrora.activecash.utilities.comparator.CustomComparatorFour;
import com.torrora.activecash.utilities.comparator.CustomComparatorThree;
import com.torrora.activecash.views.MultiCharPastePreventionWatcher;
import com.torrora.activecash.views.PopupDisabledActionMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class Utilities {

    private static final String TAG = "Utilities";

    /**
     * Holds the remote-config singleton; getMinInvestmentAmount assigns it again on every call.
     */
    public static FirebaseRemoteConfig fbRemoteConfig;

    /**
     * function to convert a number below one hundred to words
     */
    private static String ConvertOnesTwos(String n)
    {
        // Only values 0 to 99 fit the two tables: multiples of ten use ten[], 1 to 19 use one[],
        // and other values join a tens word and a units word. For example 47 gives "Forty Seven",
        // 15 gives "Fifteen " and 40 gives "Forty " with a trailing space; 100 or more would index
        // past the end of ten[].
        String one[] = { "", "One", "Two", "Three", "Four", "Five", "Six",
                "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
                "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen",
                "Eighteen", "Nineteen" };

        String ten[] = { "", "Ten", "Twenty", "Thirty", "Forty",
                "Fifty", "Sixty", "Seventy", "Eighty", "Ninety" };

        String str = "";
        int num = Integer.parseInt(n);
        if (num % 10 == 0)
            str += ten[num / 10] + " ";
        else if (num < 20)
            str += one[num] + " ";
        else {
            str += ten[(num - num % 10) / 10];
            str += " " + one[num % 10];
        }

        return str;
    }

    public static String INRFormat(String d) {
        // Null, empty or the literal text "null" are treated as zero, so the result is then "0".
        if (d == null || d.isEmpty() || d.equalsIgnoreCase("null")) {
            d = "0";
        }
        // Grouping commas and any minus sign are dropped, so a negative input is formatted as its
        // absolute value.
        d = d.replace(",", "");
        d = d.replaceAll("-","");
        // The fractional part is cut off, not rounded: "1234.99" becomes 1234. Text that is not a
        // number makes Double.parseDouble throw NumberFormatException.
        long l = (long) Double.parseDouble(d);
        d = l + "";
        int len = d.length();
        // The units digit is kept aside so the rest can be grouped in pairs from the right, which
        // gives the Indian layout. 1234567 becomes "12,34,56" plus '7', that is "12,34,567", and
        // 500 stays "500" because no comma goes before the first digit.
        char lastDigit = d.charAt(len - 1);
        String result = "";
        len--;
        int nDigits = 0;
        for (int i = len - 1; i >= 0; i--) {
            result = d.charAt(i) + result;
            nDigits++;
            if (((nDigits % 2) == 0) && (i > 0)) {
                result = "," + result;
            }
        }
        return result + lastDigit;
    }

    public static String INRFormatWithDecimalPoints(String amount) {
        // Null, empty or "null" return the bare "0" rather than a currency-formatted zero.
        if (amount == null || amount.isEmpty() || amount.equalsIgnoreCase("null")) {
            return "0";
        }
        amount = amount.replace(",", "");
        amount = amount.replaceAll("-","");
        double amount1 = Double.parseDouble(amount);

        // The digits are taken from Double.toString output, such as "1234.5", or "1234.0" for
        // 1234. The first digit after its point becomes lastDigit.
        amount = amount1 + "";

        char lastDigit = amount.charAt(amount.indexOf('.') + 1);
        int index;
        int nDigit = 0;
        // Counts the digits before the point, so nDigit ends as the point's index.
        for (index = 0; index < amount.length(); index++) {
            if (amount.charAt(index) == '.') {
                break;
            }
            nDigit++;
        }
        // start at the decimal point, which is dropped again below
        index = nDigit;
        String result = "";
        nDigit = 0;
        while (index >= 0) {
            result = amount.charAt(index) + result;
            nDigit++;
            if (((nDigit % 2) == 0) && (index > 0)) {
                result = "," + result;
            }
            index--;
        }

        // Only the integer digits and the trailing point are left here, so "1234.56" has become
        // "1234.".
        result = result.replaceAll(",", "");

        /** Deci Point Disabled for showing the INR amount**/
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(0);
        // Dropping the trailing point leaves the integer digits, which must fit an int for
        // Integer.parseInt. The en-IN currency format then adds the currency sign and Indian
        // grouping, with no fraction because an int is passed.
        result = result.substring(0, result.length() - 1);
        int integerPart = Integer.parseInt(result);
        result = format.format(integerPart);
        /** Deci Point Disabled for showing the INR amount**/

        if (lastDigit == '0') {
            amount = result;
        } else {
            // The first fractional digit is appended as it stands, not rounded: "1234.56" ends as
            // the formatted 1,234 followed by ".5", and "2500" gets no decimal part because its
            // digit is '0'.
            amount = result + "." + lastDigit;
        }
        return amount;
    }

    /**
     * Returns true when the amount is rejected and false when it passes, the reverse of
     * validateEmail(TextInputLayout). Empty text gives "Mandatory", any run of zeros such as "000"
     * gives "Invalid", and a value below minAmount gives the minimum message; with minAmount 500,
     * "450" is rejected and "500" passes. The text must be whole digits, since "12.5" makes
     * Long.parseLong throw NumberFormatException.
     */
    public static boolean amountEmptyCheck(TextInputLayout inputLayout, int minAmount) {
        boolean canClose = true;
        String amount = inputLayout.getEditText().getText().toString().trim();
        if (amount.isEmpty()) {
            showErrorMsg(inputLayout);
            inputLayout.setError("Mandatory");
            inputLayout.getEditText().requestFocus();
            return true;
        } else if (amount.matches("[0]+")) {
            showErrorMsg(inputLayout);
            inputLayout.setError("Invalid");
            inputLayout.getEditText().requestFocus();
            return true;
        } else if (Long.parseLong(amount) < minAmount) {
            showErrorMsg(inputLayout);
            inputLayout.setError("Amount should be greater than " + minAmount);
            inputLayout.getEditText().requestFocus();
            canClose = true;
        } else {
            removeErrorMsg(inputLayout);
            canClose = false;
        }
        return canClose;
    }

    /**
     * Checks a dd-mm-yyyy text against the calendar and then requires it to be today or later,
     * showing an error on the layout when either check fails; null or empty text returns false
     * with no error shown. The fields are compared as strings, which orders them correctly only
     * because the pattern fixes each to two or four digits.
     */
    public static boolean appointmentDateValidation(TextInputLayout ti_SIPDateSelection, String strDateOfBirth) {
        boolean finalResult = false;
        EditText dateOfBirthEt = ti_SIPDateSelection.getEditText();
        if (strDateOfBirth != null && !strDateOfBirth.isEmpty()) {
            if (strDateOfBirth.matches("([0-9]{2})-([0-9]{2})-([0-9]{4})")) {
                //February month checking
                if (strDateOfBirth.split("-")[0].compareTo("32") < 0 && strDateOfBirth.split("-")[1].compareTo("13") < 0 && strDateOfBirth.split("-")[1].compareTo("02") == 0) {
                    // Day 29 with month 02 passes only in a leap year, because in other years "29"
                    // is not below "29".
                    if (checkForLeap(strDateOfBirth.split("-")[2])) {
                        if (strDateOfBirth.split("-")[0].compareTo("30") < 0)
                            finalResult = true;
                    } else {
                        if (strDateOfBirth.split("-")[0].compareTo("29") < 0)
                            finalResult = true;
                    }
                }
                //Months other than Apr, Jun, Sep and Nov, or a day below 31
                else if ((strDateOfBirth.split("-")[1].compareTo("04") != 0 && strDateOfBirth.split("-")[1].compareTo("06") != 0 && strDateOfBirth.split("-")[1].compareTo("09") != 0 && strDateOfBirth.split("-")[1].compareTo("11") != 0) || strDateOfBirth.split("-")[0].compareTo("31") < 0) {
                    // Any other month passes unless it is April, June, September or November with
                    // day 31, so a day of "31" with month "04" fails here.
                    finalResult = true;
                }
                //The appointment date must not lie in the past
                if (finalResult) {
                    // checkValidAppointmentDate parses the text again and accepts today or any
                    // later day.
                    finalResult = Utilities.checkValidAppointmentDate(strDateOfBirth);
                    if (!finalResult) {
                        Utilities.showErrorMsg(ti_SIPDateSelection);
                        ti_SIPDateSelection.setError("Enter future date");
                        dateOfBirthEt.requestFocus();
                    }
                } else {
                    Utilities.showErrorMsg(ti_SIPDateSelection);
                    ti_SIPDateSelection.setError("Please enter DOB(dd-mm-yyyy)");
                    dateOfBirthEt.requestFocus();
                }
            } else {
                Utilities.showErrorMsg(ti_SIPDateSelection);
                ti_SIPDateSelection.setError("Please enter DOB(dd-mm-yyyy)");
                dateOfBirthEt.requestFocus();
            }
        }
        Logger.d("Time checker", "checked");
        return finalResult;
    }

    /**
     * Each invested amount is cut to an int before it is added, so "1500.75" and "200.5" sum to
     * 1700. Null or empty amounts and a null list add nothing, while non-numeric text throws
     * NumberFormatException.
     */
    public static int calculateSchemeSum(List<REFCURItem> refcurItemList) {
        int amount = 0;
        int totalAmount = 0;
        if (refcurItemList != null) {
            for (int i = 0; i < refcurItemList.size(); i++) {
                if (refcurItemList.get(i).getINVESTEDAMOUNT() != null && !refcurItemList.get(i).getINVESTEDAMOUNT().isEmpty()) {
                    amount = (int) Double.parseDouble(refcurItemList.get(i).getINVESTEDAMOUNT());
                    totalAmount = totalAmount + amount;
                }
            }
        }
        return totalAmount;
    }

    /**
     * Applies the Gregorian leap rule to the year text: 2024 and 2000 are leap years, while 1900
     * is not because it divides by 100 but not by 400.
     */
    private static boolean checkForLeap(String date) {
        return ((Integer.parseInt(date) % 4 == 0) && (Integer.parseInt(date) % 100 != 0)) || (Integer.parseInt(date) % 400 == 0);
    }

    /**
     * Compares ignoring case and stops at the first match; the list and each stored number must be
     * non-null, or a NullPointerException follows.
     */
    public static boolean checkNumberPresent(List<MobilePopupModel> mobileNumberList, String currentNumber) {
        Boolean currentFound = false;
        for (int i = 0; i < mobileNumberList.size(); i++) {
            if (mobileNumberList.get(i).getMobileNumber().equalsIgnoreCase(currentNumber)) {
                currentFound = true;
                break;
            }
        }
        return currentFound;
    }

    /**
     * The text is read as dd-MM-yyyy at midnight, and a parse failure leaves the date null and
     * yields false. It is compared with this moment minus one day, so today's midnight lies after
     * that point and passes, while yesterday's midnight lies before it and fails.
     */
    public static boolean checkValidAppointmentDate(String strAppointmentDate) {
        SimpleDateFormat input;
        Date dateBirth = null;
        input = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dateBirth = input.parse(strAppointmentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calend = Calendar.getInstance();
        calend.add(Calendar.DATE, -1);

        Date date = calend.getTime();
        if (dateBirth != null && dateBirth.after(date)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Swaps the middle field of dd-mm-yyyy text for its short month name, so a month field "03"
     * becomes "Mar". Empty text returns "", a month without a leading zero gives an empty middle
     * field, and text with fewer than two hyphens throws ArrayIndexOutOfBoundsException.
     */
    public static String convertDate(String dateToConvert) {
        String finalDateToReturn = "";
        if (!dateToConvert.isEmpty()) {
            String[] dateArray = dateToConvert.split("-");
            finalDateToReturn = dateArray[0] + "-" + findMonthInSpell(dateArray[1]) + "-" + dateArray[2];
        }
        return finalDateToReturn;
    }

    /**
     * Function to convert currency numbers into its word forms
     */
    public static String convertNumberToWords(String InputamountInWords)
    {
        // To store the final ConvertedText
        String ConvertedText = "";

        // Digits that are still to be converted
        String num = InputamountInWords;

        // condition to check if the string is
        // empty or length is more than 9
        if (num.length() > 9 || num.length()==0)
            return "";

        // Spells out a digit string of one to nine digits in the Indian system. Each pass of the
        // loop removes the leading digits of the current place, chosen by how many digits remain:
        // nine, seven or five remaining take two digits for crore, lakh or thousand; eight, six or
        // four take one; three takes the hundreds digit; and one or two finish the number.
        // Non-digit text makes Integer.parseInt throw.
        boolean flagNum=true;

        while(flagNum) {

            // To store current ConvertedText
            String curText = "";

            // Numeric value of the digits still to be converted
            int curValue = 0;
            // The last one or two digits are read as a whole, so "56" becomes "Fifty Six", "07"
            // becomes "Seven" and a lone "0" adds nothing, leaving just " Rupees only".
            if (num.length() == 2) {
                curValue = Integer.parseInt(num);
                num="";

                if (curValue != 0){
                    curText += ConvertOnesTwos(String.valueOf(curValue));
                }

            }else if (num.length() == 1) {
                curValue = Integer.parseInt(num);
                num="";

                if (curValue != 0){
                    curText += ConvertOnesTwos(String.valueOf(curValue));
                }

            }else {

                // curValue in each case is the whole remaining number, so once only zeros remain
                // nothing more is spelled out. A zero leading digit or a "00" pair is skipped but
                // still removed.
                switch (num.length()){
                    case 3 :
                        curValue = Integer.parseInt(num);
                        if (curValue != 0){
                            if(num.charAt(0)!='0')
                            curText += ConvertOnesTwos(String.valueOf(num.charAt(0)))+" " + "hundred"+" ";;
                        }

                        if (num.charAt(0)!='0'){
                            num = num.substring(1);
                        }else{
                            num = num.substring(1);
                        }

                        break;

                    case 4 :
                        curValue = Integer.parseInt(num);
                        if (curValue != 0){
                            if(num.charAt(0)!='0')
                            curText += ConvertOnesTwos(String.valueOf(num.charAt(0)))+" " + "thousand"+" ";;
                        }
                        if (num.charAt(0)!='0'){
                            num = num.substring(1);
                        }else{
                            num = num.substring(1);
                        }

                        break;

                    case 5 :
                        curValue = Integer.parseInt(num);
                        if (curValue != 0){
                            String savedata="";
                            savedata=""+num.charAt(0)+num.charAt(1);
                            if(!savedata.equals("00"))
                            curText += ConvertOnesTwos(savedata)+" " + "thousand"+" ";;
                        }

                        if (curValue != 0){
                            num = num.substring(2);
                        }else{
                            num = num.substring(2);
                        }

                        break;

                    case 6 :
                        curValue = Integer.parseInt(num);
                        if (curValue != 0){
                            if(num.charAt(0)!='0'){
                            curText += ConvertOnesTwos(""+num.charAt(0))+" " + "lakh"+" ";}
                        }
                        if (num.charAt(0)!='0') {
                            num = num.substring(1);
                        }else{
                            num = num.substring(1);
                        }

                        break;

                    case 7 :
                        curValue = Integer.parseInt(num);
                        if (curValue != 0){
                            String savedata="";
                            savedata=""+num.charAt(0)+num.charAt(1);
                            if(!savedata.equals("00"))
                                curText += ConvertOnesTwos(savedata)+" " + "lakh"+" ";
                        }
                        if (curValue != 0){
                            num = num.substring(2);
                        }else{
                            num = num.substring(2);
                        }

                        break;

                    case 8 :
                        curValue = Integer.parseInt(num);

                        if (curValue != 0){
                            if(num.charAt(0)!='0'){
                            curText += ConvertOnesTwos(""+num.charAt(0))+" " + "crore"+" ";}
                        }
                        if (num.charAt(0)!='0') {
                            num = num.substring(1);
                        }else{
                            num = num.substring(1);
                        }

                        break;

                    case 9 :
                        curValue = Integer.parseInt(num);
                        if (curValue != 0){
                            String savedata="";
                            savedata=""+num.charAt(0)+num.charAt(1);
                            if(!savedata.equals("00"))
                                curText += ConvertOnesTwos(savedata)+" " + "crore"+" ";
                        }
                        if (curValue != 0){
                            num = num.substring(2);
                        }else{
                            num = num.substring(2);
                        }

                        break;

                }
            }

            // The loop stops once fewer than two digits remain, which happens only after the one-
            // or two-digit branch has consumed the last digits.
            if(num.length()<2 || num.length()==0)
                flagNum = false;

            ConvertedText = ConvertedText + curText;
        }

        // Append the currency suffix to final ConvertedText
        ConvertedText = ConvertedText + " Rupees only";
        // For "123456" the passes give One lakh, Twenty Three thousand, Four hundred and Fifty
        // Six, joined as "One  lakh Twenty Three thousand Four  hundred Fifty Six Rupees only".
        // The doubled spaces appear where ConvertOnesTwos already ended in one, and "100000" gives
        // "One  lakh  Rupees only".
        return ConvertedText;
    }

    /**
     * Blocks the long-press and selection routes to copying and pasting, then attaches
     * MultiCharPastePreventionWatcher and a PopupDisabledActionMode callback, whose behaviour is
     * defined in those classes.
     */
    private static void disableCopyPaste(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        editText.addTextChangedListener(new MultiCharPastePreventionWatcher(editText));
        editText.setCustomSelectionActionModeCallback(new PopupDisabledActionMode());
    }

    public static void disableCopyPasteAsVisibleNumberPassword(EditText editText) {
        // Setting a password variation makes the view install a masking transformation, so
        // clearing it afterwards keeps the digits visible; the order of these two calls matters.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setTransformationMethod(null);
        disableCopyPaste(editText);
    }

    public static void disableCopyPasteAsVisibleTextPassword(EditText editText) {
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        disableCopyPaste(editText);
    }

    /**
     * check the folio has no earned amount or not which is passed as parameter
     * @param folioList folio schemes to check
     * @return False, if folio has no earned amount and vice versa
     */
    public static boolean doesFolioHasEarnedAmount(List<REFCURItem> folioList) {
        // Market values are added into an int, so the running sum is cut to a whole number after
        // each addition. Values 0.6 and 0.6 leave 0 and give false, while a single 1.5 gives true.
        // Unparseable values count as 0, negatives can cancel positives, and a null or empty list
        // gives false.
        int earnedAmountSum = 0;
        boolean folioHasEarnedAmount = false;

        if (folioList != null && folioList.size() != 0) {
            for (int i = 0; i < folioList.size(); i++) {
                earnedAmountSum += getMarketVal(folioList.get(i));
            }
            if (earnedAmountSum > 0) {
                folioHasEarnedAmount = true;
            }
        }
        return folioHasEarnedAmount;
    }

    /**
     * Returns true when the field is empty, after setting "Mandatory" and taking focus. Text of
     * only spaces counts as filled because it is not trimmed.
     */
    public static boolean editTextNullCheck(EditText editText) {
        boolean never = false;
        String data = editText.getText().toString();
        if (data != null && data.isEmpty()) {
            editText.setError("Mandatory");
            editText.requestFocus();
            never = true;
        }
        return never;
    }

    /**
     * Returns true only for text matching the platform email pattern; both failures set their
     * error and take focus.
     */
    public static boolean editTextValidateEmail(EditText editText) {
        String data = editText.getText().toString();
        boolean validated = false;
        if (data != null && data.isEmpty()) {
            editText.setError("Mandatory");
        } else if (isValidEmail(data)) {
            validated = true;
        } else {
            editText.setError("Invalid");
        }
        if (!validated) {
            editText.requestFocus();
        }
        return validated;
    }

    /**
     * Spaces, hyphens and every "+91" are removed before checking, then exactly ten digits
     * starting with 7, 8 or 9 are required. "+91 98765-43210" passes as 9876543210, while
     * "6123456789" is marked "Invalid". validateMobile(TextInputLayout) accepts any leading digit.
     */
    public static boolean editTextValidateMobile(EditText editText) {
        String data = editText.getText().toString();
        boolean validated = false;
        if (data != null && data.isEmpty()) {
            editText.setError("Mandatory");
        } else {
            if (data.contains(" ")) {
                data = data.replace(" ", "");
            }
            if (data.contains("-")) {
                data = data.replace("-", "");
            }
            if (data.contains("+91")) {
                data = data.replace("+91", "");
            }
            if (data.matches("[0-9]{10}") && (data.matches("9[0-9]{9}") || data.matches("8[0-9]{9}") || data.matches("7[0-9]{9}"))) {
                validated = true;
            } else {
                editText.setError("Invalid");
            }
        }
        if (!validated) {
            editText.requestFocus();
        }
        return validated;
    }

    /**
     * Returns true when the trimmed text is empty, so spaces alone count as empty, and returns
     * false after clearing the error.
     */
    public static boolean emptyCheck(TextInputLayout ti) {
        String s = ti.getEditText().getText().toString().trim();
        boolean canClose = true;
        if (s.isEmpty()) {
            showErrorMsg(ti);
            ti.setError("Mandatory");
            try {
                // In touch mode a view that is not focusable in touch mode refuses focus, so the
                // flag is switched on only for the request and then restored.
                if (ti.getEditText().isFocusableInTouchMode()) {
                    ti.getEditText().requestFocus();
                } else {
                    ti.getEditText().setFocusableInTouchMode(true);
                    ti.getEditText().requestFocus();
                    ti.getEditText().setFocusableInTouchMode(false);
                }
            } catch (Exception e) {
                ti.getEditText().requestFocus();
            }

            canClose = true;
        } else {
            removeErrorMsg(ti);
            canClose = false;
        }
        return canClose;
    }

    /**
     * A "+91" anywhere makes this drop the first three characters, which removes the prefix only
     * when it leads the text; what is left must be ten characters. "+919876543210" gives
     * "9876543210", while an eleven-character number without "+91" gives "". No digit check is
     * made.
     */
    public static String extraRemoval(String str) {
        String finalStr = "";
        if (str.contains("+91")) {
            finalStr = str.substring(3);
            if (finalStr.length() != 10) {
                finalStr = "";
            }
        } else if (str.length() == 10) {
            finalStr = str;
        }
        return finalStr;
    }

    /**
     * Only the two-digit month texts "01" to "12" map to a name; anything else, including "3",
     * gives "".
     */
    private static String findMonthInSpell(String strMonth) {
        String retString = "";

        switch (strMonth) {
            case "01":
                retString = "Jan";
                break;
            case "02":
                retString = "Feb";
                break;
            case "03":
                retString = "Mar";
                break;
            case "04":
                retString = "Apr";
                break;
            case "05":
                retString = "May";
                break;
            case "06":
                retString = "Jun";
                break;
            case "07":
                retString = "Jul";
                break;
            case "08":
                retString = "Aug";
                break;
            case "09":
                retString = "Sep";
                break;
            case "10":
                retString = "Oct";
                break;
            case "11":
                retString = "Nov";
                break;
            case "12":
                retString = "Dec";
                break;
        }
        return retString;
    }

    /**
     * The month is zero-based as in Calendar.MONTH, so (0, 2024) gives "Jan-2024" in an English
     * locale, and an out-of-range month leaves "-2024".
     */
    public static String formMonthYearText(int selectedMonth, int selectedYear) {
        return String.format(Locale.getDefault(), "%s-%d", Utilities.getMonthShortName(selectedMonth), selectedYear);
    }

    /**
     * Returns the relevant account type code for the account type name
     * @param accountType account type name
     * @return account type code (empty if not found)
     */
    public static String getAccountTypeCode(String accountType) {
        // Matches exactly and case-sensitively on the names produced by getAccountTypeList. An
        // unknown name gives "", and null throws NullPointerException from the string switch.
        String accountTypeCode = "";
        switch (accountType) {
            case "Non Resident Ordinary Account":
                accountTypeCode = "NRO";
                break;
            case "Non Resident External Account":
                accountTypeCode = "NRE";
                break;
            case "Savings Account":
                accountTypeCode = "SB";
                break;
            case "Current Account":
                accountTypeCode = "CA";
                break;
            case "Over Draft Account":
                accountTypeCode = "OD";
                break;
        }
        return accountTypeCode;
    }

    /**
     * Returns the account type list applicable as per the modeOfHoldingCode
     * @param modeOfHoldingCode Mode of holding code
     * @return Account type list
     */
    public static List<String> getAccountTypeList(String modeOfHoldingCode) {
        // Codes 01 and 13 get the three resident account types, 11 gets only the ordinary
        // non-resident one, 21 only the external one, and 70 both. Null, empty or unknown codes
        // give an empty list.
        List<String> accountTypeList = new ArrayList<>();
        if (modeOfHoldingCode != null && !modeOfHoldingCode.isEmpty()) {
            switch (modeOfHoldingCode) {
                case "01":
                case "13":
                    accountTypeList.add("Savings Account");
                    accountTypeList.add("Current Account");
                    accountTypeList.add("Over Draft Account");
                    break;
                case "11":
                    accountTypeList.add("Non Resident Ordinary Account");
                    break;
                case "70":
                    accountTypeList.add("Non Resident Ordinary Account");
                    // falls through to also add the external account type
                case "21":
                    accountTypeList.add("Non Resident External Account");
                    break;
            }
        }
        return accountTypeList;
    }

    /**
     * Get the initial minimum investment amount as per user balance
     * @param investmentAmountFundwise total investment amount for selected folio on user balance
     * @return  activate amount
     */
    public static String getActivateAmount(Double investmentAmountFundwise) {
        // Amounts of 5000 or less keep the fixed "1,000". Above that, half the amount is used if
        // it is at least 5000, otherwise the amount minus 5000, and either way it is rounded down
        // to a multiple of 100. So 12000 gives "6,000", 10550 gives "5,200", 8000 gives "3,000"
        // and 5150 gives "100"; a null argument throws on unboxing.
        String activateAmount = "1,000";
        if (investmentAmountFundwise > 5000) {
            Double calculatedAmount = investmentAmountFundwise / 2;

            if (calculatedAmount >= 5000) {
                calculatedAmount = calculatedAmount - calculatedAmount % 100;
            } else {
                calculatedAmount = investmentAmountFundwise - 5000;
                calculatedAmount = calculatedAmount - calculatedAmount % 100;
            }
            activateAmount = INRFormat(calculatedAmount.toString());
        }
        return activateAmount;
    }
    
    /**
     * Each word is lower-cased and then given a capital first letter, and empty pieces from
     * repeated spaces are skipped, so "jOHN  dOE" becomes "John Doe". A leading space survives as
     * one space, and trailing spaces are lost.
     */
    public static String getCapitalized(String name) {
        String[] arr = name.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            String string = arr[i];
            if (i > 0 && string.length() > 0)
                sb.append(" ");
            if (string.length() > 0)
                sb.append(string.substring(0, 1).toUpperCase() + string.substring(1));
        }
        return sb.toString();
    }

    /**
     * Reads the colour resource with no theme applied.
     */
    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId, null);
    }

    /**
     * Formats in the device's default locale and time zone, on a 24-hour clock.
     */
    public static String getCurrentDate() {
        String strFinalCurrentDate = "";
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strFinalCurrentDate = sdf.format(currentTime);

        return strFinalCurrentDate;
    }

    /**
     * Returns null when the text does not fit the pattern, so callers must check for it; a
     * malformed pattern makes the constructor throw IllegalArgumentException.
     */
    public static Date getDate(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Meant for days 1 to 31. 11, 12 and 13 take "th" before the last-digit rule applies, so 1
     * gives "st", 22 "nd", 23 "rd" and 12 "th".
     */
    public static String getDayOfMonthSuffix(final int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }

    /**
     * Measures date2 minus date1 and drops any part day, so 36 hours gives 1 and an earlier date2
     * gives a negative count.
     */
    public static long getDifferenceInDays(Date date1, Date date2) {
        long diff = date2.getTime() - date1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    @NotNull
    public static long getDifferenceInMonths(@NotNull Date startDate, @NotNull Date endDate) {
        Instant instantStart = startDate.toInstant();
        Instant instantEnd = endDate.toInstant();
        return ChronoUnit.MONTHS.between(instantEnd, instantStart);
    }

    public static int getFontName(int size) {
        if (size == Typeface.BOLD) {
            return R.font.pf_handbook_pro_regular;
        } else {
            return R.font.pf_handbook_pro_bold;
        }
    }

    /**
     * Returns the liquid and low duration schemes from the given scheme list
     */
    public static List<REFCURItem> getLiquidAndLowDurationSchemes(List<REFCURItem> sipJsonSchemeList) {
        // Keeps, in their original order, the entries whose code passes isValidSchemeCode for the
        // liquid or low-duration fund, and returns them as a new list; overnight codes are left
        // out.
        List<REFCURItem> liquidScheme = sipJsonSchemeList.stream().filter(schemes -> isValidSchemeCode(FundType.LiquidFund, schemes.getSCHCODE())
                || isValidSchemeCode(FundType.LowDurationFund, schemes.getSCHCODE())).collect(Collectors.toList());
        return liquidScheme;
    }

    /**
     * Maps the four growth codes, ignoring case, to display names from the application's string
     * resources; any other code throws IllegalArgumentException.
     */
    @NotNull
    public static String getLiquidFundDisplayName(@NotNull String schemeCode) {
        String fundDisplayName;
        if(schemeCode.equalsIgnoreCase("153G")) {
            fundDisplayName = ABFSApplication.getApplication().getString(R.string.absl_liquid_growth_regular);
        }
        else if(schemeCode.equalsIgnoreCase("153GZ")){
            fundDisplayName = ABFSApplication.getApplication().getString(R.string.absl_liquid_growth_direct);
        }else if(schemeCode.equalsIgnoreCase("43N")){
            fundDisplayName = ABFSApplication.getApplication().getString(R.string.absl_low_duration_growth_regular);
        }
        else if(schemeCode.equalsIgnoreCase("43NZ")){
            fundDisplayName =ABFSApplication.getApplication().getString(R.string.absl_low_duration_growth_direct);
        }
        else {
            throw new IllegalArgumentException("scheme code is not of liquid fund growth");
        }
        return fundDisplayName;
    }

    /**
     * Returns earned amount from folio if present, otherwise returns 0
     * @param folio folio scheme
     * @return market value of the folio
     */
    private static double getMarketVal(REFCURItem folio) {
        // parseDouble throws NullPointerException for a null value and NumberFormatException for
        // text that is not a number; both are logged and leave 0.
        double marketVal = 0;
        try {
            marketVal = Double.parseDouble(folio.getMARKETVALUE());
        } catch (NullPointerException | NumberFormatException e) {
            Logger.e(TAG, "checkIfFolioExistsAndHasEarnedAmount error = " + e.getMessage());
        }
        return marketVal;
    }

    /**
     * Sorts the caller's list in place with CustomComparatorThree and returns the element that
     * ends up last; an empty list throws IndexOutOfBoundsException.
     */
    public static REFCURItem getMaxEarnedAmountObject(List<REFCURItem> refcurItemList) {
        Collections.sort(refcurItemList, new CustomComparatorThree());
        return refcurItemList.get(refcurItemList.size() - 1);
    }

    /**
     * Works like getMaxEarnedAmountObject but orders by CustomComparatorFive, and it too changes
     * the order of the caller's list.
     */
    public static REFCURItem getMaxEarnedAmountSchemeObject(List<REFCURItem> refcurItemList) {
        Collections.sort(refcurItemList, new CustomComparatorFive());
        return refcurItemList.get(refcurItemList.size() - 1);
    }

    /**
     * Returns the fund wise minimum investment amount from the firebase remote configuration
     * @param fundType fund type
     * @return minimum investment amount
     */
    public static int getMinInvestmentAmount(FundType fundType) {
        // Reads the minimum from a remote-config key chosen by fund type, overnight included; any
        // other type throws IllegalArgumentException, and the stored string must parse as an int.
        int minAmount = 0;
        fbRemoteConfig = FirebaseRemoteConfig.getInstance();
        fbRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        long cacheExpiration = 0; // 0 will make it fetch from server

        // setDefaultsAsync and fetch both start background work and return at once, and fetch does
        // not activate what it downloads. The reads below therefore see the values already active,
        // or the defaults that are in place by then.
        fbRemoteConfig.fetch(cacheExpiration);
        if (fundType == FundType.LiquidFund) {
            minAmount = Integer.parseInt(fbRemoteConfig.getString("liquid_min_invest"));
        } else if (fundType == FundType.OverNightFund) {
            minAmount = Integer.parseInt(fbRemoteConfig.getString("overnight_min_invest"));
        } else if (fundType == FundType.LowDurationFund) {
            minAmount = Integer.parseInt(fbRemoteConfig.getString("lowduration_min_invest"));
        } else {
            throw new IllegalArgumentException("Only liquid and low duration funds are available");
        }
        return minAmount;
    }

    /**
     * Returns the respective string id as per the fund type
     * @param fundType fund type
     * @return string resource id of the error message
     */
    public static int getMinInvestmentErrorMessageStringResId(FundType fundType) {
        // Liquid and overnight share the 500 message and low duration uses the 100 one; any other
        // value, null included, throws IllegalArgumentException.
        int stringId;
        if (fundType == FundType.LiquidFund || fundType == FundType.OverNightFund) {
            stringId = R.string.minimun_invest_message_500;
        } else if (fundType == FundType.LowDurationFund) {
            stringId = R.string.minimun_invest_message_100;
        } else {
            throw new IllegalArgumentException("Only liquid and low duration funds are available");
        }
        return stringId;
    }

    /**
     * Get the mode type (Regular/Direct) from the schemeCode and context
     * @param context context
     * @param schemeCode scheme code
     * @return mode type (Regular/Direct)
     */
    public static String getModeType(Context context, String schemeCode) {
        // Among the listed codes, those ending in Z give the direct label and their counterparts
        // the regular label. Matching is exact and case-sensitive, an unknown code gives "", and
        // null throws NullPointerException.
        String retVal = "";
        switch (schemeCode) {
            case "153G":
            case "43N":
            case "153D":
            case "153WD":
            case "153DD":
                retVal = context.getString(R.string.regular);
                break;
            case "153GZ":
            case "43NZ":
            case "153Z":
            case "153WZ":
            case "153DZ":
                retVal = context.getString(R.string.direct);
                break;
        }
        return retVal;
    }

    /**
     * Uses zero-based Calendar months, 0 for January, and returns "" for anything outside 0 to 11.
     * The abbreviation comes in the device's language.
     */
    public static String getMonthShortName(int monthNumber) {
        if (monthNumber < 0 || monthNumber >= 12) {
            return "";
        }
        String monthName = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, monthNumber);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            month_date.setCalendar(cal);
            monthName = month_date.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthName;
    }

    /**
     * Get the NRI and NRO mode of holding codes
     * @return mode of holding codes
     */
    public static List<String> getNriNroList() {
        // A new list is built on each call, so a caller may change it freely.
        List<String> nriNroList = new ArrayList<>();
        nriNroList.add("11");
        nriNroList.add("21");
        nriNroList.add("24");
        nriNroList.add("26");
        nriNroList.add("27");
        nriNroList.add("28");
        nriNroList.add("29");
        nriNroList.add("70");
        return nriNroList;
    }

    /**
     * Get the option type (Growth/Dividend) from the schemeCode and context
     * @param context context
     * @param schemeCode scheme code
     * @return option type
     */
    public static String getOptionType(Context context, String schemeCode) {
        // Returns growth for the liquid and low-duration growth codes, and plain, daily or weekly
        // dividend for the 153 dividend codes. Matching is exact and case-sensitive, and an
        // unknown code gives "".
        String retVal = "";
        switch (schemeCode) {
            case "153G":
            case "153GZ":
            case "43N":
            case "43NZ":
                retVal = context.getString(R.string.growth);
                break;
            case "153D":
            case "153Z":
                retVal = context.getString(R.string.dividend);
                break;
            case "153DD":
            case "153DZ":
                retVal = context.getString(R.string.daily_dividend);
                break;
            case "153WD":
            case "153WZ":
                retVal = context.getString(R.string.weekly_dividend);
                break;
        }
        return retVal;
    }

    /**
     * Get the scheme option type (Growth/Dividend/Direct/Daily Dividend) from the scheme code and context
     * @param context context
     * @param schemeCode scheme code
     * @return scheme option type
     */
    public static String getSchemeOptionType(Context context, String schemeCode) {
        // Joins the option and plan labels with a hyphen, for example the growth label, "-" and
        // the regular label for "153G". Only 153 codes are listed, so "43N" gives "".
        String retVal = "";
        switch (schemeCode) {
            case "153G":
                retVal = context.getString(R.string.growth) + "-" + context.getString(R.string.regular);
                break;
            case "153Z":
                retVal = context.getString(R.string.dividend) + "-" + context.getString(R.string.direct);
                break;
            case "153D":
                retVal = context.getString(R.string.dividend) + "-" + context.getString(R.string.regular);
                break;
            case "153GZ":
                retVal = context.getString(R.string.growth) + "-" + context.getString(R.string.direct);
                break;
            case "153DD":
                retVal = context.getString(R.string.daily_dividend) + "-" + context.getString(R.string.regular);
                break;
            case "153DZ":
                retVal = context.getString(R.string.daily_dividend) + "-" + context.getString(R.string.direct);
                break;
            case "153WD":
                retVal = context.getString(R.string.weekly_dividend) + "-" + context.getString(R.string.regular);
                break;
            case "153WZ":
                retVal = context.getString(R.string.weekly_dividend) + "-" + context.getString(R.string.direct);
                break;
        }
        return retVal;
    }

    /**
     * Everything but digits and dots is stripped before comparing, so "153GZ" and "153G" both
     * become "153" and "43NZ" becomes "43". The result is the FundType whose getFundCode matches
     * ignoring case, or null.
     */
    private static FundType getSchemeType(String schemes) {
        FundType retValue = null;
        schemes = schemes.replaceAll("[^0-9.]", "");
        if (schemes.equalsIgnoreCase(FundType.LiquidFund.getFundCode())) {
            retValue = FundType.LiquidFund;
        } else if (schemes.equalsIgnoreCase(FundType.OverNightFund.getFundCode())) {
            retValue = FundType.OverNightFund;
        } else if (schemes.equalsIgnoreCase(FundType.LowDurationFund.getFundCode())) {
            retValue = FundType.LowDurationFund;
        }
        return retValue;
    }

    /**
     * Get the scheme wise list with their corresponding details like invested amount, current value and rate of increment
     * @param folioDetailsList folio schemes
     * @return It returns a scheme wise list
     */
    public static List<SummeryScreenObject> getSchemesList(List<REFCURItem> folioDetailsList) {
        // A null list gives an empty result. The caller's list is sorted in place by
        // CustomComparatorFour, so the output follows that order.
        List<SummeryScreenObject> schemesList = new ArrayList<>();
        if (folioDetailsList == null) {
            return schemesList;
        }

        if (folioDetailsList.size() > 0) {
            Collections.sort(folioDetailsList, new CustomComparatorFour());
        }

        for (int i = 0; i < folioDetailsList.size(); i++) {
            if (folioDetailsList.get(i).getINVESTEDAMOUNT() != null && !folioDetailsList.get(i).getINVESTEDAMOUNT().isEmpty()) {
                // Entries with a missing, empty or zero invested amount are left out, and the kept
                // ones must carry numeric market value and XIRR text, or parseDouble throws.
                if (!folioDetailsList.get(i).getINVESTEDAMOUNT().isEmpty() && Double.parseDouble(folioDetailsList.get(i).getINVESTEDAMOUNT()) != 0) {
                    SummeryScreenObject summeryScreenObject = new SummeryScreenObject();
                    summeryScreenObject.setInvestedAmount(Double.parseDouble(folioDetailsList.get(i).getINVESTEDAMOUNT()));
                    summeryScreenObject.setCurrentAmount(Double.parseDouble(folioDetailsList.get(i).getMARKETVALUE()));
                    summeryScreenObject.setRateOfIncrement(Double.parseDouble(folioDetailsList.get(i).getXIRR()));
                    summeryScreenObject.setActivated(true);
                    // The fund type may be null when getSchemeType finds no match; the direct flag
                    // comes from isDirect and the dividend flag from isDividend.
                    summeryScreenObject.setFundType(getSchemeType(folioDetailsList.get(i).getSCHCODE()));
                    summeryScreenObject.setDividend(isDividend(folioDetailsList.get(i).getSCHCODE()));
                    summeryScreenObject.setSelf(isDirect(folioDetailsList.get(i).getSCHCODE()));
                    schemesList.add(summeryScreenObject);
                }
            }
        }
        return schemesList;
    }

    /**
     * Returns folio based on argument fundType
     * @param fundType liquid or lowDuration
     * @param folioList folio schemes
     * @return List<REFCURItem>
     */
    public static List<REFCURItem> getSelectedSchemes(FundType fundType, List<REFCURItem> folioList) {
        // Filters by isValidSchemeCode for the given type, keeping the original order; a null list
        // throws NullPointerException.
        List<REFCURItem> selectedSchemesFundwise = folioList.stream().filter(folio -> isValidSchemeCode(fundType, folio.getSCHCODE())).collect(Collectors.toList());
        return selectedSchemesFundwise;
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    public static String getTimeStamp() {
        // Uses a 12-hour clock with an AM/PM marker in the en-IN locale, unlike the 24-hour
        // getCurrentDate and getTransactionDate.
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", new Locale("en", "IN")).format(new Date());
    }

    public static String getTransactionDate() {
        Date currentTime = Calendar.getInstance().getTime();
        // Uses a two-digit year and a 24-hour clock in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
        String dateStr = sdf.format(currentTime);
        return dateStr;
    }

    /**
     * The context must be an Activity with a focused view; otherwise the cast or getCurrentFocus
     * fails, the exception is swallowed and the keyboard stays as it was. With HIDE_NOT_ALWAYS, a
     * keyboard opened by showKeyboard's SHOW_FORCED request stays open.
     */
    public static void hideKeyboard(Context context) {
        if ((context != null) && (context.getSystemService(Context.INPUT_METHOD_SERVICE) != null)) {
            try {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns whether scheme is direct or not
     * @param schemes schemes string
     * @return isDirect
     */
    public static Boolean isDirect(String schemes) {
        // Only 153GZ, 157GZ and 43NZ count, ignoring case; other codes, 153DZ included, return
        // false, and so does null.
        Boolean isDirect = false;
        if (schemes != null) {
            if (schemes.equalsIgnoreCase("153GZ") || schemes.equalsIgnoreCase("157GZ") || schemes.equalsIgnoreCase("43NZ")) {
                isDirect = true;
            }
        }
        return isDirect;
    }


    /**
     * Returns whether scheme is dividend or not
     * @param schemes schemes string
     * @return isDividend
     */
    public static Boolean isDividend(String schemes) {
        // Matches the six 153 dividend codes ignoring case; null never matches, so it gives false.
        Boolean liquidFundDividend = false;
        List<String> scheme = new ArrayList<>();
        scheme.add("153DD");
        scheme.add("153D");
        scheme.add("153WD");
        scheme.add("153DZ");
        scheme.add("153Z");
        scheme.add("153WZ");
        for (String DividendScheme : scheme) {
            if (DividendScheme.equalsIgnoreCase(schemes)) {
                liquidFundDividend = true;
            }
        }
        return liquidFundDividend;
    }

    /**
     * returns whether selected scheme is liquid growth fund or not
     * @param schemeCode scheme code
     * @return is liquid fund (true/false)
     */
    public static Boolean isLiquidFundGrowth(String schemeCode) {
        // True for the regular and Z codes of both the liquid and the low-duration growth schemes,
        // ignoring case; null throws NullPointerException.
        return (schemeCode.equalsIgnoreCase("153GZ") || schemeCode.equalsIgnoreCase("153G") || schemeCode.equalsIgnoreCase("43NZ") || schemeCode.equalsIgnoreCase("43N"));
    }

    /**
     * Check if network is available or not
     * return true if available else false
     */
    public static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports itself both available and connected;
        // a missing service is caught as NullPointerException and gives false.
        ConnectivityManager connectivityManager = null;
        boolean isNetworkAvailable = false;
        try {
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected();
        } catch (NullPointerException e) {
        }
        return isNetworkAvailable;
    }

    /**
     * Method to match the pattern of email
     */
    private static boolean isValidEmail(String email) {
        // The whole string must match the platform email pattern, not just part of it.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Validate the selected scheme code with passed fund type scheme code
     * @param fundType   liquid or low duration or overnight
     * @param schemeCode scheme code
     * @return true if valid else false
     */
    public static boolean isValidSchemeCode(FundType fundType, String schemeCode) {
        // Matching trims spaces and ignores case, so " 153gz " counts as liquid. Null or blank
        // codes return false before the switch, and a null fundType throws NullPointerException in
        // the switch.
        boolean returnValue = false;
        if (schemeCode == null || schemeCode.trim().isEmpty()) {
            return false;
        }
        switch (fundType) {
            case LowDurationFund:
                if (schemeCode.trim().equalsIgnoreCase("43NZ")
                        || schemeCode.trim().equalsIgnoreCase("43N")) {
                    returnValue = true;
                }
                break;
            case OverNightFund:
                if (schemeCode.trim().equalsIgnoreCase("157GZ")
                        || schemeCode.trim().equalsIgnoreCase("157G")) {
                    returnValue = true;
                }
                break;
            case LiquidFund:
                if (schemeCode.trim().equalsIgnoreCase("153GZ")
                        || schemeCode.trim().equalsIgnoreCase("153G")) {
                    returnValue = true;
                }
                break;
            default:
                returnValue = false;
                break;
        }
        return returnValue;
    }

    /**
     * "12.5" gives 12.5, while null or non-numeric text is logged and gives 0.0.
     */
    public static double parseDoubleOrZero(String doubleString) {
        try {
            return Double.parseDouble(doubleString);
        } catch (NumberFormatException | NullPointerException e) {
            Logger.e(TAG, "getValueOrZero error = " + e.getMessage());
        }
        return 0.0;
    }

    /**
     * Undoes showErrorMsg by clearing the error text and hiding the layout's second child, which
     * it does only when the layout has exactly two children.
     */
    public static void removeErrorMsg(TextInputLayout ti) {
        ti.setError(null);
        if (ti.getChildCount() == 2)
            ti.getChildAt(1).setVisibility(View.GONE);
    }

    /**
     * Strips "$", ",", "%", spaces and "₹", then every "Y", "r" and "s", case-sensitively and
     * anywhere in the text. "₹1,234.50" becomes "1234.50" and "3 Yrs" becomes "3"; null throws
     * IllegalArgumentException.
     */
    public static String replaceRegular(String value) {
        if (value == null) {
            throw new IllegalArgumentException("value cannot be null");
        }
        value = value.replaceAll("[$,% ]", "");
        value = value.replace("₹", "");
        value = value.replace("Y", "");
        value = value.replace("r", "");
        value = value.replace("s", "");
        return value;
    }

    /**
     * Round off the value to the given number of decimal places
     * @param value value
     * @param places decimal places to be round off
     * @return round off decimal point value
     */
    public static double roundOff(double value, int places) {
        // Scales by 10 to the given power, rounds to the nearest long and scales back, so
        // roundOff(1.2367, 2) gives 1.24. Math.round sends halves upward, so -1.5 at zero places
        // gives -1.0, and negative places throw IllegalArgumentException.
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Shows the layout's second child only when the layout has exactly two children; the
     * validators call it before setting error text.
     */
    public static void showErrorMsg(TextInputLayout ti) {
        if (ti.getChildCount() == 2) {
            ti.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * toggleSoftInput flips the keyboard, so if it is already showing, this call hides it.
     */
    public static void showKeyboard(Context context) {
        if ((context != null) && (context.getSystemService(Context.INPUT_METHOD_SERVICE) != null)) {
            try {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Parses dd-MM-yyyy as midnight and requires that moment to lie before now, so today and
     * earlier days pass and later ones fail; unparseable text gives false.
     */
    public static boolean validDate(String strDateOfBirth) {
        SimpleDateFormat input;
        Date dateBirth = null;
        input = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dateBirth = input.parse(strDateOfBirth);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date myDate = Calendar.getInstance().getTime();

        if (dateBirth != null && dateBirth.before(myDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the person is under 18. Age is this year minus the given year, less one
     * when today's day of month is below the given day; the month takes no part.
     */
    public static boolean validateAge(int year, int day) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        if (today.get(Calendar.DAY_OF_MONTH) < day) {
            age--;
        }
        if (age < 18) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same calendar checks as appointmentDateValidation but shows no error on any
     * field; a date that passes must also be today or earlier, through validDate.
     */
    public static boolean validateDob(String strDateOfBirth) {

        boolean finalResult = false;

        if (strDateOfBirth != null && !strDateOfBirth.isEmpty()) {
            if (strDateOfBirth.matches("([0-9]{2})-([0-9]{2})-([0-9]{4})")) {
                //February month checking
                if (strDateOfBirth.split("-")[0].compareTo("32") < 0 && strDateOfBirth.split("-")[1].compareTo("13") < 0 && strDateOfBirth.split("-")[1].compareTo("02") == 0) {
                    if (checkForLeap(strDateOfBirth.split("-")[2])) {
                        if (strDateOfBirth.split("-")[0].compareTo("30") < 0)
                            finalResult = true;
                    } else {
                        if (strDateOfBirth.split("-")[0].compareTo("29") < 0)
                            finalResult = true;
                    }
                }
                //Months other than Apr, Jun, Sep and Nov, or a day below 31
                else if ((strDateOfBirth.split("-")[1].compareTo("04") != 0 && strDateOfBirth.split("-")[1].compareTo("06") != 0 && strDateOfBirth.split("-")[1].compareTo("09") != 0 && strDateOfBirth.split("-")[1].compareTo("11") != 0) || strDateOfBirth.split("-")[0].compareTo("31") < 0) {
                    finalResult = true;
                }
                //The date of birth must lie in the past
                if (finalResult) {
                    finalResult = Utilities.validDate(strDateOfBirth);
                }
            }
        }
        Logger.d("Time checker", "checked");
        return finalResult;
    }

    /**
     * Spaces alone count as a value, since the text is not trimmed.
     */
    public static Boolean validateEditText(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Null, empty or non-matching text gives false.
     */
    public static Boolean validateEmail(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the email is valid, the opposite sense to emptyCheck and amountEmptyCheck;
     * empty and malformed addresses get separate messages.
     */
    public static boolean validateEmail(TextInputLayout ti) {
        boolean canClose = false;
        EditText editText = ti.getEditText();
        String email = editText.getText().toString().trim();
        if (email.isEmpty()) {
            Utilities.showErrorMsg(ti);
            ti.setError("Email Id is mandatory.");
            editText.requestFocus();
            canClose = false;
        } else if (!isValidEmail(email)) {
            Utilities.showErrorMsg(ti);
            ti.setError("Email Id is invalid");
            editText.requestFocus();
            canClose = false;
        } else {
            Utilities.removeErrorMsg(ti);
            canClose = true;
        }
        return canClose;
    }

    /**
     * Only the length is checked, so any ten characters pass, digits or not.
     */
    public static Boolean validateMobile(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        } else if (value.length() != 10) {
            return false;
        }
        return true;
    }

    /**
     * Strips spaces, hyphens and "+91" like editTextValidateMobile but accepts any ten digits,
     * whatever the first one; true means valid.
     */
    public static boolean validateMobile(TextInputLayout ti) {
        boolean canClose = false;
        EditText editText = ti.getEditText();
        String mobileNumber = editText.getText().toString().trim();
        if (mobileNumber.isEmpty()) {
            Utilities.showErrorMsg(ti);
            ti.setError("Mobile No is mandatory");
            editText.requestFocus();
            canClose = false;
        } else {
            if (mobileNumber.contains(" ")) {
                mobileNumber = mobileNumber.replace(" ", "");
            }
            if (mobileNumber.contains("-")) {
                mobileNumber = mobileNumber.replace("-", "");
            }
            if (mobileNumber.contains("+91")) {
                mobileNumber = mobileNumber.replace("+91", "");
            }

            if (!mobileNumber.matches("[0-9]{10}")) {
                Utilities.showErrorMsg(ti);
                ti.setError("Mobile No should contains 10 digits.");
                editText.requestFocus();
                canClose = false;
            } else {
                Utilities.removeErrorMsg(ti);
                canClose = true;
            }
        }
        return canClose;
    }

    /**
     * flag makes the field mandatory, so with flag false an empty field passes and has its error
     * cleared. A filled name must be letters and spaces only, 2 to 30 characters with spaces
     * counted: "Al" passes, "A" fails, and "Al2" fails the alphabets check first.
     */
    public static Boolean validateName(TextInputLayout ti, String field, Boolean flag) {
        boolean canClose = false;
        EditText editText = ti.getEditText();
        String name = editText.getText().toString().trim();
        if (name.isEmpty()) {
            if (flag) {
                Utilities.showErrorMsg(ti);
                ti.setError(field + " is mandatory");
                editText.requestFocus();
                canClose = false;
            } else {
                Utilities.removeErrorMsg(ti);
                canClose = true;
            }
        } else if (!name.matches("[a-zA-Z ]+")) {
            Utilities.showErrorMsg(ti);
            ti.setError(field + " should contain only alphabets");
            editText.requestFocus();
            canClose = false;
        } else if (!name.matches("[a-zA-Z ]{2,30}")) {
            Utilities.showErrorMsg(ti);
            ti.setError(field + " should contain at least two alphabets.");
            editText.requestFocus();
            canClose = false;
        } else {
            Utilities.removeErrorMsg(ti);
            canClose = true;
        }
        return canClose;
    }

    /**
     * Only the length is checked: ten characters of any kind pass.
     */
    public static Boolean validatePanCard(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        } else if (value.length() != 10) {
            return false;
        }
        return true;
    }

    /**
     * The first pattern requires some digit from 1 to 9, so "000000" is "invalid" before the
     * length check. Exactly six digits are then needed, so "12345" gets the six-digit message and
     * "abc" is "invalid".
     */
    public static boolean validatePincode(TextInputLayout ti) {
        boolean canClose = false;
        EditText editText = ti.getEditText();
        String pincode = editText.getText().toString().trim();
        if (pincode.isEmpty()) {
            Utilities.showErrorMsg(ti);
            ti.setError("PinCode is mandatory");
            editText.requestFocus();
            canClose = false;
        } else if (!pincode.matches(".*[1-9].*+")) {
            Utilities.showErrorMsg(ti);
            ti.setError("PinCode is invalid");
            editText.requestFocus();
            canClose = false;
        } else if (!pincode.matches("[0-9]{6}")) {
            Utilities.showErrorMsg(ti);
            ti.setError("PinCode should be of 6 digits.");
            editText.requestFocus();
            canClose = false;
        } else {
            Utilities.removeErrorMsg(ti);
            canClose = true;
        }
        return canClose;
    }

    /**
     * (?s) lets line breaks count as characters, so a trimmed query of 2 to 100 characters over
     * several lines passes. flag makes an empty query an error, as in validateName.
     */
    public static Boolean validateQuery(TextInputLayout ti, String field, Boolean flag) {
        boolean canClose = false;
        EditText editText = ti.getEditText();
        String query = editText.getText().toString().trim();
        if (query.isEmpty()) {
            if (flag) {
                Utilities.showErrorMsg(ti);
                ti.setError(field + " is mandatory");
                editText.requestFocus();
                canClose = false;
            } else {
                Utilities.removeErrorMsg(ti);
                canClose = true;
            }
        } else if (!query.matches("(?s).{2,100}")) {
            Utilities.showErrorMsg(ti);
            ti.setError(field + " should contain at least 2 and at most 100 characters.");
            editText.requestFocus();
            canClose = false;
        } else {
            Utilities.removeErrorMsg(ti);
            canClose = true;
        }
        return canClose;
    }

    /**
     * Expects text like "h:mm AM"; other shapes throw while parsing or indexing. Accepted times
     * are 9 to 11 AM, 12 PM through 8 PM, and exactly 9:00 PM, with minutes 00 or 30. So "9:30 PM"
     * and "8:30 AM" fail the range, "10:15 AM" fails the half-hour rule, and an indicator other
     * than AM or PM skips the range check. Unlike the other validators, it never requests focus.
     */
    public static boolean validateTime(TextInputLayout ti) {
        String string = ti.getEditText().getText().toString();
        boolean canClose = false;

        if (string.isEmpty()) {
            Utilities.showErrorMsg(ti);
            ti.setError("Mandatory");
            canClose = false;
        } else {
            int hour = Integer.parseInt(string.split(" ")[0].split(":")[0]);
            int min = Integer.parseInt(string.split(" ")[0].split(":")[1]);
            String timeIndicator = string.split(" ")[1];

            if ((timeIndicator.equalsIgnoreCase("AM") && (hour < 9 || hour == 12)) || (timeIndicator.equalsIgnoreCase("PM") && ((hour == 9 && min > 0) || (hour > 9 && hour != 12)))) {
                Utilities.showErrorMsg(ti);
                ti.setError("Should lies within 9AM to 9PM");
                canClose = false;
            } else if (min % 30 != 0) {
                Utilities.showErrorMsg(ti);
                ti.setError("Should be multiple of 30");
                canClose = false;
            } else {
                Utilities.removeErrorMsg(ti);
                canClose = true;
            }
        }
        return canClose;
    }
}
