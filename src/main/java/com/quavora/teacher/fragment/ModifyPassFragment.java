/*
 * Checks an old and a new password typed by the user, URL-encodes both as UTF-8 and hands them to
 * a lazily created AdminModifyPasswordController whose callback is the fragment itself. A progress
 * dialog opened on submit is closed by either onSuccess or onFail. Views are bound in onCreateView
 * and unbound in onDestroyView, and the callbacks anchor their toasts on the bound new-password
 * field.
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
import com.quavora.teacher.bean.AdminModifyPassword;
import com.quavora.teacher.controller.AdminModifyPasswordController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.ModifyPasswdParam;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

/**
 * Profile password screen. It sends old and new passwords through AdminModifyPasswordController.
 * On a successful reply it posts ModifyPasswdParam, starts LoginActivity and closes the host
 * activity.
 */
public class ModifyPassFragment extends BaseAbsFragment implements ApiCallBack<AdminModifyPassword> {

    /**
     * These fields are package-private because ModifyPassFragment$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.et_old_passwd)
    EditText mEtOldPasswd;
    @Bind(R.id.et_new_password)
    EditText mEtNewPassword;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Created on the first valid confirm tap and reused afterwards, so setApiCallBack runs only
     * once.
     */
    private AdminModifyPasswordController mModifyPassController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_modify_pass;
    }

    public static ModifyPassFragment newInstance() {
        return new ModifyPassFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // When checkInput rejects the input nothing is sent and no dialog opens;
                // checkInput has already shown the reason.
                if (checkInput()) {
                    if (mModifyPassController == null) {
                        mModifyPassController = new AdminModifyPasswordController();
                        mModifyPassController.setApiCallBack(this);
                    }
                    try {
                        // Encoding happens after validation, so the length rule applies to the raw
                        // text: "a b&cd" (6 characters) passes and is sent as "a+b%26cd".
                        String oldPswd = URLEncoder.encode(mEtOldPasswd.getText().toString(), "UTF-8");
                        String newPswd = URLEncoder.encode(mEtNewPassword.getText().toString(), "UTF-8");
                        // The new password fills both the second and the third parameter.
                        mModifyPassController.setParam(oldPswd, newPswd, newPswd);
                        // The dialog opens only after setParam returns, so if encoding throws, no
                        // dialog is left waiting for a callback.
                        CustomProgressDialog.showProgressDialog(getActivity(), "正在修改...");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java runtime must support, so this branch is
                        // not expected to run.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 检查输入是否符合要求
     */
    private boolean checkInput() {
        // The checks run in order and stop at the first failure, so only one toast appears, always
        // anchored on the new-password field.
        boolean valid = false;
        if (StringUtils.isEmpty(mEtOldPasswd.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtNewPassword, "请输入原密码~");
        } else if (StringUtils.isEmpty(mEtNewPassword.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtNewPassword, "请输入新密码~");
        } else if (mEtNewPassword.length() < 6) {
            ToastUtils.getInstance().showInfo(mEtNewPassword, R.string.pswd_rule_not_correct);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
    public void onSuccess(AdminModifyPassword userModifyPassword) {
        CustomProgressDialog.dismissProgressDialog();
        // A null body shows the generic load failure, a body with a response acts on isSuccess,
        // and a body without one shows the server's subMsg when it is present.
        if (userModifyPassword != null) {
            if (userModifyPassword.adminModifyPasswordResponse != null) {
                // When isSuccess is false no message follows; the dialog was already dismissed
                // above.
                if (userModifyPassword.adminModifyPasswordResponse.isSuccess) {
                    // The event is posted before LoginActivity starts so subscribers can react to
                    // the change; the host activity is then finished only if the fragment is still
                    // attached.
                    EventBus.getDefault().post(new ModifyPasswdParam());
                    Utils.getInstance().startNewActivity(LoginActivity.class);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } else {
                if (userModifyPassword.errorResponse != null && StringUtils.notEmpty(userModifyPassword.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtNewPassword, userModifyPassword.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtNewPassword, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        // Every transport failure shows the same network message; the error text is not displayed.
        ToastUtils.getInstance().showInfo(mEtNewPassword, R.string.network_error);
    }
}
