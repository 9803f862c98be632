/*
 * Shows one dynamic (a post) with its comments and the users who praised it in a single
 * RecyclerView, and lets the user comment on it, praise it or delete it. Setup creates the
 * controllers and passes the id to the single-dynamic controller. Its reply arrives in
 * dynamicSingle, which stores the dynamic and only then starts the comment refresh. That refresh's
 * reply fills in the comments and praise users in onSuccess. Praise taps update the adapter at
 * once but are only counted locally, and onPause sends the accumulated count in one request.
 */
package com.quavora.teacher.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.DynamicSingleAdapter;
import com.quavora.teacher.base.BaseAbstractRecyclerViewFragment;
import com.quavora.teacher.bean.Dynamic;
import com.quavora.teacher.bean.DynamicComment;
import com.quavora.teacher.bean.DynamicCommentAdd;
import com.quavora.teacher.bean.DynamicCommentList;
import com.quavora.teacher.bean.DynamicDelete;
import com.quavora.teacher.bean.DynamicGetSingle;
import com.quavora.teacher.bean.PraiseDynamicAdd;
import com.quavora.teacher.bean.PraiseJson;
import com.quavora.teacher.bean.PraiseUser;
import com.quavora.teacher.controller.DynamicCommentAddController;
import com.quavora.teacher.controller.DynamicCommentListController;
import com.quavora.teacher.controller.DynamicDeleteController;
import com.quavora.teacher.controller.DynamicGetSingleController;
import com.quavora.teacher.controller.PraiseDynamicAddController;
import com.quavora.teacher.controller.PraiseDynamicAddsController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.PicturesActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;
import com.quavora.teacher.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The fragment itself is the callback for the comment-list controller; the other four replies go
 * to the anonymous callback fields further down.
 */
public class DynamicSingleFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<DynamicCommentList> {
    private DynamicCommentListController mDynamicCommentController;
    /**
     * Id of the dynamic shown, read from the id argument; it stays 0 if the fragment was created
     * without arguments.
     */
    private int mDynamicId;
    /**
     * Paging key for comments: 0 means the next list reply is treated as a fresh first page;
     * otherwise it holds the id of that first page's first comment, which onDataMore passes on.
     */
    private int mDynamicCommentId;
    /**
     * Mirror of the comments added to the adapter, cleared together with the adapter on each
     * non-empty first page.
     */
    private ArrayList<DynamicComment> mListComment = new ArrayList<>();
    private DynamicSingleAdapter mAdapter;
    private DynamicGetSingleController mDynamicSingleController;
    private DynamicCommentAddController mDynamicCommentAddController;
    private PraiseDynamicAddController mPraiseDynamicAddController;
    private DynamicDeleteController mDynamicDeleteController;
    /**
     * Set only by the dynamicSingle reply; praise, deletion, image clicks and onDataMore read it,
     * so they rely on that reply having arrived.
     */
    private Dynamic mDynamic;
    /**
     * Reused for every item click and cleared first, so extras from an earlier click never carry
     * into the next activity launch.
     */
    private Bundle mBundle;
    /**
     * Gate for praise users: 0 lets the next list reply replace them; once set to the first user's
     * id, later replies leave them unchanged.
     */
    private int mPraiseId;
    /**
     * Praise taps since the last onPause; this total, not the per-id count in PraiseJson, is the
     * number onPause sends.
     */
    private int mPraiseNum;


    private ArrayList<PraiseUser> mPraiseUsers = new ArrayList<>();
    private PraiseDynamicAddsController mPraiseDynamicAddsController;

    /**
     * Latest PraiseJson per dynamic id as a string, overwritten on each tap; onPause sends from it
     * and then clears it.
     */
    private HashMap<String, PraiseJson> outMap = new HashMap<>();
    /**
     * Tap count per dynamic id string; for example, three taps on dynamic 7 leave the entry for 7
     * at 3.
     */
    private HashMap<String, Integer> inMap = new HashMap<>();
    /**
     * Scratch list filled from outMap in onPause; it is emptied only through clearMap.
     */
    private ArrayList<PraiseJson> jsonList = new ArrayList<>();

    /**
     * Keeps the id in the arguments bundle under id, which Android restores when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static DynamicSingleFragment newInstance(int dynamicId) {
        DynamicSingleFragment fragment = new DynamicSingleFragment();
        Bundle args = new Bundle();
        args.putInt("id", dynamicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDynamicId = getArguments().getInt("id");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here, after the view exists, because it uses inherited view fields such as
        // mLlComment and mRecycleView.
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {
        ViewUtils.setViewsVisible(true, mLlComment);

        mAdapter = new DynamicSingleAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Tells the adapter there is one header position in front of the comment items.
        mAdapter.setHeadCount(1);

        // Each controller is created only while its field is null, so running setup again on the
        // same instance reuses the existing one.
        if (mDynamicSingleController == null) {
            mDynamicSingleController = new DynamicGetSingleController();
            mDynamicSingleController.setApiCallBack(dynamicSingle);
        }
        // Passing the id is the only call made on this controller here; its reply comes back in
        // dynamicSingle, which then starts the comment load.
        mDynamicSingleController.setParams(mDynamicId);

        if (mDynamicCommentController == null) {
            mDynamicCommentController = new DynamicCommentListController();
            mDynamicCommentController.setApiCallBack(this);

        }

        if (mDynamicCommentAddController == null) {
            mDynamicCommentAddController = new DynamicCommentAddController();
            mDynamicCommentAddController.setApiCallBack(dynamicCommentAdd);
        }

        if (mPraiseDynamicAddController == null) {
            mPraiseDynamicAddController = new PraiseDynamicAddController();
        }
        // Unlike the other controllers, the praise controller has its callback set on every setup,
        // not only when it is created.
        mPraiseDynamicAddController.setApiCallBack(addPraise);


        if (mDynamicDeleteController == null) {
            mDynamicDeleteController = new DynamicDeleteController();
            mDynamicDeleteController.setApiCallBack(dynamicDelete);
        }

    }

    private void setUpViewListener() {

        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int itemType, Object... params) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                switch (itemType) {
                    case 0:
                        boolean isDuoImage = (boolean) params[0];
                        if (isDuoImage) {
                            mBundle.putParcelableArrayList("data", mDynamic.materials);
                            // The index goes under id so the gallery opens at the tapped picture;
                            // the single-image case below passes no index.
                            mBundle.putInt("id", (int) params[1]);
                            Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                        } else {
                            View view = (View) params[1];
                            switch (view.getId()) {
                                case R.id.iv_one_image:
                                    mBundle.putParcelableArrayList("data", mDynamic.materials);
                                    Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                                    break;
                                case R.id.iv_delete_dynamic:
                                    // The negative button carries the confirm label and runs the
                                    // deletion; the neutral button only closes the dialog.
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .setTitle(R.string.delete_dynamic)
                                            .setMessage(R.string.ask_delete_dynamic)

                                            .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    deleteDynamic(mDynamic);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    alertDialog.show();
                                    break;

                                case R.id.ll_praise:
                                    praise();
                                    break;
                            }

                        }
                        break;
                }
            }
        });


    }

    /**
     * Shows a progress dialog and hands the id to the delete controller; both dynamicDelete
     * callbacks dismiss that dialog. Nothing happens if the controller is null.
     */
    private void deleteDynamic(Dynamic mDynamic) {
        if (mDynamicDeleteController != null) {
            CustomProgressDialog.showProgressDialog(getActivity(), "正在删除动态...");
            mDynamicDeleteController.setParam(mDynamic.id);
        }
    }

    @OnClick({R.id.tv_send_comment})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_comment:
                //发布评论
                Utils.getInstance().hideSoftKeyboard(getActivity(), mEtContent);
                if (StringUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtils.getInstance().showInfo(mRecycleView, "请输入您要评论的内容~");
                } else {
                    if (mDynamicCommentAddController != null) {
                        try {
                            // UTF-8 is always supported by Java, so the catch below does not run
                            // in practice; encoding turns spaces into + and non-ASCII characters
                            // into %XX bytes, so "a b" is sent as a+b.
                            String content = URLEncoder.encode(mEtContent.getText().toString(), "UTF-8");
                            mDynamicCommentAddController.setParam(mDynamicId, content, 0);
                            CustomProgressDialog.showProgressDialog(getActivity(), "正在评论动态...");
                            // Send stays disabled until dynamicCommentAdd answers, which blocks
                            // duplicate submissions of the same text.
                            mTvSendComment.setClickable(false);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;


        }

    }

    //点赞
    private void praise() {
        // The int stored under token serves as the current user's id; when it equals the author's
        // id, the tap is ignored completely.
        if (mSharedPreferencesHelper.getInt("token") == mDynamic.userId) {
            //自己看自己的信息，不能点赞
        } else {

            // Only the first tap adds the current user to the praise list; every tap, first or
            // not, raises the counters below.
            if (!mAdapter.getDynamic().isPraised) {
                mAdapter.getDynamic().isPraised = true;
                PraiseUser praiseUser = new PraiseUser();
                praiseUser.id = mSharedPreferencesHelper.getInt("token");
                praiseUser.praiseUserName = mSharedPreferencesHelper.getString("userName");
                praiseUser.praiseUserHeadUrl = mSharedPreferencesHelper.getString("userHeadImage");
                mAdapter.getPraiseUser().add(praiseUser);
                mAdapter.notifyDataSetChanged();
            }
            mPraiseNum++;
            String dynamicId = "" + mDynamic.id;

            // Example: two taps on dynamic 7 leave inMap at 2 for 7, outMap holding a PraiseJson
            // with praiseNumber 2, and mPraiseNum at 2.
            if (inMap.get(dynamicId) == null) {
                inMap.put(dynamicId, 1);
            } else {
                inMap.put(dynamicId, inMap.get(dynamicId) + 1);
            }


            PraiseJson json = new PraiseJson();
            json.dynamicId = mDynamicId;
            json.beenPraiseUserId = mDynamic.userId;
            json.praiseNumber = inMap.get(dynamicId);
            json.praiseUserId = mSharedPreferencesHelper.getInt("token");
            outMap.put(dynamicId, json);

            // The shown count rises right away; no request is made here, and the server learns of
            // the taps only in onPause.
            mAdapter.getDynamic().praiseNumbers++;

            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDataRefresh() {
        // Paging stays off until the reply reports hasNext, and both cursors go back to 0 so that
        // the reply replaces comments and praise users instead of appending to them.
        isCanLoadMore(false);
        mPraiseId = 0;
        mDynamicCommentId = 0;
        if (mDynamicCommentController != null) {
            mDynamicCommentController.onLoadRefresh(mDynamicId);
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mDynamicCommentController != null) {
            // The key sent is the first page's first comment id, as set in onSuccess, together
            // with mDynamic.id.
            mDynamicCommentController.onLoadMore(mDynamic.id, mDynamicCommentId);
        }
    }

    @Override
    public void onSuccess(DynamicCommentList dynamicCommentList) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A reply without a response body leaves paging off.
        isCanLoadMore(false);
        if (dynamicCommentList != null) {
            if (dynamicCommentList.dynamicCommentListResponse != null) {
                if (dynamicCommentList.dynamicCommentListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (dynamicCommentList.dynamicCommentListResponse.dynamicComments != null) {
                    // First-page rule: with the cursor at 0 and a non-empty list, the first
                    // comment's id becomes the cursor and the old items are dropped. An empty
                    // first page clears nothing and keeps the cursor at 0.
                    if (mDynamicCommentId == 0) {
                        if (dynamicCommentList.dynamicCommentListResponse.dynamicComments.size() > 0) {
                            mDynamicCommentId = dynamicCommentList.dynamicCommentListResponse.dynamicComments.get(0).id;
                            mListComment.clear();
                            mAdapter.clearItems();
                        }
                    }
                    mListComment.addAll(dynamicCommentList.dynamicCommentListResponse.dynamicComments);
                    // New comments are appended after the adapter's current last position.
                    mAdapter.addItems(dynamicCommentList.dynamicCommentListResponse.dynamicComments,
                            mAdapter.getItemCount());
                }


                if (dynamicCommentList.dynamicCommentListResponse.praiseUsers != null) {
                    // Praise users are taken only while mPraiseId is 0. For example, a first reply
                    // with users A and B sets mPraiseId to A's id and shows A and B; later pages
                    // skip this block until the next refresh.
                    if (mPraiseId == 0) {
                        if (dynamicCommentList.dynamicCommentListResponse.praiseUsers.size() > 0) {
                            mPraiseUsers.clear();
                            mPraiseId = dynamicCommentList.dynamicCommentListResponse.praiseUsers.get(0).id;
                        }
                        mPraiseUsers.addAll(dynamicCommentList.dynamicCommentListResponse.praiseUsers);
                        mAdapter.setPraiseUser(mPraiseUsers);
                    }
                }
            } else {
                // A reply with no response body shows the server's sub-message instead.
                ToastUtils.getInstance().showInfo(mRecycleView, dynamicCommentList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // Stops the spinner, so that the list can be pulled to refresh again.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);

    }

    private ApiCallBack<DynamicGetSingle> dynamicSingle = new ApiCallBack<DynamicGetSingle>() {
        @Override
        public void onSuccess(DynamicGetSingle dynamicGetSingle) {
            if (dynamicGetSingle != null) {
                if (dynamicGetSingle.dynamicGetSingleResponse != null) {
                    if (dynamicGetSingle.dynamicGetSingleResponse.dynamic != null) {
                        // The dynamic goes into both the adapter and mDynamic before the comment
                        // load starts, so the comments arrive only after mDynamic is set.
                        mAdapter.setDynamic(dynamicGetSingle.dynamicGetSingleResponse.dynamic);
                        mDynamic = dynamicGetSingle.dynamicGetSingleResponse.dynamic;
                        if (mDynamicCommentController != null) {
                            mDynamicCommentController.onLoadRefresh(mDynamicId);
                        }
                    }
                } else if (dynamicGetSingle.errorResponse != null) {

                    // An error toast appears only when the sub-message is non-empty; a reply with
                    // neither a body nor an error shows nothing.
                    if (StringUtils.notEmpty(dynamicGetSingle.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicGetSingle.errorResponse.subMsg);
                    }

                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);

            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);

        }
    };

    private ApiCallBack<DynamicCommentAdd> dynamicCommentAdd = new ApiCallBack<DynamicCommentAdd>() {
        @Override
        public void onSuccess(DynamicCommentAdd dynamicCommentAdd) {
            CustomProgressDialog.dismissProgressDialog();
            // Every reply lets the user send again. Only a successful add clears the input and
            // reloads the comments from the first page.
            mTvSendComment.setClickable(true);
            // When both the body and the error are absent, nothing is shown, although the button
            // was already re-enabled above.
            if (dynamicCommentAdd != null) {
                if (dynamicCommentAdd.dynamicCommentAddResponse != null) {
                    if (dynamicCommentAdd.dynamicCommentAddResponse.isSuccess) {
                        // The refresh resets both cursors, so the new comment appears through a
                        // reload of the first page, not a local insert.
                        onDataRefresh();
                        mEtContent.setText("");
                    }
                } else if (dynamicCommentAdd.errorResponse != null) {

                    if (StringUtils.notEmpty(dynamicCommentAdd.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicCommentAdd.errorResponse.subMsg);
                    }

                }
            } else {
                CustomProgressDialog.dismissProgressDialog();
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);

            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            // The cancel in onDestroy ends here too, after the views are unbound.
            if (mTvSendComment == null) {
                return;
            }
            mTvSendComment.setClickable(true);
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);

        }
    };


    private ApiCallBack<PraiseDynamicAdd> addPraise = new ApiCallBack<PraiseDynamicAdd>() {
        @Override
        public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
            // Success needs no UI work because praise() already updated the adapter; only an error
            // reply with a non-empty sub-message is reported.
            if (praiseDynamicAdd != null) {
                if (praiseDynamicAdd.praiseDynamicAddResponse == null && praiseDynamicAdd.errorResponse != null
                        && StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg)) {
                    // The praise request is sent from onPause, so its reply may arrive after the
                    // views are gone; that is why mRecycleView is checked for null.
                    if (mRecycleView != null) {
                        ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdd.errorResponse.subMsg);
                    }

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

    private ApiCallBack<DynamicDelete> dynamicDelete = new ApiCallBack<DynamicDelete>() {
        @Override
        public void onSuccess(DynamicDelete dynamicDelete) {
            // The progress dialog from deleteDynamic is dismissed before any branch, whether the
            // delete succeeded or not.
            CustomProgressDialog.dismissProgressDialog();
            if (dynamicDelete != null) {
                if (dynamicDelete.dynamicDeleteResponse != null) {
                    if (dynamicDelete.dynamicDeleteResponse.isSuccess) {
                        // A successful delete closes the host activity; getActivity returns null
                        // once the fragment is detached.
                        if(getActivity() != null){
                            getActivity().finish();
                        }

                    } else {
                        ToastUtils.getInstance().showInfo(mRecycleView, "动态删除失败，请稍后重试");
                    }
                } else if (dynamicDelete.errorResponse != null) {

                    if (StringUtils.notEmpty(dynamicDelete.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, dynamicDelete.errorResponse.subMsg);
                    }

                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);

            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);

        }
    };

    @Override
    public void onPause() {
        super.onPause();

        // Flushes pending praise: it collects outMap's entries into jsonList and then sends them
        // only if exactly one is present.
        Iterator<Map.Entry<String, PraiseJson>> iter = outMap.entrySet().iterator(); //entrySet()方法可以一起得到key和value

        while (iter.hasNext()) {
            Map.Entry<String, PraiseJson> entry = iter.next();
            String key = entry.getKey();
            PraiseJson praiseJson = entry.getValue();

            jsonList.add(praiseJson);
        }

        // The request carries that entry's dynamic id, the tap total mPraiseNum and the author id.
        // With no pending entry, nothing is sent and nothing is reset; after a send, the counter
        // and all three collections start empty again.
        if (jsonList.size() == 1 && mPraiseDynamicAddController != null) {
            mPraiseDynamicAddController.setParams(jsonList.get(0).dynamicId
                    , mPraiseNum,
                    jsonList.get(0).beenPraiseUserId);
            mPraiseNum = 0;
            clearMap();
        }


    }

    /**
     * Empties all three praise collections; the caller resets mPraiseNum separately.
     */
    private void clearMap() {
        inMap.clear();
        outMap.clear();
        jsonList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each of the five controllers is asked to cancel its request, including the praise
        // request issued by the onPause that comes before onDestroy, if that request is still
        // pending.
        if (mDynamicCommentController != null) {
            mDynamicCommentController.cancelRequest();
        }

        if (mDynamicSingleController != null) {
            mDynamicSingleController.cancelRequest();
        }

        if (mDynamicCommentAddController != null) {
            mDynamicCommentAddController.cancelRequest();
        }

        if (mPraiseDynamicAddController != null) {
            mPraiseDynamicAddController.cancelRequest();
        }

        if (mDynamicDeleteController != null) {
            mDynamicDeleteController.cancelRequest();
        }


    }
}
