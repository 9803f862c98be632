/*
 * Takes a new password twice, checks it, and submits it together with a phone number and SMS code
 * supplied when the fragment was created. newInstance stores the phone and code as arguments,
 * onCreate reads them back, and onActivityCreated creates the controller with this fragment as its
 * callback. A tap on tv_go_login runs checkInput; if it passes, the phone, code and URL-encoded
 * password go to the controller. onSuccess opens the login screen only when the server reports
 * success; otherwise it and onFail show toasts.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.AdminForgotPasswordModify;
import com.quavora.teacher.controller.AdminForgotPasswordModifyController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SetPassFragment extends BaseAbsFragment implements ApiCallBack<AdminForgotPasswordModify> {


    @Bind(R.id.et_passwd)
    EditText mEtPasswd;
    @Bind(R.id.et_again_passwd)
    EditText mEtAgainPasswd;
    @Bind(R.id.tv_go_login)
    TextView mTvGoLogin;
    private AdminForgotPasswordModifyController mModifyPassWordController;
    private String mPhone;
    /**
     * Read from the "data" argument, so newInstance and onCreate must keep using the same keys.
     */
    private String mSmsCode;


    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_set_pass;
    }

    /**
     * @return A new instance of fragment SetPassFragment.
     */
    public static SetPassFragment newInstance(String phone, String smsCode) {
        SetPassFragment fragment = new SetPassFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("data", smsCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; mPhone and mSmsCode
        // then stay null and are passed to setParam as null.
        if (getArguments() != null) {
            mPhone = getArguments().getString("phone");
            mSmsCode = getArguments().getString("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The callback is set only when the controller is first created; a reused controller keeps
        // this fragment as its callback.
        if (mModifyPassWordController == null) {
            mModifyPassWordController = new AdminForgotPasswordModifyController();
            mModifyPassWordController.setApiCallBack(this);
        }
    }

    @OnClick(R.id.tv_go_login)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_login:
                modifyPassword();
                break;
            default:
                break;
        }
    }

    private void modifyPassword() {
        if (checkInput()) {
            if (mModifyPassWordController != null) {
                try {
                    // Only the second field is sent, because checkInput has already required both
                    // fields to be equal. UTF-8 URL encoding turns, for example, "a b+c" into
                    // "a+b%2Bc".
                    String pswd = URLEncoder.encode(mEtAgainPasswd.getText().toString(), "UTF-8");
                    mModifyPassWordController.setParam(mPhone, mSmsCode, pswd);
                    // The keyboard is hidden only after setParam returns without throwing.
                    Utils.getInstance().hideSoftKeyboard(getActivity(), mEtAgainPasswd);
                } catch (UnsupportedEncodingException e) {
                    // On an encoding error nothing is sent and the user sees no message.
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean checkInput() {
        // Each field needs at least 6 characters, and the two must match. For example, "abc12" in
        // the first field fails the outer check and puts focus there. "abcdef" and "abcdeg" pass
        // the length checks but differ, so both fields are cleared and focus returns to the first.
        boolean can = false;

        if (!StringUtils.isEmpty(mEtPasswd.getText().toString())
                && (mEtPasswd.length() >= 6)) {
            if (!StringUtils.isEmpty(mEtAgainPasswd.getText().toString())
                    && (mEtAgainPasswd.length() >= 6)) {
                if (!mEtPasswd.getText().toString().equals(mEtAgainPasswd.getText().toString())) {
                    ToastUtils.getInstance().showInfo(mEtAgainPasswd, "两次输入密码不一致，请重新输入~");
                    mEtPasswd.setText("");
                    mEtAgainPasswd.setText("");
                    mEtPasswd.requestFocus();
                } else {
                    can = true;
                }
            } else {
                // Shows the same message as a bad first field, but focus goes to the second field,
                // since that is the one that failed.
                ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.pswd_rule_not_correct);
                mEtAgainPasswd.requestFocus();
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.pswd_rule_not_correct);
            mEtPasswd.requestFocus();
        }
        return can;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(AdminForgotPasswordModify adminForgotPasswordModify) {
        if (null != adminForgotPasswordModify) {
            if (null != adminForgotPasswordModify.adminForgotPasswordModifyResponse) {
                // A response with isSuccess false does nothing: no toast appears and the user
                // stays on this screen.
                if (adminForgotPasswordModify.adminForgotPasswordModifyResponse.isSuccess) {
                    Utils.getInstance().startNewActivity(LoginActivity.class);
                }
            } else {
                // A missing response body is treated as an error payload, and its subMsg is shown
                // only when it has text.
                if (null != adminForgotPasswordModify.errorResponse && StringUtils.notEmpty(adminForgotPasswordModify.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtAgainPasswd, adminForgotPasswordModify.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String s) {
        ToastUtils.getInstance().showInfo(mEtAgainPasswd, R.string.network_error);
    }
}
