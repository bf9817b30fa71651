/*
 * Appends into the caller's builder and returns its whole contents. A reused builder must be
 * emptied first, or earlier text stays in front of the new value.
 */
package format;

/**
 * Joins a value and its unit, e.g. "2412 Hz" or "-60 db".
 */
public final class UnitFormatter {
    public static String format(int value, String unit, StringBuilder sb) {
        sb.append(value).append(' ').append(unit);
        return sb.toString();
    }
}
