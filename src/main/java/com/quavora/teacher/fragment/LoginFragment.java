/*
 * Runs the teacher login screen: it checks the phone and password fields, passes them to an
 * AdminLoginController and reacts to its answer through onSuccess and onFail. A login attempt
 * greys out and disables the login button. canLogin restores the button when a reply reports an
 * error or the request fails. A successful answer with an admin record is written to shared
 * preferences, the home screen is started, a LoginSuccessParam is posted on the event bus and the
 * hosting activity finishes.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.AdminLogin;
import com.quavora.teacher.controller.AdminLoginController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.LoginSuccessParam;
import com.quavora.teacher.ui.ForgerPassActivity;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

public class LoginFragment extends BaseAbsFragment implements ApiCallBack<AdminLogin>{

    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_passwd)
    EditText mEtPasswd;
    @Bind(R.id.tv_forget_pass)
    TextView mTvForgetPass;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    /**
     * Created by setUpViewComponent or login, whichever runs first, and in both places wired back
     * to this fragment as its callback.
     */
    private AdminLoginController mLoginController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_login;
    }

    public static LoginFragment newInstance(){
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While this is false the framework does not call onCreateOptionsMenu for this fragment,
        // so menu_register is not added.
        setHasOptionsMenu(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        if(mLoginController == null){
            mLoginController = new AdminLoginController();
            mLoginController.setApiCallBack(this);
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_pass})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget_pass:
                Utils.getInstance().startNewActivity(ForgerPassActivity.class);
                break;
            default:
                break;
        }
    }

    private void login() {
        Utils.getInstance().hideSoftKeyboard(getActivity(),mEtPhone);
        if(checkInput()){
            try {
                // UTF-8 URL encoding of the password, e.g. "a b&c" becomes "a+b%26c"; the phone is
                // sent as typed. Every Java platform supports UTF-8, so the catch below is not
                // expected to run.
                String mPswd = URLEncoder.encode(mEtPasswd.getText().toString(),"UTF-8");

                if(mLoginController == null) {
                    mLoginController = new AdminLoginController();
                    mLoginController.setApiCallBack(this);
                }
                mLoginController.setParam(mEtPhone.getText().toString(),mPswd);

                // The button stays grey and unclickable until canLogin runs, which blocks a second
                // submit while the first is pending.
                mTvLogin.setText("正在登录...");
                mTvLogin.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_grey_btn));
                mTvLogin.setClickable(false);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The phone must be non-empty and the password at least six characters long, so "12345" fails.
     * The first failing field gets a toast and the focus, and no request is made.
     */
    private boolean checkInput() {
        boolean valid = false;
        if(StringUtils.isEmpty(mEtPhone.getText().toString())){
            valid = false;
            ToastUtils.getInstance().showInfo(mEtPasswd,R.string.phone_not_empty);
            mEtPhone.requestFocus();
        }else if(StringUtils.isEmpty(mEtPasswd.getText().toString()) || mEtPasswd.length()<6){
            valid = false;
            ToastUtils.getInstance().showInfo(mEtPasswd,R.string.pswd_rule_not_correct);
            mEtPasswd.requestFocus();
        }else{
            valid = true;
        }

        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound here, before onActivityCreated runs, so every later callback can use
        // them.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelled together with the view unbinding, because onSuccess and onFail write to the
        // bound views. A cancelled request still ends in onFail.
        if(mLoginController != null)
            mLoginController.cancelRequest();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.menu_register, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_register) {
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(AdminLogin adminLogin) {
        if(adminLogin != null){
            if(adminLogin.adminLoginResponse != null){
                if(adminLogin.adminLoginResponse.admin != null){
                    // The admin id is stored under the key "token", and headImageUrl is stored
                    // twice, under "userAvatar" and "userHeadImage".
                    mSharedPreferencesHelper.putString("hxUserName",adminLogin.adminLoginResponse.admin.hxUsername);
                    mSharedPreferencesHelper.putString("hxPassword",adminLogin.adminLoginResponse.admin.hxPassword);
                    mSharedPreferencesHelper.putString("userAvatar",adminLogin.adminLoginResponse.admin.headImageUrl);
                    mSharedPreferencesHelper.putInt("token",adminLogin.adminLoginResponse.admin.id);
                    mSharedPreferencesHelper.putString("phone",adminLogin.adminLoginResponse.admin.phone);
                    mSharedPreferencesHelper.putString("userName",adminLogin.adminLoginResponse.admin.nickName);
                    mSharedPreferencesHelper.putString("userHeadImage",adminLogin.adminLoginResponse.admin.headImageUrl);
                    mSharedPreferencesHelper.putInt("schoolId",adminLogin.adminLoginResponse.admin.schoolId);
                    mSharedPreferencesHelper.putString("schoolName",adminLogin.adminLoginResponse.admin.schoolName);
                    mSharedPreferencesHelper.putBoolean("courseMaster",adminLogin.adminLoginResponse.admin.courseMaster);
                    mSharedPreferencesHelper.putBoolean("classMaster",adminLogin.adminLoginResponse.admin.classMaster);

                    // Home is started first; finishing the activity then removes the login screen,
                    // so back does not return to it.
                    Utils.getInstance().startNewActivity(HomeActivity.class);
                    EventBus.getDefault().post(new LoginSuccessParam());
                    getActivity().finish();
                }

            }else{
                if(adminLogin.errorResponse != null){
                    if(StringUtils.notEmpty(adminLogin.errorResponse.subMsg)){
                        ToastUtils.getInstance().showInfo(mEtPasswd,adminLogin.errorResponse.subMsg);
                    }
                    // An error reply re-enables the button even when it carries no message.
                    canLogin();
                }
            }

        }else {
            ToastUtils.getInstance().showInfo(mEtPasswd,R.string.failed_to_load_data);
            canLogin();
        }
    }

    @Override
    public void onFail(String error) {
        // The cancel in onDestroyView ends here too, after unbinding; then there is no button.
        if(mTvLogin == null){
            return;
        }
        ToastUtils.getInstance().showInfo(mEtPasswd,R.string.network_error);
        canLogin();
    }

    /**
     * Puts the button back into a clickable state with retry text and the shape_main_btn
     * background. It dereferences mTvLogin, so it must run only while the view is bound.
     */
    public void canLogin(){
        mTvLogin.setText("重新登录");
        mTvLogin.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_main_btn));
        mTvLogin.setClickable(true);
    }
}
