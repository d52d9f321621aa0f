/*
 * Formats an EditText as the user types by inserting spaces between digit groups, and enables a
 * button only while the text without spaces passes a phone or ID-card validator. beforeTextChanged
 * empties the buffer and counts the existing spaces. onTextChanged copies the new text into the
 * buffer and decides whether to format. afterTextChanged strips the spaces, reinserts them
 * according to mode, writes the result back and moves the cursor past any added spaces.
 */
package com.ralsarex.framework.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/***
 * 输入时按分组在EditText的内容中插入空格
 */
final class SpaceFormatWatcher implements TextWatcher {

    /**
     * Mode 1 puts the first break after 3 characters and mode 2 after 6, with groupSize groups
     * after that; any other value groups in groupSize steps from the start.
     */
    final int mode;
    final EditText editText;
    final int groupSize;
    final Button button;
    final String inputType;
    int lastLength;// 改变前的字符串长度

    int currentLength;// 获得的字符串的长度

    /**
     * Guards against the watcher reformatting its own setText: the nested onTextChanged finds this
     * true and clears it.
     */
    boolean needsFormat = false;
    int cursorPosition;// 光标位置
    private StringBuffer buffer;
    /**
     * Number of spaces before the edit, compared later with the spaces inserted to decide how far
     * the cursor moves.
     */
    int spaceCount;

    SpaceFormatWatcher(int mode, EditText editText, int groupSize, Button button,
            String inputType) {
        this.mode = mode;
        this.editText = editText;
        this.groupSize = groupSize;
        this.button = button;
        this.inputType = inputType;
        lastLength = 0;
        currentLength = 0;
        needsFormat = false;
        cursorPosition = 0;
        buffer = new StringBuffer();
        spaceCount = 0;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
            int before, int count) {
        currentLength = s.length();
        // The buffer was emptied in beforeTextChanged, so it now holds exactly the new text.
        buffer.append(s.toString());

        int end = 0;

        // 例如运营商为3、4、4分割，4个4分割
        if (mode == 0) {
            end = 3;
        } else if (mode == 1) {
            end = 2;
        } else if (mode == 2) {
            end = 6;
        } else {
            end = 0;
        }
        // Formatting runs only when the length changed and exceeds the mode's threshold; for
        // example, mode 1 needs more than 2 characters. During the setText in afterTextChanged,
        // the nested call finds needsFormat still true and resets it, so the nested
        // afterTextChanged skips formatting.
        if ((currentLength != lastLength) && currentLength > end && !needsFormat) {
            needsFormat = true;
        } else {
            needsFormat = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
            int count,
            int after) {
        lastLength = s.length();

        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }

        spaceCount = 0;

        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (needsFormat) {
            cursorPosition = editText.getSelectionEnd();

            // 清除所有空格
            int i = 0;

            while (i < buffer.length()) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }

            int n = 0;

            // The buffer grows as spaces go in, so after an insert at j the next index holds the
            // original character again. With groupSize 4, mode 0 puts spaces at 4, 9 and 14 ("1234
            // 5678 9012"). Mode 1 puts them at 3 and 8 ("123 4567 8901"), and mode 2 at 6, 11 and
            // 16 ("123456 7890 1234").
            for (int j = 0; j < buffer.length(); j++) {

                if (j == 3 && mode == 1) {
                    buffer.insert(j, ' ');
                    n++;
                } else if (j == 6 && mode == 2) {
                    buffer.insert(j, ' ');
                    n++;
                } else {
                    if (mode == 2 ) {
                        if (j > 6
                                && ( (j - 7) % (groupSize + 1)) == groupSize) {

                            buffer.insert(j, ' ');
                            n++;
                        } 
                    } else if (((j - (mode == 1 ? 4 : 0)) % (groupSize + 1)) == groupSize) {
                        buffer.insert(j, ' ');
                        n++;
                    }
                }

            }

            // The cursor moves only by the net number of new spaces: typing the fifth digit in
            // mode 0 with groupSize 4 turns 0 spaces into 1, so the cursor moves one position
            // further.
            if (n > spaceCount) {
                cursorPosition = cursorPosition + (n - spaceCount);
            }

            String str = buffer.toString();

            // Clamped so that Selection.setSelection gets an index inside the new text.
            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }

            editText.setText(str);
            Selection.setSelection(editText.getText(), cursorPosition);
            needsFormat = false;
        }

        // Validation runs on every change, formatted or not, using the text with spaces removed;
        // any other inputType leaves the button as it is.
        if (button != null && inputType != null) {
            if (inputType.equals("phone")) {
                if (PhoneValidator.isValid(s.toString().replaceAll(" ", ""))) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            } else if (inputType.equals("idcarid")) {
                if (IdCardValidator.isValid(s.toString().replaceAll(" ", ""))) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        }
    }

}
