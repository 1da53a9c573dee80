// Stand-in for CircleMenu's CircleMenu (com.github.Hitomis:CircleMenu 1.1.0): a main round button with the sub-menu buttons in a ring around it.
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Child 0 is the main button, which opens and closes the menu; child i + 1 is sub-menu i, shown
 * only while the menu is open. Tapping a sub-menu reports its index, then closes the menu.
 */
public class CircleMenu extends ViewGroup {
    private final ImageView mainButton;
    private int openMenuRes;
    private int closeMenuRes;
    private boolean opened;
    private OnMenuSelectedListener selectedListener;
    private OnMenuStatusChangeListener statusListener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = addButton(0);
        mainButton.setOnClickListener(v -> {
            if (opened) {
                closeMenu();
            } else {
                openMenu();
            }
        });
    }

    private ImageView addButton(int color) {
        ImageView button = new ImageView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        button.setBackground(background);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(button);
        return button;
    }

    public CircleMenu setMainMenu(int mainMenuColor, int openMenuRes, int closeMenuRes) {
        ((GradientDrawable) mainButton.getBackground()).setColor(mainMenuColor);
        this.openMenuRes = openMenuRes;
        this.closeMenuRes = closeMenuRes;
        mainButton.setImageResource(opened ? closeMenuRes : openMenuRes);
        return this;
    }

    public CircleMenu addSubMenu(int menuColor, int menuRes) {
        final int index = getChildCount() - 1;
        ImageView button = addButton(menuColor);
        button.setImageResource(menuRes);
        button.setVisibility(opened ? VISIBLE : GONE);
        button.setOnClickListener(v -> {
            if (selectedListener != null) {
                selectedListener.onMenuSelected(index);
            }
            closeMenu();
        });
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public CircleMenu setOnMenuStatusChangeListener(OnMenuStatusChangeListener listener) {
        statusListener = listener;
        return this;
    }

    public void openMenu() {
        // The menu opens at once, with no animation, so onMenuOpened follows straight away; the
        // real CircleMenu animates the ring open first.
        setOpened(true);
        if (statusListener != null) {
            statusListener.onMenuOpened();
        }
    }

    public void closeMenu() {
        // The menu closes at once, so onMenuClosed follows straight away, with no closing
        // animation as in the real CircleMenu.
        setOpened(false);
        if (statusListener != null) {
            statusListener.onMenuClosed();
        }
    }

    private void setOpened(boolean open) {
        opened = open;
        mainButton.setImageResource(open ? closeMenuRes : openMenuRes);
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }

    /** Square; 240dp unless the parent gives a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (240 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        int button = MeasureSpec.makeMeasureSpec(size / 5, MeasureSpec.EXACTLY);
        measureChildren(button, button);
        setMeasuredDimension(size, size);
    }

    /** The main button sits in the centre; the sub-menus go round it clockwise from the top. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = Math.min(r - l, b - t), half = size / 10, count = getChildCount() - 1;
        float ring = size / 2f - half;
        for (int i = 0; i <= count; i++) {
            double angle = Math.toRadians(-90 + 360.0 * (i - 1) / Math.max(count, 1));
            int cx = (r - l) / 2 + (i == 0 ? 0 : (int) (ring * Math.cos(angle)));
            int cy = (b - t) / 2 + (i == 0 ? 0 : (int) (ring * Math.sin(angle)));
            getChildAt(i).layout(cx - half, cy - half, cx + half, cy + half);
        }
    }
}
