package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.os.Handler;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.ui.GuideActivity;
import com.quavora.teacher.ui.HomeActivity;
import com.quavora.teacher.ui.LoginActivity;
import com.quavora.teacher.util.Utils;

/**
 * 启动页面. After a short pause it opens the guide on the first start, the home screen when a
 * token is stored, else the login screen, and then closes the splash activity.
 */
public class SplashFragment extends BaseAbsFragment {

    /**
     * Preference flag that GuideFragment sets once the guide has been shown.
     */
    public static final String KEY_GUIDE_SHOWN = "guideShown";

    private static final long SPLASH_DELAY = 1500;

    private Handler mHandler = new Handler();

    private Runnable mJumpRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mSharedPreferencesHelper.getBoolean(KEY_GUIDE_SHOWN)) {
                Utils.getInstance().startNewActivity(GuideActivity.class);
            } else if (mSharedPreferencesHelper.getInt("token") != 0) {
                // LoginFragment stores the admin id under "token"; a logout resets it to 0.
                Utils.getInstance().startNewActivity(HomeActivity.class);
            } else {
                Utils.getInstance().startNewActivity(LoginActivity.class);
            }
            getActivity().finish();
        }
    };

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_splash;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler.postDelayed(mJumpRunnable, SPLASH_DELAY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed before the pause ends opens nothing.
        mHandler.removeCallbacks(mJumpRunnable);
    }
}
