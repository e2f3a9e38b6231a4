package com.torrora.activecash.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Collapses its text to showingLine lines or showingChar characters, followed by a clickable
 * showMore label. Clicking restores mainText and appends a clickable showLess label that collapses
 * it again.
 */
class ExpandableTextView : AppCompatTextView {
    private var isCharEnable = false // character enable

    private var mainText: String? = null
    private var showingChar = 0 // how much character show initially
    private var showingLine = 1 // How much line show initially
    private var showMore = "Show more" // What will show for expanding text
    private var showLess = "Show less" // What will show for collapsing text
    /**
     * The length of this separator is part of the trim and span arithmetic below.
     */
    private val dotdot = " " // Separator between the text and the show more/less part

    //Please don't change the MAGIC_NUMBER this for showing more and less in right position
    private val MAGIC_NUMBER = 5
    private var showMoreTextColor = Color.BLACK
    private var showLessTextColor = Color.BLACK
    /**
     * Makes sure a layout pass captures mainText only when it has not been captured yet. A later
     * collapse reads already-changed text and must not overwrite the full text.
     */
    private var isAlreadySet = false
    private var isCollapse = true // Whether this view is collapsed or expanded

    /**
     * Only the inflation constructor exists, and a null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Adding the show more part and its listener
     */
    private fun addShowMore() {
        Log.d(TAG, "addShowMore: start")

        // Line ends are only known after layout, so truncation waits for the next global layout
        // pass.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val str = text.toString() //Getting the whole text
                if (!isAlreadySet) {
                    mainText = text.toString()
                    isAlreadySet = true
                }

                if (isCharEnable) { //Checking that developer call for character count
                    if (showingChar >= str.length) {
                        try {
                            throw Exception("Character count cannot be exceed total line count")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val removed = str.substring(0, showingChar) //Selecting the character
                        var add_text = removed + dotdot + showMore //Adding the show more part
                        isCollapse = true
                        text = add_text

                        Log.d(TAG, "Text: $add_text")
                        setShowMoreColoringAndClickable() //Making show more clickable and giving color
                    }
                } else { //If developer use line number for show more
                    // When the text fits within showingLine lines, no label is added and the text
                    // is left as it is.
                    if (showingLine >= lineCount) {
                        //If line number is bigger than Total line
                        try {
                            throw Exception("Line Number cannot be exceed total line count")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "Error: " + e.message)
                        }
                    } else {
                        var newText = ""


                        var start = 0
                        // Joins the first showingLine laid-out lines. getLineEnd includes a
                        // trailing line break if the line has one.
                        for (i in 0 until showingLine) {
                            val end = layout.getLineEnd(i)
                            newText += str.substring(start, end)
                            start = end
                        }

                        // Drops enough trailing characters to fit the separator, the label and
                        // MAGIC_NUMBER spare characters on the last shown line. With the defaults,
                        // 1 + 9 + 5 = 15 characters go.
                        val remove_text = newText.substring(
                            0,
                            (newText.length - (dotdot.length + showMore.length + MAGIC_NUMBER)).coerceAtLeast(0)
                        )
                        Log.d(TAG, "Text: $remove_text")
                        Log.d(TAG, "Text: $newText")
                        val add_text = remove_text + dotdot + showMore //adding show more button
                        isCollapse = true
                        text = add_text

                        setShowMoreColoringAndClickable()
                    }
                }
                // One-shot: every addShowMore call registers a fresh listener, and each listener
                // truncates once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Coloring the "Show more" text and set clickable
     */
    private fun setShowMoreColoringAndClickable() {
        Log.d(TAG, "setShowMoreColoringAndClickable: start")
        val ss = SpannableString(text)
        Log.d(TAG, "Text: $text")

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // The line limit is lifted before the full text is restored, so the expanded text
                // is not clipped to showingLine.
                maxLines = Int.MAX_VALUE
                text = mainText
                isCollapse = false
                showLessButton()
                Log.d(TAG, "Item clicked: $mainText")
            }
        }
        // The span covers the trailing separator plus label. This requires the text to end with
        // dotdot + showMore, which addShowMore guarantees.
        ss.setSpan(clickableSpan,
            text.length - (dotdot.length + showMore.length),
            text.length,
            0)


        ss.setSpan(ForegroundColorSpan(showMoreTextColor),
            text.length - (dotdot.length + showMore.length),
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        movementMethod = LinkMovementMethod.getInstance()
        setText(ss, TextView.BufferType.SPANNABLE)
    }

    /**
     * Show less button and it's listener
     */
    private fun showLessButton() {
        Log.d(TAG, "showLessButton: $showLess")

        // Appends to whatever text is current, which must already be the full text.
        val newText = text.toString() + dotdot + showLess
        val ss = SpannableString(newText)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Restores the collapsed line limit before addShowMore re-truncates from the text
                // now shown.
                maxLines = showingLine
                addShowMore()
                Log.d(TAG, "Item clicked: ")
            }
        }
        ss.setSpan(clickableSpan,
            ss.length - (dotdot.length + showLess.length),
            ss.length,
            0)
        ss.setSpan(ForegroundColorSpan(showLessTextColor),
            ss.length - (dotdot.length + showLess.length),
            ss.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        movementMethod = LinkMovementMethod.getInstance()
        setText(ss, TextView.BufferType.SPANNABLE)
    }

    /**
     * Developer can add what will show for Show less
     */
    fun addShowLessText(text: String) {
        // Call before setShowingLine or setShowingChar, since those build the label straight away.
        showLess = text
    }

    /**
     * Developer can add what will show for Show more
     */
    fun addShowMoreText(text: String) {
        showMore = text
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Keeps the text supplied at inflation as the full text.
        mainText = text.toString()
    }

    /**
     * SetColor of Show less
     */

    fun setShowLessTextColor(color: Int) {
        Log.d(TAG, "setShowLessTextColor: color = $color")
        showLessTextColor = color
    }

    /**
     * SetColor of Show more
     */
    fun setShowMoreColor(color: Int) {
        Log.d(TAG, "setShowMoreColor: color = $color")
        showMoreTextColor = color
    }

    /**
     * Set how much text visible initially
     */
    fun setShowingChar(character: Int) {
        Log.d(TAG, "setShowingChar: character = $character")

        // Zero is only logged, and the previous mode and count are kept.
        if (character == 0) {
            try {
                throw Exception("Character length cannot be 0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            isCharEnable = true
            showingChar = character
            mainText = text.toString()
            isAlreadySet = true
            // Picks collapsed or expanded from this view's state.
            if (isCollapse) {
                addShowMore()
            } else {
                maxLines = Int.MAX_VALUE
                showLessButton()
            }
        }
    }

    /**
     * Set how Many line for initially visible
     */
    fun setShowingLine(lineNumber: Int) {

        Log.d(TAG, "setShowingLine: lineNumber = $lineNumber")

        if (lineNumber == 0) {
            /*Check if 0 is passed as a line number*/
            try {
                throw Exception("Line Number cannot be 0")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            isCharEnable = false
            showingLine = lineNumber
            // Clips the view to the collapsed height now, before the layout pass truncates the
            // text.
            maxLines = lineNumber
            mainText = text.toString()
            isAlreadySet = true

            if (isCollapse) {
                addShowMore()
            } else {
                maxLines = Int.MAX_VALUE
                showLessButton()
            }
        }
    }

    companion object {
        private val TAG = ExpandableTextView::class.java.name
    }

    /**
     * A nested object, so isCollapse is one flag shared by every ExpandableTextView instance.
     */
    object SaveState {
        var isCollapse = true /// Does it want to collapsed or expand
    }
}
