/*
 * Builds TextWatchers that cap an EditText's length and show a counter, and InputFilter arrays
 * that strip emoji or anything but ASCII letters and digits. Both watchers share LimitWatcher,
 * which trims overflow and leaves display to showCount. Each filter returns null to accept the
 * typed text unchanged, or the kept characters as its replacement.
 */
package com.zaltavik.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Input limits for text fields: length counters and character filters.
 */
public class InputUtils {

    /**
     * Caps the field at maxLen characters and shows "count/maxLen" in the counter.
     */
    public static TextWatcher getTextWatcher(final EditText editText, final int maxLen, final TextView counter) {
        return new LimitWatcher(editText, maxLen) {
            @Override
            void showCount(int count) {
                counter.setText(count + "/" + maxLen);
            }
        };
    }

    /**
     * Caps the field at maxLen characters and shows the count in the counter as
     * String.format(format, count) (e.g. "%d/1000"), with the count drawn in colorRes.
     */
    public static TextWatcher getTextWatcher(final EditText editText, final int maxLen, final TextView counter,
                                             final int colorRes, final String format) {
        return new LimitWatcher(editText, maxLen) {
            @Override
            void showCount(int count) {
                String countStr = String.valueOf(count);
                String text = String.format(format, count);
                SpannableString span = new SpannableString(text);
                // Finds the first occurrence of the digits in the formatted text: "%d/1000" with
                // count 12 gives "12/1000", start 0, so only "12" is colored.
                int start = text.indexOf(countStr);
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(counter.getContext(), colorRes)),
                        start, start + countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                counter.setText(span);
            }
        };
    }

    /**
     * Blocks emoji and other pictographs.
     */
    public static InputFilter[] getInputFilter() {
        return new InputFilter[]{new EmojiFilter()};
    }

    /**
     * Blocks emoji and caps the text at maxSize characters.
     */
    public static InputFilter[] getInputFilter(int maxSize) {
        // Filters run in array order, so emoji are removed before the length cap is applied.
        return new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(maxSize)};
    }

    /**
     * Accepts only ASCII letters and digits, at most maxSize of them.
     */
    public static InputFilter[] getInputFilter4NumAndCharac(int maxSize) {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                // Checks each char from the typed range: typing "a-b" keeps "ab".
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                        kept.append(c);
                    }
                }
                // A null result accepts the source as is; returning the shorter builder replaces
                // what was typed.
                return kept.length() == end - start ? null : kept;
            }
        }, new InputFilter.LengthFilter(maxSize)};
    }

    private abstract static class LimitWatcher implements TextWatcher {
        private final EditText editText;
        private final int maxLen;

        LimitWatcher(EditText editText, int maxLen) {
            this.editText = editText;
            this.maxLen = maxLen;
        }

        abstract void showCount(int count);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With maxLen 5, pasting to reach 8 characters deletes indices 5 to 8, leaving 5.
            if (s.length() > maxLen) {
                // Deleting re-enters this method with the capped text, which then shows the count.
                s.delete(maxLen, s.length());
                // The cursor is put at the end of the trimmed text.
                editText.setSelection(s.length());
                return;
            }
            showCount(s.length());
        }
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            int i = start;
            while (i < end) {
                // Walks by code point so a surrogate pair is kept or dropped as a whole.
                int cp = Character.codePointAt(source, i);
                int len = Character.charCount(cp);
                if (!isEmoji(cp)) {
                    kept.append(source, i, i + len);
                }
                i += len;
            }
            return kept.length() == end - start ? null : kept;
        }

        private static boolean isEmoji(int cp) {
            // Any code point above U+FFFF counts, along with BMP symbols of type OTHER_SYMBOL and
            // the zero-width joiner and variation selector-16 that join and style emoji sequences.
            return Character.isSupplementaryCodePoint(cp)
                    || Character.getType(cp) == Character.OTHER_SYMBOL
                    || cp == 0x200D || cp == 0xFE0F;
        }
    }
}
