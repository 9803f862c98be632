/*
 * Runs the teacher app's main screen: four pages in a CustomViewPager that are switched by taps on
 * bottom tabs, with a title bar whose text or colleague/parents toggle follows the current tab.
 * onCreate binds the views, registers for EventBus events, logs into the EMClient chat service
 * with stored credentials, adds a chat connection listener, registers a connectivity receiver and
 * starts an update check; onDestroy undoes those three registrations. A disconnection caused by a
 * login on another device shows a dialog that wipes stored user data and opens LoginActivity.
 * Password-change and logout events finish the screen, and contact-selection events keep the
 * header toggle in step with the contact page.
 */
package com.quavora.teacher.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.HomeViewPagerAdapter;
import com.quavora.teacher.app.AppUpdateManager;
import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.fragment.ContactFragment;
import com.quavora.teacher.fragment.DynamicListFragment;
import com.quavora.teacher.fragment.MineFragment;
import com.quavora.teacher.fragment.WorkFragment;
import com.quavora.teacher.param.ContactSelectParam;
import com.quavora.teacher.param.LoginOutParam;
import com.quavora.teacher.param.ModifyPasswdParam;
import com.quavora.teacher.util.AppVersionHelper;
import com.quavora.teacher.util.LogUtils;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;
import com.quavora.teacher.view.CustomViewPager;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends AppCompatActivity {
    @Bind(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;


    @Bind(R.id.iv_work)
    ImageView mIvWork;
    @Bind(R.id.tv_work)
    TextView mTvWork;
    @Bind(R.id.rl_work)
    RelativeLayout mRlWork;
    @Bind(R.id.iv_dynamic)
    ImageView mIvDynamic;
    @Bind(R.id.tv_dynamic)
    TextView mTvDynamic;
    @Bind(R.id.rl_dynamic)
    RelativeLayout mRlDynamic;
    @Bind(R.id.iv_contact)
    ImageView mIvContact;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.rl_contact)
    RelativeLayout mRlContact;
    @Bind(R.id.iv_mine)
    ImageView mIvMine;
    @Bind(R.id.tv_mine)
    TextView mTvMine;
    @Bind(R.id.rl_mine)
    RelativeLayout mRlMine;
    @Bind(R.id.root_view)
    LinearLayout mRootView;

    /**
     * The order of this list fixes the page indices: 0 work, 1 dynamic list, 2 contacts, 3 mine.
     * updateBottomViews and onClick hard-code these same indices.
     */
    private ArrayList<Fragment> mFragList = new ArrayList<>();
    private HomeViewPagerAdapter mHomeViewPagerAdapter;
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the toast.
     */
    private long mBackPressedTime;
    private ActionBar mActionBar;
    /**
     * Kept in its own field besides mFragList so that onClick can call setPosition on the contact
     * page directly.
     */
    private ContactFragment mContactFragment;
    private SharedPreferencesUtils mSharedPreferencesHelper;
    /**
     * Filled from shared preferences in loginHxAccount; the same values are reused when a
     * connectivity change triggers another login.
     */
    private String hxUserName;
    private String hxPassword;
    @Bind(R.id.tv_colleague)
    TextView mTvColleague;
    @Bind(R.id.tv_parents)
    TextView mTvParents;
    /**
     * The connectivity-change broadcast action; the receiver is registered with a filter on it and
     * checks the incoming action against it again.
     */
    private static final String ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    @Bind(R.id.ll_contact_tab)
    LinearLayout mLlContactTab;
    private AppUpdateManager mAppUpdateManager;
    // Removed in onDestroy, so that a finished home no longer answers the chat client.
    private MyConnectionListener mConnectionListener = new MyConnectionListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come after setContentView so the views exist, and before mToolbar is used below,
        // otherwise the bound fields are still null.
        ButterKnife.bind(this);
        // Activates the @Subscriber methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        // The title is shown through mTvCenterTitle or the contact toggle, so the action bar's own
        // title is hidden.
        mActionBar.setDisplayShowTitleEnabled(false);
        setUpViewComponent();
        // Depends on mSharedPreferencesHelper being set above, because the credentials are read
        // from it.
        loginHxAccount();//登录环信服务器
        registerHxListener();//注册环信监听

        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Unregistered in onDestroy; from here on each connectivity change can trigger another
        // chat login.
        registerReceiver(networkBroadcastReceiver, intentFilter);

        //检测更新
        checkVersion();
    }



    private void setUpViewComponent() {
        initFragment();
    }

    /**
     * Builds the four pages and attaches them to the pager; the contact fragment is created first
     * so its reference can be kept.
     */
    private void initFragment() {
        mContactFragment = ContactFragment.newInstance();
        mFragList.add(WorkFragment.newInstance());
        mFragList.add(DynamicListFragment.newInstance());
        mFragList.add(mContactFragment);
        mFragList.add(MineFragment.newInstance());

        mHomeViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), mFragList);
        // A limit of 3 with four pages keeps every fragment alive, so switching tabs does not
        // recreate a page or lose its state.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mHomeViewPagerAdapter);
        // Pages are changed by the setCurrentItem calls in onClick.
        mViewPager.setScrollable(false);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll callback stores the toolbar's current height on the application
                // object for other code to read.
                CustomApplication.getCustomApplicationContext().setToolBarHeight(mToolbar.getHeight());
            }

            @Override
            public void onPageSelected(int position) {
              // Keeps the bottom icons and label colours in step with whichever page becomes
              // selected.
              updateBottomViews(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Called from onCreate and again on each connectivity event that reports a connected network,
     * so it can run several times in one session.
     */
    private void loginHxAccount() {
        // Logs in only when a user name is stored. clearSpData writes an empty string there, so
        // after logout no login is attempted.
        if (!StringUtils.isEmpty(mSharedPreferencesHelper.getString("hxUserName"))){
            hxUserName = mSharedPreferencesHelper.getString("hxUserName");
            hxPassword = mSharedPreferencesHelper.getString("hxPassword");
            EMClient.getInstance().login(hxUserName, hxPassword, new EMCallBack() {

                @Override
                public void onSuccess() {
                    // After a successful login, groups and conversations are loaded so the chat
                    // data is available to the pages.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Log.e("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, final String message) {
                    // A failed login is only logged; no retry happens here, but the next
                    // connectivity event calls loginHxAccount again.
                    Log.e("main", "登录聊天服务器失败！");
                }
            });
        }
    }
    private void registerHxListener() {
        // Uses the same listener instance that onDestroy removes, so removal matches this
        // registration.
        EMClient.getInstance().addConnectionListener(mConnectionListener);
    }

    // 实现ConnectionListener接口
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // Work is moved onto the main thread so that exit can build and show its dialog there,
            // whichever thread delivers the disconnection callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Of the disconnection codes, only a login on another device leads to any
                    // action.
                    if (error == EMError.USER_REMOVED) {
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        // 显示帐号在其他设备登录
                        LogUtils.e("hyq", "账号在别处登录");
                        exit();
                    } else {
                        if (NetUtils.hasNetwork(HomeActivity.this)) {
                        }
                    }
                }
            });
        }
    }


    private BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any intent that does not carry the connectivity action.
            if (ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(context.CONNECTIVITY_SERVICE);
                // 设备可能没有对应的网络类型（如仅有WiFi的平板）
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
                NetworkInfo.State gprs = gprsInfo == null ? null : gprsInfo.getState();

                // Either network type being CONNECTED is enough. For example, with WiFi
                // DISCONNECTED and mobile CONNECTED, the second operand is true and a login is
                // attempted.
                if ((wifi != null 
                        && NetworkInfo.State.CONNECTED == wifi)
                        || (gprs != null 
                        && NetworkInfo.State.CONNECTED == gprs))
                {
                    loginHxAccount();//登录环信服务器
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 5000l);
                }
            }
        }
    };

    /**
     * Touching outside the dialog does not close it. Its only button clears stored user data,
     * opens LoginActivity and finishes this screen.
     */
    private void exit() {
        // The confirm label is placed on the negative button, and that button is the only way this
        // dialog offers to leave.
        AlertDialog alertDialog = new AlertDialog.Builder(this).
                setTitle(R.string.exit)
                .setMessage(R.string.other_login)
                .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored data is cleared before LoginActivity is started, and this screen
                        // finishes last.
                        clearSpData();
                        dialog.dismiss();
                        Utils.getInstance().startNewActivity(LoginActivity.class);
                        finish();
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }
    /**
     * Static, so other code can reset the session without a HomeActivity instance. Keys are
     * overwritten with 0, empty strings or false rather than removed.
     */
    public static void clearSpData() {
        SharedPreferencesUtils mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();
        mSharedPreferencesHelper.putInt("token", 0);
        mSharedPreferencesHelper.putString("hxUserName", "");
        mSharedPreferencesHelper.putString("hxPassword", "");
        mSharedPreferencesHelper.putString("userAvatar", "");
        mSharedPreferencesHelper.putString("userName", "");
        mSharedPreferencesHelper.putString("userName", "");
        mSharedPreferencesHelper.putInt("userGender", 0);
        mSharedPreferencesHelper.putString("userHeadImage", "");
        mSharedPreferencesHelper.putInt("notifyCount",0);
        mSharedPreferencesHelper.putInt("newDemandCount",0);
        mSharedPreferencesHelper.putString("notifyContent","");
        mSharedPreferencesHelper.putString("newDemandContent","");
        mSharedPreferencesHelper.putInt("schoolId", 0);
        mSharedPreferencesHelper.putString("schoolName", "");
        mSharedPreferencesHelper.putBoolean("courseMaster", false);
        mSharedPreferencesHelper.putBoolean("classMaster", false);

    }

    /**
     * Each tab is highlighted exactly when its index equals position. For example, position 2
     * gives the contact label the main colour and its pressed icon, and every other tab gets grey
     * text and its normal icon. A value outside 0–3 leaves all four tabs normal.
     */
    private void updateBottomViews(int position) {
        mTvWork.setTextColor(position == 0 ? getResources().getColor(R.color.app_main_color) : getResources().getColor(R.color.grey_text_color));
        mTvDynamic.setTextColor(position == 1 ? getResources().getColor(R.color.app_main_color) : getResources().getColor(R.color.grey_text_color));
        mTvContact.setTextColor(position == 2 ? getResources().getColor(R.color.app_main_color) : getResources().getColor(R.color.grey_text_color));
        mTvMine.setTextColor(position == 3 ? getResources().getColor(R.color.app_main_color) : getResources().getColor(R.color.grey_text_color));

        mIvWork.setImageResource(position == 0 ?R.mipmap.ic_work_pressed:R.mipmap.ic_work_normal);
        mIvDynamic.setImageResource(position == 1 ?R.mipmap.ic_dynamic_pressed:R.mipmap.ic_dynamic_normal);
        mIvContact.setImageResource(position == 2 ?R.mipmap.ic_contact_pressed:R.mipmap.ic_contact_normal);
        mIvMine.setImageResource(position == 3 ?R.mipmap.ic_mine_pressed:R.mipmap.ic_mine_normal);
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_colleague, R.id.tv_parents, R.id.rl_work, R.id.rl_dynamic, R.id.rl_contact, R.id.rl_mine})
    void onClick(View view){
        switch (view.getId()) {
            // Restyles the header toggle and also tells the contact page which list to show; the
            // two calls together keep the header and the page in agreement.
            case R.id.tv_colleague:
                updateTab(0);
                mContactFragment.setPosition(0);
                break;
            case R.id.tv_parents:
                updateTab(1);
                mContactFragment.setPosition(1);
                break;
            case R.id.rl_work:
                mTvCenterTitle.setText("办公");
                // Passing false jumps to the page without a scroll animation; the page listener
                // then recolours the bottom tabs.
                mViewPager.setCurrentItem(0, false);
                ViewUtils.setViewsGone(true,mLlContactTab);
                ViewUtils.setViewsVisible(true,mTvCenterTitle);
                break;
            case R.id.rl_dynamic:
                mTvCenterTitle.setText("动态");
                mViewPager.setCurrentItem(1, false);
                ViewUtils.setViewsGone(true,mLlContactTab);
                ViewUtils.setViewsVisible(true,mTvCenterTitle);
                break;
            case R.id.rl_contact:
                mTvCenterTitle.setText("通讯录");
                mViewPager.setCurrentItem(2, false);
                // The contacts tab swaps the title text for the colleague/parents toggle; the
                // other three tabs hide the toggle and show the title again.
                ViewUtils.setViewsVisible(true,mLlContactTab);
                ViewUtils.setViewsGone(true,mTvCenterTitle);
                break;
            case R.id.rl_mine:
                mTvCenterTitle.setText("我的");
                mViewPager.setCurrentItem(3, false);
                ViewUtils.setViewsGone(true,mLlContactTab);
                ViewUtils.setViewsVisible(true,mTvCenterTitle);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Removes the bus subscription, the receiver and the chat listener that onCreate added, so
        // none of them keeps calling into this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkBroadcastReceiver);
        EMClient.getInstance().removeConnectionListener(mConnectionListener);
    }
    /**
     * A password change or logout anywhere in the app closes this screen.
     */
    @Subscriber
    void modifyPswd(ModifyPasswdParam param){
        finish();
    }
    @Subscriber
    void loginOut(LoginOutParam param){
        finish();
    }
    /**
     * Only restyles the header toggle; unlike the tap handlers, it does not call setPosition on
     * the contact page.
     */
    @Subscriber
    void contactSelect(ContactSelectParam param){
       updateTab(param.position);
    }

    /**
     * Only 0 and 1 are handled; any other value leaves both toggle halves as they are.
     */
    private void updateTab(int position) {
        if (position == 0) {
            mTvColleague.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_contact_left_pressed));
            mTvColleague.setTextColor(ContextCompat.getColor(this,R.color.white));
            mTvParents.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_contact_right_normal));
            mTvParents.setTextColor(ContextCompat.getColor(this,R.color.grey_text_color));
        }else if (position ==1){
            mTvColleague.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_contact_left_normal));
            mTvColleague.setTextColor(ContextCompat.getColor(this,R.color.grey_text_color));
            mTvParents.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_contact_right_pressed));
            mTvParents.setTextColor(ContextCompat.getColor(this,R.color.white));
        }
    }
    @Override
    public void onBackPressed() {
        // Back exits only when it is pressed within 2000 ms of the previous press. For example, a
        // press at 10000 ms shows the toast, and a press at 11500 ms exits because 12000 > 11500.
        // A press at 12500 ms would instead show the toast again.
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else
            ToastUtils.getInstance().showInfo(mViewPager, R.string.double_click_exit);
        // The time is recorded on every press, including the one that shows the toast, which is
        // what opens the two-second window.
        mBackPressedTime = System.currentTimeMillis();
    }
    /**
     * 更新版本
     */
    private void checkVersion() {
        //获取当前应用程序版本号
        double currentVersionCode = AppVersionHelper.getAppVersionCode(this);
        //保存到sp中
        mSharedPreferencesHelper.putDouble("last_login_version_code", currentVersionCode);
        mSharedPreferencesHelper.getDouble("version_code");
        // The current version code is stored before the update information is requested.
        getAppNewVersion();
    }

    /**
     * 获取APP最新版本信息
     */
    private void getAppNewVersion() {
        // The manager is created on first use and reused by any later call.
        if (null == mAppUpdateManager) {
            mAppUpdateManager = new AppUpdateManager(this);
        }
        mAppUpdateManager.getAppUpdateInfo();
    }

}
