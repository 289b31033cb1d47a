/*
 * Holds a card's index and whether it is opened. The index is fixed once constructed, while the
 * opened flag can change. Equality and hash use both fields, so opening or closing a card changes
 * its hash.
 */
package freecell.game;

public final class CardItem {
    private boolean isOpened;
    private int index;

    public CardItem(int index, boolean isOpened) {
        this.index = index;
        this.isOpened = isOpened;
    }

    public final int getIndex() {
        return index;
    }

    public final boolean getOpened() {
        return isOpened;
    }

    public final void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardItem)) return false;
        CardItem that = (CardItem) other;
        if (index != that.index) return false;
        return isOpened == that.isOpened;
    }

    @Override
    public int hashCode() {
        // Example: index 3 opened gives 3 * 31 + Boolean.hashCode(true) = 93 + 1231 = 1324.
        return index * 31 + Boolean.hashCode(isOpened);
    }

    @Override
    public String toString() {
        return "CardItem(index=" + index +", isOpened=" + isOpened + ")";
    }
}
