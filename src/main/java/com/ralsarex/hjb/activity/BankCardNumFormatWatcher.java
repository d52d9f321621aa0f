/*
 * Reformats the card-number EditText as the user types. beforeTextChanged records the old length
 * and counts its spaces. onTextChanged copies the new text into buffer and sets changed when the
 * length moved and the text is longer than three characters. afterTextChanged then strips and
 * regroups the text and writes it back. Writing back with setText fires all three callbacks again,
 * and because changed is still true at that point, onTextChanged clears it and the nested pass
 * does nothing.
 */
package com.ralsarex.hjb.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

// Groups the entered card number into blocks of four separated by spaces
class BankCardNumFormatWatcher implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        newLength = charsequence.length();
        buffer.append(charsequence.toString());
        if (newLength == lastLength || newLength <= 3 || changed) {
            changed = false;
            return;
        } else {
            changed = true;
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        lastLength = charsequence.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        spaceCount = 0;
        for (int l = 0; l < charsequence.length(); l++) {
            if (charsequence.charAt(l) == ' ') {
                spaceCount++;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (changed) {
            cursorPos = editText.getSelectionEnd();
            int j;
            String s;
            // Removes every space. The index only advances when nothing was deleted, so a run of
            // several spaces is removed in full.
            for (int i = 0; i < buffer.length();) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }

            j = 0;
            // The loop reads buffer.length() on each pass, so it sees the characters it inserts.
            // Spaces land at indexes 4, 9, 14 and so on. Example: "123456789" becomes "1234 5678
            // 9" with j = 2, while "1234" gets no trailing space.
            for (int k = 0; k < buffer.length(); k++) {
                if (k % 5 == 4) {
                    buffer.insert(k, ' ');
                    j++;
                }
            }

            // Move the cursor past any spaces that were added
            if (j > spaceCount) {
                // Example: typing a fifth digit after "1234" gives spaceCount 0 and j 1, so a
                // cursor at 5 moves to 6, just after the new digit in "1234 5".
                cursorPos = cursorPos + (j - spaceCount);
            }
            charBuffer = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), charBuffer, 0);
            s = buffer.toString();
            // The clamp keeps setSelection inside the rewritten text, which can be shorter than
            // the old cursor position after spaces are removed.
            if (cursorPos > s.length()) {
                cursorPos = s.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }
            editText.setText(s);
            Selection.setSelection(editText.getText(), cursorPos);
            changed = false;
        }
    }

    private char charBuffer[];

    int cursorPos;

    final EditText editText;

    /**
     * Set by onTextChanged for a user edit that needs regrouping. Read and cleared by
     * afterTextChanged.
     */
    boolean changed;

    int lastLength;

    int newLength;

    /**
     * Spaces before the edit. Compared with the spaces inserted to decide how far the cursor
     * shifts.
     */
    int spaceCount;

    /**
     * Emptied in beforeTextChanged and refilled in onTextChanged, so it always holds the text
     * after the latest edit.
     */
    private StringBuffer buffer;

    BankCardNumFormatWatcher(InputBankCardNumActivity inputbankcardnumactivity, EditText edittext) {
        activity = inputbankcardnumactivity;
        lastLength = 0;
        newLength = 0;
        changed = false;
        cursorPos = 0;
        buffer = new StringBuffer();
        spaceCount = 0;
        editText = edittext;
    }

    final InputBankCardNumActivity activity;
}
