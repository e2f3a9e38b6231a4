/*
 * Plain data holder that ReadCenterData fills from the stored JSON. Transient fields are skipped
 * by Java serialization. After a Bundle round trip they come back null and must be set again,
 * while strings, ints and string lists survive.
 */
package com.welmetix.welmetix.center;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * One notification-centre entry. Views, bitmaps and JSON are transient: tab lists travel in a
 * Bundle as Serializable.
 */
public class NotificationsListDetails implements Serializable {
    public String nid, title, message, summary, date, send_time, url, type, tag, target, icon, bigUrl, actionExtra;
    public String btnTitleOne, btnUrlOne, btnTargetOne, btnResourceOne, btnTitleTwo, btnUrlTwo, btnTargetTwo, btnResourceTwo;
    /**
     * Each holds View.VISIBLE or View.GONE, worked out once in ReadCenterData.
     */
    public int actionOneVisibility, actionTwoVisibility, actionViewVisibility, couponCodeVisibility, richVisibility, summaryVisibility;
    /**
     * ReadCenterData gives the carousel, slider and GIF URL fields one shared list object. It does
     * the same for the target lists and the target value lists.
     */
    public ArrayList<String> carouselImagesUrl, sliderImagesUrl, gifImagesUrl, crousalTarget, crousalTargetValue, sliderTarget, sliderTargetValue;
    public transient JSONArray actionParams, campaignLabel;
    public transient Bitmap iconBitmap, bigBitmap;
    public transient ArrayList<Bitmap> crousalList, sliderBitMapList;
    public transient ArrayList<Integer> crousalUrlPositions, sliderUrlPositions;
    public transient AnimationDrawable animationDrawable;
    public transient ImageView thumbnail, gifImageView;
}
