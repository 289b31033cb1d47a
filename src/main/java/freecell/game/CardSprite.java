/*
 * Builds a square card tile from three children of the container: an inner rounded frame, an
 * optional half-transparent pattern image, and a full-size rounded outline. The outline turns
 * orange when the tile is focused.
 */
package freecell.game;

import engine.Color;
import engine.Container;
import engine.ImageSprite;
import engine.RoundRect;
import engine.TextStyle;

public final class CardSprite extends Container {
    private final RoundRect frame;
    private final ImageSprite icon;
    private final RoundRect glow;

    public CardSprite(boolean isFocused, int patternIndex) {
        Dimens dims = Dimens.INSTANCE;
        // The frame is smaller than the outline by half the fan offset in width, height and corner
        // size. With footer height 100 and fan offset 8, the frame is 96 by 96.
        frame = new RoundRect(this,0f, 0f,
                dims.getFooterHeight()-dims.getFanOffset()*0.5f,
                dims.getFooterHeight()-dims.getFanOffset()*0.5f,
                dims.getCornerSize()-dims.getFanOffset()*0.5f);

        // Only patterns 1 and 2 carry an image
        switch (patternIndex) {
            case 1: {
                TextStyle btnStyle = Resources.INSTANCE.getPatternImage2();
                ImageSprite decor = new ImageSprite(this, btnStyle);
                icon = decor;
            } break;
            case 2: {
                TextStyle btnStyle = Resources.INSTANCE.getPatternImage3();
                ImageSprite decor = new ImageSprite(this, btnStyle);
                icon = decor;
            } break;
            default: {
                icon = null;
            }
        }
        // The outline spans the full footer height with the full corner size. Its remaining
        // arguments are a fully transparent white, then the fan offset, then orange when focused
        // or a default Color otherwise.
        glow = new RoundRect(this,
                0f, 0f,
                dims.getFooterHeight(),
                dims.getFooterHeight(),
                dims.getCornerSize(),
                new Color(255,255,255,0f),
                dims.getFanOffset(),
                (isFocused)? Colors.INSTANCE.getOrange() : new Color());
        // For any other pattern the icon is null, so the half transparency is applied only
        // when an icon exists.
        if (icon!=null) {
            icon.setAlpha(0.5f);
        }
    }
}
