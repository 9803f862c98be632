/*
 * Composes and publishes a post made of text, up to six pictures and a chosen class. The options
 * menu starts a publish: checkInput, then, if pictures are held, an upload token fetch, then
 * uploadLoadFile, which sends each file to storage and collects the returned keys. publishDynamic
 * then reads each picture's size with Glide and hands the content, class id and a JSON material
 * list to the publish controller; onSuccess posts the result on EventBus and finishes the
 * activity. Picture paths live in two parallel lists, mDataImages and the adapter's list, which
 * every add, move and remove edits together. The picture source choice and the class selection
 * come back in as EventBus events.
 */
package com.quavora.teacher.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.quavora.teacher.R;
import com.quavora.teacher.adapter.PublishImagesAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.CfsClassInfoList;
import com.quavora.teacher.bean.ClassInfo;
import com.quavora.teacher.app.AppClientConfig;
import com.quavora.teacher.bean.DynamicPublish;
import com.quavora.teacher.bean.GetQiNiuUploadToken;
import com.quavora.teacher.controller.CfsClassInfoListController;
import com.quavora.teacher.controller.DynamicPublishController;
import com.quavora.teacher.controller.GetQiNiuUploadTokenController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.param.DynamicPublishSuccessParam;
import com.quavora.teacher.param.FileSelectWayParam;
import com.quavora.teacher.param.MaterialJson;
import com.quavora.teacher.param.SelectClassParam;
import com.quavora.teacher.util.FileUtils;
import com.quavora.teacher.util.ImageUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.view.CustomProgressDialog;
import com.quavora.teacher.view.DefaultItemTouchHelpCallback;
import com.quavora.teacher.view.DefaultItemTouchHelper;
import com.quavora.teacher.view.OnItemTouchCallbackListener;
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
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishDynamicFragment extends BaseAbsFragment implements ApiCallBack<DynamicPublish>
{
    @Bind(R.id.et_input_content)
    EditText mEtInputContent;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.rl_add_pic)
    RelativeLayout mRlAddPic;
    @Bind(R.id.tv_class)
    TextView mTvClass;
    @Bind(R.id.rl_select_class)
    RelativeLayout mRlSelectClass;


    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager mUploadManager;
    private UploadFileSelectWayDialog mFileSelectWayDialog;
    private PublishImagesAdapter mAdapter;
    private SelectClassWindow mSelectClassWindow;
    private DynamicPublishController mPublishDynamicController;
    private GetQiNiuUploadTokenController mUploadTokenController;
    private CfsClassInfoListController mCfsClassInfoListController;

    /**
     * Local file paths in display order; index i must name the same picture as the adapter's item
     * i.
     */
    private ArrayList<String> mDataImages = new ArrayList<>();
    /**
     * Storage keys returned by the uploads, one slot per entry of mDataImages and in the same
     * order; refilled on every upload round.
     */
    private ArrayList<String> mDataImageKeys = new ArrayList<>();
    /**
     * Classes from the last non-empty class list response; selectClass reads it by the position
     * the selection window reports.
     */
    private ArrayList<ClassInfo> mDataList = new ArrayList<>();

    /**
     * Stays 0 until selectClass accepts a class, and publishDynamic sends whatever value it holds.
     */
    private int mClassId;
    public static final String PICTURE = "PICTURE";

    /**
     * Set before the camera is launched, so onActivityResult knows where the photo was written;
     * the gallery branch overwrites it with the resolved path.
     */
    private String mPicturePath;
    private String mImageKey;

    /**
     * Request codes that PermissionGen uses to route a permission result to the matching annotated
     * success or fail method.
     */
    private static final int camera_permission = 97;
    private static final int sdcard_permission = 98;

    /**
     * Drag handler that reorders pictures; swiping is disabled in setUpViewComponent, so onSwiped
     * has nothing to do.
     */
    private OnItemTouchCallbackListener itemTouchListener = new OnItemTouchCallbackListener()
    {
        @Override
        public void onSwiped(int adapterPosition)
        {
        }

        @Override
        public boolean onMove(int srcPosition, int targetPosition)
        {
            boolean isItemMove = false;

            // A move is accepted only when both positions fall inside the picture list; otherwise
            // false is returned and nothing changes.
            if (srcPosition < mDataImages.size() && targetPosition < mDataImages.size())
            {
                isItemMove = true;

                // The item travels by adjacent swaps so that everything between shifts by one.
                // Moving 0 to 2 in [a,b,c] swaps (0,1) giving [b,a,c], then (1,2) giving [b,c,a].
                if (srcPosition < targetPosition)
                {
                    for (int i = srcPosition; i < targetPosition; i++)
                    {
                        Collections.swap(mDataImages, i, i + 1);
                        // The adapter's list is swapped identically so the paths stay aligned with
                        // the thumbnails shown.
                        Collections.swap(mAdapter.mDataList, i, i + 1);
                    }
                }
                else
                {
                    for (int i = srcPosition; i > targetPosition; i--)
                    {
                        Collections.swap(mDataImages, i, i - 1);
                        Collections.swap(mAdapter.mDataList, i, i - 1);
                    }
                }

                // Reports a single move instead of a full refresh.
                mAdapter.notifyItemMoved(srcPosition, targetPosition);
            }

            return isItemMove;
        }
    };

    /**
     * Receives the upload token requested by getUpLoadToken and starts the uploads with it.
     */
    private ApiCallBack<GetQiNiuUploadToken> getToken = new ApiCallBack<GetQiNiuUploadToken>()
    {
        @Override
        public void onSuccess(GetQiNiuUploadToken uploadToken)
        {
            if (uploadToken != null)
            {
                if (uploadToken.getQiNiuUploadTokenResponse != null)
                {
                    // A response carrying an empty token ends the flow here with no message.
                    if (StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken))
                    {
                        uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }
                }
                else if (uploadToken.errorResponse != null
                        && StringUtils.notEmpty(uploadToken.errorResponse.subMsg))
                {
                    ToastUtils.getInstance().showInfo(mRecycleView, uploadToken.errorResponse.subMsg);
                }
            }
            else
            {
                // A null body and a transport failure get different messages.
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error)
        {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    protected int getFragmentResourceId()
    {
        return R.layout.frag_publish_dynamic;
    }

    public static PublishDynamicFragment newInstance()
    {
        return new PublishDynamicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //设置onCreateOptionsMenu有效
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    /**
     * Handles the class list requested from onClick; it dismisses the progress dialog shown there
     * in every outcome.
     */
    private ApiCallBack<CfsClassInfoList> classList = new ApiCallBack<CfsClassInfoList>()
    {
        @Override
        public void onSuccess(CfsClassInfoList cfsClassInfoList)
        {
            CustomProgressDialog.dismissProgressDialog();

            if (cfsClassInfoList != null)
            {
                if (cfsClassInfoList.cfsClassInfoListResponse != null)
                {
                    if (cfsClassInfoList.cfsClassInfoListResponse.classInfos != null)
                    {
                        if (cfsClassInfoList.cfsClassInfoListResponse.classInfos.size() > 0)
                        {
                            // mDataList is replaced, not appended to, so the positions the window
                            // reports match this list.
                            mDataList.clear();
                            mDataList.addAll(cfsClassInfoList.cfsClassInfoListResponse.classInfos);
                            //弹出选择班级窗体
                            mSelectClassWindow = new SelectClassWindow(getActivity(), cfsClassInfoList.cfsClassInfoListResponse.classInfos);

                            if (!mSelectClassWindow.isShowing())
                            {
                                mSelectClassWindow.showPopWindow(mEtInputContent);
                            }
                        }
                        else
                        {
                            ToastUtils.getInstance().showInfo(mEtInputContent, "没有可选的班级");
                        }

                    }
                    else
                    {
                        ToastUtils.getInstance().showInfo(mEtInputContent, "没有可选的班级");
                    }
                }
                else if (cfsClassInfoList.errorResponse != null
                        && StringUtils.notEmpty(cfsClassInfoList.errorResponse.subMsg))
                {
                    ToastUtils.getInstance().showInfo(mEtInputContent, cfsClassInfoList.errorResponse.subMsg);
                }

            }
            else
            {
                ToastUtils.getInstance().showInfo(mEtInputContent, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error)
        {
            CustomProgressDialog.dismissProgressDialog();
            ToastUtils.getInstance().showInfo(mEtInputContent, R.string.network_error);
        }
    };

    private void setUpViewComponent()
    {
        // Three thumbnails per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mAdapter = new PublishImagesAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Only drag is enabled, so items can be reordered but not swiped away.
        DefaultItemTouchHelpCallback callback = new DefaultItemTouchHelpCallback(itemTouchListener);
        callback.setDragEnable(true);
        callback.setSwipeEnable(false);
        DefaultItemTouchHelper itemHelper = new DefaultItemTouchHelper(callback);
        itemHelper.attachToRecyclerView(mRecycleView);

        // The class list controller is created once and keeps classList as its callback for the
        // fragment's lifetime.
        if (mCfsClassInfoListController == null)
        {
            mCfsClassInfoListController = new CfsClassInfoListController();
            mCfsClassInfoListController.setApiCallBack(classList);
        }
    }

    private void setUpViewListener()
    {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener()
        {
            @Override
            public void onItemClick(int position, Object... objects)
            {
                // Removes the tapped picture from both lists at the same position, keeping them
                // aligned.
                mDataImages.remove(position);
                mAdapter.removeItem(position);
            }
        });
    }

    @OnClick({R.id.rl_select_class, R.id.rl_add_pic})
    void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_select_class:
                //获取班级名称列表
                if (mCfsClassInfoListController != null)
                {
                    // setParams leads to classList being called back; the dialog shown next is
                    // dismissed there.
                    mCfsClassInfoListController.setParams();
                    CustomProgressDialog.showProgressDialog(getActivity(), "正在加载班级列表");
                }
                break;

            case R.id.rl_add_pic:
                // Adding is refused once six pictures are held; each add passes this check before
                // the permission check and picker run.
                if (mDataImages.size() == 6)
                {
                    ToastUtils.getInstance().showInfo(mRecycleView, "最多添加6张图片");
                }
                else
                {
                    //检查权限
                    checkSdCardPermission();
                }
                break;
        }
    }

    /**
     * Shows the choice between camera and gallery; getSelectWay handles the FileSelectWayParam
     * event that names the choice.
     */
    private void selectAvatar()
    {
        if (mFileSelectWayDialog == null)
        {
            mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
        }

        mFileSelectWayDialog.show();
    }

    /**
     * Storage permission is needed before either source can be offered; when it is denied, the
     * request's answer comes back through onRequestPermissionsResult to requestSuccess or
     * requestFail.
     */
    private void checkSdCardPermission()
    {
        List<String> permissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissions.size() > 0)
        {
            PermissionGen.with(this)
                    .addRequestCode(sdcard_permission)
                    .permissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }
        else
        {
            selectAvatar();
        }
    }

    /**
     * Checked only after the camera was chosen, so a gallery pick never asks for it.
     */
    private void checkCameraPermission()
    {
        List<String> permissions = Utils.findDeniedPermissions(getActivity(), Manifest.permission.CAMERA);

        if (permissions.size() > 0)
        {
            PermissionGen.with(this)
                    .addRequestCode(camera_permission)
                    .permissions(
                            Manifest.permission.CAMERA)
                    .request();
        }
        else
        {
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Forwarding lets PermissionGen call the method annotated with this request code and
        // outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = sdcard_permission)
    public void requestSuccess()
    {
        selectAvatar();
    }

    @PermissionFail(requestCode = sdcard_permission)
    public void requestFail()
    {
        ToastUtils.getInstance().showInfo(mRecycleView, "请允许获取存储文件的权限，否则选择图片功能将无法使用");
    }

    @PermissionSuccess(requestCode = camera_permission)
    public void cameraRequestSuccess()
    {
        takePhoto();
    }

    @PermissionFail(requestCode = camera_permission)
    public void cameraRequestFail()
    {
        ToastUtils.getInstance().showInfo(mRecycleView, "请允许打开相机权限，否则拍照功能无法使用");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Registered with each view, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Paired with the register call in onCreateView.
        EventBus.getDefault().unregister(this);

        // Cancels whichever controllers have been created; ones never used are still null and are
        // skipped.
        if (mPublishDynamicController != null)
        {
            mPublishDynamicController.cancelRequest();
        }

        if (mUploadTokenController != null)
        {
            mUploadTokenController.cancelRequest();
        }

        if (mCfsClassInfoListController != null)
        {
            mCfsClassInfoListController.cancelRequest();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_publish_class_notify, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_publish_class_notify:
                if (checkInput())
                {
                    // The publish controller is created on the first publish and reports back to
                    // this fragment's onSuccess and onFail.
                    if (mPublishDynamicController == null)
                    {
                        mPublishDynamicController = new DynamicPublishController();
                        mPublishDynamicController.setApiCallBack(this);
                    }

                    // A post with pictures must first get a token and upload them; a text-only
                    // post is published at once.
                    if (mDataImages.size() > 0)
                    {
                        getUpLoadToken();
                    }
                    else
                    {
                        publishDynamic();
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getUpLoadToken()
    {
        if (mUploadTokenController == null)
        {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getToken);
        }

        mUploadTokenController.loadData();
    }

    private boolean checkInput()
    {
        boolean isOk = true;

        // Input fails only when the text is empty and no picture is held. Empty text with one
        // picture passes, and so does text with no pictures.
        if (StringUtils.isEmpty(mEtInputContent.getText().toString()))
        {
            if (mDataImages.size() == 0)
            {
                ToastUtils.getInstance().showInfo(mRecycleView, "图片或内容至少得填一个吧~");
                mEtInputContent.requestFocus();
                isOk = false;
            }
        }

        return isOk;
    }

    @Subscriber
    private void getSelectWay(FileSelectWayParam param)
    {
        // Any way other than TAKE_PHOTO opens the gallery picker.
        if (FileSelectWayParam.TAKE_PHOTO.equals(param.way))
        {

            checkCameraPermission();
        }
        else
        {
            selectFile();
        }
    }

    private void takePhoto()
    {
        // The output file name comes from FileUtils keyed by the stored "token" int; the camera
        // writes there because of EXTRA_OUTPUT.
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra("orientation", 0);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        imageCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Request code 0 marks the camera and 1 marks the gallery; onActivityResult tells the two
        // apart by these codes.
        startActivityForResult(imageCaptureIntent, 0);
    }

    private void selectFile()
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result adds nothing.
        if (requestCode == 0
                && resultCode == Activity.RESULT_OK)
        {
            // A new picture goes at the end of both lists, keeping them aligned.
            mAdapter.addItem(mPicturePath, mAdapter.getItemCount());
            mDataImages.add(mPicturePath);
        }
        else if (requestCode == 1
                && resultCode == Activity.RESULT_OK)
        {
            // The returned content Uri is turned into a file path, because uploads and Glide are
            // given paths.
            mPicturePath = ImageUtils.getPath(getActivity(), data.getData());
            mAdapter.addItem(mPicturePath, mAdapter.getItemCount());
            mDataImages.add(mPicturePath);
        }
    }

    /**
     * Publish result: on success, the new dynamic is posted for other subscribers and the hosting
     * activity is closed. A response without a dynamic only dismisses the dialog.
     */
    @Override
    public void onSuccess(DynamicPublish dynamicPublish)
    {
        CustomProgressDialog.dismissProgressDialog();

        if (dynamicPublish != null)
        {
            if (dynamicPublish.dynamicPublishResponse != null)
            {
                if (dynamicPublish.dynamicPublishResponse.dynamic != null)
                {
                    DynamicPublishSuccessParam param = new DynamicPublishSuccessParam();
                    param.dynamic = dynamicPublish.dynamicPublishResponse.dynamic;
                    EventBus.getDefault().post(param);

                    if (getActivity() != null)
                    {
                        getActivity().finish();
                    }
                }
            }
            else if (dynamicPublish.errorResponse != null
                    && StringUtils.notEmpty(dynamicPublish.errorResponse.subMsg))
            {
                ToastUtils.getInstance().showInfo(mRecycleView, dynamicPublish.errorResponse.subMsg);
            }
        }
        else
        {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error)
    {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    /**
     * Uploads every picture with one token. Completions may arrive in any order, so each writes
     * its key into its own slot, and the completion that fills the last empty slot starts the
     * publish.
     */
    private void uploadLoadFile(String uploadToken)
    {
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);

        //清除上一次上传得到的key
        mDataImageKeys.clear();
        // One slot per image, in the user's order, filled by its upload whenever that ends.
        mDataImageKeys.addAll(Collections.<String>nCopies(mDataImages.size(), null));

        if (mUploadManager == null)
        {
            mUploadManager = new UploadManager(AppClientConfig.getUploadConfiguration());
        }

        // The progress handler ignores progress; the other options are left null.
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler()
                {
                    @Override
                    public void progress(String key, double percent)
                    {
                    }
                }, null);

        for (int i = 0; i < mDataImages.size(); i++)
        {
            final int index = i;
            // Each picture gets its own name from FileUtils.
            String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
            mUploadManager.put(new File(mDataImages.get(i)), pictureName, uploadToken,
                    new UpCompletionHandler()
                    {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response)
                        {
                            // An upload that ends after the view has gone publishes nothing.
                            if (mRecycleView == null)
                            {
                                return;
                            }
                            // A failed upload leaves its slot null, so this round can never
                            // publish; publishing from the menu again starts a new round with
                            // cleared keys.
                            if (info.isOK())
                            {
                                try
                                {
                                    // The key the server returns for this file is what the post
                                    // refers to.
                                    mImageKey = response.getString("key");
                                    //将上传成功的key保存起来
                                    mDataImageKeys.set(index, mImageKey);

                                    // No empty slot means every upload has succeeded. This dialog
                                    // is dismissed before publishDynamic shows its own.
                                    if (!mDataImageKeys.contains(null))
                                    {
                                        CustomProgressDialog.dismissProgressDialog();
                                        publishDynamic();
                                    }
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    AsyncRun.run(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            ToastUtils.getInstance().showInfo(mRecycleView, R.string.upload_failed_try_again);
                                        }
                                    });
                                    CustomProgressDialog.dismissProgressDialog();
                                }
                            }
                            else
                            {
                                CustomProgressDialog.dismissProgressDialog();
                                AsyncRun.run(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        ToastUtils.getInstance().showInfo(mRecycleView, R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        }
                    }, uploadOptions);
        }
    }

    /**
     * Sends the post. With keys present, it first learns each picture's width and height, then
     * sends the class id, the encoded text and the material list as JSON; without keys, it sends
     * no material list.
     */
    private void publishDynamic()
    {
        CustomProgressDialog.showProgressDialog(getActivity(), "正在发布动态...");

        if (mPublishDynamicController != null)
        {
            try
            {
                // The text is URL-encoded as UTF-8, which every Java platform supports, so the
                // catch below does not run in practice.
                final String content = URLEncoder.encode(mEtInputContent.getText().toString(), "UTF-8");

                // One entry per key, in the same order, filled as each picture's size is read.
                final ArrayList<MaterialJson> materialJson = new ArrayList<>(
                        Collections.<MaterialJson>nCopies(mDataImageKeys.size(), null));

                if (mDataImageKeys.size() > 0)
                {
                    for (int i = 0; i < mDataImageKeys.size(); i++)
                    {
                        // Each entry takes its key from the same index of mDataImageKeys, and
                        // mDataImages supplies the matching file for sizing.
                        final MaterialJson json = new MaterialJson();
                        json.url = mDataImageKeys.get(i);
                        json.materialType = PICTURE;
                        final int finalI = i;
                        // Glide decodes the local file only to read its dimensions; loads finish
                        // in any order, so each result is set at its own index.
                        Glide.with(getActivity())
                                .load(mDataImages.get(finalI))
                                .asBitmap().into(new SimpleTarget<Bitmap>()
                        {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                            {
                                json.picWidth = resource.getWidth();
                                json.picHeight = resource.getHeight();
                                materialJson.set(finalI, json);

                                //所有图片尺寸都获取到后再发布
                                if (!materialJson.contains(null))
                                {
                                    // With two pictures, if the second decodes first the list is
                                    // [null, json] and nothing is sent; only the completion that
                                    // fills the last empty slot sends the post.
                                    mPublishDynamicController.setParams(mClassId, content, new Gson().toJson(materialJson));
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable)
                            {
                                // A picture that can't be read leaves the post unsent.
                                CustomProgressDialog.dismissProgressDialog();
                                ToastUtils.getInstance().showInfo(mRecycleView, R.string.upload_failed_try_again);
                            }
                        });
                    }
                }
                else
                {
                    mPublishDynamicController.setParams(mClassId, content, null);
                }
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }

        }
    }

    @Subscriber
    void selectClass(SelectClassParam selectClassParam)
    {
        // The position indexes mDataList, the list the selection window was built from.
        ClassInfo classInfo = mDataList.get(selectClassParam.position);

        if (classInfo != null)
        {
            // A class with an empty name is ignored, leaving the previous selection and mClassId
            // unchanged.
            if (StringUtils.notEmpty(classInfo.className))
            {
                mClassId = classInfo.classId;
                mTvClass.setText(classInfo.className);
            }
        }
    }
}
