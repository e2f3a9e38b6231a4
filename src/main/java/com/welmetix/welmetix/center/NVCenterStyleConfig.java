/*
 * Holds nine public strings: three tab label/title pairs and three tab colours. They are copied
 * field by field to and from a Parcel. Nothing is checked, and a null field is written and read
 * back as null.
 */
package com.welmetix.welmetix.center;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tab set-up of the notification centre, passed to it as the "nv_center_tab_configs" extra. A tab
 * shows when both its label (a campaign label, "all" or "others") and its title are set.
 */
public class NVCenterStyleConfig implements Parcelable {
    public String firstTabLabel, firstTabTitle, secondTabLabel, secondTabTitle, thirdTabLabel, thirdTabTitle;
    public String selectedTabColor, unSelectedTabColor, selectedTabIndicatorColor;

    public NVCenterStyleConfig() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field must change both,
     * or values shift into the wrong fields.
     */
    protected NVCenterStyleConfig(Parcel in) {
        firstTabLabel = in.readString();
        firstTabTitle = in.readString();
        secondTabLabel = in.readString();
        secondTabTitle = in.readString();
        thirdTabLabel = in.readString();
        thirdTabTitle = in.readString();
        selectedTabColor = in.readString();
        unSelectedTabColor = in.readString();
        selectedTabIndicatorColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstTabLabel);
        dest.writeString(firstTabTitle);
        dest.writeString(secondTabLabel);
        dest.writeString(secondTabTitle);
        dest.writeString(thirdTabLabel);
        dest.writeString(thirdTabTitle);
        dest.writeString(selectedTabColor);
        dest.writeString(unSelectedTabColor);
        dest.writeString(selectedTabIndicatorColor);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel, e.g. when the config is read back
     * from the intent extra.
     */
    public static final Creator<NVCenterStyleConfig> CREATOR = new Creator<NVCenterStyleConfig>() {
        @Override
        public NVCenterStyleConfig createFromParcel(Parcel in) {
            return new NVCenterStyleConfig(in);
        }

        @Override
        public NVCenterStyleConfig[] newArray(int size) {
            return new NVCenterStyleConfig[size];
        }
    };
}
