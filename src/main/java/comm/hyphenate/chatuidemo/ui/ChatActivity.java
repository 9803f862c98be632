package comm.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.quavora.teacher.R;
import com.quavora.teacher.bean.AddHxConversation;
import com.quavora.teacher.controller.AddHxConversationController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat with one user. Extras: userId (the other user's chat name), id (their id on the server),
 * name (their name, shown as the title) and userName (the sender's own name); userHeadImage and
 * token are not needed here. Lists the conversation's messages, oldest first, and sends text
 * messages through the chat client. Opening the screen marks the conversation read.
 */
public class ChatActivity extends AppCompatActivity {
    private static final String KEY_SENDER = "sender";
    private static final String KEY_TEXT = "text";

    private ListView mLvMessages;
    private EditText mEtContent;
    private String mUserId;
    private int mTargetId;
    private String mName;
    private String mUserName;
    private EMConversation mConversation;
    private List<Map<String, String>> mRows = new ArrayList<>();
    private SimpleAdapter mAdapter;
    private AddHxConversationController mAddController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        mUserId = getIntent().getStringExtra("userId");
        mTargetId = getIntent().getIntExtra("id", 0);
        mName = getIntent().getStringExtra("name");
        mUserName = getIntent().getStringExtra("userName");
        // A contact without a name is shown by their chat name.
        ((TextView) findViewById(R.id.toolbar_title)).setText(StringUtils.notEmpty(mName) ? mName : mUserId);

        mLvMessages = (ListView) findViewById(R.id.lv_messages);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mAdapter = new SimpleAdapter(this, mRows, android.R.layout.simple_list_item_2,
                new String[]{KEY_SENDER, KEY_TEXT}, new int[]{android.R.id.text1, android.R.id.text2});
        mLvMessages.setAdapter(mAdapter);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        mConversation = EMClient.getInstance().chatManager().getConversation(mUserId);
        refreshMessages();
        // Removed in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    /**
     * Rebuilds the list from the conversation and marks it read, since the user is looking at it.
     */
    private void refreshMessages() {
        mConversation.markAllMessagesAsRead();
        mRows.clear();
        for (EMMessage message : mConversation.getAllMessages()) {
            String sender = message.direct() == EMMessage.Direct.RECEIVE ? mName : mUserName;
            if (StringUtils.isEmpty(sender)) {
                sender = message.getFrom();
            }
            Map<String, String> row = new HashMap<>();
            row.put(KEY_SENDER, sender + "  " + DateUtils.getTimestampString(new Date(message.getMsgTime())));
            row.put(KEY_TEXT, message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            mRows.add(row);
        }
        mAdapter.notifyDataSetChanged();
        mLvMessages.setSelection(mRows.size() - 1);
    }

    /**
     * Blank text is not sent. The first message sent each time this screen is opened adds the
     * conversation on the server, so that it shows on the Work tab again after it was deleted there.
     */
    private void sendMessage() {
        String content = mEtContent.getText().toString();
        if (StringUtils.isEmpty(content.trim())) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, mUserId));
        if (mAddController == null) {
            addConversation();
        }
        mEtContent.setText("");
        refreshMessages();
    }

    private void addConversation() {
        mAddController = new AddHxConversationController();
        mAddController.setApiCallBack(mAddCallBack);
        mAddController.setParams(mTargetId, mUserId);
    }

    private ApiCallBack<AddHxConversation> mAddCallBack = new ApiCallBack<AddHxConversation>() {
        @Override
        public void onSuccess(AddHxConversation addHxConversation) {
            if (addHxConversation != null && addHxConversation.errorResponse != null
                    && StringUtils.notEmpty(addHxConversation.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtContent, addHxConversation.errorResponse.subMsg);
            }
        }

        @Override
        public void onFail(String err) {
            ToastUtils.getInstance().showInfo(mEtContent, R.string.network_error);
        }
    };

    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The chat client may call from another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        if (mAddController != null) {
            mAddController.cancelRequest();
        }
    }
}
