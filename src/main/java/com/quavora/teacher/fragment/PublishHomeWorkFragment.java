/*
 * Lets the user pick a class, write homework text, optionally attach a photo from the camera or
 * gallery, and publish the result. Tapping the class row loads the class list into a popup, and
 * the pick comes back through EventBus; tapping the picture row opens a dialog whose choice also
 * returns through EventBus and launches a camera or gallery activity. The publish menu item checks
 * the input, then either publishes at once or first fetches an upload token, uploads the image
 * with Qiniu's UploadManager and publishes with the returned key. A shared progress dialog covers
 * each network step, and onDestroyView unbinds views, unregisters from EventBus and cancels
 * controller requests.
 */
package com.quavora.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.app.AppClientConfig;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.CfsClassInfoTeachList;
import com.quavora.teacher.bean.ClassInfo;
import com.quavora.teacher.bean.GetQiNiuUploadToken;
import com.quavora.teacher.bean.HomeworkAdd;
import com.quavora.teacher.controller.CfsClassInfoTeachListController;
import com.quavora.teacher.controller.GetQiNiuUploadTokenController;
import com.quavora.teacher.controller.HomeworkAddController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.FileSelectWayParam;
import com.quavora.teacher.param.HomeWorkAddParam;
import com.quavora.teacher.param.SelectClassParam;
import com.quavora.teacher.util.FileUtils;
import com.quavora.teacher.util.ImageUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.ViewUtils;
import com.quavora.teacher.view.CustomProgressDialog;
import com.quavora.teacher.view.SelectClassWindow;
import com.quavora.teacher.view.UploadFileSelectWayDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishHomeWorkFragment extends BaseAbsFragment implements ApiCallBack<CfsClassInfoTeachList> {

    @Bind(R.id.tv_class)
    TextView mTvClass;
    @Bind(R.id.rl_select_class)
    RelativeLayout mRlSelectClass;
    @Bind(R.id.et_input_content)
    EditText mEtInputContent;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.rl_add_pic)
    RelativeLayout mRlAddPic;

    /**
     * Holds the classes shown in the popup, in the same order, so the position carried by
     * SelectClassParam indexes straight into this list.
     */
    private ArrayList<ClassInfo> mDataList = new ArrayList<>();
    /**
     * Local paths of picked images in pick order. Only the last entry is uploaded, and a non-empty
     * list is what routes publishing through the token and upload step.
     */
    private ArrayList<String> mDataImages = new ArrayList<>();
    /**
     * Path of the current image. It is set before the camera launches so onActivityResult can read
     * it back, because the camera writes to that file rather than returning a path.
     */
    private String mPicturePath;

    private CfsClassInfoTeachListController mCfsClassInfoTeachListController;
    private SelectClassWindow mSelectClassWindow;
    /**
     * Selected class id; 0 means no class has been chosen yet, which checkInput rejects.
     */
    private int mClassId;
    private HomeworkAddController mAddHworkController;
    private UploadFileSelectWayDialog mFileSelectWayDialog;
    private UploadManager mUploadManager;
    /**
     * Storage key returned by a finished upload; it stays null when publishing without an image
     * and is passed as is to the homework request.
     */
    private String mImageKey;
    private GetQiNiuUploadTokenController mUploadTokenController;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_publish_home_work;
    }

    public static PublishHomeWorkFragment newInstance() {
        return new PublishHomeWorkFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Creates each controller at most once, so a repeated onActivityCreated keeps the existing
     * controllers and callbacks. The upload-token controller is created lazily in getUpLoadToken
     * instead.
     */
    private void setUpViewComponent() {
        if (mCfsClassInfoTeachListController == null) {
            mCfsClassInfoTeachListController = new CfsClassInfoTeachListController();
            mCfsClassInfoTeachListController.setApiCallBack(this);
        }
        if (mAddHworkController == null) {
            mAddHworkController = new HomeworkAddController();
            mAddHworkController.setApiCallBack(addHomeWork);
        }
    }

    @OnClick({R.id.rl_select_class, R.id.rl_add_pic})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_class:
                // The spinner shown after setParams is dismissed by this fragment's onSuccess or
                // onFail when the class-list reply arrives.
                if (mCfsClassInfoTeachListController != null) {
                    mCfsClassInfoTeachListController.setParams();
                    CustomProgressDialog.showProgressDialog(getActivity(), "正在加载班级列表");
                }
                break;
            case R.id.rl_add_pic:
                // The picker dialog is created once and reused across taps; the chosen way comes
                // back through getSelectWay.
                if (mFileSelectWayDialog == null) {
                    mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
                }
                mFileSelectWayDialog.show();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registered with each view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onSuccess(CfsClassInfoTeachList cfsClassInfoTeachList) {
        CustomProgressDialog.dismissProgressDialog();
        if (cfsClassInfoTeachList != null) {
            if (cfsClassInfoTeachList.cfsClassInfoTeachListResponse != null) {
                if (cfsClassInfoTeachList.cfsClassInfoTeachListResponse.classInfos != null) {
                    if (cfsClassInfoTeachList.cfsClassInfoTeachListResponse.classInfos.size() > 0) {
                        // Refilling mDataList from the same list the popup receives keeps popup
                        // positions and list indexes aligned for selectClass.
                        mDataList.clear();
                        mDataList.addAll(cfsClassInfoTeachList.cfsClassInfoTeachListResponse.classInfos);
                        mSelectClassWindow = new SelectClassWindow(getActivity(), cfsClassInfoTeachList.cfsClassInfoTeachListResponse.classInfos);
                        if (!mSelectClassWindow.isShowing()) {
                            mSelectClassWindow.showPopWindow(mEtInputContent);
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mEtInputContent, "没有可选的班级");
                    }
                } else {
                    ToastUtils.getInstance().showInfo(mEtInputContent, "没有可选的班级");
                }
            } else {
                if (cfsClassInfoTeachList.errorResponse != null && StringUtils.notEmpty(cfsClassInfoTeachList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtInputContent, cfsClassInfoTeachList.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtInputContent, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtInputContent, R.string.network_error);
    }

    @Subscriber
    void selectClass(SelectClassParam param) {
        ClassInfo classInfo = mDataList.get(param.position);
        if (classInfo != null && StringUtils.notEmpty(classInfo.className)) {
            mClassId = classInfo.classId;
            mTvClass.setText(classInfo.className);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish_class_notify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_publish_class_notify) {
            // The item still falls through to super, so the return value comes from the base
            // implementation.
            publicHomeWork();
        }
        return super.onOptionsItemSelected(item);
    }

    private void publicHomeWork() {
        // Example: with a class chosen, text entered and one photo picked, this goes token fetch,
        // upload, then confirmPublish; with no photo, confirmPublish runs at once.
        if (checkInput()) {
            if (mDataImages.size() > 0) {
                getUpLoadToken();
            } else {
                confirmPublish();
            }
        }
    }

    private void getUpLoadToken() {
        // This spinner stays up through both the token fetch and the upload. The failure paths in
        // getToken and uploadLoadFile dismiss it, and a successful upload swaps it for the publish
        // spinner.
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
        if (mUploadTokenController == null) {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getToken);
        }
        mUploadTokenController.loadData();
    }

    private void confirmPublish() {
        try {
            // The text is URL-encoded as UTF-8 before being handed to the controller. Every Java
            // platform supports UTF-8, so the catch is not expected to run.
            String content = URLEncoder.encode(mEtInputContent.getText().toString(), "UTF-8");
            if (mAddHworkController != null) {
                // mImageKey is null on the no-image path; otherwise it is the key from the upload
                // that led here. The reply arrives through addHomeWork, which dismisses the
                // spinner.
                mAddHworkController.setParams(mClassId, content, mImageKey);
                CustomProgressDialog.showProgressDialog(getActivity(), "正在布置作业...");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Callback for the publish request. When the reply carries the created homework, it posts
     * HomeWorkAddParam for other subscribers and finishes the host activity. A reply without
     * homeworkAddResponse shows the server's subMsg if there is one.
     */
    private ApiCallBack<HomeworkAdd> addHomeWork = new ApiCallBack<HomeworkAdd>() {
        @Override
        public void onSuccess(HomeworkAdd homeworkAdd) {

            CustomProgressDialog.dismissProgressDialog();

            if (homeworkAdd != null) {

                if (homeworkAdd.homeworkAddResponse != null) {
                    if (homeworkAdd.homeworkAddResponse.homeWork != null) {
                        EventBus.getDefault().post(new HomeWorkAddParam());
                        if (getActivity() != null) {
                            // getActivity can be null if the fragment was detached while the
                            // request was running.
                            getActivity().finish();
                        }
                    }
                } else {
                    if (homeworkAdd.errorResponse != null && StringUtils.notEmpty(homeworkAdd.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtInputContent,
                                homeworkAdd.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtInputContent,
                        R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mEtInputContent, R.string.network_error);
        }
    };

    /**
     * Checks the class first and then the text, showing one toast for the first gap found. It
     * returns true only when both are set.
     */
    private boolean checkInput() {
        boolean isVal = false;
        if (mClassId == 0) {
            ToastUtils.getInstance().showInfo(mEtInputContent, "请先选择班级~");
        } else if (StringUtils.isEmpty(mEtInputContent.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtInputContent, "请填写作业的内容~");
        } else {
            isVal = true;
        }
        return isVal;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields; the upload completion handler detects this through mIvPic.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

        // Pending controller requests are cancelled here. An upload already handed to
        // UploadManager is not, which is why its completion handler checks mIvPic.
        if (mAddHworkController != null) {
            mAddHworkController.cancelRequest();
        }
        if (mCfsClassInfoTeachListController != null) {
            mCfsClassInfoTeachListController.cancelRequest();
        }
        if (mUploadTokenController != null) {
            mUploadTokenController.cancelRequest();
        }
    }

    /**
     * Uploads the last path in mDataImages under a name from FileUtils.getFileName, reusing a
     * single UploadManager. The progress handler is empty, so no upload progress is shown.
     */
    private void uploadLoadFile(String uploadToken) {
        if (mUploadManager == null) {
            mUploadManager = new UploadManager(AppClientConfig.getUploadConfiguration());
        }
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {

                    }
                }, null);

        String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        mUploadManager.put(new File(mDataImages.get(mDataImages.size() - 1)),
                pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        // An upload that ends after the view has gone publishes nothing.
                        if (mIvPic == null) {
                            return;
                        }
                        // On success, the key from the JSON response is stored and publishing
                        // continues. A response with no "key" string throws JSONException and is
                        // handled like a failed upload.
                        if (info.isOK()) {
                            try {
                                mImageKey = response.getString("key");
                                CustomProgressDialog.dismissProgressDialog();
                                confirmPublish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // AsyncRun.run hands the toast to the main thread.
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mIvPic, R.string.upload_failed_try_again);
                                    }
                                });
                                CustomProgressDialog.dismissProgressDialog();
                            }

                        } else {
                            CustomProgressDialog.dismissProgressDialog();

                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mIvPic, R.string.upload_failed_try_again);
                                }
                            });
                        }
                    }
                }, uploadOptions);
    }

    /**
     * Callback for the token request. A non-empty token goes on to uploadLoadFile with the spinner
     * still showing. Otherwise the spinner is dismissed and a toast explains the failure, except
     * when the server sends no subMsg.
     */
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>() {
        @Override
        public void onSuccess(GetQiNiuUploadToken uploadToken) {

            if (uploadToken != null) {
                if (uploadToken.getQiNiuUploadTokenResponse != null) {
                    if (StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                        uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    } else {
                        CustomProgressDialog.dismissProgressDialog();
                        ToastUtils.getInstance().showInfo(mIvPic, R.string.upload_failed_try_again);
                    }
                } else {
                    CustomProgressDialog.dismissProgressDialog();
                    if (uploadToken.errorResponse != null && StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mIvPic, uploadToken.errorResponse.subMsg);
                    }
                }
            } else {
                CustomProgressDialog.dismissProgressDialog();
                ToastUtils.getInstance().showInfo(mIvPic, R.string.failed_to_load_data);
            }

        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mIvPic, R.string.network_error);
        }
    };

    @Subscriber
    private void getSelectWay(FileSelectWayParam param) {
        if (FileSelectWayParam.TAKE_PHOTO.equals(param.way)) {
            takePhoto();
        } else {
            selectFile();
        }
    }

    private void takePhoto() {
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                mPicturePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Request code 0 marks a camera result and 1 marks a gallery result in onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void selectFile() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mDataImages.add(mPicturePath);
            ViewUtils.setViewsGone(true, mRlAddPic);
            Glide.with(getActivity()).load(mPicturePath).into(mIvPic);
            ViewUtils.setViewsVisible(true, mIvPic);

        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The gallery returns a content Uri, which ImageUtils.getPath turns into the file path
            // that the upload reads.
            mPicturePath = ImageUtils.getPath(getActivity(),
                    data.getData());

            mDataImages.add(mPicturePath);
            ViewUtils.setViewsGone(true, mRlAddPic);
            Glide.with(getActivity()).load(mPicturePath).into(mIvPic);
            ViewUtils.setViewsVisible(true, mIvPic);


        }
    }

}
