/*
 * A tree node whose children are drawn, updated and hit-tested in list order. Unless a width or
 * height has been set, its size and box come from the union of the children's boxes, recomputed on
 * every query. update, invalidate and render walk a copy of the list, so a child may add or remove
 * nodes during the pass. Hit tests go from the last child to the first, so the node drawn on top
 * is found first.
 */
package engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node that holds children, drawn in order (the last on top). Its size is the box around its
 * children unless a width or height is set.
 */
public class Container extends Node {
    private final ArrayList<Node> children = new ArrayList<>();
    private boolean widthSet;
    private boolean heightSet;
    private String qualificator = "";

    public Container() {
    }

    /** A copy of the children, safe to iterate while the tree changes. */
    public List<Node> getChildren() {
        // A fresh copy on each call, so changes to it do not affect the tree.
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    /** Appends the child (taking it from any parent it had), so it is drawn over the others. */
    public void addChild(Node child) {
        // Null and the container itself are ignored.
        if (child == null || child == this) return;
        // A child already in this container is removed and appended again, which moves it to the
        // top of the drawing order.
        if (child.parent != null) child.parent.children.remove(child);
        children.add(child);
        child.parent = this;
    }

    void removeChild(Node child) {
        if (children.remove(child)) child.parent = null;
    }

    /** The size qualifier (such as "-20") the content was laid out for. */
    public String getQualificator() { return qualificator; }
    public void setQualificator(String value) { qualificator = value; }

    @Override
    public void setWidth(float value) {
        // Once set, the width no longer follows the content; nothing here clears the flag.
        widthSet = true;
        super.setWidth(value);
    }

    @Override
    public void setHeight(float value) {
        heightSet = true;
        super.setHeight(value);
    }

    @Override
    public float getWidth() {
        if (widthSet) return super.getWidth();
        float[] box = contentBox();
        return box[2] - box[0];
    }

    @Override
    public float getHeight() {
        if (heightSet) return super.getHeight();
        float[] box = contentBox();
        return box[3] - box[1];
    }

    @Override
    protected float boxLeft() {
        return widthSet ? super.boxLeft() : contentBox()[0];
    }

    @Override
    protected float boxTop() {
        return heightSet ? super.boxTop() : contentBox()[1];
    }

    /** {left, top, right, bottom} around the children, in this node's coordinates. */
    private float[] contentBox() {
        // With no children the box is {0,0,0,0}, so the size is 0.
        if (children.isEmpty()) return new float[]{0f, 0f, 0f, 0f};
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (Node child : children) {
            float l = child.getLeft();
            float r = child.getRight();
            float t = child.getTop();
            float b = child.getBottom();
            // Both ends are compared because a child's left may exceed its right. Example:
            // children spanning x 0..10 and 20..30 give left 0 and right 30, so the width is 30.
            left = Math.min(left, Math.min(l, r));
            right = Math.max(right, Math.max(l, r));
            top = Math.min(top, Math.min(t, b));
            bottom = Math.max(bottom, Math.max(t, b));
        }
        return new float[]{left, top, right, bottom};
    }

    @Override
    public void invalidate() {
        for (Node child : new ArrayList<>(children)) child.invalidate();
    }

    @Override
    public void update() {
        for (Node child : new ArrayList<>(children)) child.update();
    }

    @Override
    void renderChildren(float[] m, float alpha) {
        for (Node child : new ArrayList<>(children)) child.render(m, alpha);
    }

    @Override
    boolean hasArea() {
        // Only a container with both sizes set has an area of its own to hit.
        return widthSet && heightSet && super.hasArea();
    }

    @Override
    Node hitLocal(float lx, float ly) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Node found = children.get(i).hit(lx, ly);
            if (found != null) return found;
        }
        // With no child hit, the container's own area (if it has one) is tested.
        return super.hitLocal(lx, ly);
    }
}
