/*
 * Floating action button that the user can drag around inside its parent, while a touch that moves
 * less than 10 pixels still counts as a click. The button is its own touch listener. ACTION_DOWN
 * records where the drag started, ACTION_MOVE makes the button follow the finger, and ACTION_UP
 * decides between a click and a drop.
 */
package com.almevik.trainnr.member.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    public float offsetX, offsetY;

    public float touchStartX, touchStartY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = motionEvent.getRawX();
                touchStartY = motionEvent.getRawY();
                // The gap between the view's position and the finger stops the button from jumping
                // under the finger. At x 100 with the touch at raw 300, the offset is -200, and a
                // move to raw 350 puts x at 150.
                offsetX = v.getX() - touchStartX;
                offsetY = v.getY() - touchStartY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int vWidth = v.getWidth();
                int vHeight = v.getHeight();
                View view = (View) v.getParent();
                int vGuide = view.getWidth();
                int hGuide = view.getHeight();
                float x = motionEvent.getRawX() + offsetX;
                x = Math.max(lp.leftMargin, x);
                // Clamps the position inside the parent less the margins. The layout params must
                // be MarginLayoutParams, or the cast above throws.
                x = Math.min(vGuide - vWidth - lp.rightMargin, x);
                float y = motionEvent.getRawY() + offsetY;
                y = Math.max(lp.topMargin, y);
                y = Math.min(hGuide - vHeight - lp.bottomMargin, y);
                v.animate().x(x).y(y).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                float moveX = motionEvent.getRawX() - touchStartX;
                float moveY = motionEvent.getRawY() - touchStartY;
                 if(Math.abs(moveX) < 10 && Math.abs(moveY) < 10){
                     return performClick();
                 }else{
                     return true;
                 }
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

}
