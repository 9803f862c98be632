/*
 * Shows up to six image paths as square thumbnails, three per row, each with an optional delete
 * icon. A long press on any item switches the whole adapter into edit mode, and canEdit can set or
 * clear that mode from outside. Both paths redraw every row. Tapping a delete icon reports the
 * item's layout position through the adapter's onRecyclerViewClickItemListener, leaving removal of
 * the path to that listener.
 */
package com.quavora.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

public class PublishImagesAdapter extends BaseRecyclerViewAdapter<String> {

    private static final int MAX_IMAGES = 6;
    // 是否能编辑
    private boolean mCanEdit;

    public PublishImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Only the first MAX_IMAGES entries get a row. With eight paths the count is 6, and with
        // four it is 4; entries past six stay in mDataList.
        return mDataList.size() <= MAX_IMAGES ? mDataList.size() : MAX_IMAGES;
    }

    public void canEdit(boolean canedit) {
        this.mCanEdit = canedit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_publish_images, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Visibility is set in both branches because holders are recycled between rows.
            if (mCanEdit) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvDeleteImage);
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvDeleteImage);
            }
            if (StringUtils.notEmpty(mDataList.get(position))) {
                Glide.with(mContext).load(mDataList.get(position)).into(((ViewHolder) holder).mIvImage);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.iv_delete_image)
        ImageView mIvDeleteImage;

        PublishImagesAdapter mAdapter;

        public ViewHolder(View itemView, final PublishImagesAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each cell gets the screen width minus 12dp, divided by three, with the height set
            // equal so the cell is square. For example, a 1080px screen at 3x density gives (1080
            // - 36) / 3 = 348px. The cast requires the adapter's context to be an Activity.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // 一行三张图片
            int itemWidth = (
                    Utils.getInstance().getScreenWidth((Activity) adapter.mContext)
                            - Utils.getInstance().dip2px(adapter.mContext, 12)) / 3;
            params.width = itemWidth;
            params.height = itemWidth;
            itemView.setLayoutParams(params);
            mAdapter = adapter;
            // 长按进入编辑状态，显示可删除图标
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sets the shared flag on the adapter, so after the refresh every row shows
                    // its delete icon, not just the pressed one.
                    adapter.mCanEdit = true;
                    adapter.notifyDataSetChanged();
                    return false;
                }
            });
        }

        @OnClick(R.id.iv_delete_image)
        void onClick(View view) {
            if (mAdapter.onRecyclerViewClickItemListener != null) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
            }
        }
    }
}
