// Stand-in for the swipe-row library com.daimajia.swipe (not served): only what the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The last child is the surface; the views given to addDrag lie under it at their edge. A
 * horizontal drag moves the surface: dragging right shows the Left edge, dragging left the Right
 * edge. Released past half of the menu's width it opens, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge currentDragEdge = DragEdge.Right;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addDrag(DragEdge dragEdge, View child) {
        dragEdges.put(dragEdge, child);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener l) {
        listeners.add(l);
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }

    public void setLeftSwipeEnabled(boolean leftSwipeEnabled) {
        this.leftSwipeEnabled = leftSwipeEnabled;
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        this.rightSwipeEnabled = rightSwipeEnabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        View surface = getSurfaceView();
        View menu = dragEdges.get(currentDragEdge);
        if (surface == null || menu == null) return;
        // A drag has already announced the start.
        if (surface.getTranslationX() == 0) for (SwipeListener l : listeners) l.onStartOpen(this);
        // The surface jumps straight to its open offset; the library's open() animates it there.
        int x = currentDragEdge == DragEdge.Left ? menu.getWidth() : -menu.getWidth();
        surface.setTranslationX(x);
        open = true;
        for (SwipeListener l : listeners) l.onUpdate(this, surface.getLeft() + x, surface.getTop());
        for (SwipeListener l : listeners) l.onOpen(this);
    }

    public void close() {
        close(true);
    }

    /** Moves the surface back; without notify no listener hears of it (rows being rebound). */
    public void close(boolean notify) {
        // Here the flag only switches listener calls off; in the library close(boolean) selects a
        // smooth animation and still notifies, and notify is the second argument of close(boolean,
        // boolean).
        View surface = getSurfaceView();
        if (surface == null) return;
        if (notify) for (SwipeListener l : listeners) l.onStartClose(this);
        surface.setTranslationX(0);
        open = false;
        if (notify) for (SwipeListener l : listeners) l.onClose(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Edge menus sit at their side under the surface.
        View l = dragEdges.get(DragEdge.Left);
        if (l != null) l.layout(getPaddingLeft(), l.getTop(), getPaddingLeft() + l.getMeasuredWidth(), l.getBottom());
        View r = dragEdges.get(DragEdge.Right);
        int end = right - left - getPaddingRight();
        if (r != null) r.layout(end - r.getMeasuredWidth(), r.getTop(), end, r.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                if (!dragging) {
                    if (Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(ev.getY() - downY)) return false;
                    DragEdge edge = dx > 0 ? DragEdge.Left : DragEdge.Right;
                    boolean enabled = edge == DragEdge.Left ? leftSwipeEnabled : rightSwipeEnabled;
                    if (open || !enabled || dragEdges.get(edge) == null) return false;
                    currentDragEdge = edge;
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    for (SwipeListener l : listeners) l.onStartOpen(this);
                }
                int width = dragEdges.get(currentDragEdge).getWidth();
                float x = currentDragEdge == DragEdge.Left ? Math.min(Math.max(dx, 0), width) : Math.max(Math.min(dx, 0), -width);
                surface.setTranslationX(x);
                for (SwipeListener l : listeners) l.onUpdate(this, surface.getLeft() + (int) x, surface.getTop());
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // The release velocities are always passed as 0 here, whereas the library hands on
                // the real velocity reported by its drag helper.
                for (SwipeListener l : listeners) l.onHandRelease(this, 0, 0);
                int width = Math.max(dragEdges.get(currentDragEdge).getWidth(), touchSlop);
                if (Math.abs(ev.getX() - downX) > width / 2f) open();
                else close();
                return true;
        }
        return false;
    }
}
