/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code, types the
 * code and moves on to SetPassActivity with both. The get-code label turns clickable only while
 * the number is exactly 11 characters and no countdown is running. A successful send, reported to
 * the getCode callback, locks the label and starts a 60-second timer whose ticks rewrite its text
 * and whose finish unlocks it. onDestroyView unbinds the views and cancels both the pending
 * request and the timer.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.AdminForgotPasswordGetSmsCode;
import com.quavora.teacher.controller.AdminForgotPasswordGetSmsCodeController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.ui.SetPassActivity;
import com.quavora.teacher.util.NetInfoUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

/**
 * 忘记密码第一步
 */
public class ForgerPassFragment extends BaseAbsFragment {

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_get_code)
    TextView mTvGetCode;
    @Bind(R.id.phonenumber)
    FrameLayout mPhonenumber;
    @Bind(R.id.et_validate_code)
    EditText mEtValidateCode;
    @Bind(R.id.tv_next)
    TextView mTvNext;

    /**
     * Created once per fragment instance with getCode as its callback, and kept when the view is
     * rebuilt.
     */
    private AdminForgotPasswordGetSmsCodeController mGetCodeController;
    /**
     * True from a successful send until the countdown ends; while set, typing does not change the
     * label's state.
     */
    private boolean mAlsoGet;
    /**
     * One bundle reused for every click and emptied first, so extras from an earlier tap are not
     * carried into the next activity.
     */
    private Bundle mBundle;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_forget_pass;
    }

    public ForgerPassFragment() {
    }

    public static ForgerPassFragment newInstance() {
        return new ForgerPassFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {
        if (mGetCodeController == null) {
            mGetCodeController = new AdminForgotPasswordGetSmsCodeController();
            mGetCodeController.setApiCallBack(getCode);
        }
    }

    private void setUpViewListener() {
        // The binder's setOnClickListener made the label clickable; since this runs after binding,
        // the label starts disabled.
        mTvGetCode.setClickable(false);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mAlsoGet) {
                    // Exactly 11 characters enables the label; 10 or 12 disables it.
                    canGetCode(s.length() == 11);
                }
            }
        });
    }

    /**
     * Besides clickability, swaps the background and text color so the enabled and disabled states
     * look different.
     */
    private void canGetCode(boolean canGet) {
        mTvGetCode.setClickable(canGet);
        mTvGetCode.setBackgroundDrawable(canGet ?
                ContextCompat.getDrawable(getActivity(), R.drawable.shape_valide_code_high) :
                ContextCompat.getDrawable(getActivity(), R.drawable.shape_valide_code));
        mTvGetCode.setTextColor(canGet ?
                ContextCompat.getColor(getActivity(), R.color.white) :
                ContextCompat.getColor(getActivity(), R.color.grey_text_color2));
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.tv_get_code:
                getValidateCode();
                break;
            case R.id.tv_next:
                next();
                break;
        }

    }

    // 下一步
    private void next() {
        if (checkInput()) {
            mBundle.putString("phone", mEtPhone.getText().toString());
            mBundle.putString("data", mEtValidateCode.getText().toString());
            Utils.getInstance().startNewActivity(SetPassActivity.class, mBundle);
        }

    }

    // 检查手机号和验证
    private boolean checkInput() {
        boolean success = false;
        // Accepts any non-empty number of 11 or more characters, so a 12-character number passes
        // here although the get-code label needs exactly 11; the code only has to be non-empty.
        if (!StringUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.length() >= 11) {
            if (StringUtils.isEmpty(mEtValidateCode.getText().toString())) {
                ToastUtils.getInstance().showInfo(mEtPhone, "请输入您收到的验证码~");
                mEtValidateCode.requestFocus();
            } else {
                success = true;
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtPhone, "请输入正确的手机号码~");
            mEtPhone.requestFocus();
        }
        return success;
    }

    // 获取验证码
    private void getValidateCode() {
        // Without a network nothing happens: no request, no message, and the keyboard stays up.
        if (NetInfoUtils.isNetworkAvailable(getActivity())) {
            if (mGetCodeController != null) {
                // The reply comes back through getCode, set on the controller in
                // setUpViewComponent.
                mGetCodeController.setParam(mEtPhone.getText().toString());
            }
            Utils.getInstance().hideSoftKeyboard(getActivity(), mEtPhone);
        }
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
        if (mGetCodeController != null){
            mGetCodeController.cancelRequest();
        }
        // The timer's callbacks write to mTvGetCode, which unbinding has just set to null.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    // 获取验证码
    private ApiCallBack<AdminForgotPasswordGetSmsCode> getCode = new ApiCallBack<AdminForgotPasswordGetSmsCode>() {

        @Override
        public void onSuccess(AdminForgotPasswordGetSmsCode userForgotPasswordGetSmsCode) {
            // Three answers: success starts the lock and countdown; a failed response or an error
            // reply puts the retry text back, the latter with its subMsg if present; a null body
            // also shows the generic failure toast. A body with neither response nor error changes
            // nothing.
            if (userForgotPasswordGetSmsCode != null) {
                if (userForgotPasswordGetSmsCode.adminForgotPasswordGetSmsCodeResponse != null) {
                    if (userForgotPasswordGetSmsCode.adminForgotPasswordGetSmsCodeResponse.isSuccess) {
                        ToastUtils.getInstance().showInfo(mEtPhone, "验证码已成功发送，请注意查收~");
                        // Set before canGetCode so later typing cannot re-enable the label during
                        // the countdown.
                        mAlsoGet = true;
                        canGetCode(false);
                        mTvGetCode.setText("60s后可获取");
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    } else {
                        mTvGetCode.setText(R.string.get_again);
                    }
                } else if (userForgotPasswordGetSmsCode.errorResponse != null) {
                    if (StringUtils.notEmpty(userForgotPasswordGetSmsCode.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtPhone, userForgotPasswordGetSmsCode.errorResponse.subMsg);
                    }
                    mTvGetCode.setText(R.string.get_again);
                }
            } else {
                mTvGetCode.setText(R.string.get_again);
                ToastUtils.getInstance().showInfo(mEtPhone, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // The cancel in onDestroyView ends here too, after unbinding; then there is no button.
            if (mTvGetCode == null) {
                return;
            }
            mTvGetCode.setText(R.string.get_again);
            ToastUtils.getInstance().showInfo(mEtPhone, R.string.network_error);
        }
    };

    /**
     * 60 s in 1 s steps; the text shows whole seconds by integer division, e.g. 59400 ms left
     * shows as 59s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setText(millisUntilFinished / 1000 + "s后可获取");
        }

        @Override
        public void onFinish() {
            // Clears the lock and re-enables the button to allow a resend to a whole number.
            mAlsoGet = false;
            // The label comes back enabled only if the field still holds exactly 11 characters.
            canGetCode(mEtPhone.length() == 11);
            mTvGetCode.setText("重新获取");
        }
    };
}
