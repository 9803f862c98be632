/*
 * Shows the signed-in user's avatar and nickname from shared preferences and lets the user change
 * either. A nickname change goes through InputNameActivity and returns as a NameParam event, which
 * triggers a profile update. An avatar change runs a chain: storage permission, a choice dialog, a
 * FileSelectWayParam event picking camera or gallery, a crop screen, an upload token request, a
 * Qiniu upload, and finally a profile update carrying the uploaded key. Request codes 0, 1 and 3
 * link each started activity to its branch in onActivityResult, and mPicturePath carries the image
 * file between steps. Replies to profile updates reach onSuccess, which stores the new values and
 * posts ModifyInfoSuccessParam.
 */
package com.quavora.teacher.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.app.AppClientConfig;
import com.quavora.teacher.app.AppContact;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.AdminModifyInfo;
import com.quavora.teacher.bean.GetQiNiuUploadToken;
import com.quavora.teacher.controller.AdminModifyInfoController;
import com.quavora.teacher.controller.GetQiNiuUploadTokenController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.param.FileSelectWayParam;
import com.quavora.teacher.param.ModifyInfoSuccessParam;
import com.quavora.teacher.param.NameParam;
import com.quavora.teacher.ui.InputNameActivity;
import com.quavora.teacher.util.FileUtils;
import com.quavora.teacher.util.ImageUtils;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.MyDateFormat;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.view.CustomProgressDialog;
import com.quavora.teacher.view.UploadFileSelectWayDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Two callbacks are used: the fragment itself receives AdminModifyInfo replies, while the getToken
 * field receives upload token replies.
 */
public class MyInfoFragment extends BaseAbsFragment implements ApiCallBack<AdminModifyInfo> {
    private static final int sdcard_permission = 98;
    private static final int camera_permission = 97;
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.rl_nick_name)
    RelativeLayout mRlNickName;
    /**
     * Reused across taps and cleared on each one, so extras from an earlier tap never reach
     * InputNameActivity.
     */
    private Bundle mBundle;
    private AdminModifyInfoController mModifyInfoController;
    private UploadFileSelectWayDialog mFileSelectWayDialog;
    private GetQiNiuUploadTokenController mUploadTokenController;

    /**
     * Holds the camera's output file after takePhoto; the request 3 branch of onActivityResult
     * replaces it with the cropped file's path, which uploadLoadFile then reads.
     */
    private String mPicturePath;
    private Uri mImgUri;
    private UploadManager mUploadManager;
    /**
     * Set from the upload response; submitImage sends it as the new avatar value.
     */
    private String mImageKey;
    /**
     * Each failure branch dismisses the progress dialog here; on success the dialog stays open
     * through the upload and is closed in the upload's completion handler.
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
                        ToastUtils.getInstance().showInfo(mCivAvatar, R.string.upload_failed_try_again);
                    }
                } else {
                    CustomProgressDialog.dismissProgressDialog();
                    // A reply without a token body shows the server's subMsg only when one is
                    // present; otherwise the dialog just closes.
                    if (uploadToken.errorResponse != null && StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mCivAvatar, uploadToken.errorResponse.subMsg);
                    }
                }
            } else {
                CustomProgressDialog.dismissProgressDialog();
                ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mCivAvatar, R.string.network_error);
        }
    };

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_my_info;
    }

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 设置界面控件
     */
    private void setUpViewComponent() {
        // When no image is stored, nothing is loaded and the image view keeps whatever the layout
        // inflated.
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("userHeadImage"))) {
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(mSharedPreferencesHelper.getString("userHeadImage"))).into(mCivAvatar);
        }
        if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("userName"))) {
            mTvNickName.setText(mSharedPreferencesHelper.getString("userName"));
        } else {
            mTvNickName.setText(R.string.niming);
        }
        // Creating the controller here means submitName and submitImage, which skip when it is
        // null, can only send once the activity exists.
        if (mModifyInfoController == null){
            mModifyInfoController =new AdminModifyInfoController();
            mModifyInfoController.setApiCallBack(this);
        }
    }


    @OnClick({R.id.rl_avatar, R.id.rl_nick_name})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_avatar:
                // The avatar row only starts the permission check; the choice dialog opens from
                // selectAvatar once storage access is granted.
                checkSdCardPermission();
                break;
            case R.id.rl_nick_name:
                // The current nickname travels under "data"; the edited name comes back through
                // nameParam, not through an activity result.
                mBundle.putString("data",mTvNickName.getText().toString());
                Utils.getInstance().startNewActivity(InputNameActivity.class,mBundle);
                break;
        }
    }

    /**
     * 选择头像
     */
    private void selectAvatar() {
        // The dialog is built once and shown again on later taps.
        if (mFileSelectWayDialog == null) {
            mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
        }
        mFileSelectWayDialog.show();
    }

    /**
     * 如果没有授权sdcard的权限则请求授权
     */
    private void checkSdCardPermission() {
        // Any denied entry starts a request whose outcome reaches requestSuccess or requestFail
        // through onRequestPermissionsResult; if access is already granted the dialog opens at
        // once.
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(sdcard_permission)
                    .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            selectAvatar();
        }
    }

    /**
     * 如果没有授权相机的权限则请求授权
     */
    private void checkCameraPermission() {
        // Same pattern for the camera: a granted permission takes the photo now, a denied one
        // waits for cameraRequestSuccess or cameraRequestFail.
        List<String> deniedPermissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.CAMERA);
        if (deniedPermissions.size() > 0) {
            PermissionGen.with(this)
                    .addRequestCode(camera_permission)
                    .permissions(
                            Manifest.permission.CAMERA)
                    .request();
        } else {
            takePhoto();
        }
    }

    /**
     * 权限请求回调方法，交给PermissionGen处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 拍照或选择图片需要的权限请求授权成功方法，使用注解@PermissionSuccess申明
     */
    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess() {
        selectAvatar();
    }

    /**
     * 拍照或选择图片需要的权限请求授权失败方法，使用注解@PermissionFail申明
     */
    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail() {
        // 提醒用户没有sdcard权限就不能选择图片
        ToastUtils.getInstance().showInfo(mCivAvatar, "请允许获取存储文件的权限，否则选择图片功能将无法使用");
    }

    /**
     * 拍照需要的权限请求授权成功方法，使用注解@PermissionSuccess申明
     */
    @PermissionSuccess(requestCode = camera_permission)
    public void cameraRequestSuccess() {
        takePhoto();
    }

    /**
     * 拍照需要的权限请求授权失败方法，使用注解@PermissionFail申明
     */
    @PermissionFail(requestCode = camera_permission)
    public void cameraRequestFail() {
        // 提醒用户没有相机权限就不能拍照
        ToastUtils.getInstance().showInfo(mCivAvatar, "请允许打开相机权限，否则拍照功能无法使用");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registration lets nameParam and getSelectWay receive events while there is a view. It is
        // removed in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering pairs with the register call in onCreateView; both controllers are then
        // asked to cancel pending requests, so late replies do not arrive after the views are
        // unbound.
        EventBus.getDefault().unregister(this);
        if (mModifyInfoController != null) {
            mModifyInfoController.cancelRequest();
        }
        if (mUploadTokenController != null){
            mUploadTokenController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(AdminModifyInfo adminModifyInfo) {
        CustomProgressDialog.dismissProgressDialog();
        // A null body shows the generic load failure, a body with a response updates the stored
        // profile, and a body without one shows the server's subMsg when present.
        if (adminModifyInfo != null) {
            if (adminModifyInfo.adminModifyInfoResponse != null) {
                if (adminModifyInfo.adminModifyInfoResponse.admin != null){
                    // The same head image URL is saved under both "userHeadImage", which
                    // setUpViewComponent reads, and "userAvatar".
                    mSharedPreferencesHelper.putString("userHeadImage",adminModifyInfo.adminModifyInfoResponse.admin.headImageUrl);
                    mSharedPreferencesHelper.putString("userAvatar",adminModifyInfo.adminModifyInfoResponse.admin.headImageUrl);
                    mSharedPreferencesHelper.putString("userName",adminModifyInfo.adminModifyInfoResponse.admin.nickName);
                    // Posted only when the reply carries an admin record; a response without one
                    // changes nothing.
                    EventBus.getDefault().post(new ModifyInfoSuccessParam());
                }
            }else {
                if (adminModifyInfo.errorResponse != null && StringUtils.notEmpty(adminModifyInfo.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mCivAvatar, adminModifyInfo.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mCivAvatar, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mCivAvatar, R.string.network_error);
    }

    /**
     * 获取昵称的参数
     */
    @Subscriber
    void nameParam(NameParam param) {
        // The label is set before submitting because submitName reads and encodes the label text,
        // not param.name.
        mTvNickName.setText(param.name);
        submitName();
    }
    private void submitName(){
        if (mModifyInfoController != null) {
            try {
                // A nickname with a space, such as "my name", is sent as "my+name".
                String name = URLEncoder.encode(mTvNickName.getText().toString(), "UTF-8");
                // Only the name is supplied and the image argument is null; submitImage does the
                // reverse, so each call carries one of the two values.
                mModifyInfoController.setParam(name, null);
                CustomProgressDialog.showProgressDialog(getActivity(), "正在修改个人资料...");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取选择头像的方式
     *
     * @param param FileSelectWayParam 选择头像的方式
     */
    @Subscriber
    private void getSelectWay(FileSelectWayParam param) {
        // Any way other than TAKE_PHOTO, including a null way, opens the gallery.
        if (FileSelectWayParam.TAKE_PHOTO.equals(param.way)) {
            checkCameraPermission();
        } else {
            selectFile();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto(){
        // The path depends on the stored "token" int and is kept in a field because, with
        // EXTRA_OUTPUT set, the camera writes the image to that file and the result Intent may
        // carry no image.
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Request code 0 routes the camera result to the first branch of onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * 选择相册文件
     */
    private void selectFile(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 routes the picked image's content Uri, which arrives in data, to the
        // gallery branch.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch ignores data and opens the file at mPicturePath that the camera wrote.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            File picture = new File(mPicturePath);
            mImgUri = Uri.fromFile(picture);
            userImgZoom(mImgUri);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {//本地文件
            FileUtils.createDirs(AppContact.UPLOAD_FILE_PATH);
            // The gallery image is copied into the upload folder under a timestamp name ending in
            // "_temp.png", so cropping works on a local file; if the copy fails, the flow stops
            // without a message.
            String uploadPath = AppContact.UPLOAD_FILE_PATH + MyDateFormat.format(new Date(), MyDateFormat.FORMAT_YMDHMS) + "_temp" + ".png";
            if (FileUtils.CopyFile(ImageUtils.getPath(getActivity(), data.getData()), uploadPath)) {
                File picture = new File(uploadPath);
                mImgUri = Uri.fromFile(picture);
                userImgZoom(mImgUri);
            }
        } else if (requestCode == 3 && data != null) {//裁剪图片成功就上传到七牛
            mPicturePath = data.getStringExtra("image-path");//裁剪的图片路径
            // The cropped image is shown at once, before the upload has finished.
            Glide.with(getActivity()).load(mPicturePath).into(mCivAvatar);
            getUploadToken();
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri 未裁剪的图片
     */
    private void userImgZoom(Uri uri) {
        Intent intent = new Intent(getActivity(), CropImage.class);
        // Equal aspectX and aspectY values (720 and 720) give a 1:1 ratio, so the crop is square.
        intent.putExtra("image-path", FileUtils.getRealPathFromURI(getActivity(), uri));
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 720);
        intent.putExtra("aspectY", 720);
        startActivityForResult(intent, 3);
    }

    /**
     * 获取七牛的uploadToken
     */
    private void getUploadToken() {
        if (mUploadTokenController == null) {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getToken);
        }
        // A new token is fetched for every upload; the dialog shown here stays up until the
        // getToken callback reports a failure or the upload completes.
        mUploadTokenController.loadData();
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
    }

    /**
     * 上传图片到七牛
     */
    private void uploadLoadFile(String uploadToken) {
        if (mUploadManager == null){
            mUploadManager = new UploadManager(AppClientConfig.getUploadConfiguration());
        }
        // The progress handler is empty, so no percentage is shown; only the open dialog signals
        // the upload.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            public void progress(String key, double percent) {
            }
        }, null);
        // The storage key is derived from the stored "token" int, and the file sent is the cropped
        // one held in mPicturePath.
        String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        mUploadManager.put(new File(mPicturePath), pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        // An upload that ends after the view has gone changes nothing.
                        if (mCivAvatar == null) {
                            return;
                        }
                        // Ends the dialog opened in getUploadToken, before submitImage opens its
                        // own. AsyncRun.run posts the toasts to the main thread.
                        CustomProgressDialog.dismissProgressDialog();
                        if (info.isOK()) {
                            try {
                                // The key read from the server's response, not the locally chosen
                                // pictureName, is what submitImage sends.
                                mImageKey = response.getString("key");
                                submitImage();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mCivAvatar,R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mCivAvatar,R.string.upload_failed_try_again);
                                }
                            });
                        }
                    }
                }, uploadOptions);
    }

    /**
     * 提交新头像
     */
    private void submitImage(){
        // Does nothing when the controller is null; otherwise it sends the uploaded key with a
        // null name and opens a dialog that onSuccess or onFail closes.
        if (mModifyInfoController != null){
            mModifyInfoController.setParam(null,mImageKey);
            CustomProgressDialog.showProgressDialog(getActivity(), "正在修改个人资料...");
        }
    }
}
