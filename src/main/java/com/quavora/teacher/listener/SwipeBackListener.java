/*
 * Contract for an activity that can be closed by swiping: finish by scroll, toggle swiping, and
 * expose the SwipeBackLayout doing it.
 */
package com.quavora.teacher.listener;

import com.quavora.teacher.view.SwipeBackLayout;

public interface SwipeBackListener {

    /**
     * 滑动关闭
     */
    void scrollToFinishActivity();


    /**
     * 设置是否允许滑动
     */
    void setSwipeBackEnable(boolean enable);

    /**
     * 获取滑动布局
     *
     * @return 滑动布局
     */
    SwipeBackLayout getSwipeBackLayout();
}
