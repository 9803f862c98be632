/*
 * Fills each row of a list of Dynamic posts and passes row clicks onward. onCreateViewHolder
 * inflates the row, and the ViewHolder constructor binds its views, sets up two nested lists (a
 * three-column image grid and a vertical comment list) and attaches listeners. onBindViewHolder
 * then rewrites every part of the reused row from the Dynamic at that position. Tapping the row
 * opens DynamicSingleActivity for that post's id. Taps on its buttons and images are reported
 * through the adapter's onRecyclerViewClickItemListener with the row position and a flag that
 * tells the two kinds apart. The mode string given at construction decides whether author details
 * or a short own-post time line is shown.
 */
package com.quavora.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.Dynamic;
import com.quavora.teacher.fragment.DynamicListAllFragment;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.DynamicSingleActivity;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.MyDateFormat;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 类型：DynamicListAdapter
 * 功能描述：动态列表适配器
 */
public class DynamicListAdapter extends BaseRecyclerViewAdapter<Dynamic> {

    /**
     * Compared with DynamicListAllFragment.MINE on every bind; it must be non-null because equals
     * is called on it.
     */
    private final String mType;

    public DynamicListAdapter(Context context, String type) {
        super(context);
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent so the RecyclerView can add it itself. The
        // adapter is passed in so the holder's listeners can read mDataList and the adapter's
        // click listener.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_list, parent, false), DynamicListAdapter.this);
    }

    /**
     * Each toggle sets both its shown and its hidden side, because a recycled holder keeps
     * whatever visibility and sizes the previous item left behind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Dynamic mDynamic = mDataList.get(position);

            // The stored "token" int is compared with the post's userId, and only a matching post
            // shows the delete icon.
            int userId = SharedPreferencesUtils.getInstance().getInt("token");

            if (mDynamic.userId == userId) {//当前用户ID跟列表的userID一样，则显示删除按钮
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvDeleteDynamic);
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvDeleteDynamic);
            }

            // In MINE mode the author block is hidden and only the relative time is shown.
            // Otherwise the avatar, nickname and formatted time are shown, which requires
            // mDynamic.user to be non-null.
            if (mType.equals(DynamicListAllFragment.MINE)) {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlInfo);
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvMineCreateTime);
                ((ViewHolder) holder).mTvMineCreateTime.setText(MyDateFormat.TimeCalculation.getHowLongDistance(mDynamic.createTime));
            } else {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mLlInfo);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvMineCreateTime);
                //头像
                if (StringUtils.notEmpty(mDynamic.user.headImageUrl)) {
                    // With a head image URL, the getImageUrl240 variant is loaded; otherwise a
                    // bundled round avatar is loaded, so a reused row never keeps the previous
                    // author's picture.
                    Glide.with(mContext)
                            .load(MaterialUrlUtil.getImageUrl240(mDynamic.user.headImageUrl))
                            .into(((ViewHolder) holder).mIvAvatar);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.ic_cir_avatar)
                            .into(((ViewHolder) holder).mIvAvatar);
                }

                // An empty nickname falls back to the anonymous string resource.
                if (StringUtils.notEmpty(mDynamic.user.nickName)) {
                    ((ViewHolder) holder).mTvNickName.setText(mDynamic.user.nickName);
                } else {
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }
                // A missing creation time shows a fixed "just now" label instead of being passed
                // to getCommentTime.
                String createTime = mDynamic.createTime;
                if (StringUtils.notEmpty(createTime)) {
                    createTime = MyDateFormat.TimeCalculation.getCommentTime(createTime);
                    ((ViewHolder) holder).mTvCreateTime.setText(createTime);
                } else {
                    ((ViewHolder) holder).mTvCreateTime.setText("刚刚");
                }
            }

            //文字
            if (StringUtils.notEmpty(mDynamic.content)) {
                ((ViewHolder) holder).mTvContent.setText(mDynamic.content);
            } else {
                ((ViewHolder) holder).mTvContent.setText("");
            }

            //图片
            if (mDynamic.materialNumber == 1) {//一张图片，计算应该显示的图片宽高
                // For a single image, the grid is hidden and the lone ImageView is sized to the
                // available width before loading.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRecycleViewImages);
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvOneImage);

                // These reads require materials to hold at least one entry whenever materialNumber
                // is 1.
                int imageWidth = mDynamic.materials.get(0).picWidth;
                int imageHeight = mDynamic.materials.get(0).picHeight;
                // The available width is the screen width minus dip2px(20). For example, on a
                // 1080px screen where dip2px returns 40, the width is 1040.
                int screenWidth = Utils.getInstance().getScreenWidth((Activity) mContext) - Utils.getInstance().dip2px(mContext, 20);
                // A zero picture width falls back to a square view as wide as the available width.
                if (imageWidth != 0) {
                    // Appending ".0" and parsing turns the width into a double, so the division is
                    // not integer division. For example, 1040 / 800 = 1.3, so an 800x600 picture
                    // gets a 1040x780 view.
                    double ratio = Double.parseDouble(screenWidth + ".0") / imageWidth;
                    int viewHeight = (int) (ratio * imageHeight);
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().height = viewHeight;
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().width = screenWidth;
                } else {
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().width = screenWidth;
                    ((ViewHolder) holder).mIvOneImage.getLayoutParams().height = screenWidth;
                }
                // The getImageUrl00 variant is loaded into the view just sized.
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl00(mDynamic.materials.get(0).materialUrl))
                        .into(((ViewHolder) holder).mIvOneImage);

            } else if (mDynamic.materialNumber > 1) {// 超过一张图片,设置recycleview显示图片
                // Several images go to the nested grid, whose adapter is cleared and refilled with
                // this post's materials. The single ImageView is shrunk to 0x0 so its earlier size
                // takes no room.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvOneImage);
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mRecycleViewImages);
                ((ViewHolder) holder).mImagesAdapter.clearItems();
                ((ViewHolder) holder).mImagesAdapter.addItems(mDynamic.materials, ((ViewHolder) holder).mImagesAdapter.getItemCount());
                ((ViewHolder) holder).mIvOneImage.getLayoutParams().width = 0;
                ((ViewHolder) holder).mIvOneImage.getLayoutParams().height = 0;

            } else {//没有图片
                // A count of zero or less hides both image views.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvOneImage, ((ViewHolder) holder).mRecycleViewImages);
            }

            //点赞
            if (mDynamic.isPraised) {//如果用户已点赞，显示点赞图片
                ((ViewHolder) holder).mIvPraise.setImageResource(R.mipmap.ic_praise_pressed);
            } else {
                ((ViewHolder) holder).mIvPraise.setImageResource(R.drawable.selector_dynamic_praise);
            }
            ((ViewHolder) holder).mTvPraiseNum.setText(String.valueOf(mDynamic.praiseNumbers));

            //评论
            if (mDynamic.isComment) {//如果用户已评论
                ((ViewHolder) holder).mIvComment.setImageResource(R.mipmap.ic_comment_pressed);
            } else {
                ((ViewHolder) holder).mIvComment.setImageResource(R.drawable.selector_dynamic_comment);
            }
            ((ViewHolder) holder).mTvCommentNum.setText(String.valueOf(mDynamic.commentNumbers));

            //点赞记录
            if (mDynamic.praiseRecords != null) {
                // Praise names are shown only for a non-null, non-empty list; a null or empty list
                // hides the block.
                if (mDynamic.praiseRecords.size() > 0) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mLlPraiseRecords);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mDynamic.praiseRecords.size(); i++) {
                        // Each name gets a leading space, so a list of "Li" and "Wang" becomes "
                        // Li Wang".
                        sb.append(" " + mDynamic.praiseRecords.get(i).praiseUserName);
                    }
                    ((ViewHolder) holder).mTvPraiseName.setText(sb.toString());
                } else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlPraiseRecords);
                }
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlPraiseRecords);
            }

            //评论
            if (mDynamic.dynamicComments != null) {
                // Comments follow the same rule: the nested comment list is refilled only when
                // there is at least one comment, and is hidden otherwise.
                if (mDynamic.dynamicComments.size() > 0) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mRecycleViewComment);
                    ((ViewHolder) holder).mCommentAdapter.clearItems();
                    ((ViewHolder) holder).mCommentAdapter.addItems(mDynamic.dynamicComments, ((ViewHolder) holder).mCommentAdapter.getItemCount());
                } else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRecycleViewComment);
                }
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRecycleViewComment);
            }
        }
    }


    /**
     * Holds one row's views plus two per-row nested adapters. Being static, it reaches the outer
     * adapter only through the reference passed in.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.ll_info)
        LinearLayout mLlInfo;
        @Bind(R.id.iv_delete_dynamic)
        ImageView mIvDeleteDynamic;
        @Bind(R.id.tv_mine_create_time)
        TextView mTvMineCreateTime;

        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.iv_one_image)
        ImageView mIvOneImage;
        @Bind(R.id.recycle_view_images)
        RecyclerView mRecycleViewImages;

        @Bind(R.id.iv_praise)
        ImageView mIvPraise;
        @Bind(R.id.tv_praise_num)
        TextView mTvPraiseNum;
        @Bind(R.id.ll_praise)
        LinearLayout mLlPraise;

        @Bind(R.id.iv_comment)
        ImageView mIvComment;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @Bind(R.id.ll_comment)
        LinearLayout mLlComment;

        @Bind(R.id.iv_dynamic_share)
        ImageView mIvDynamicShare;

        @Bind(R.id.tv_praise_name)
        TextView mTvPraiseName;
        @Bind(R.id.ll_praise_records)
        LinearLayout mLlPraiseRecords;
        @Bind(R.id.recycle_view_comment)
        RecyclerView mRecycleViewComment;


        /**
         * Reused across row taps and cleared before each use, so only the current id is passed
         * along.
         */
        private Bundle mBundle;

        private DynamicListAdapter mAdapter;

        /**
         * Both nested adapters are created once per holder and reused for every item bound to it;
         * onBindViewHolder replaces their contents.
         */
        private DynamicListImagesAdapter mImagesAdapter;
        private DynamicListCommentAdapter mCommentAdapter;


        public ViewHolder(View itemView, final DynamicListAdapter adapter) {
            super(itemView);
            // Must run first, because the fields used below stay null until ButterKnife fills
            // them.
            ButterKnife.bind(ViewHolder.this, itemView);

            this.mAdapter = adapter;

            //图片的RecyclerView
            mImagesAdapter = new DynamicListImagesAdapter(adapter.mContext);
            // Images are laid out three to a row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.mContext, 3);
            mRecycleViewImages.setLayoutManager(gridLayoutManager);
            mRecycleViewImages.setAdapter(mImagesAdapter);

            mCommentAdapter = new DynamicListCommentAdapter(adapter.mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.mContext);
            mRecycleViewComment.setLayoutManager(layoutManager);
            mRecycleViewComment.setAdapter(mCommentAdapter);

            // item点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // getLayoutPosition is read at tap time rather than captured at bind time, so
                    // the id matches the row's current place in mDataList.
                    mBundle.putInt("id", adapter.mDataList.get(getLayoutPosition()).id);
                    Utils.getInstance().startNewActivity(DynamicSingleActivity.class, mBundle); // 跳转到具体动态

                }
            });

            // A tap on a grid image reports the row position, true, and the image's index in the
            // grid. For example, the third picture of row 5 gives (5, true, 2).
            mImagesAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
                @Override
                public void onItemClick(int position, Object... objects) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), true, position);
                    }
                }
            });
        }

        /**
         * Covers the five bound views, including the single image. It reports the row position,
         * false, and the clicked view, so the listener can switch on the view's id.
         */
        @OnClick({R.id.ll_comment, R.id.iv_one_image, R.id.iv_dynamic_share, R.id.ll_praise, R.id.iv_delete_dynamic})
        void onClick(View view) {
            if (mAdapter.onRecyclerViewClickItemListener != null) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), false, view);
            }
        }
    }
}
