/*
 * Shows a list of Materials as equal square image cells, three widths per screen row. Each holder
 * is inflated and sized once when it is created. onBindViewHolder then loads, through Glide, the
 * URL that MaterialUrlUtil.getImageUrl240 derives for the item at that position. Taps on a cell
 * report its layout position to the adapter's click listener, if one is set.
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

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.Materials;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;

public class DynamicListImagesAdapter extends BaseRecyclerViewAdapter<Materials> {

    public DynamicListImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter so the holder can read its context for sizing and its click listener
        // at tap time.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_iamges, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Materials materials = mDataList.get(position);
            // Items with an empty URL skip loading and clear a recycled holder's picture.
            if (StringUtils.notEmpty(materials.materialUrl)) {
                // Glide.with(mContext) ties the request to that context.
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(materials.materialUrl)).into(((ViewHolder) holder).mIvImage);
            } else {
                Glide.clear(((ViewHolder) holder).mIvImage);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.iv_delete_image)
        ImageView mIvDeleteImage;
        DynamicListImagesAdapter mAdapter;

        public ViewHolder(View itemView, final DynamicListImagesAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Inflating with the parent and false supplies these layout params, so p is not null
            // here.
            ViewGroup.LayoutParams p = itemView.getLayoutParams();
            // square cells, three per row, minus 28dp of spacing
            int width = (Utils.getInstance().getScreenWidth((Activity) adapter.mContext) - Utils.getInstance().dip2px(adapter.mContext, 28)) / 3;
            p.width = width;
            p.height = width;
            itemView.setLayoutParams(p);
            mAdapter = adapter;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // The position is read at tap time, so it follows moves made after
                        // binding.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
