// Stands in for the slide-to-pick library's one-way slider: the thumb starts at the left; let go
// within the last tenth, it reports the slider's one choice, 1.
package iambedant.io.slidetopick;

import android.content.Context;
import android.util.AttributeSet;

public class SingleSlideButton extends SlideButton {
    public SingleSlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgress(0);
    }

    @Override
    int sideAt(int progress) {
        return progress * 10 >= getMax() * 9 ? 1 : 0;
    }
}
