/*
 * Shows the avatar and name from a personal center reply and opens the info or account screens
 * from two rows. The controller's reply lands in onSuccess, which fills the views through
 * updateView. It asks for the profile when the view is set up and again whenever a
 * ModifyInfoSuccessParam arrives on the default EventBus, which it listens to from onCreate to
 * onDestroy. Views are bound in onCreateView and unbound in onDestroyView, which also cancels any
 * request.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.AdminPersonalCenterInfo;
import com.quavora.teacher.bean.AdminPersonalCenterInfoGet;
import com.quavora.teacher.controller.AdminPersonalCenterInfoGetController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.ModifyInfoSuccessParam;
import com.quavora.teacher.ui.AccountSetActivity;
import com.quavora.teacher.ui.MyInfoActivity;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseAbsFragment implements ApiCallBack<AdminPersonalCenterInfoGet> {

    @Bind(R.id.iv_avatar) CircleImageView mIvAvatar;
    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.rl_account_setting) RelativeLayout mRlAccountSetting;

    private AdminPersonalCenterInfoGetController mPerCenterController;

    /**
     * Holds the last profile received; it is replaced only by a reply that carries one.
     */
    private AdminPersonalCenterInfo mAdminInfo;

    @Override protected int getFragmentResourceId() {
        return R.layout.frag_mine;
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views the reply will fill.
     */
    private void setUpViewComponent() {
        if (mPerCenterController == null) {
            mPerCenterController = new AdminPersonalCenterInfoGetController();
            mPerCenterController.setApiCallBack(this);
        }
        mPerCenterController.setParams();
    }

    @OnClick({R.id.ll_info, R.id.rl_account_setting})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                Utils.getInstance().startNewActivity(MyInfoActivity.class);
                break;
            case R.id.rl_account_setting:
                Utils.getInstance().startNewActivity(AccountSetActivity.class);
                break;
            default:
                break;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mTvName, which onSuccess checks to drop replies that arrive without a
        // view.
        ButterKnife.unbind(this);
        if (mPerCenterController != null) {
            mPerCenterController.cancelRequest();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps profile changes heard while the view is
        // gone; onSuccess then drops their replies.
        EventBus.getDefault().unregister(this);
    }

    @Override public void onSuccess(AdminPersonalCenterInfoGet adminPersonalCenterInfo) {
        // A reply that comes while there is no view (asked for by a profile change meanwhile) is
        // dropped: setUpViewComponent asks again when the view comes back.
        if (mTvName == null) {
            return;
        }
        if (adminPersonalCenterInfo != null) {
            if (adminPersonalCenterInfo.adminPersonalCenterInfoResponse != null) {

                // A reply with a body but no profile changes nothing and shows no message.
                if (adminPersonalCenterInfo.adminPersonalCenterInfoResponse.adminPersonalCenterInfo != null) {
                    mAdminInfo = adminPersonalCenterInfo.adminPersonalCenterInfoResponse.adminPersonalCenterInfo;
                    updateView(adminPersonalCenterInfo.adminPersonalCenterInfoResponse.adminPersonalCenterInfo);
                }
            } else {
                if (adminPersonalCenterInfo.errorResponse != null && StringUtils.notEmpty(adminPersonalCenterInfo.errorResponse.subMsg)) {
                    // A reply without a body shows the server's subMsg only when non-empty.
                    ToastUtils.getInstance().showInfo(mIvAvatar, adminPersonalCenterInfo.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mIvAvatar, "个人信息加载失败");
        }
    }

    private void updateView(AdminPersonalCenterInfo info) {
        // With an empty image URL the avatar keeps whatever it showed before.
        if (StringUtils.notEmpty(info.headImageUrl)) {
            // The URL is passed through getImageUrl240 before Glide loads it into the round avatar
            // view.
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(info.headImageUrl)).into(mIvAvatar);
        }
        if (StringUtils.notEmpty(info.nickName)) {
            mTvName.setText(info.nickName);
        } else {
            // An empty nickname shows the R.string.niming text instead.
            mTvName.setText(R.string.niming);
        }
    }

    /**
     * A failed request leaves the views as they were and shows nothing.
     */
    @Override public void onFail(String error) {

    }

    @Subscriber void modifyInfo(ModifyInfoSuccessParam param) {
        // The event can arrive before onActivityCreated, since registration happens in onCreate,
        // so the controller may need creating here.
        if (mPerCenterController == null) {
            mPerCenterController = new AdminPersonalCenterInfoGetController();
            mPerCenterController.setApiCallBack(this);
        }
        mPerCenterController.setParams();
    }
}
