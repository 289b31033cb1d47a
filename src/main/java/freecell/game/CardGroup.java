/*
 * Creates two image sprites as children, the shared card background and the card back picked by
 * type. Both get a grey (128, 128, 128) tint when not active, and a default Color otherwise.
 */
package freecell.game;

import engine.Color;
import engine.Container;
import engine.ImageSprite;

public final class CardGroup extends Container {
    private final ImageSprite leftPanel;
    private final ImageSprite rightPanel;

    public CardGroup(boolean isActive, int type) {
        leftPanel = new ImageSprite(this, 0f, 0f, Resources.INSTANCE.getCardBackground());
        rightPanel = new ImageSprite(this, 0f, 0f, Resources.INSTANCE.getCardBacks().get(type));
        leftPanel.setTint((isActive)? new Color() : new Color(128,128,128));
        rightPanel.setTint((isActive)? new Color() : new Color(128,128,128));
    }
}
