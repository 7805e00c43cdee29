/*
 * TextView that detects taps on its compound drawables and reports which side was hit. On release
 * it tests the left, top, right and bottom drawables in that order, and the first whose strip
 * contains the touch point wins, so the left drawable takes overlapping corners. A hit counts only
 * if the finger moved no more than that drawable's minimum size since the press. The listener's
 * return value then becomes the touch result; otherwise the event goes to normal TextView
 * handling.
 */
package com.zaltavik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 原生TextView扩展为含有图片点击事件的TextView
 */
public class ImageTextView extends AppCompatTextView{
    public static final int DRAWABLE_LEFT = 0;
    public static final int DRAWABLE_TOP = 1;
    public static final int DRAWABLE_RIGHT = 2;
    public static final int DRAWABLE_BOTTOM = 3;

    /**
     * Its boolean is returned from onTouchEvent as is, so on a drawable hit super is skipped and
     * any ordinary click listener does not fire.
     */
    private OnDrawableClickListener mDrawableClickListener;//回调 触发指定的图片的点击事件
    /**
     * Set to each side as it is tested, so after a hit it names that side.
     */
    private int direct = -1;//点击的图片的方向

    //drawable定义
    private Drawable leftDrawable;//左边
    private Drawable topDrawable;//上面
    private Drawable rightDrawable;//右边
    private Drawable bottomDrawable;//底部
    //判断是否触碰到图片
    private boolean touchable = false;
    /**
     * Per-side limit that keeps a tap away from the neighbouring drawables' strips; reset to true
     * before each side is tested.
     */
    private boolean touchableExtend = false;
    //图片的宽高
    private int currentDrawableWidth;
    /**
     * Taken from the last drawable tested, which is the hit one, or else the last non-null one in
     * test order; used as the movement allowance.
     */
    private int currentDrawableHeight;
    //手指按下去的坐标
    private float ex = 0f;
    /**
     * Press position, compared with the release position to reject drags.
     */
    private float ey = 0f;

    public ImageTextView(Context context) {
        super(context);
        init(context,null,android.R.attr.textStyle);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,android.R.attr.textStyle);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs, defStyleAttr);
    }

    private void init(Context context,AttributeSet attr,int defStyle){
        // Without this, TextView can decline the press and the release would never reach
        // onTouchEvent.
        setClickable(true);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press position is stored; the hit test waits for the release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //手指按下去
            ex = event.getX();
            ey = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //手指离开屏幕
            direct = -1;
            touchableExtend = true;
            touchable = false;

            leftDrawable = getCompoundDrawables()[0];
            topDrawable = getCompoundDrawables()[1];
            rightDrawable = getCompoundDrawables()[2];
            bottomDrawable = getCompoundDrawables()[3];

            if (leftDrawable != null) {
                direct = DRAWABLE_LEFT;//获取设置在文字左边的图片
                if (topDrawable != null) {//补充判断，当距左边与最上面距离都不大时，认为是最上面，而不是最左边,下面同理
                    // With a top drawable, a touch above the top drawable's strip, allowing 5px of
                    // slack, is treated as aimed at that one, not the left.
                    touchableExtend = event.getY() >= getCompoundPaddingTop() - getCompoundDrawablePadding() - 5;//点击位置偏上过多时，认为触碰的不是最左边的图片
                }
                if (touchableExtend && bottomDrawable != null) {
                    touchableExtend = event.getY() <= getHeight() - getCompoundPaddingBottom() + getCompoundDrawablePadding() + 5;
                }
                // The left strip runs from the left padding to the compound left padding, plus 5px
                // on each side. Example: padding 10, a 40px icon and 8px drawable padding give
                // compound padding 58, so x from 5 to 63.
                touchable = touchableExtend && event.getX() >= getPaddingLeft() - 5 && event.getX() <= getCompoundPaddingLeft() + 5;
                currentDrawableWidth = leftDrawable.getMinimumWidth();
                currentDrawableHeight = leftDrawable.getMinimumHeight();
            }

            // Reset so the left side's vertical limit does not constrain the top test.
            touchableExtend = true;
            if (!touchable && topDrawable != null) {
                direct = DRAWABLE_TOP;
                if (leftDrawable != null) {
                    touchableExtend = event.getX() >= getCompoundPaddingLeft() - getCompoundDrawablePadding() - 5;
                }

                if (touchableExtend && rightDrawable != null) {
                    touchableExtend = event.getX() <= getWidth() - getCompoundPaddingRight() + getCompoundDrawablePadding() + 5;
                }
                // The top strip spans from the top padding to the compound top padding, with 5px
                // slack each way.
                touchable = touchableExtend && event.getY() >= getPaddingTop() - 5 && event.getY() <= getCompoundPaddingTop() + 5;
                currentDrawableWidth = topDrawable.getMinimumWidth();
                currentDrawableHeight = topDrawable.getMinimumHeight();
            }

            touchableExtend = true;
            if (!touchable && rightDrawable != null) {
                direct = DRAWABLE_RIGHT;
                if (topDrawable != null) {
                    touchableExtend = event.getY() >= getCompoundPaddingTop() - getCompoundDrawablePadding() - 5;
                }

                if (touchableExtend && bottomDrawable != null) {
                    touchableExtend = event.getY() <= getHeight() - getCompoundPaddingBottom() + getCompoundDrawablePadding() + 5;
                }
                // Mirrors the left strip from the right edge: from width minus compound right
                // padding to width minus right padding, with 5px slack.
                touchable = touchableExtend && event.getX() >= getWidth() - getCompoundPaddingRight() - 5 && event.getX() <= getWidth() - getPaddingRight() + 5;
                currentDrawableWidth = rightDrawable.getMinimumWidth();
                currentDrawableHeight = rightDrawable.getMinimumHeight();
            }

            touchableExtend = true;
            if (!touchable && bottomDrawable != null) {
                direct = DRAWABLE_BOTTOM;
                if (leftDrawable != null) {
                    touchableExtend = event.getX() >= getCompoundPaddingLeft() - getCompoundDrawablePadding() - 5;
                }
                if (touchableExtend && rightDrawable != null) {
                    touchableExtend = event.getX() <= getWidth() - getCompoundPaddingRight() + getCompoundDrawablePadding() + 5;
                }
                // Mirrors the top strip from the bottom edge, measured from the view height.
                touchable = touchableExtend && event.getY() >= getHeight() - getCompoundPaddingBottom() - 5 && event.getY() <= getHeight() - getPaddingBottom() + 5;
                currentDrawableWidth = bottomDrawable.getMinimumWidth();
                currentDrawableHeight = bottomDrawable.getMinimumHeight();
            }
            //和按下的位置比较，移动距离超过图片宽高时不当作点击图片
            if (Math.abs(ex - event.getX()) > currentDrawableWidth || Math.abs(ey - event.getY()) > currentDrawableHeight) {
                return super.onTouchEvent(event);
            }

            if (touchable && mDrawableClickListener != null) {
                // The listener decides the result and super is not called for this release.
                return mDrawableClickListener.onDrawableClick(direct);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置图片点击事件 回调
     */
    public void setOnDrawableClickListener(OnDrawableClickListener mDrawableClickListener) {
        this.mDrawableClickListener = mDrawableClickListener;
    }
    public interface OnDrawableClickListener {
        boolean onDrawableClick(int direction);
    }
}
