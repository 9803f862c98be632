/*
 * Feeds a RecyclerView that shows one post followed by its comments. Position 0 is a header filled
 * from mDynamic and mPraiseUsers: author, time, text, one sized image or a three-column image
 * grid, praise and comment counts, and the names of users who praised the post. Every later
 * position shows one comment from the inherited data list, offset by one. setDynamic and
 * setPraiseUser rebind only the header. Header clicks are forwarded to the inherited item listener
 * with a boolean that separates grid image clicks from clicks on other views.
 */
package com.quavora.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.quavora.teacher.bean.DynamicComment;
import com.quavora.teacher.bean.PraiseUser;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.MyDateFormat;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 动态详情
 */
public class DynamicSingleAdapter extends BaseRecyclerViewAdapter<DynamicComment> {

    /**
     * getItemViewType returns this for position 0 only and TYPE_COMMENT for every other position.
     */
    public static final int TYPE_HEADER = 0;//首图+正文+赞评
    public static final int TYPE_COMMENT = 1;

    /**
     * Post shown in the header; while it is null the header binds nothing and keeps whatever its
     * layout shows.
     */
    private Dynamic mDynamic;

    /**
     * The adapter owns this list: setPraiseUser replaces its contents, never the reference.
     */
    private ArrayList<PraiseUser> mPraiseUsers = new ArrayList<>();

    public DynamicSingleAdapter(Context context) {
        super(context);
    }

    /**
     * Only position 0 is refreshed because comment rows never read mDynamic.
     */
    public void setDynamic(Dynamic dynamic) {
        mDynamic = dynamic;
        notifyItemChanged(0);
    }

    public Dynamic getDynamic() {
        return mDynamic;
    }

    /**
     * The entries are copied, so later changes to the caller's list don't show; praiseUsers must
     * be non-null for addAll.
     */
    public void setPraiseUser(ArrayList<PraiseUser> praiseUsers) {
        mPraiseUsers.clear();
        mPraiseUsers.addAll(praiseUsers);
        notifyItemChanged(0);
    }

    /**
     * Returns the live internal list; changing it does not rebind the header until
     * notifyItemChanged(0) runs.
     */
    public ArrayList<PraiseUser> getPraiseUser() {
        return mPraiseUsers;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header holders get this adapter so their clicks can reach the inherited item listener.
        if (viewType == TYPE_HEADER) {
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.ite_dynamic_single_header, parent, false), this);
        } else {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_single_comment, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            if (mDynamic != null) {
                // The delete icon shows only when the post's userId equals the int stored under
                // the "token" key.
                int id = SharedPreferencesUtils.getInstance().getInt("token");
                if (mDynamic.userId == id) {
                    ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mIvDeleteDynamic);
                } else {
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvDeleteDynamic);
                }

                // mDynamic.user must be non-null here; an empty head image URL falls back to the
                // bundled round avatar.
                if (StringUtils.notEmpty(mDynamic.user.headImageUrl)) {
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamic.user.headImageUrl)).into(((HeadViewHolder) holder).mIvAvatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((HeadViewHolder) holder).mIvAvatar);
                }
                if (StringUtils.notEmpty(mDynamic.user.nickName)) {
                    ((HeadViewHolder) holder).mTvNickName.setText(mDynamic.user.nickName);
                } else {
                    ((HeadViewHolder) holder).mTvNickName.setText(R.string.niming);
                }

                String time = mDynamic.createTime;
                // An empty createTime shows fixed placeholder text instead of a relative time.
                if (StringUtils.notEmpty(time)) {

                    String commentTime = MyDateFormat.TimeCalculation.getCommentTime(time);
                    ((HeadViewHolder) holder).mTvCreateTime.setText(commentTime);
                } else {
                    ((HeadViewHolder) holder).mTvCreateTime.setText("刚刚");
                }
                if (StringUtils.notEmpty(mDynamic.content)) {
                    ((HeadViewHolder) holder).mTvContent.setText(mDynamic.content);
                } else {
                    ((HeadViewHolder) holder).mTvContent.setText("");
                }
                //首图与图片九宫格处理
                if (mDynamic.materialNumber == 1) {//一张图片
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mRecycleViewImages);
                    ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mIvOneImage);

                    // A materialNumber of 1 is taken to mean materials holds at least one entry
                    // with its pixel size.
                    int pictureWidth = mDynamic.materials.get(0).picWidth;
                    int pictureHeight = mDynamic.materials.get(0).picHeight;
                    // The image spans the screen width minus 20dp, and mContext must be an
                    // Activity for this cast.
                    int maxWidth = (Utils.getInstance().getScreenWidth((Activity) mContext) -
                            Utils.getInstance().dip2px(mContext, 20));
                    // With no known width the aspect ratio can't be computed, so the view falls
                    // back to a square of maxWidth.
                    if (pictureWidth != 0) {
                        // Appending ".0" forces floating-point division: with maxWidth 1020 and
                        // picWidth 2040 the rate is 0.5 rather than 0, so a picHeight of 1530
                        // gives a 1020×765 view.
                        double rate = Double.parseDouble(maxWidth + ".0") / pictureWidth;
                        int height = (int) (pictureHeight * rate);
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().height = height;
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().width = maxWidth;
                    } else {//宽高值为0
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().width = maxWidth;
                        ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().height = maxWidth;
                    }


                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(mDynamic.materials.get(0).materialUrl)).into(((HeadViewHolder) holder).mIvOneImage);
                } else if (mDynamic.materialNumber > 1) {//多张图片
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvOneImage);
                    // The grid is cleared and refilled on every bind so a recycled header never
                    // keeps another post's images; addItems starts at getItemCount(), which is 0
                    // right after clearing, and the single image is shrunk to 0×0 in case this
                    // holder last showed one.
                    ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mRecycleViewImages);
                    ((HeadViewHolder) holder).mImagesAdapter.clearItems();
                    ((HeadViewHolder) holder).mImagesAdapter.addItems(mDynamic.materials, ((HeadViewHolder) holder).mImagesAdapter.getItemCount());
                    //防复用
                    ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().width = 0;
                    ((HeadViewHolder) holder).mIvOneImage.getLayoutParams().height = 0;
                } else {
                    // A materialNumber of zero or less hides both image views.
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvOneImage, ((HeadViewHolder) holder).mRecycleViewImages);
                }
                //底部赞按钮
                if (mDynamic.isPraised) {
                    ((HeadViewHolder) holder).mIvPraise.setImageResource(R.mipmap.ic_praise_pressed);
                } else {
                    ((HeadViewHolder) holder).mIvPraise.setImageResource(R.drawable.selector_dynamic_praise);
                }
                ((HeadViewHolder) holder).mTvPraiseNum.setText(String.valueOf(mDynamic.praiseNumbers));

                //底部评论按钮
                if (mDynamic.isComment) {
                    ((HeadViewHolder) holder).mIvComment.setImageResource(R.mipmap.ic_comment_pressed);
                } else {
                    ((HeadViewHolder) holder).mIvComment.setImageResource(R.drawable.selector_dynamic_comment);
                }
                ((HeadViewHolder) holder).mTvCommentNum.setText(String.valueOf(mDynamic.commentNumbers));

                // Each name gets a leading space, so users "A" and "B" render as " A B"; an empty
                // list hides the whole records row.
                if (mPraiseUsers != null) {
                    if (mPraiseUsers.size() > 0) {
                        ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mLlPraiseRecords);
                        StringBuilder praiserNames = new StringBuilder();
                        for (int i = 0; i < mPraiseUsers.size(); i++) {
                            praiserNames.append(" ").append(mPraiseUsers.get(i).praiseUserName);
                        }
                        ((HeadViewHolder) holder).mTvPraiseName.setText(praiserNames.toString());
                    } else {
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLlPraiseRecords);
                    }
                } else {
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLlPraiseRecords);
                }
            }

        } else if (holder instanceof ViewHolder) {
            // Comment rows sit one below their data index because position 0 is the header:
            // position 1 reads mDataList entry 0.
            DynamicComment mDynamicComment = mDataList.get(position - 1);
            // Same fallbacks as the header: the bundled avatar, the anonymous name string,
            // placeholder time text and empty content.
            if (StringUtils.notEmpty(mDynamicComment.userHeadUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamicComment.userHeadUrl)).into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
            }
            if (StringUtils.notEmpty(mDynamicComment.userName)) {
                ((ViewHolder) holder).mTvName.setText(mDynamicComment.userName);
            } else {
                ((ViewHolder) holder).mTvName.setText(R.string.niming);
            }

            String time = mDynamicComment.createTime;
            if (StringUtils.notEmpty(time)) {

                String commentTime = MyDateFormat.TimeCalculation.getCommentTime(time);
                ((ViewHolder) holder).mTvCreateTime.setText(commentTime);
            } else {
                ((ViewHolder) holder).mTvCreateTime.setText("刚刚");
            }
            if (StringUtils.notEmpty(mDynamicComment.content)) {
                ((ViewHolder) holder).mTvContent.setText(mDynamicComment.content);
            } else {
                ((ViewHolder) holder).mTvContent.setText("");
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_COMMENT;
        }
    }

    /**
     * Comment row; ButterKnife.bind fills its fields through the matching ViewBinder when the
     * holder is built.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row; besides its bound views it keeps the owning adapter and its own adapter for the
     * image grid.
     */
    protected static class HeadViewHolder extends RecyclerView.ViewHolder {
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

        private DynamicSingleAdapter mAdapter;
        /**
         * Each header holder builds its own grid adapter once in the constructor, and
         * onBindViewHolder refills it.
         */
        private DynamicListImagesAdapter mImagesAdapter;
        private DynamicListCommentAdapter mCommentAdapter;

        public HeadViewHolder(View itemView, final DynamicSingleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            mImagesAdapter = new DynamicListImagesAdapter(adapter.mContext);
            // Three columns, so five images fill one full row and two cells of the next.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.mContext, 3);
            mRecycleViewImages.setLayoutManager(gridLayoutManager);
            mRecycleViewImages.setAdapter(mImagesAdapter);
            mImagesAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
                @Override
                public void onItemClick(int p, Object... obj) {
                    // Grid clicks reach the outer listener as (header position, true, image index
                    // p), while onClick sends (position, false, clicked view), so the boolean
                    // tells the two apart.
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        /*obj[0] 多张图片点击*/
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), true, p);
                    }
                }
            });
        }

        @OnClick({R.id.iv_delete_dynamic, R.id.iv_dynamic_share, R.id.iv_one_image, R.id.ll_praise})
        void onClick(View view) {
            // The listener receives the clicked View itself and must branch on its id to tell
            // delete, share, single image and praise apart.
            if (mAdapter.onRecyclerViewClickItemListener != null) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), false, view);
            }
        }
    }
}
