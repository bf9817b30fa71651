package tools;

/** The older speed test's name of theme.ThemeHelper. */
public final class ThemeHelper extends theme.ThemeHelper {
}
