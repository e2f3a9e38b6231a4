/*
 * Measures the content height of the current activity's root ScrollView for in-app notifications.
 * The constructor takes references from a ReadInAppNotification. setScroll records the
 * notification and finds the first child of the activity's content frame; if that child is a
 * ScrollView, the next layout pass stores the height of its child in height.
 */
package com.welmetix.welmetix.internal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.welmetix.welmetix.inapp.NotificationDetails;
import com.welmetix.welmetix.inapp.ReadInAppNotification;

import java.util.ArrayList;

public class ScrollHandler {
    public ScrollView sv;
    public View view;
    public int height = 0;
    public ArrayList<NotificationDetails> notificationDetailsList = new ArrayList<>();
    public NotificationDetails notificationDetails;
    public ReadInAppNotification instance;
    public Context context;
    public boolean isScrolled=false;
    /**
     * Shares the ReadInAppNotification's list object rather than a copy, so later changes there
     * are seen here. Its context must be an Activity for setScroll to work.
     */
    public ScrollHandler(ReadInAppNotification readInAppNotification)
    {
        instance=readInAppNotification;
        context=readInAppNotification.context;
        notificationDetailsList=readInAppNotification.notificationDetailsList;
    }

    @TargetApi(23)
    public void setScroll(NotificationDetails n)
    {
        notificationDetails=n;
        // A non-Activity context throws ClassCastException here. With an empty content frame,
        // getChildAt returns null and the instanceof check below fails.
        view = ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0);
        // For any other root view, height keeps its previous value, which is 0 if it was never
        // set.
        if (view instanceof ScrollView)
        {
            sv = (ScrollView)view;
            // height is unchanged when setScroll returns and is set only once the next layout pass
            // runs, so readers must wait for that.
            sv
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onGlobalLayout() {
                                    // Assigns the measured content height. The listener removes
                                    // itself, so it measures once per call.
                                    height = sv.getChildAt(0).getHeight();
                                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });


        }


    }
}
