/*
 * Shows a teacher's homework list page by page in a pull-to-refresh recycler view, and opens the
 * publishing screen from the menu. A HomeworkListController does the loading and reports back
 * through onSuccess and onFail. Refresh, load-more and the homework-added event all go through
 * that controller. The calls share mRefreshId: 0 means the next response is a first page, and
 * after that it holds the id used to ask for later pages. Paging is switched off before each
 * request and switched back on only by a response's hasNext flag.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.HomeWorkListAdapter;
import com.quavora.teacher.base.BaseAbstractRecyclerViewFragment;
import com.quavora.teacher.bean.HomeWork;
import com.quavora.teacher.bean.HomeworkList;
import com.quavora.teacher.controller.HomeworkListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.HomeWorkAddParam;
import com.quavora.teacher.ui.PublishHomeWorkActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeWorkListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<HomeworkList>{


    private HomeworkListController mHomeWorkListController;
    private ArrayList<HomeWork> mDataList = new ArrayList<>();

    /**
     * Zero while a refresh is pending; otherwise the id of the first homework on the first page.
     * For example, a first page starting with id 57 makes every later onLoadMore ask with 57.
     */
    private int mRefreshId;

    public static HomeWorkListFragment newInstance() {
        return new HomeWorkListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so homeworkAdd receives events for the
        // whole fragment lifetime, even between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        mBaseRecyclerViewAdapter = new HomeWorkListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        // The controller survives view recreation and only the adapter is rebuilt, so a new view
        // gets a fresh adapter and starts a new first-page load.
        if(mHomeWorkListController == null){
            mHomeWorkListController =  new HomeworkListController();
            mHomeWorkListController.setApiCallBack(this);
        }
        mHomeWorkListController.onLoadRefresh();
    }

    @Override
    public void onDataRefresh() {
        // Resetting to 0 makes onSuccess treat the reply as a first page, so it replaces the rows
        // instead of appending to them.
        mRefreshId = 0;
        isCanLoadMore(false);
        if(mHomeWorkListController != null)
            mHomeWorkListController.onLoadRefresh();
    }

    @Override
    public void onDataMore() {
        // Turned off so that a second scroll to the bottom cannot ask for the same page while this
        // one is pending; onSuccess turns it back on from hasNext.
        isCanLoadMore(false);
        if(mHomeWorkListController != null)
            mHomeWorkListController.onLoadMore(mRefreshId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mHomeWorkListController != null)
            mHomeWorkListController.cancelRequest();
    }

    @Override
    public void onSuccess(HomeworkList homeworkList) {
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(homeworkList != null){

            if(homeworkList.homeworkListResponse !=null ) {
                // Set from hasNext before the rows are touched, and also when the page is empty.
                isCanLoadMore(homeworkList.homeworkListResponse.hasNext);
                if(homeworkList.homeworkListResponse.homeWorks != null && homeworkList.homeworkListResponse.homeWorks.size()>0){
                    // A non-empty first page replaces the rows and takes the paging id.
                    if(mRefreshId==0){
                        mDataList.clear();
                        mBaseRecyclerViewAdapter.clearItems();

                        mRefreshId = homeworkList.homeworkListResponse.homeWorks.get(0).id;
                    }
                    mDataList.addAll(homeworkList.homeworkListResponse.homeWorks);
                    // Appends at the adapter's current end, so pages stack in the order they
                    // arrive.
                    mBaseRecyclerViewAdapter.addItems(homeworkList.homeworkListResponse.homeWorks,mBaseRecyclerViewAdapter.getItemCount());
                }else if(mRefreshId==0){
                    // An empty refresh clears the rows that are no longer there.
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                }

            }else{
                // A reply with no payload shows the server's message if it has one; otherwise
                // nothing is shown.
                if(homeworkList.errorResponse != null && StringUtils.notEmpty(homeworkList.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mRecycleView,homeworkList.errorResponse.subMsg);
                }
            }

        }else{
            // A null result counts as a load failure and gets the generic message.
            ToastUtils.getInstance().showInfo(mRecycleView,R.string.failed_to_load_data);
        }
    }

    /**
     * Stops the spinner, so that the list can be pulled to refresh again. Paging stays off: the
     * controller has already counted the failed page, and a refresh starts paging over.
     */
    @Override
    public void onFail(String error) {
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.getInstance().showInfo(mRecycleView,R.string.network_error);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.menu_add_class_notify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_class_notify) {
            Utils.getInstance().startNewActivity(PublishHomeWorkActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscriber
    void homeworkAdd(HomeWorkAddParam param){
        onDataRefresh();
    }
}
