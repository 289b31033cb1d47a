package freecell.game;

import android.graphics.Typeface;

public final class Fonts {
    /**
     * This is the single shared instance; both typefaces are the platform default typefaces held
     * statically.
     */
    public static final Fonts INSTANCE = new Fonts();
    private static final Typeface defaultTypeface = Typeface.DEFAULT;
    private static final Typeface boldTypeface = Typeface.DEFAULT_BOLD;

    public final Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    private Fonts() {}
}
