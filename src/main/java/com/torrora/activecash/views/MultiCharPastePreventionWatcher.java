package com.torrora.activecash.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.torrora.activecash.utilities.Logger;

/**
 * Prevents the user from pasting multi-character text into an EditText.
 * Utilizes three functions within the Androids TextWatcher library, one of which holding the value of the string before the text change
 * occurred, one that holds the value of the string after the text change occurred, and one that determines whether the text can be changed on
 * the final check of the text change event. These functions are used in conjunction with a boolean flag to determine whether the text was
 * pasted into the field, and if it was, the previous text is restored.
 */
public class MultiCharPastePreventionWatcher implements TextWatcher {

    private static final String TAG = "PastePrevention";

    private final EditText editText;
    private boolean ignoreChange;
    private String beforeText;
    private String afterText;

    public MultiCharPastePreventionWatcher(EditText editText) {
        this.ignoreChange = false;
        this.beforeText = "";
        this.afterText = "";
        this.editText = editText;
    }

    /**
     * Checks the length of the string that is to be set in the EditText.
     *
     * @return `true` if the length of the text change is greater than one
     */
    private boolean didPasteHappen() {
        // Only the net length change counts. For example, "ab" to "abcd" gives 2 and is rejected,
        // and one typed character gives 1 and passes. Deleting several characters also counts, but
        // pasting 3 characters over a 3-character selection gives 0 and passes.
        return Math.abs(beforeText.length() - afterText.length()) > 1;
    }

    /**
     * Checks whether the new text value is not empty.
     *
     * @return `true` if the new text value is not empty
     */
    private boolean didTextClear() {
        return !afterText.isEmpty();
    }

    @Override
    public void beforeTextChanged(CharSequence aCharSequence, int aI, int aI1, int aI2) {
        Logger.d(TAG, "beforeTextChanged s = " + aCharSequence);
        // This text is kept so that a rejected edit can be undone.
        beforeText = aCharSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence aCharSequence, int aI, int aI1, int aI2) {
        Logger.d(TAG, "onTextChanged s = " + aCharSequence);
        afterText = aCharSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable aEditable) {
        Logger.d(TAG, "afterTextChanged s = " + aEditable + ", ignoreChange = " + ignoreChange + ", size = "
                + Math.abs(beforeText.length() - afterText.length()));
        if (!this.ignoreChange) {
            // A change that leaves the field empty always goes through, so clearing the whole
            // field is never reverted.
            if (didTextClear() && didPasteHappen()) {
                // The flag is set before setText because setText runs this watcher again. That
                // nested call sees the flag, lets the restore through and resets the flag.
                this.ignoreChange = true;
                // Pasted text should not be allowed - If currently pasting, then restore the previous text
                editText.setText(beforeText);
                // This puts the cursor after the restored text.
                editText.setSelection(editText.getText().length());
                return;
            }
        }
        // No paste, or this is the change caused by restoring the previous text
        this.ignoreChange = false;
    }
}
