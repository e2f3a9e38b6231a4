// Stands in for the slide-to-pick library's listener: the side the user slid to (1 left, 2 right).
package iambedant.io.slidetopick;

public interface SlideButtonListener {
    void handleSlide(int buttonNumber);
}
