/*
 * Keeps a node's text and notifies the subclass after every change.
 */
package engine;

/**
 * Base of Label: holds the text as a Java getter/setter pair, so Kotlin callers can use both
 * `label.text = s` and `label.setText(s)`.
 */
public abstract class TextNode extends Node {
    private String text = "";

    public String getText() { return text; }

    public void setText(String value) {
        // Null is stored as the empty string.
        text = value == null ? "" : value;
        textChanged();
    }

    /** Called after every setText. */
    protected abstract void textChanged();
}
