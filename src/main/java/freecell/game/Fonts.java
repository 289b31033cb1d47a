/*
 * Exposes Android's default typeface through the singleton's getter and through the static regular
 * field, which holds the same Typeface object. The private constructor leaves INSTANCE as the only
 * object.
 */
package freecell.game;

import android.graphics.Typeface;

public final class Fonts {
    public static final Fonts INSTANCE = new Fonts();
    private static final Typeface defaultTypeface = Typeface.DEFAULT;
    private static final Typeface boldTypeface = Typeface.DEFAULT_BOLD;
    /** The typeface every label is drawn with. */
    public static final Typeface regular = defaultTypeface;

    public final Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    private Fonts() {}
}
