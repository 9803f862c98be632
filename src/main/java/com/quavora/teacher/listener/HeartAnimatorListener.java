/*
 * Detaches a given view from its RelativeLayout once the animation it listens to ends; the other
 * callbacks do nothing.
 */
package com.quavora.teacher.listener;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

public class HeartAnimatorListener implements Animator.AnimatorListener {
    private View target;
    private RelativeLayout rootView;

    public HeartAnimatorListener(RelativeLayout rootView, View target) {
        this.target = target;
        this.rootView = rootView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Also runs after a cancel, since Animator.cancel() ends with onAnimationEnd, so the view is
     * removed either way.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        /*animation动画结束后，把释放掉*/
        rootView.removeView(target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
