// Stand-in for the circle-menu library's CircleMenu (the library is not served): a plain column of buttons, no
// animation. The main button opens and closes the menu; a click on the i-th sub-button calls onMenuSelected(i).
package com.hitomi.cmlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CircleMenu extends LinearLayout {
    private final ImageView mainButton;
    private int openIcon, closeIcon;
    private boolean opened;
    private OnMenuSelectedListener listener;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mainButton = new ImageView(context);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(!opened);
            }
        });
        addView(mainButton);
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        mainButton.setBackgroundColor(color);
        show(false);
        return this;
    }

    public CircleMenu addSubMenu(int color, int icon) {
        final int index = getChildCount() - 1;
        ImageView button = new ImageView(getContext());
        button.setBackgroundColor(color);
        button.setImageResource(icon);
        button.setVisibility(opened ? VISIBLE : GONE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(false);
                if (listener != null) listener.onMenuSelected(index);
            }
        });
        addView(button);
        return this;
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    private void show(boolean open) {
        opened = open;
        mainButton.setImageResource(open ? closeIcon : openIcon);
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(open ? VISIBLE : GONE);
    }
}
