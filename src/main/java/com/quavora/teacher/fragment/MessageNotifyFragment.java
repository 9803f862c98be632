/*
 * Shows system messages of one type, "CLASS" or "SCHOOL", in a pull-to-refresh list that loads
 * more pages on demand. The type comes from the arguments set by newInstance and picks which list
 * the controller asks for; any other value sends no request. Refresh and load-more both go through
 * the controller, whose replies land in onSuccess, where mRefreshId, zero until a first page
 * arrives, decides whether rows are replaced or appended. The fragment also listens on the default
 * EventBus from onCreate to onDestroy and refreshes when a message is added.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.MessageNotifyAdapter;
import com.quavora.teacher.base.BaseAbstractRecyclerViewFragment;
import com.quavora.teacher.bean.SystemMessage;
import com.quavora.teacher.bean.SystemMessageList;
import com.quavora.teacher.controller.SystemMessageListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.SystemMessageAddParam;
import com.quavora.teacher.ui.PublicClassNotifyActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessageNotifyFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<SystemMessageList> {

    private SystemMessageListController mSystemMessageListController;
    private ArrayList<SystemMessage> mDataList = new ArrayList<>();
    private String mType;

    /**
     * Zero means the next reply is a first page; otherwise it holds the id of the first message of
     * the last first page, sent with every load-more request.
     */
    private int mRefreshId;

    public static MessageNotifyFragment newInstance(String type) {
        MessageNotifyFragment fragment = new MessageNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        // Only the "CLASS" list offers the add menu; "SCHOOL" turns it off, and other types leave
        // the default.
        if ("CLASS".equals(mType)) {
            setHasOptionsMenu(true);
        } else if ("SCHOOL".equals(mType)) {
            setHasOptionsMenu(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The controller and its callback are set up once and reused when the view is rebuilt; the
        // adapter is replaced each time.
        if (mSystemMessageListController == null) {
            mSystemMessageListController = new SystemMessageListController();
            mSystemMessageListController.setApiCallBack(this);
        }
        if ("CLASS".equals(mType)) {
            if (mSystemMessageListController != null) {
                mSystemMessageListController.onLoadRefresh("CLASS");
            }
        } else if ("SCHOOL".equals(mType)) {
            if (mSystemMessageListController != null) {
                mSystemMessageListController.onLoadRefresh("SCHOOL");
            }
        }

        mBaseRecyclerViewAdapter = new MessageNotifyAdapter(getActivity(), mType);
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

    }

    @Override
    public void onDataRefresh() {
        // Load-more is off until the reply says whether another page exists.
        isCanLoadMore(false);
        // Resetting the id makes onSuccess treat the reply as a first page and replace the rows.
        mRefreshId = 0;
        if ("CLASS".equals(mType)) {
            if (mSystemMessageListController != null) {
                mSystemMessageListController.onLoadRefresh("CLASS");
            }
        } else if ("SCHOOL".equals(mType)) {
            if (mSystemMessageListController != null) {
                mSystemMessageListController.onLoadRefresh("SCHOOL");
            }
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if ("CLASS".equals(mType)) {
            if (mSystemMessageListController != null) {
                // The id stays as the first page set it, e.g. 42 for a first page of ids 42, 41,
                // 40, for each page loaded after it.
                mSystemMessageListController.onLoadMore("CLASS", mRefreshId);
            }
        } else if ("SCHOOL".equals(mType)) {
            if (mSystemMessageListController != null) {
                mSystemMessageListController.onLoadMore("SCHOOL", mRefreshId);
            }
        }
    }

    @Override
    public void onSuccess(SystemMessageList systemMessageList) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load-more is switched off first so a reply with no response body leaves it off; a body
        // then sets it from hasNext.
        isCanLoadMore(false);

        if (systemMessageList != null) {
            if (systemMessageList.systemMessageListResponse != null) {
                isCanLoadMore(systemMessageList.systemMessageListResponse.hasNext);
                if (systemMessageList.systemMessageListResponse.systemMessages != null && systemMessageList.systemMessageListResponse.systemMessages.size() > 0) {
                    // A non-empty first page replaces the rows and takes the paging id.
                    if (mRefreshId == 0) {
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();
                        mRefreshId = systemMessageList.systemMessageListResponse.systemMessages.get(0).id;
                    }
                    mDataList.addAll(systemMessageList.systemMessageListResponse.systemMessages);
                    // Rows go in after the current last row, so each page follows the one before.
                    mBaseRecyclerViewAdapter.addItems(systemMessageList.systemMessageListResponse.systemMessages, mBaseRecyclerViewAdapter.getItemCount());
                } else if (mRefreshId == 0) {
                    // An empty refresh clears the rows that are no longer there.
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                }

            } else {
                // A reply without a body shows the server's subMsg only when non-empty; the rows
                // stay as they were.
                if (systemMessageList.errorResponse != null && StringUtils.notEmpty(systemMessageList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, systemMessageList.errorResponse.subMsg);
                }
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
        // Load-more stays off after a failure, since the refresh or load that started the request
        // had turned it off.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans onCreate to onDestroy, outliving the view, so add events arriving
        // while the view is gone still call onDataRefresh.
        EventBus.getDefault().unregister(this);
        if (mSystemMessageListController != null) {
            mSystemMessageListController.cancelRequest();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_class_notify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection still returns the superclass result, including the add item after it
        // opens the notice screen.
        if (item.getItemId() == R.id.menu_add_class_notify) {
            Utils.getInstance().startNewActivity(PublicClassNotifyActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Any SystemMessageAddParam posted on the default bus refreshes every registered instance,
     * whatever its type.
     */
    @Subscriber void messageAdd(SystemMessageAddParam addParam) {
        onDataRefresh();
    }

}
