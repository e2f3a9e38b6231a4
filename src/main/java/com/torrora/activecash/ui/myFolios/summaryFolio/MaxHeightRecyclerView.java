/*
 * Caps a RecyclerView's height at 45% of the display height, so a long list scrolls inside a
 * bounded box while a short list stays shorter. Each constructor stores the context and creates
 * the DisplayMetrics object that onMeasure refills on every measure pass.
 */
package com.torrora.activecash.ui.myFolios.summaryFolio;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    private static final String TAG = MaxHeightRecyclerView.class.getSimpleName();
    private final Context mContext;
    private DisplayMetrics metrics;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize();
    }

    private void initialize() {
        metrics = new DisplayMetrics();

    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Limit the height to 45% of the screen height
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            // The parent's heightSpec is replaced, not combined. AT_MOST lets the list be shorter
            // than the cap; for example, a display 2000 pixels high gives a cap of 900 pixels.
            // When the window service is null, the parent's spec is passed on unchanged.
            heightSpec = View.MeasureSpec.makeMeasureSpec((int) (metrics.heightPixels * 0.45), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
