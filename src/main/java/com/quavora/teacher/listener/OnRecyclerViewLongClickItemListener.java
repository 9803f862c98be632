package com.quavora.teacher.listener;

/**
 * 长按点击回调
 */
public interface OnRecyclerViewLongClickItemListener {

    /**
     * 点击事件回调
     *
     * @param position 位置
     * @param obj      数据
     */
    void onItemClick(int position, Object... obj);
}
