package freecell.game;

import engine.Circle;
import engine.Color;
import engine.Container;

public final class CardDecor extends Container {
    private final Circle outerRing;
    private final Circle innerRing;

    public CardDecor(boolean isActive, int backgroundIndex) {
        Dimens dims = Dimens.INSTANCE;
        outerRing = new Circle(this,dims.getHeaderOffset()*0.5f, (isActive)? Colors.INSTANCE.getOrange() : new Color());
        // The inner ring is smaller by the fan offset; backgroundIndex picks its palette
        // colour by index.
        innerRing = new Circle(this,dims.getHeaderOffset()*0.5f - dims.getFanOffset(), Colors.INSTANCE.getPalette().get(backgroundIndex));
    }
}
