package com.quavora.teacher.listener;

/**
 * 点击回调接口
 */
public interface OnRecyclerViewClickItemListener {

    /**
     * 点击事件回调
     *
     * @param position 位置
     * @param obj      数据
     */
    void onItemClick(int position, Object... obj);
}
