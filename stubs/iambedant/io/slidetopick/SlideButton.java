// Stands in for the slide-to-pick library's two-way slider: a SeekBar whose thumb starts in the
// middle; let go within the outer tenth of either end, it reports that side (1 left, 2 right).
package iambedant.io.slidetopick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SlideButton extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private SlideButtonListener listener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgress(getMax() / 2);
        setOnSeekBarChangeListener(this);
    }

    public void setSlideButtonListener(SlideButtonListener listener) {
        this.listener = listener;
    }

    /** The side reached at this progress, or 0 for none. */
    int sideAt(int progress) {
        return progress * 10 <= getMax() ? 1 : progress * 10 >= getMax() * 9 ? 2 : 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int side = sideAt(getProgress());
        if (side != 0 && listener != null) listener.handleSlide(side);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
}
