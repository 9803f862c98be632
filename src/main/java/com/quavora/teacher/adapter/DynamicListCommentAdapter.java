/*
 * Shows a post's comments as rows of commenter name and text. onCreateViewHolder inflates
 * item_dynamic_comment, and the holder binds its two text views. onBindViewHolder fills them from
 * the DynamicComment at that position. Both fields are set on every bind, with an empty name
 * replaced by the anonymous string resource and empty content by "", so a recycled row never shows
 * an earlier comment. DynamicListAdapter clears and refills this adapter's list each time it binds
 * a post row.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.DynamicComment;
import com.quavora.teacher.util.StringUtils;

/**
 * 类型：DynamicListCommentAdapter
 * 功能描述：动态评论适配器
 */
public class DynamicListCommentAdapter extends BaseRecyclerViewAdapter<DynamicComment> {

    public DynamicListCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_comment, parent, false), DynamicListCommentAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            DynamicComment comment = mDataList.get(position);
            if (StringUtils.notEmpty(comment.userName)) {
                ((ViewHolder) holder).mTvName.setText(comment.userName);
            } else {
                ((ViewHolder) holder).mTvName.setText(R.string.niming);
            }

            if (StringUtils.notEmpty(comment.content)) {
                ((ViewHolder) holder).mTvContent.setText(comment.content);
            } else {
                ((ViewHolder) holder).mTvContent.setText("");
            }
        }
    }


    /**
     * Holds only the two views, which ButterKnife.bind fills in the constructor.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView, DynamicListCommentAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
