/*
 * Shows a bottom popup for writing a comment on one dynamic, or a reply to one user under it, and
 * sends it through DynamicCommentAddController, which reports back to this object. The send button
 * stores and encodes the text, hands it to the controller, shows the shared progress dialog and
 * disables itself. Either callback then closes that dialog and re-enables the button; only a
 * successful reply posts the event and closes the popup and keyboard. showPopWindow sets the
 * anchor every message is shown from.
 */
package com.quavora.teacher.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavora.teacher.R;
import com.quavora.teacher.bean.DynamicCommentAdd;
import com.quavora.teacher.controller.DynamicCommentAddController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.DynamicCommentSuccessParam;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

/**
 * 评论输入窗体: an input box with a send button at the bottom of the screen. A comment the server
 * accepts is posted as DynamicCommentSuccessParam (with the text as typed) and the window closes.
 */
public class CommentWindow implements ApiCallBack<DynamicCommentAdd> {
    private Activity mActivity;
    private int mDynamicId;
    /**
     * The user replied to; 0 comments on the dynamic itself.
     */
    private int mBeenCommentUserId;
    private PopupWindow mPopupWindow;
    private EditText mEtComment;
    private TextView mTvSend;
    private View mAnchor;
    private DynamicCommentAddController mCommentAddController;
    /**
     * The text being sent, unencoded, for the success event.
     */
    private String mContent;

    public CommentWindow(Activity activity, int dynamicId, int beenCommentUserId) {
        mActivity = activity;
        mDynamicId = dynamicId;
        mBeenCommentUserId = beenCommentUserId;

        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_comment, null);
        mEtComment = (EditText) view.findViewById(R.id.et_comment);
        mTvSend = (TextView) view.findViewById(R.id.tv_send);
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });

        // The last argument makes the popup focusable, so the EditText can take input and the
        // keyboard can open.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // The keyboard opens with the window and pushes it up.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mCommentAddController = new DynamicCommentAddController();
        // Registering this object means the reply to each request made in sendComment comes back
        // to onSuccess or onFail below.
        mCommentAddController.setApiCallBack(this);
    }

    public void showPopWindow(RecyclerView anchor) {
        mAnchor = anchor;
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        mEtComment.requestFocus();
    }

    /**
     * Empty input only shows a hint. The text is sent percent-encoded as UTF-8, and sending is
     * disabled until the reply comes back.
     */
    private void sendComment() {
        mContent = mEtComment.getText().toString();
        // The text is not trimmed, so a single space passes this check and is sent.
        if (StringUtils.isEmpty(mContent)) {
            ToastUtils.getInstance().showInfo(mAnchor, "请输入您要评论的内容~");
            return;
        }
        try {
            // Example: "a b&c" becomes "a+b%26c", since URLEncoder writes spaces as plus signs and
            // other unsafe bytes as percent escapes.
            String content = URLEncoder.encode(mContent, "UTF-8");
            mCommentAddController.setParam(mDynamicId, content, mBeenCommentUserId);
            CustomProgressDialog.showProgressDialog(mActivity, "正在评论动态...");
            mTvSend.setClickable(false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void dismiss() {
        // The keyboard is hidden before the popup closes, while the input box still has a window
        // token to hide it from.
        Utils.getInstance().hideSoftKeyboard(mActivity, mEtComment);
        mPopupWindow.dismiss();
    }

    @Override
    public void onSuccess(DynamicCommentAdd dynamicCommentAdd) {
        // Closing the progress dialog and re-enabling the button come before any checks, so every
        // kind of reply lets the user try again.
        CustomProgressDialog.dismissProgressDialog();
        mTvSend.setClickable(true);
        if (dynamicCommentAdd != null) {
            if (dynamicCommentAdd.dynamicCommentAddResponse != null) {
                if (dynamicCommentAdd.dynamicCommentAddResponse.isSuccess) {
                    DynamicCommentSuccessParam param = new DynamicCommentSuccessParam();
                    param.content = mContent;
                    param.dynamicId = mDynamicId;
                    // Subscribers on the default EventBus receive the unencoded text and the
                    // dynamic id; the popup closes only after posting.
                    EventBus.getDefault().post(param);
                    dismiss();
                } else {
                    ToastUtils.getInstance().showInfo(mAnchor, "评论失败，请稍后重试");
                }
            } else if (dynamicCommentAdd.errorResponse != null
                    && StringUtils.notEmpty(dynamicCommentAdd.errorResponse.subMsg)) {
                // The server's own error text is shown; a reply with no response and no non-empty
                // subMsg shows nothing and keeps the popup open.
                ToastUtils.getInstance().showInfo(mAnchor, dynamicCommentAdd.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mAnchor, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        mTvSend.setClickable(true);
        ToastUtils.getInstance().showInfo(mAnchor, R.string.network_error);
    }
}
