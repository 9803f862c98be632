/*
 * Shows a paged feed of Dynamic posts of one type. MINE loads through its own controller and
 * callback; any other type loads through the list controller, with the fragment as the callback.
 * Both callbacks add each page to mDataList and to the adapter in the same order. Row taps, keyed
 * by adapter position, open the picture viewer, praise a post, open a comment window or confirm a
 * delete; delete and comment results come back later through a stored row index. Praises update
 * the row at once but are only counted locally until a one-second timer or onPause sends them
 * through the single or the batch praise controller. EventBus events refresh the list after a
 * publish and patch one row after a comment.
 */
package com.quavora.teacher.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.DynamicListAdapter;
import com.quavora.teacher.base.BaseAbstractRecyclerViewFragment;
import com.quavora.teacher.bean.Dynamic;
import com.quavora.teacher.bean.DynamicComment;
import com.quavora.teacher.bean.DynamicDelete;
import com.quavora.teacher.bean.DynamicGetList;
import com.quavora.teacher.bean.DynamicGetMineList;
import com.quavora.teacher.bean.PraiseDynamicAdd;
import com.quavora.teacher.bean.PraiseDynamicAdds;
import com.quavora.teacher.bean.PraiseJson;
import com.quavora.teacher.controller.DynamicDeleteController;
import com.quavora.teacher.controller.DynamicGetListController;
import com.quavora.teacher.controller.DynamicGetMineListController;
import com.quavora.teacher.controller.PraiseDynamicAddController;
import com.quavora.teacher.controller.PraiseDynamicAddsController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.HeartAnimatorListener;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.param.DynamicCommentSuccessParam;
import com.quavora.teacher.param.DynamicPublishSuccessParam;
import com.quavora.teacher.ui.PicturesActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.view.CommentWindow;
import com.quavora.teacher.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 动态列表fragment
 */

public class DynamicListAllFragment extends BaseAbstractRecyclerViewFragment  implements ApiCallBack<DynamicGetList> {
    /**
     * 我发布的 MINE
     */
    public static final String MINE = "MINE";
    /**
     * 校园圈 SCHOOL
     */
    public static final String SCHOOL = "SCHOOL";
    /**
     * 班级圈 CLASS
     */
    public static final String CLASS = "CLASS";
    /**
     * 家庭圈 FAMILY
     */
    public static final String FAMILY = "FAMILY";

    /**
     * Read from the "type" argument in onCreate and compared with MINE in setUpViewComponent,
     * onDataRefresh and onDataMore, so the fragment must be built through newInstance for it to be
     * set.
     */
    private String mType;

    /**
     * The controllers are created only when null, so they outlive a recreated view, and each one
     * is cancelled in onDestroy.
     */
    private DynamicGetListController mDynamicListController; //获取动态列表
    private DynamicGetMineListController mMineDynamicController;//我发布的
    private DynamicDeleteController mDynamicDeleteController; //删除动态
    private PraiseDynamicAddController mPraiseDynamicAddController;//点赞单条
    private PraiseDynamicAddsController mPraiseDynamicAddsController;//点赞多条

    /**
     * Mirrors the adapter's items index for index, because click handlers and callbacks look rows
     * up here by adapter position; every clear, append and remove is done on both.
     */
    private ArrayList<Dynamic> mDataList = new ArrayList<>();
    /**
     * Zero means the next successful page is a refresh. onDataRefresh resets it, and the success
     * callbacks set it from the first page.
     */
    private int mRefreshId;
    private CommentWindow mCommentWindow;
    /**
     * Row of the last comment tap, read later by commentSuccess when the comment event arrives.
     */
    private int mPosition;
    private Bundle mBundle;
    /**
     * Row confirmed for deletion, kept until dynamicDelete removes that index from the adapter and
     * the list.
     */
    private int mDeletePos;

    /**
     * Pending praise per dynamic id string, replaced on each tap, so it holds one entry per post
     * with that post's latest cumulative count.
     */
    private HashMap<String, PraiseJson> outMap = new HashMap<>();
    /**
     * Taps per dynamic id since the last upload; for example, three taps on post 42 leave "42"
     * mapped to 3 and outMap's "42" entry with praiseNumber 3.
     */
    private HashMap<String, Integer> inMap = new HashMap<>();
    /**
     * Scratch list that uploadPraise fills from outMap; clearMap empties it.
     */
    private ArrayList<PraiseJson> jsonList = new ArrayList<>();
    /**
     * Total taps over all posts since the last upload; a zero value makes timer ticks do nothing.
     */
    private int mPraiseNum;
    /**
     * Ticks once a second for a very long duration. Each tick that finds pending praises advances
     * mTimeEnd, and the third such tick uploads them.
     */
    private CountDownTimer mPraiseTimer = new CountDownTimer(600000000, 1000) {
        @Override
        public void onTick(long l) {
            // With nothing pending, the tick neither counts nor uploads.
            if (mPraiseNum == 0) {
                return;
            }
            mTimeEnd++;
            // Example: a tap at 0 s, then counted ticks at about 1, 2 and 3 s, so the upload runs
            // on the third and the counter wraps to 0.
            if (mTimeEnd == 3) {
                mTimeEnd = 0;
                uploadPraise();
            }
        }

        @Override
        public void onFinish() {
            // Restarts itself so ticking continues for as long as the view lives.
            mPraiseTimer.start();
        }
    };
    /**
     * Counts ticks that found pending praises; it runs from 0 to 2 and resets on reaching 3.
     */
    private int mTimeEnd;

    /**
     * Stores the type under "type", the key onCreate reads; the class constants are the values the
     * rest of the code compares against.
     */
    public static DynamicListAllFragment newInstance(String type) {
        DynamicListAllFragment fragment = new DynamicListAllFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Without arguments mType stays null.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started with each view, as onDestroyView cancels it.
        mPraiseTimer.start();
        // Must run before setUpViewListener, which attaches the click listener to the adapter
        // created here.
        setUpViewComponent();
        setUpViewListener();
    }

    /**
     * A new adapter is made for every view, while the controllers are reused. The first load is
     * started here, and the praise callbacks are set again each time.
     */
    private void setUpViewComponent() {
        mRecycleView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_toolbar_color));
        if (mDynamicListController == null) {
            mDynamicListController = new DynamicGetListController();
            mDynamicListController.setApiCallBack(this);
        }
        if (mMineDynamicController == null) {
            mMineDynamicController = new DynamicGetMineListController();
            mMineDynamicController.setApiCallBack(mineDynamic);
        }

        if (mDynamicDeleteController == null) {
            mDynamicDeleteController = new DynamicDeleteController();
            mDynamicDeleteController.setApiCallBack(dynamicDelete);
        }

        mBaseRecyclerViewAdapter = new DynamicListAdapter(getActivity(), mType);
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        // MINE needs no type parameter; the other types pass mType on to the list request.
        if (mType.equals(MINE)){
            mMineDynamicController.onLoadRefresh();
        }else {
            mDynamicListController.onLoadRefresh(mType);
        }

        if (mPraiseDynamicAddController == null) {
            mPraiseDynamicAddController = new PraiseDynamicAddController();
        }
        mPraiseDynamicAddController.setApiCallBack(addPraise);

        if (mPraiseDynamicAddsController == null) {
            mPraiseDynamicAddsController = new PraiseDynamicAddsController();
        }
        mPraiseDynamicAddsController.setApiCallBack(addPraises);
    }

    private void setUpViewListener() {
        // The adapter sends data[0] as a boolean. When it is true, data[1] is an int forwarded as
        // "id" to the picture viewer; otherwise data[1] is the tapped View, whose id picks the
        // action.
        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(final int position, Object... data) {
                final Dynamic mDynamic = mDataList.get(position);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // The shared bundle is cleared so that an "id" from a multi-image tap is not
                // passed on to a later single-image view.
                mBundle.clear();
                boolean isDuoImage = (boolean) data[0];
                if (isDuoImage) {
                    mBundle.putParcelableArrayList("data", mDynamic.materials);
                    mBundle.putInt("id", (int) data[1]);
                    Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                } else {
                    View view = (View) data[1];
                    switch (view.getId()) {
                        case R.id.iv_one_image: //单图查看大图
                            mBundle.putParcelableArrayList("data", mDynamic.materials);
                            // Only the materials list is passed here, without an "id".
                            Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                            break;
                        case R.id.ll_praise:
                            //点赞
                            praise(mDynamic, position);
                            break;
                        case R.id.ll_comment:
                            //评论
                            mPosition = position;
                            comment(mDynamic);
                            break;
                        case R.id.iv_delete_dynamic://删除动态
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.delete_dynamic)
                                    .setMessage(R.string.ask_delete_dynamic)
                                    .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int which) {
                                            // Set before the request so that the delete callback
                                            // removes this row.
                                            mDeletePos = position;
                                            deleteDynamic(mDynamic);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            alertDialog.show();
                            break;
                    }
                }
            }
        });
    }

    //删除动态
    private void deleteDynamic(Dynamic mDynamic) {
        // The progress dialog shown here is dismissed in dynamicDelete's onSuccess or onFail.
        if (mDynamicDeleteController != null) {
            CustomProgressDialog.showProgressDialog(getActivity(), "正在删除动态...");
            mDynamicDeleteController.setParam(mDynamic.id);
        }
    }

    //点赞
    private void praise(Dynamic mDynamic, int position) {
        // The int stored under "token" is compared with the author's userId; when they are equal,
        // the tap does nothing.
        if (mSharedPreferencesHelper.getInt("token") != mDynamic.userId) {
            mPraiseNum++;
            String key = mDynamic.id + "";
            // First tap on this post starts its count at 1; later taps add 1.
            if (inMap.get(key) == null) {
                inMap.put(key, 1);
            } else {
                inMap.put(key, inMap.get(key) + 1);
            }
            PraiseJson json = new PraiseJson();
            json.dynamicId = mDynamic.id;
            json.beenPraiseUserId = mDynamic.userId;
            // praiseNumber is this post's cumulative count. Example: two taps on post 7 give
            // mPraiseNum 2, inMap "7" = 2 and outMap "7".praiseNumber 2.
            json.praiseNumber = inMap.get(key);
            json.praiseUserId = mSharedPreferencesHelper.getInt("token");
            outMap.put(key, json);

            // The row is updated before any upload, and a failed upload does not undo this change.
            mDataList.get(position).praiseNumbers++;
            mDataList.get(position).isPraised = true;
            // The adapter is refilled from the whole of mDataList to show the new count and state.
            mBaseRecyclerViewAdapter.clearItems();
            mBaseRecyclerViewAdapter.addItems(mDataList);

            // A heart rises over the list and fades; HeartAnimatorListener removes it at the end.
            ImageView heart = new ImageView(getActivity());
            heart.setImageResource(R.mipmap.ic_praise_pressed);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mReRootView.addView(heart, params);
            // The heart rises 120 dp above the center in 800 ms while fading to fully transparent.
            heart.animate().translationY(-Utils.getInstance().dip2px(getActivity(), 120)).alpha(0)
                    .setDuration(800).setListener(new HeartAnimatorListener(mReRootView, heart));
        }
    }

    //评论
    private void comment(Dynamic mDynamic) {
        // A new window is built on each comment tap and anchored to the recycler view.
        mCommentWindow = new CommentWindow(getActivity(), mDynamic.id, 0);
        mCommentWindow.showPopWindow(mRecycleView);
    }

    //刷新数据
    @Override
    public void onDataRefresh() {
        // With the anchor reset, the next successful page replaces the list. Load-more stays off
        // until a response reports hasNext.
        mRefreshId = 0;
        isCanLoadMore(false);
        if (mType.equals(MINE)){
            mMineDynamicController.onLoadRefresh();
        }else {
            mDynamicListController.onLoadRefresh(mType);
        }
    }

    //加载更多
    @Override
    public void onDataMore() {
        // Load-more is turned off while the request runs, and is turned back on only by a
        // successful response's hasNext.
        isCanLoadMore(false);
        if (mType.equals(MINE)){
            // Passes the anchor id taken from the first page's first dynamic.
            mMineDynamicController.onLoadMore(mRefreshId);
        }else {
            mDynamicListController.onLoadMore(mRefreshId,mType);
        }
    }

    //动态列表
    @Override
    public void onSuccess(DynamicGetList dynamicGetList) {
        // Stops the spinner. Load-more then follows hasNext when a response body is present and
        // stays off otherwise.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        isCanLoadMore(false);
        if (dynamicGetList != null) {
            if (dynamicGetList.dynamicGetListResponse != null) {
                isCanLoadMore(dynamicGetList.dynamicGetListResponse.hasNext);
                if (dynamicGetList.dynamicGetListResponse.dynamics != null
                        && dynamicGetList.dynamicGetListResponse.dynamics.size() > 0) {
                    // mRefreshId == 0 marks a refresh. The first non-empty page replaces the list,
                    // and the id of its first dynamic becomes the anchor passed to onLoadMore. An
                    // empty first page clears it.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        mRefreshId = dynamicGetList.dynamicGetListResponse.dynamics.get(0).id;
                    }
                    // New items are added at the adapter's current end, the same place they go in
                    // mDataList.
                    mDataList.addAll(dynamicGetList.dynamicGetListResponse.dynamics);
                    mBaseRecyclerViewAdapter.addItems(dynamicGetList.dynamicGetListResponse.dynamics,
                            mBaseRecyclerViewAdapter.getItemCount());
                } else if (mRefreshId == 0) {
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                }
            } else {
                // On an error body the list is left as it was, and subMsg is shown only when
                // non-empty.
                if (dynamicGetList.errorResponse != null && StringUtils.notEmpty(dynamicGetList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, dynamicGetList.errorResponse.subMsg);
                }
            }
        } else {
            // A null result shows a generic load failure.
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    //动态列表（我发布的）
    private ApiCallBack<DynamicGetMineList> mineDynamic = new ApiCallBack<DynamicGetMineList>() {
        // Follows the same steps as onSuccess above on the MINE response type, sharing mRefreshId,
        // mDataList and the adapter with it.
        @Override
        public void onSuccess(DynamicGetMineList dynamicGetMineList) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            isCanLoadMore(false);
            if (dynamicGetMineList != null) {
                if (dynamicGetMineList.dynamicGetMineListResponse != null) {
                    isCanLoadMore(dynamicGetMineList.dynamicGetMineListResponse.hasNext);
                    if (dynamicGetMineList.dynamicGetMineListResponse.dynamics != null
                            && dynamicGetMineList.dynamicGetMineListResponse.dynamics.size() > 0) {
                        if (mRefreshId == 0) {
                            mDataList.clear();
                            mBaseRecyclerViewAdapter.clearItems();
                            mRefreshId = dynamicGetMineList.dynamicGetMineListResponse.dynamics.get(0).id;
                        }
                        mDataList.addAll(dynamicGetMineList.dynamicGetMineListResponse.dynamics);
                        mBaseRecyclerViewAdapter.addItems(dynamicGetMineList.dynamicGetMineListResponse.dynamics,
                                mBaseRecyclerViewAdapter.getItemCount());
                    } else if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                    }
                } else {
                    if (dynamicGetMineList.errorResponse != null && StringUtils.notEmpty(dynamicGetMineList.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicGetMineList.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // The list and the load-more flag stay as they were; only the spinner stops and a
            // network error is shown.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onFail(String error) {
        // Stops the spinner, so that the list can be pulled to refresh again.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The list is left unchanged on failure.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops publish and comment events from reaching this fragment once it is
        // destroyed.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        /**
         * 取消网络请求
         */
        if (mDynamicListController != null) {
            mDynamicListController.cancelRequest();
        }

        if (mMineDynamicController != null) {
            mMineDynamicController.cancelRequest();
        }

        if (mPraiseDynamicAddController != null) {
            mPraiseDynamicAddController.cancelRequest();
        }

        if (mPraiseDynamicAddsController != null) {
            mPraiseDynamicAddsController.cancelRequest();
        }

        if (mDynamicDeleteController != null) {
            mDynamicDeleteController.cancelRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is started with the view and stopped here, so no upload is triggered after the
        // view is gone.
        if (mPraiseTimer != null) {
            mPraiseTimer.cancel();
        }
    }

    //**********************************eventbus**********************************
    @Subscriber
    void publishDynamic(DynamicPublishSuccessParam param) {
        // Any publish event reloads from the first page, whatever this fragment's type.
        onDataRefresh();
    }

    //添加一条评论
    @Subscriber
    void commentSuccess(DynamicCommentSuccessParam param) {
        // Both lists (school, mine) get the event; only one whose tapped row holds the dynamic shows it.
        if (StringUtils.notEmpty(param.content) && mPosition < mDataList.size()
                && mDataList.get(mPosition).id == param.dynamicId) {
            // The local comment is built from the stored "userName" and the event text, so it
            // shows without a reload.
            DynamicComment dynamicComment = new DynamicComment();
            dynamicComment.userName = mSharedPreferencesHelper.getString("userName");
            dynamicComment.content = param.content;
            // At most 3 comments are kept in the preview, while the count still grows; for
            // example, with 3 shown and a count of 10, the preview stays at 3 and the count
            // becomes 11.
            if (mDataList.get(mPosition).dynamicComments.size() < 3) {
                mDataList.get(mPosition).dynamicComments.add(dynamicComment);
            }
            mDataList.get(mPosition).isComment = true;
            mDataList.get(mPosition).commentNumbers++;
            // Only this row is redrawn.
            mBaseRecyclerViewAdapter.notifyItemChanged(mPosition);
        }
    }

    //删除动态
    private ApiCallBack<DynamicDelete> dynamicDelete = new ApiCallBack<DynamicDelete>() {
        @Override
        public void onSuccess(DynamicDelete dynamicDelete) {
            CustomProgressDialog.dismissProgressDialog();
            if (dynamicDelete != null) {
                if (dynamicDelete.dynamicDeleteResponse != null) {
                    if (dynamicDelete.dynamicDeleteResponse.isSuccess) {
                        // The same index is removed from the adapter and from mDataList, keeping
                        // them aligned.
                        mBaseRecyclerViewAdapter.removeItem(mDeletePos);
                        mDataList.remove(mDeletePos);
                    } else {
                        // The server answered but reported that the delete did not succeed.
                        ToastUtils.getInstance().showInfo(mRecycleView, "动态删除失败，请稍后重试");
                    }
                } else {
                    //处理错误逻辑
                    if (dynamicDelete.errorResponse != null && StringUtils.notEmpty(dynamicDelete.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicDelete.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }

        }

        @Override
        public void onFail(String error) {
            // The row stays in place when the request fails.
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sends pending praises at once, without waiting for the timer.
        uploadPraise();
    }

    /**
     * 处理点赞数据
     */
    private void uploadPraise() {
        // Gathers one PraiseJson per pending post. An empty outMap leaves jsonList empty, and then
        // nothing is sent.
        Iterator<Map.Entry<String, PraiseJson>> iter = outMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, PraiseJson> entry = iter.next();
            String key = entry.getKey();
            PraiseJson praiseJson = entry.getValue();
            jsonList.add(praiseJson);
        }
        // With one post pending, mPraiseNum equals that post's count, and it is sent with the
        // post's id and author.
        if (jsonList.size() == 1) {
            if (mPraiseDynamicAddController != null) {
                mPraiseDynamicAddController.setParams(jsonList.get(0).dynamicId, mPraiseNum, jsonList.get(0).beenPraiseUserId);
                mPraiseNum = 0;
                clearMap();
            }
        } else if (jsonList.size() > 1) {
            // Serializes the list to a JSON array of PraiseJson objects for the batch request.
            String resultJson = new Gson().toJson(jsonList);
            if (mPraiseDynamicAddsController != null) {
                // State is cleared before the batch request here and after the single request
                // above; either way, later taps start a new batch.
                mPraiseNum = 0;
                clearMap();
                mPraiseDynamicAddsController.setParams(resultJson);
            }
        }
    }

    /**
     * mPraiseNum is reset by the caller and not here.
     */
    private void clearMap() {
        inMap.clear();
        outMap.clear();
        jsonList.clear();
    }

    //点赞
    private ApiCallBack<PraiseDynamicAdd> addPraise = new ApiCallBack<PraiseDynamicAdd>() {
        @Override
        public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
            if (praiseDynamicAdd != null) {
                if (praiseDynamicAdd.praiseDynamicAddResponse == null && praiseDynamicAdd.errorResponse != null
                        && StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg) && mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdd.errorResponse.subMsg);
                }
            } else {
                if (mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
                }
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };

    private ApiCallBack<PraiseDynamicAdds> addPraises = new ApiCallBack<PraiseDynamicAdds>() {
        @Override
        public void onSuccess(PraiseDynamicAdds praiseDynamicAdds) {
            if (praiseDynamicAdds != null) {
                if (praiseDynamicAdds.praiseDynamicAddsResponse == null && praiseDynamicAdds.errorResponse != null
                        && StringUtils.notEmpty(praiseDynamicAdds.errorResponse.subMsg) && mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdds.errorResponse.subMsg);
                }
            } else {
                if (mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
                }
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };
}
