/*
 * Static helpers that build view animations: a scale pulse, slide-down and slide-up translations,
 * and an alpha fade-in. Private helpers add a full-window transparent LinearLayout to the
 * activity's decor view and place a view in it by margins. CustomerAnimationListener cleans up
 * when an animation ends: it hides the target view, then on a posted runnable recycles a Bitmap
 * tag and removes the overlay layout.
 */
package com.zaltavik.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

public class AnimationUtils {

    /**
     * Private constructor keeps this static helper class from being instantiated.
     */
    private AnimationUtils() {

    }

    /**
     * 点击效果图
     * @param v
     */
    public static void startAmplification(View v) {
        // 放大的动画
        ScaleAnimation an = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from 1x to 1.3x about the view's centre (pivot 0.5 of its own size) over 500 ms;
        // fillAfter false returns the view to normal size afterwards.
        an.setDuration(500);
        an.setFillAfter(false);
        v.startAnimation(an);
    }

    /**
     * Returns an unstarted 300 ms animation that moves a view down by half its own height; e.g. a
     * 200 px tall view ends 100 px lower.
     */
    public static TranslateAnimation moveToViewBottom() {

        // 往下移动的动画
        TranslateAnimation mHiddenAction;
        mHiddenAction =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        mHiddenAction.setDuration(300);

        return mHiddenAction;
    }

    /**
     * Returns an unstarted 250 ms animation that moves a view up from 30% of its height below its
     * place back to its place; e.g. a 200 px view starts 60 px low.
     */
    public static TranslateAnimation moveToViewLocation(){
        // 往上移动的动画
        TranslateAnimation mHiddenAction;
        mHiddenAction =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(250);

        return mHiddenAction;
    }


    /**
     * @Description: 创建动画层
     * @param: @return
     * @return: ViewGroup
     */
    private static ViewGroup createAnimLayout(FragmentActivity mContext) {
        // The transparent LinearLayout fills the window and is added straight to the decor view,
        // so views placed in it can be drawn over the whole activity. The caller must remove it
        // later.
        ViewGroup rootView = (ViewGroup) mContext.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);

        return animLayout;
    }

    /**
     *
     * @Description: 设置将要执行动画的view 在动画层中的位置
     * @param: @param view
     * @param: @param location
     * @param: @return
     * @return: View
     */
    private static View setTargetLayoutParams(final View view, int[] location) {
        // location must hold at least two ints: [0] is x and [1] is y, used as the left and top
        // margins from the overlay's top-left corner.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        // The view gets LinearLayout params, so it has to be added to a LinearLayout such as the
        // overlay.
        view.setLayoutParams(lp);

        return view;
    }

    //透明度渐变动画
    public static void startAlphaAnimation(View view){
        // Fades from 10% to full opacity over 500 ms.
        AlphaAnimation alphaAnimation=new AlphaAnimation(0.1f,1.0f);
        alphaAnimation.setDuration(500);
        view.startAnimation(alphaAnimation);
    }



    /**
     * 动画的监听
     *
     */
    public static class CustomerAnimationListener implements Animation.AnimationListener {
        /**
         * The activity's decor view is where the overlay was added and where it is removed from.
         */
        private FragmentActivity mContext;
        private View targetView;
        private View animMaskLayout;

        /**
         * animMaskLayout is the overlay removed from the decor view once the animation ends.
         */
        public CustomerAnimationListener(FragmentActivity mContext, View targetView,
                                         View animMaskLayout) {

            this.mContext = mContext;
            this.targetView = targetView;
            this.animMaskLayout = animMaskLayout;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // The view is hidden at once. The remaining cleanup is posted to the decor view, so it
            // runs on a later UI-thread pass, not inside this callback.
            this.targetView.setVisibility(View.GONE);
            final ViewGroup rootView = (ViewGroup) mContext.getWindow().getDecorView();
            rootView.post(new Runnable() {
                @Override
                public void run() {

                    // A Bitmap stored as the view's tag is recycled and the tag cleared, so that
                    // bitmap must not be used anywhere else afterwards.
                    if (targetView.getTag() != null && targetView.getTag() instanceof Bitmap) {
                        ((Bitmap) targetView.getTag()).recycle();
                        targetView.setTag(null);
                    }
                    rootView.removeView(animMaskLayout);
                }

            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
