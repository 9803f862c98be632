/*
 * Builds the account settings screen on the layout that BaseAbsFragment inflates, with this
 * fragment as the click listener for two rows. onClick routes by view id: the password row opens
 * ModifyPassActivity, and the logout row runs loginOut. loginOut clears the stored data, posts a
 * LoginOutParam on the default EventBus, starts LoginActivity and finishes the hosting activity,
 * in that order.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.param.LoginOutParam;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.ui.ModifyPassActivity;
import com.quavora.teacher.util.Utils;

import org.simple.eventbus.EventBus;

/**
 * 账号设置: change the password or log out.
 */
public class AccountSetFragment extends BaseAbsFragment implements View.OnClickListener {

    public static AccountSetFragment newInstance() {
        return new AccountSetFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_account_set;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Both rows share this fragment as listener; onClick tells them apart by id.
        rootView.findViewById(R.id.rl_modify_pass).setOnClickListener(this);
        rootView.findViewById(R.id.rl_login_out).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_pass:
                Utils.getInstance().startNewActivity(ModifyPassActivity.class);
                break;
            case R.id.rl_login_out:
                loginOut();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the user's data, closes HomeActivity through LoginOutParam and opens the login screen.
     */
    private void loginOut() {
        // Runs before LoginActivity starts, so the stored user data is already gone when that
        // screen opens.
        HomeActivity.clearSpData();
        // Posted on the default bus, which delivers it to every subscriber registered for
        // LoginOutParam.
        EventBus.getDefault().post(new LoginOutParam());
        Utils.getInstance().startNewActivity(LoginActivity.class);
        // Also finishes the host activity, so Back from the login screen does not return to these
        // settings.
        getActivity().finish();
    }
}
