/*
 * Stand-in for the circle menu library's CircleLayout, which no registry serves: a ViewGroup that
 * places its children evenly on a circle and turns them. The child standing at
 * firstChildPosition is the selected one. A drag turns the circle; a tap on another item turns it
 * there, speed degrees a step; a tap on the selected item, or on any item when isRotating is
 * false, is an item click.
 */
package com.quavifen.circlemenu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.alrador.R;

public class CircleLayout extends ViewGroup {
    private static final int STEP_DELAY_MS = 16;

    public interface OnItemSelectedListener {
        void onItemSelected(View view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public interface OnRotationFinishedListener {
        void onRotationFinished(View view);
    }

    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;
    private OnRotationFinishedListener onRotationFinishedListener;

    /** Degrees clockwise from East where the selected item stands. */
    private final float firstChildPosition;
    private final boolean isRotating;
    private final float radius;
    private final int speed;
    private final int touchSlop;

    /** Degrees clockwise from East where the first child stands. */
    private float angle;
    private View selected;
    private float downX, downY, lastTouchAngle;
    private boolean dragged;
    private Runnable turn;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleLayout);
        firstChildPosition = a.getInt(R.styleable.CircleLayout_firstChildPosition, 270);
        isRotating = a.getBoolean(R.styleable.CircleLayout_isRotating, true);
        radius = a.getDimension(R.styleable.CircleLayout_radius, -1);
        speed = Math.max(1, a.getInt(R.styleable.CircleLayout_speed, 25));
        a.recycle();
        angle = firstChildPosition;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnRotationFinishedListener(OnRotationFinishedListener listener) {
        onRotationFinishedListener = listener;
    }

    /** The child nearest to firstChildPosition, or null on an empty circle. */
    public View getSelectedItem() {
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            float off = Math.abs(offset(i));
            if (off < best) {
                best = off;
                nearest = getChildAt(i);
            }
        }
        return nearest;
    }

    /** How far child i stands from firstChildPosition, in degrees from -180 to 180. */
    private float offset(int i) {
        float a = (angle + i * 360f / getChildCount() - firstChildPosition) % 360;
        if (a > 180) {
            a -= 360;
        } else if (a <= -180) {
            a += 360;
        }
        return a;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int largest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        float centerX = (r - l) / 2f, centerY = (b - t) / 2f;
        float ring = radius >= 0 ? radius : Math.max(0, Math.min(centerX, centerY) - largest / 2f);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double a = Math.toRadians(angle + i * 360f / count);
            int left = Math.round(centerX + ring * (float) Math.cos(a) - child.getMeasuredWidth() / 2f);
            int top = Math.round(centerY + ring * (float) Math.sin(a) - child.getMeasuredHeight() / 2f);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Turns the circle clockwise by the given degrees and tells of a new selected item. */
    private void rotate(float degrees) {
        angle = (angle + degrees) % 360;
        requestLayout();
        View now = getSelectedItem();
        if (now != selected) {
            selected = now;
            if (now != null && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(now);
            }
        }
    }

    /** Turns child i to firstChildPosition, speed degrees a step, then tells the turn is over. */
    private void turnTo(final int i) {
        removeCallbacks(turn);
        turn = new Runnable() {
            @Override
            public void run() {
                float left = -offset(i);
                float step = Math.min(speed, Math.abs(left));
                rotate(Math.signum(left) * step);
                if (step < Math.abs(left)) {
                    postDelayed(this, STEP_DELAY_MS);
                } else if (onRotationFinishedListener != null) {
                    onRotationFinishedListener.onRotationFinished(getChildAt(i));
                }
            }
        };
        post(turn);
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(turn);
                downX = x;
                downY = y;
                lastTouchAngle = touchAngle(x, y);
                dragged = false;
                selected = getSelectedItem();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRotating && (dragged || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    dragged = true;
                    float now = touchAngle(x, y);
                    rotate(now - lastTouchAngle);
                    lastTouchAngle = now;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    turnTo(indexOfChild(getSelectedItem()));
                    return true;
                }
                View tapped = childAt(x, y);
                if (tapped != null) {
                    if (!isRotating || tapped == getSelectedItem()) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(tapped);
                        }
                    } else {
                        turnTo(indexOfChild(tapped));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private View childAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
