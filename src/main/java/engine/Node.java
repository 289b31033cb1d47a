/*
 * Holds one scene-graph node's transform (position, pivot, scale, rotation), alpha, visibility and
 * named event listeners, and derives from them the box edges, the matrices for drawing and the
 * inverse mapping for hit tests. Drawing starts in render, which composes the parent's matrix with
 * this node's through compose and hands the result to draw and then renderChildren. Hit testing
 * runs the other way: hit turns a parent point into local coordinates with toLocal before hitLocal
 * checks the box. Subclasses change what is drawn or hit by overriding draw, renderChildren,
 * hitLocal, hasArea and the size getters, and every box computation reads those.
 */
package engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A node of the scene graph.
 * <p>
 * Geometry model. All values are in dp (pixels / density); y grows downward; the stage's origin
 * is the surface's top-left corner.
 * <ul>
 * <li>x, y place the node's pivot in its parent's coordinates, and the node's own coordinates start
 * at that point: a child at (0, 0) sits on its parent's pivot. Scale and rotation (degrees,
 * clockwise) turn about it.</li>
 * <li>The node's box spans [-pivotX * width, (1 - pivotX) * width] by [-pivotY * height,
 * (1 - pivotY) * height] in its own coordinates; pivotX and pivotY are fractions of the size,
 * 0.5 (the centre) unless set. A container whose size was not set has the box that holds its
 * children.</li>
 * <li>left, right, top, bottom, centerX and centerY are that box's edges in the parent's
 * coordinates (scale counted, rotation not); setting one moves x or y.</li>
 * </ul>
 * Events go to the node's own listeners and then to its parents'; a listener that returns true
 * stops them.
 */
public class Node {
    private float x;
    private float y;
    private float width;
    private float height;
    /**
     * Fractions of the size, not dp: with 0.5, a 100-wide node's box runs from -50 to 50 about x.
     */
    private float pivotX = 0.5f;
    private float pivotY = 0.5f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;
    /**
     * Multiplied down the tree in render, so a child at 0.5 under a parent at 0.5 draws at 0.25.
     */
    private float alpha = 1f;
    private boolean visible = true;
    private boolean selected;
    /**
     * Null on a root; dispatch, globalMatrix and globalToLocal walk upward through this field and
     * stop there.
     */
    Container parent;
    /**
     * Handlers per event type, kept in the order they were added; a handler added twice runs
     * twice.
     */
    private final Map<String, List<Function1<? super Event, Boolean>>> listeners = new HashMap<>();

    public Node() {
    }

    // --- position and size ---

    public float getX() { return x; }
    public void setX(float value) { x = value; }
    /**
     * The call-style aliases x(), width(), height(), bottom() and isVisible() return exactly what
     * the matching getters return.
     */
    public float x() { return getX(); }

    public float getY() { return y; }
    public void setY(float value) { y = value; }

    public float getWidth() { return width; }
    public void setWidth(float value) { width = value; }
    public float width() { return getWidth(); }

    public float getHeight() { return height; }
    public void setHeight(float value) { height = value; }
    public float height() { return getHeight(); }

    /** The larger side. */
    public float getSize() { return Math.max(getWidth(), getHeight()); }

    public Point getPosition() { return new Point(x, y); }
    public void setPosition(Point point) {
        x = point.x();
        y = point.y();
    }

    public float getPivotX() { return pivotX; }
    public void setPivotX(float value) { pivotX = value; }
    public float getPivotY() { return pivotY; }
    public void setPivotY(float value) { pivotY = value; }

    public float getScaleX() { return scaleX; }
    public void setScaleX(float value) { scaleX = value; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float value) { scaleY = value; }

    public float getRotation() { return rotation; }
    public void setRotation(float value) { rotation = value; }

    public float getAlpha() { return alpha; }
    public void setAlpha(float value) { alpha = value; }

    /** Left edge of the box in the node's own coordinates. */
    protected float boxLeft() { return -pivotX * getWidth(); }

    /** Top edge of the box in the node's own coordinates. */
    protected float boxTop() { return -pivotY * getHeight(); }

    /**
     * The pivot sits boxLeft() * scaleX to the right of the left edge, and rotation is ignored;
     * with pivotX 0.5, width 100 and scaleX 2, a node at x = 0 has its left edge at -100.
     */
    public float getLeft() { return x + boxLeft() * scaleX; }
    /**
     * Shifts x by the gap between the wanted edge and the current one, so the size stays and the
     * box slides; setLeft(0) on the node above moves x from 0 to 100. The other edge and centre
     * setters work the same way on x or y.
     */
    public void setLeft(float value) { x += value - getLeft(); }

    public float getRight() { return getLeft() + getWidth() * scaleX; }
    public void setRight(float value) { x += value - getRight(); }

    public float getTop() { return y + boxTop() * scaleY; }
    public void setTop(float value) { y += value - getTop(); }

    public float getBottom() { return getTop() + getHeight() * scaleY; }
    public void setBottom(float value) { y += value - getBottom(); }
    public float bottom() { return getBottom(); }

    /**
     * With the default pivot of 0.5 this equals x; with pivotX 0, width 100 and scaleX 1 at x =
     * 10, it is 60.
     */
    public float getCenterX() { return getLeft() + getWidth() * scaleX * 0.5f; }
    public void setCenterX(float value) { x += value - getCenterX(); }

    public float getCenterY() { return getTop() + getHeight() * scaleY * 0.5f; }
    public void setCenterY(float value) { y += value - getCenterY(); }

    // --- state ---

    public boolean getVisible() { return visible; }
    public boolean isVisible() { return getVisible(); }
    public void setVisible(boolean value) { visible = value; }

    public boolean getSelected() { return selected; }
    public void setSelected(boolean value) { selected = value; }

    // --- tree ---

    public Container getParent() { return parent; }

    public void setParent(Container value) {
        // Returning early when the parent is unchanged keeps the node in place, so unlike
        // bringToFront, assigning the same parent again does not reorder it.
        if (value == parent) return;
        // The old container's removeChild runs before the new one's addChild, and a null value
        // only detaches.
        detach();
        if (value != null) value.addChild(this);
    }

    /** Removes the node from its parent. */
    public void detach() {
        if (parent != null) parent.removeChild(this);
    }

    /** Moves the node to the end of its parent's children, so it is drawn over its siblings. */
    public void bringToFront() {
        if (parent != null) parent.addChild(this);
    }

    /** Drops cached drawing (such as text textures) so the next frame rebuilds it. */
    public void invalidate() {
    }

    /** Brings cached state (such as measured text) up to date at once. */
    public void update() {
    }

    // --- events ---

    public void addListener(String type, Function1<? super Event, Boolean> handler) {
        List<Function1<? super Event, Boolean>> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(handler);
    }

    /**
     * addEventListener and addHandler register into the same map as addListener.
     */
    public void addEventListener(String type, Function1<? super Event, Boolean> handler) { addListener(type, handler); }

    public void addHandler(String type, Function1<? super Event, Boolean> handler) { addListener(type, handler); }

    /**
     * Sends the event to this node's listeners, then to its parents'; true once a listener
     * returns true.
     */
    public boolean dispatch(Event event) {
        // Bubbles from this node up through parent, running each level's handlers for the event's
        // type in the order they were added; levels with no handlers for that type are skipped.
        for (Node node = this; node != null; node = node.parent) {
            List<Function1<? super Event, Boolean>> list = node.listeners.get(event.getType());
            if (list == null) continue;
            // Iterating over a copy lets a handler add listeners to this node while the loop runs;
            // a handler added that way first runs on the next dispatch.
            for (Function1<? super Event, Boolean> handler : new ArrayList<>(list)) {
                // Boolean.TRUE.equals treats a null result like false, so only an explicit true
                // stops the walk, which skips the remaining handlers, including those on parents.
                if (Boolean.TRUE.equals(handler.invoke(event))) return true;
            }
        }
        return false;
    }

    /**
     * dispatchEvent, sendEvent and navigate all bubble exactly as dispatch does.
     */
    public boolean dispatchEvent(Event event) { return dispatch(event); }

    public boolean sendEvent(Event event) { return dispatch(event); }

    public boolean navigate(Event event) { return dispatch(event); }

    // --- engine internals: transforms, drawing and hit testing ---

    /** This node's transform (affine {a, b, c, d, tx, ty}) composed onto its parent's. */
    float[] compose(float[] parentMatrix) {
        // The local part is rotation then scale, with columns (la, lb) and (lc, ld) and x, y as
        // the translation. With rotation 90 and scale 1, the local point (1, 0) maps to (0, 1),
        // one unit down, which is clockwise on a y-down stage.
        double angle = Math.toRadians(rotation);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float la = cos * scaleX;
        float lb = sin * scaleX;
        float lc = -sin * scaleY;
        float ld = cos * scaleY;
        float[] p = parentMatrix;
        // The result is the parent's matrix times the local one, so a point is first placed in
        // this node's frame and then carried through each ancestor's.
        return new float[]{
                p[0] * la + p[2] * lb,
                p[1] * la + p[3] * lb,
                p[0] * lc + p[2] * ld,
                p[1] * lc + p[3] * ld,
                p[0] * x + p[2] * y + p[4],
                p[1] * x + p[3] * y + p[5]};
    }

    /** The transform from this node's coordinates to the stage's. */
    protected float[] globalMatrix() {
        // A root uses the identity; otherwise the chain is rebuilt from the top on every call, so
        // the cost grows with depth.
        float[] parentMatrix = parent == null ? new float[]{1f, 0f, 0f, 1f, 0f, 0f} : parent.globalMatrix();
        return compose(parentMatrix);
    }

    /** Draws this node and its subtree with the parent's transform and alpha. */
    void render(float[] parentMatrix, float parentAlpha) {
        // An invisible node skips its whole subtree.
        if (!visible) return;
        float a = parentAlpha * alpha;
        // Once the product reaches 0, neither this node nor its children are drawn, even a child
        // whose own alpha is 1.
        if (a <= 0f) return;
        float[] m = compose(parentMatrix);
        // This node is drawn before its children, so the children appear on top of it.
        draw(m, a);
        renderChildren(m, a);
    }

    /** Draws this node alone; m maps its coordinates to the stage's. Plain nodes draw nothing. */
    protected void draw(float[] m, float alpha) {
    }

    void renderChildren(float[] m, float alpha) {
    }

    /** A point in the parent's coordinates turned into this node's, or null when the scale is 0. */
    float[] toLocal(float px, float py) {
        // Zero scale has no inverse, so the point is reported as outside instead of being divided
        // by zero.
        if (scaleX == 0f || scaleY == 0f) return null;
        double angle = Math.toRadians(rotation);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float dx = px - x;
        float dy = py - y;
        // Undoes the local step of compose: it subtracts the position, rotates by the negative
        // angle, then divides by the scale. With rotation 90 at the origin and scale 1, the point
        // (0, 1) comes back as (1, 0).
        return new float[]{(cos * dx + sin * dy) / scaleX, (-sin * dx + cos * dy) / scaleY};
    }

    /** A stage point in this node's coordinates, or null. */
    float[] globalToLocal(float gx, float gy) {
        // Maps the stage point down from the root one level at a time; a zero-scale ancestor makes
        // the whole result null.
        float[] p = parent == null ? new float[]{gx, gy} : parent.globalToLocal(gx, gy);
        return p == null ? null : toLocal(p[0], p[1]);
    }

    boolean boxContains(float lx, float ly) {
        float left = boxLeft();
        float top = boxTop();
        // Edges are inclusive, so a point exactly on the border counts as inside.
        return lx >= left && lx <= left + getWidth() && ly >= top && ly <= top + getHeight();
    }

    /** Whether touches can land on the node's own box. */
    boolean hasArea() {
        // A node with zero width or zero height cannot be the hit target itself.
        return getWidth() > 0f && getHeight() > 0f;
    }

    /** The topmost visible node under a point given in the parent's coordinates. */
    Node hit(float px, float py) {
        // An invisible node hides its subtree from touches as well as from drawing.
        if (!visible) return null;
        float[] local = toLocal(px, py);
        if (local == null) return null;
        return hitLocal(local[0], local[1]);
    }

    Node hitLocal(float lx, float ly) {
        // A base node has no children to try, so the result is this node or null.
        return hasArea() && boxContains(lx, ly) ? this : null;
    }
}
