/*
 * Lets a teacher pick a class and publish a text notice to it. Tapping the class row asks
 * CfsClassInfoListController for the class list; onSuccess copies the list into mDataList and
 * opens a SelectClassWindow, whose choice comes back as a SelectClassParam event that selectClass
 * turns into mClassId and the shown class name. The publish menu item validates input, URL-encodes
 * the text and passes it with mClassId to SystemMessageAddController, whose result reaches the
 * messageAdd callback. Each request shows a progress dialog that its callbacks dismiss, and
 * onDestroyView unbinds views, leaves the event bus and cancels both requests.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.CfsClassInfoList;
import com.quavora.teacher.bean.ClassInfo;
import com.quavora.teacher.bean.SystemMessageAdd;
import com.quavora.teacher.controller.CfsClassInfoListController;
import com.quavora.teacher.controller.SystemMessageAddController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.SelectClassParam;
import com.quavora.teacher.param.SystemMessageAddParam;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.view.CustomProgressDialog;
import com.quavora.teacher.view.SelectClassWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * ================================================
 * 发布通知
 * ================================================
 */
public class PublicClassNotifyFragment extends BaseAbsFragment implements ApiCallBack<CfsClassInfoList> {
    @Bind(R.id.tv_class)
    TextView mTvClass;
    @Bind(R.id.rl_select_class)
    RelativeLayout mRlSelectClass;
    @Bind(R.id.et_input_content)
    EditText mEtInputContent;
    /**
     * Created once in setUpViewComponent with this fragment as its callback, then reused for every
     * class-list request.
     */
    private CfsClassInfoListController mCfsClassInfoListController;
    private SystemMessageAddController mMessageAddController;
    /**
     * Holds the classes of the latest non-empty response; selectClass indexes it with the position
     * carried by SelectClassParam, so it must match the list handed to the popup.
     */
    private ArrayList<ClassInfo> mDataList = new ArrayList<>();
    private SelectClassWindow mSelectClassWindow;
    /**
     * Id of the chosen class; the default 0 is read by checkInput as no class chosen yet.
     */
    private int mClassId;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_publish_class_notify;
    }

    public static PublicClassNotifyFragment newInstance() {
        return new PublicClassNotifyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the publish item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 注入碎片对象并初始化
     */
    private void setUpViewComponent() {
        // The null checks keep existing controllers if onActivityCreated runs again for the same
        // instance, so each keeps its single callback.
        if (null == mCfsClassInfoListController) {
            mCfsClassInfoListController = new CfsClassInfoListController();
            mCfsClassInfoListController.setApiCallBack(this);
        }
        if (mMessageAddController == null) {
            mMessageAddController = new SystemMessageAddController();
            mMessageAddController.setApiCallBack(messageAdd);
        }
    }

    @OnClick({R.id.rl_select_class})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_class:
                if (mCfsClassInfoListController != null) {
                    // The dialog stays up until this fragment's onSuccess or onFail dismisses it.
                    mCfsClassInfoListController.setParams();
                    CustomProgressDialog.showProgressDialog(getActivity(), "正在加载班级列表");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registers for SelectClassParam events with each view; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, while both request callbacks read mEtInputContent, so
        // pending requests are cancelled here too.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (null != mCfsClassInfoListController) {
            mCfsClassInfoListController.cancelRequest();
        }
        if (null != mMessageAddController) {
            mMessageAddController.cancelRequest();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish_class_notify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The publish item and any other item both fall through to the superclass, whose result is
        // returned.
        if (item.getItemId() == R.id.menu_publish_class_notify) {
            publicClassNotify();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 发布班级通知
     */
    private void publicClassNotify() {
        if (checkInput()) {
            try {
                // Produces form-urlencoded UTF-8, e.g. "hi all" becomes "hi+all" and each
                // non-ASCII character becomes %XX bytes; Java requires UTF-8 support, so the catch
                // does not run in practice.
                String messageContent = URLEncoder.encode(mEtInputContent.getText().toString(), "UTF-8");
                if (null != mMessageAddController) {
                    mMessageAddController.setParams(mClassId, messageContent);
                    CustomProgressDialog.showProgressDialog(getActivity(), "正在发布通知");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查相关输入框内容
     */
    private boolean checkInput() {
        // Checks stop at the first failure, so with no class chosen only the class prompt shows
        // even when the text is also empty.
        boolean checkResult = false;
        if (mClassId == 0) {
            ToastUtils.getInstance().showInfo(mEtInputContent, "请先选择班级~");
        } else if (StringUtils.isEmpty(mEtInputContent.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtInputContent, "请填写通知的内容~");
        } else {
            checkResult = true;
        }
        return checkResult;
    }

    @Override
    public void onSuccess(CfsClassInfoList cfsClassInfoList) {
        // Dismissed first so that every branch below, including error toasts, runs with the dialog
        // closed.
        CustomProgressDialog.dismissProgressDialog();
        if (cfsClassInfoList != null) {
            if (cfsClassInfoList.cfsClassInfoListResponse != null) {
                if (cfsClassInfoList.cfsClassInfoListResponse.classInfos != null) {
                    if (cfsClassInfoList.cfsClassInfoListResponse.classInfos.size() > 0) {
                        // Clearing before addAll keeps popup positions aligned with this response
                        // alone, not with entries from an earlier load.
                        mDataList.clear();
                        mDataList.addAll(cfsClassInfoList.cfsClassInfoListResponse.classInfos);
                        // A new window is built for each response, so the isShowing check applies
                        // to this fresh instance.
                        mSelectClassWindow = new SelectClassWindow(getActivity(), cfsClassInfoList.cfsClassInfoListResponse.classInfos);
                        if (!mSelectClassWindow.isShowing()) {
                            mSelectClassWindow.showPopWindow(mEtInputContent);
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mEtInputContent, "没有可选的班级");
                    }
                } else {
                    ToastUtils.getInstance().showInfo(mEtInputContent, "没有可选的班级");
                }
            } else {
                // Without a class-list response, the server message is shown only when
                // errorResponse exists and its subMsg is non-empty.
                if (cfsClassInfoList.errorResponse != null) {
                    if (StringUtils.notEmpty(cfsClassInfoList.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtInputContent, cfsClassInfoList.errorResponse.subMsg);
                    }
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtInputContent, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtInputContent, R.string.network_error);
    }

    /**
     * A separate anonymous callback is needed because the fragment itself already implements
     * ApiCallBack for the class-list type.
     */
    private ApiCallBack<SystemMessageAdd> messageAdd = new ApiCallBack<SystemMessageAdd>() {
        /**
         * 加载数据成功
         *
         * @param systemMessageAdd 加载到的数据
         */
        @Override
        public void onSuccess(SystemMessageAdd systemMessageAdd) {
            CustomProgressDialog.dismissProgressDialog();
            // Publishing counts as done only when systemMessage is present; then
            // SystemMessageAddParam is posted to subscribers and the host activity is finished,
            // with getActivity checked in case the fragment is detached.
            if (systemMessageAdd != null) {
                if (systemMessageAdd.systemMessageAddResponse != null) {
                    if (systemMessageAdd.systemMessageAddResponse.systemMessage != null) {
                        EventBus.getDefault().post(new SystemMessageAddParam());
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } else {
                    if (systemMessageAdd.errorResponse != null) {
                        if (StringUtils.notEmpty(systemMessageAdd.errorResponse.subMsg)) {
                            ToastUtils.getInstance().showInfo(mEtInputContent, systemMessageAdd.errorResponse.subMsg);
                        }
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtInputContent, R.string.failed_to_load_data);
            }
        }

        /**
         * 加载数据失败
         *
         * @param error 错误信息
         */
        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mEtInputContent, R.string.network_error);
        }
    };

    @Subscriber
    void selectClass(SelectClassParam param) {
        // param.position indexes mDataList as filled by the last class-list onSuccess; an entry
        // with null or empty className leaves the earlier selection unchanged.
        ClassInfo classInfo = mDataList.get(param.position);
        if (classInfo != null && StringUtils.notEmpty(classInfo.className)) {
            mClassId = classInfo.classId;
            mTvClass.setText(classInfo.className);
        }
    }
}
