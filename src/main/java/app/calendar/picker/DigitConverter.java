package app.calendar.picker;

/**
 * Writes numbers in Arabic-Indic digits.
 */
final class DigitConverter {

    /**
     * Each ASCII digit becomes its Arabic-Indic digit (U+0660 to U+0669); every other character
     * stays as it is.
     */
    static String toArabic(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // '7' gives U+0660 + 7 = U+0667; the cast is needed because char plus int is an int.
            builder.append(c >= '0' && c <= '9' ? (char) ('\u0660' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
