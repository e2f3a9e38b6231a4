/*
 * Holds one set of summary values: activation, dividend and self flags, invested and current
 * amounts, a rate, and a FundType. It passes between Android components as a Parcelable. Fields
 * are public and use nullable wrapper types, so the parcel format has to carry null. writeToParcel
 * and the parcel constructor share a per-field byte scheme and must keep the same field order,
 * ending with the FundType written through writeParcelable.
 */
package com.torrora.activecash.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrora.activecash.funds.FundType;

public class SummeryScreenObject implements Parcelable{
    /**
     * Defaults to false rather than null, unlike the other wrappers, so an instance from the
     * no-argument constructor reports not activated until set.
     */
    public Boolean isActivated = false;
    public Double investedAmount;
    public Double currentAmount;
    public Double rateOfIncrement;
    public Boolean isDividend;
    public Boolean isSelf;
    public FundType schemeType ;


    public SummeryScreenObject(Parcel in) {
        // Boolean fields use one byte with three states: 0 false, 1 true, 2 null. For example, a
        // null isActivated is written as 2 and read back here as null, while 1 becomes true.
        byte tmpIsActivated = in.readByte();
        isActivated = tmpIsActivated == 2 ? null : tmpIsActivated != 0;
        // Each Double is preceded by a presence byte: 0 means null and no double follows,
        // otherwise the double comes next. An investedAmount of 1500.0 is written as byte 1 then
        // 1500.0, and a null one as byte 0 alone, so reading a double without this check would
        // consume the next field's bytes.
        if (in.readByte() == 0) {
            investedAmount = null;
        } else {
            investedAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            currentAmount = null;
        } else {
            currentAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            rateOfIncrement = null;
        } else {
            rateOfIncrement = in.readDouble();
        }
        byte tmpIsDividend = in.readByte();
        isDividend = tmpIsDividend == 2 ? null : tmpIsDividend != 0;
        byte tmpIsSelf = in.readByte();
        isSelf = tmpIsSelf == 2 ? null : tmpIsSelf != 0;
        // writeParcelable needs FundType to be Parcelable. Its class loader lets readParcelable
        // find FundType's CREATOR, and a null schemeType comes back as null.
        schemeType = in.readParcelable(FundType.class.getClassLoader());
    }

    public SummeryScreenObject() {

    }


    public Boolean getActivated() {
        return isActivated;
    }

    public Double getCurrentAmount() {
        return currentAmount;
    }

    public Boolean getDividend() {
        return isDividend;
    }

    public Double getInvestedAmount() {
        return investedAmount;
    }

    public Double getRateOfIncrement() {
        return rateOfIncrement;
    }

    public FundType getSchemeType() {
        return schemeType;
    }

    public Boolean getSelf() {
        return isSelf;
    }

    public void setActivated(Boolean activated) {
        isActivated = activated;
    }

    public void setCurrentAmount(Double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public void setDividend(Boolean dividend) {
        isDividend = dividend;
    }

    public void setFundType(FundType scheme) {
        this.schemeType = scheme;
    }

    public void setInvestedAmount(Double investedAmount) {
        this.investedAmount = investedAmount;
    }

    public void setRateOfIncrement(Double rateOfIncrement) {
        this.rateOfIncrement = rateOfIncrement;
    }

    public void setSelf(Boolean self) {
        isSelf = self;
    }


    // This method is responsible for writing the data of the class as a flattened representation to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the parcel constructor: isActivated, the three amounts,
        // isDividend, isSelf, then schemeType.
        if (isActivated == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isActivated ? 1 : 0));
        }
        if (investedAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(investedAmount);
        }
        if (currentAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(currentAmount);
        }
        if (rateOfIncrement == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(rateOfIncrement);
        }
        if (isDividend == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isDividend ? 1 : 0));
        }
        if (isSelf == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isSelf ? 1 : 0));
        }
        dest.writeParcelable(schemeType, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SummeryScreenObject> CREATOR = new Creator<SummeryScreenObject>() {
        @Override
        public SummeryScreenObject createFromParcel(Parcel in) {
            return new SummeryScreenObject(in);
        }

        @Override
        public SummeryScreenObject[] newArray(int size) {
            return new SummeryScreenObject[size];
        }
    };

    /**
     * schemeType is not included, so two objects that differ only in FundType print the same text.
     */
    @Override
    public String toString() {
        return "SummeryScreenObject{" +
                "isActivated=" + isActivated +
                ", activatedAmount=" + investedAmount +
                ", gainedAmount=" + currentAmount +
                ", rateOfIncrement=" + rateOfIncrement +
                ", isDividend=" + isDividend +
                ", isSelf=" + isSelf +
                '}';
    }

}
