/*
 * The constructor wires two things: a GestureDetector, fed by a touch listener on the
 * RecyclerView, and the ItemTouchHelper that drives swipes. Rendering and tapping share the
 * buttons list and swipedPos. On each frame of a leftward swipe, onChildDraw asks the subclass for
 * that row's buttons, draws them, and each button records its rectangle and row. onSwiped records
 * which row is open. The touch listener then routes taps inside that row to the buttons, and
 * closes the row through recoverSwipedItem when a press lands elsewhere.
 */
package com.welmetix.welmetix.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetix.welmetix.utilities.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row to the left reveals the buttons the subclass adds in instantiateUnderlayButton;
 * tapping one calls its listener with the row's position. Attaches itself to the RecyclerView.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    /**
     * Replaced on every leftward draw frame with the buttons of the row being drawn, so taps and
     * the swipe threshold use the last row drawn.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * Adapter position of the row left open, or -1 when none is open; the touch listener and
     * recoverSwipedItem both key off it.
     */
    private int swipedPos = -1;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // Drag directions are 0, so rows only swipe, and only to the left.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        // Each button is 80dp wide; getSwipeThreshold and onChildDraw both scale by this width.
        this.buttonWidth = new UIUtils(context).dpToPx(80);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Stops at the first button whose last drawn rectangle contains the tap, so at
                // most one listener fires per tap.
                for (UnderlayButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        break;
                    }
                }
                return true;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                // With no open row, or when its holder is not currently laid out, touches pass
                // through untouched.
                RecyclerView.ViewHolder holder = swipedPos < 0 ? null : SwipeHelper.this.recyclerView.findViewHolderForAdapterPosition(swipedPos);
                if (holder == null) {
                    return false;
                }
                View item = holder.itemView;
                // Touches within the open row's vertical span go to the detector, and a press
                // anywhere else closes the row. Returning false lets the RecyclerView still handle
                // every event.
                if (e.getY() >= item.getTop() && e.getY() <= item.getBottom()) {
                    detector.onTouchEvent(e);
                } else if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    recoverSwipedItem();
                }
                return false;
            }
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping a different row first closes the previously open one, so only one row stays open
        // at a time.
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) {
            recoverSwipedItem();
        }
        swipedPos = pos;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The threshold is half the total button width, as a fraction of the row width. Example: 2
        // buttons of 240px on a 1080px row give 0.5*2*240/1080 ≈ 0.22. Math.max keeps it above
        // zero before any buttons have been drawn.
        return 0.5f * Math.max(1, buttons.size()) * buttonWidth / viewHolder.itemView.getWidth();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        // Only leftward swipes of a bound row get buttons; every other frame is drawn with the raw
        // dX.
        if (pos >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, rowButtons);
            buttons = rowButtons;
            View item = viewHolder.itemView;
            // Scales the translation so that a full swipe stops at the buttons' total width.
            // Example: 2 buttons of 240px on a 1080px row with dX -1080 give translationX -480.
            translationX = dX * rowButtons.size() * buttonWidth / item.getWidth();
            // width is each button's share of the revealed strip; buttons are laid out right to
            // left from the row's right edge.
            float right = item.getRight(), width = -translationX / rowButtons.size();
            for (UnderlayButton button : rowButtons) {
                button.onDraw(c, new RectF(right - width, item.getTop(), right, item.getBottom()), pos);
                right -= width;
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Asks the adapter to rebind the open row, then marks no row as open.
     */
    private void recoverSwipedItem() {
        if (swipedPos >= 0 && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(swipedPos);
        }
        swipedPos = -1;
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * A coloured rectangle with a centred icon, or with white text when imageResId is 0 or the
     * resource does not decode. It remembers where it was last drawn, and for which row, so a
     * later tap can be mapped back to a position.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId, color;
        private final UnderlayButtonClickListener clickListener;
        private final Resources resources;
        private RectF clickRegion;
        private int pos;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener, Resources resources) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
            this.resources = resources;
        }

        /**
         * Returns false before the first draw, because there is no click region yet.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(color);
            c.drawRect(rect, p);
            // The icon is decoded again on every draw call.
            Bitmap icon = imageResId != 0 ? BitmapFactory.decodeResource(resources, imageResId) : null;
            if (icon != null) {
                c.drawBitmap(icon, rect.centerX() - icon.getWidth() / 2f, rect.centerY() - icon.getHeight() / 2f, p);
            } else {
                p.setColor(Color.WHITE);
                // scaledDensity * 14 gives a 14sp text size in pixels.
                p.setTextSize(resources.getDisplayMetrics().scaledDensity * 14);
                p.setTextAlign(Paint.Align.CENTER);
                // Shifting by half of descent plus ascent centres the text vertically on the
                // rectangle's middle.
                c.drawText(text, rect.centerX(), rect.centerY() - (p.descent() + p.ascent()) / 2, p);
            }
            // Saving the rectangle and row lets onClick report the position the button was drawn
            // for.
            this.clickRegion = rect;
            this.pos = pos;
        }
    }
}
