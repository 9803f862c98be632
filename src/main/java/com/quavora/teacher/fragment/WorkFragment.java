package com.quavora.teacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.EMLog;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.MessageAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.HxConversationDelete;
import com.quavora.teacher.bean.HxConversationsGet;
import com.quavora.teacher.bean.HxUserList;
import com.quavora.teacher.controller.HxConversationDeleteController;
import com.quavora.teacher.controller.HxConversationsGetController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.CourseTableActivity;
import com.quavora.teacher.ui.HomeWorkListActivity;
import com.quavora.teacher.ui.MasterScheduleActivity;
import com.quavora.teacher.ui.MessageNotifyActivity;
import com.quavora.teacher.ui.ResultsClassTeacherActivity;
import com.quavora.teacher.util.NetInfoUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkFragment extends BaseAbsFragment implements ApiCallBack<HxConversationsGet> {

    @Bind(R.id.iv_class_notify)
    ImageView mIvClassNotify;
    @Bind(R.id.rl_class_notify)
    RelativeLayout mRlClassNotify;
    @Bind(R.id.iv_school_public)
    ImageView mIvSchoolPublic;
    @Bind(R.id.rl_school_public)
    RelativeLayout mRlSchoolPublic;
    @Bind(R.id.ll_my_kebiao)
    LinearLayout mLlMyKebiao;
    @Bind(R.id.ll_home_work)
    LinearLayout mLlHomeWork;
    @Bind(R.id.ll_study_grade)
    LinearLayout mLlStudyGrade;
    @Bind(R.id.recycle_view)
    SwipeMenuRecyclerView mRecycleView;
    private MessageAdapter mAdapter;
    private ArrayList<HxUserList> mDataList = new ArrayList<>();
    private HxConversationsGetController mHxGetController;
    private HxConversationDeleteController mHxDeleteController;
    private Bundle mBundle;
    private boolean mCourseMaster;
    private boolean mClassMaster;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_work;
    }

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    public WorkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpViewComponent();
        setUpViewListener();
    }

    /**
     * init view
     */
    private void setUpViewComponent() {

        // The role flags are read from shared preferences each time the view is set up.
        mCourseMaster = mSharedPreferencesHelper.getBoolean("courseMaster");
        mClassMaster = mSharedPreferencesHelper.getBoolean("classMaster");
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MessageAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Local conversations are collected before the server user list is requested, so
        // setLastMessage has something to match against.
        loadConversation();

        if (mHxGetController == null) {
            mHxGetController = new HxConversationsGetController();
            mHxGetController.setApiCallBack(this);
        }
        mHxGetController.setParams();

        if (mHxDeleteController == null) {
            mHxDeleteController = new HxConversationDeleteController();
            mHxDeleteController.setApiCallBack(hxDelete);
        }

        // Registered on every view setup and removed in onDestroyView. The two calls have to stay
        // paired.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... args) {
                // args[0] holds the id of the tapped child view. Only the delete button is acted
                // on.
                int id = (Integer) args[0];

                HxUserList data = mDataList.get(position);
                switch (id) {
                    case R.id.tv_delete:
                        /**
                         * check net connection
                         */
                        if (NetInfoUtils.isNetworkAvailable(getActivity())) {
                            if (mHxDeleteController != null) {
                                mHxDeleteController.setParams(data.id, data.hxUsername);
                            }
                        } else {
                            ToastUtils.getInstance().showInfo(mRecycleView, "请检查您的网络连接");
                        }
                        break;
                }
            }
        });
    }

    /**
     * refresh data
     */
    public void refresh() {
        // Both lists are cleared before reloading because loadConversation and onSuccess only add.
        // Without the clear, every refresh would duplicate entries.
        mDataList.clear();
        conversationList.clear();
        loadConversation();
        if (mHxGetController != null) {
            mHxGetController.setParams();
        }
    }

    /**
     * click listener
     *
     * @param view
     */
    @OnClick({R.id.rl_class_notify, R.id.rl_school_public, R.id.ll_my_kebiao, R.id.ll_home_work, R.id.ll_study_grade})
    void onClick(View view) {

        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // Only the two notify tiles put anything in the bundle. They open the same activity and
        // differ only by "type".
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_class_notify:
                mBundle.putString("type", "CLASS");
                Utils.getInstance().startNewActivity(MessageNotifyActivity.class, mBundle);
                break;
            case R.id.rl_school_public:
                mBundle.putString("type", "SCHOOL");
                Utils.getInstance().startNewActivity(MessageNotifyActivity.class, mBundle);
                break;
            case R.id.ll_my_kebiao:
                Utils.getInstance().startNewActivity(CourseTableActivity.class);
                break;
            case R.id.ll_home_work:
                Utils.getInstance().startNewActivity(HomeWorkListActivity.class);
                break;
            case R.id.ll_study_grade:
                // The course-master flag takes precedence: a teacher who has both flags gets
                // MasterScheduleActivity. mClassMaster is not consulted here.
                if (mCourseMaster) {
                    Utils.getInstance().startNewActivity(MasterScheduleActivity.class);
                } else {
                    Utils.getInstance().startNewActivity(ResultsClassTeacherActivity.class);
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        if (mHxGetController != null) {
            mHxGetController.cancelRequest();
        }
        if (mHxDeleteController != null) {
            mHxDeleteController.cancelRequest();
        }

        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    @Override
    public void onSuccess(HxConversationsGet hxConversationsGet) {
        if (hxConversationsGet != null) {
            if (hxConversationsGet.hxConversationsGetResponse != null) {
                if (hxConversationsGet.hxConversationsGetResponse.targetUsers != null) {
                    // The view setup and onResume both ask at start, so each reply replaces the
                    // list instead of adding to it.
                    mDataList.clear();
                    mDataList.addAll(hxConversationsGet.hxConversationsGetResponse.targetUsers);
                    setLastMessage();
                }
            } else if (hxConversationsGet.errorResponse != null &&
                    StringUtils.notEmpty(hxConversationsGet.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView,
                        hxConversationsGet.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String err) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    private List<EMConversation> conversationList = new ArrayList<>();

    /**
     * 获取会话列表
     */
    public void loadConversation() {
        // The map is iterated while holding its lock. Conversations with no messages are skipped,
        // so getLastMessage later is only asked of non-empty ones.
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (conversations) {
            for (EMConversation con : conversations.values()) {
                // filter conversations that do not have messages
                if (con.getAllMessages().size() != 0)
                    conversationList.add(con);
            }
        }
    }


    /**
     * 为每个用户填入最后一条消息和未读数，然后刷新列表
     */
    private void setLastMessage() {
        // Users are matched to conversations by hxUsername. A user without a local conversation
        // keeps the last message and unread count it arrived with.
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < conversationList.size(); j++) {
                if (mDataList.get(i).hxUsername.equals(conversationList.get(j).getUserName())) {
                    EMMessage lastMessage = conversationList.get(j).getLastMessage();
                    Spannable span = EaseSmileUtils.getSmiledText(getActivity(), getMessageDigest(lastMessage, (getActivity())));
                    mDataList.get(i).mLastMessage = (span.toString());
                    mDataList.get(i).unreadCount = conversationList.get(j).getUnreadMsgCount();
                }
            }
        }

        mAdapter.addItems(mDataList);
    }

    /**
     * 获取消息摘要
     *
     * @param message
     * @param context
     * @return
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location formats the sender into the text and returns at once. A sent
                // location gets only the prefix.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = getStrng(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getStrng(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
                digest = getStrng(context, R.string.picture) + imageBody.getFileName();
                break;
            case VOICE:// 语音消息
                digest = getStrng(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getStrng(context, R.string.video);
                break;
            case TXT: // 文本消息
                // The attribute defaults to false, so a text without it is shown as it is. A
                // voice-call text gets a prefix.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = getStrng(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getStrng(context, R.string.file);
                break;
            // An unknown type leaves the digest as the empty string.
            default:
                EMLog.e(TAG, "unknow type");
                break;
        }
        return digest;
    }

    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }


    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /**
     * A successful delete reloads the list, which the server now gives without the conversation: a
     * row's index may have moved by then (a refresh or another delete in between). If isSuccess is
     * false, the row stays and no message is shown.
     */
    private ApiCallBack<HxConversationDelete> hxDelete = new ApiCallBack<HxConversationDelete>() {
        @Override
        public void onSuccess(HxConversationDelete hxConversationDelete) {
            if (hxConversationDelete != null && hxConversationDelete.
                    hxConversationDeleteResponse != null) {
                if (hxConversationDelete.hxConversationDeleteResponse.isSuccess) {
                    refresh();
                }
            }
        }

        @Override
        public void onFail(String err) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list is rebuilt after returning from any opened screen.
        refresh();
    }
}
