/*
 * Plain, non-Parcelable holder for comment text and its dynamicId.
 */
package com.quavora.teacher.param;

/**
 * 动态评论成功的标识类
 */
public class DynamicCommentSuccessParam {
    public String content;
    public int dynamicId;
}
