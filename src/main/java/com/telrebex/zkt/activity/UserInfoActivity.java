/*
 * Shows the logged-in user's profile from the app-wide UserBean and lets the user change the
 * avatar, nickname, gender, province and school, or log out. A new avatar comes back through
 * onActivityResult, is previewed and scanned into the gallery, then uploaded. The returned URL is
 * then written into the bean. Other edits happen on separate screens and come back as events,
 * which onEventComming copies into the same bean and the text views. Every successful edit sets
 * hasChange, and onStop turns that flag into a single change event.
 */
package com.telrebex.zkt.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.acp.Acp;
import com.libin.mylibrary.acp.AcpListener;
import com.libin.mylibrary.acp.AcpOptions;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.localimage.utils.ImageCaptureManager;
import com.libin.mylibrary.util.BaseAppManager;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.FileUploadResult;
import com.telrebex.zkt.http.model.UserBean;
import com.telrebex.zkt.http.model.area.AreaData;
import com.telrebex.zkt.http.model.school.SchoolModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {

    /**
     * Filled by the binder's bind and nulled by its unbind.
     */
    @Bind(R.id.activity_user_info_avatar)
    CircleImageView avatar;
    @Bind(R.id.activity_user_info_nickname)
    TextView nickname;
    @Bind(R.id.activity_user_info_gender)
    TextView gender;
    @Bind(R.id.activity_user_info_nation)
    TextView nation;
    @Bind(R.id.activity_user_info_province)
    TextView province;
    @Bind(R.id.activity_user_info_school)
    TextView school;
    /**
     * Created in initViewAndData, which must run before the photo dialog, the activity result or
     * state saving use it.
     */
    private ImageCaptureManager captureManager;
    /**
     * Kept in a field so the scanner callbacks can reach the connection; each scanImage call
     * replaces it.
     */
    private MediaScannerConnection mMediaConnection;  //显示图片多媒体索引
    /**
     * Set by the avatar upload and by each handled edit event, then read and cleared in onStop.
     */
    private boolean hasChange;
    private SchoolModel schoolModel;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.activity_user_info_avatar_layout,
            R.id.activity_user_info_nickname_layout, R.id.activity_user_info_gender_layout,
            R.id.activity_user_info_logout, R.id.activity_user_info_school_layout,
            R.id.activity_user_info_province_layout})
    public void onClick(View view) {
        // The province and school pickers answer with events 170 and 171, handled in
        // onEventComming.
        switch (view.getId()) {
            case R.id.activity_user_info_avatar_layout:
                // The avatar row goes through the permission request in pickPhoto instead of
                // opening a picker directly.
                pickPhoto();
                break;
            case R.id.activity_user_info_gender_layout:
                readyGo(GenderEditActivity.class);
                break;
            case R.id.activity_user_info_nickname_layout:
                readyGo(NickEditActivity.class);
                break;
            case R.id.activity_user_info_province_layout:
                readyGo(ProvinceListActivity.class);
                break;
            case R.id.activity_user_info_school_layout:
                // The school list is filtered by the user's province, city and district.
                Bundle bundle = new Bundle();
                // These ids are the ones the province event handler writes, so after the user
                // picks a new region the school list is filtered by that region.
                bundle.putString("province", getApp().getUserBean().userInfo.haaPaai);
                bundle.putString("city", getApp().getUserBean().userInfo.haaPabi);
                bundle.putString("area", getApp().getUserBean().userInfo.haaPaci);
                readyGo(HighSchoolActivity.class, bundle);
                break;
            case R.id.activity_user_info_logout:
                // Logout drops the in-memory user and the stored token and two stored choices,
                // opens the login screen while closing this one, then clears BaseAppManager.
                getApp().setUserBean(null);
                PreferenceUtil.remove("accessToken");
                PreferenceUtil.remove("key.art.sci");
                PreferenceUtil.remove("key.degree");
                readyGoThenKill(LoginActivity.class);
                BaseAppManager.getInstance().clear();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //照相机拍照回调
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //    刷新系统相册(显示图片多媒体索引)
            captureManager.galleryAddPic();
            String savePath = captureManager.getCurrentPhotoPath();
            // An empty photo path skips the preview, the scan and the upload together.
            if (!TextUtils.isEmpty(savePath)) {
                // The local file is shown at once; after a successful upload the avatar is
                // reloaded from the returned URL.
                Glide.with(this).load(new File(savePath)).into(avatar);
                // scanImage catches its own exceptions, so a scan failure still lets the upload
                // below run.
                scanImage(savePath);
                uploadAvatar(savePath);
            }
        }

        //从相册选取照片
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            // Only the first selected path is uploaded, and no local preview is shown for album
            // picks.
            List<String> mResults = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (mResults != null && mResults.size() > 0) {
                uploadAvatar(mResults.get(0));
            }
        }
    }

    /**
     * Posts the file, and only a non-empty returned imgUrl changes anything: it becomes the bean's
     * haaHead, is loaded into the avatar and marks the profile as changed.
     */
    private void uploadAvatar(String savePath) {
        HttpService.imageUpload(this, this, new BaseCallback<FileUploadResult>(this, this, FileUploadResult.class) {
            @Override
            protected void onResult(FileUploadResult result) {
                if (!TextUtils.isEmpty(result.data.imgUrl)) {
                    hasChange = true;
                    getApp().getUserBean().userInfo.haaHead = result.data.imgUrl;
                    Glide.with(UserInfoActivity.this).load(getApp().getUserBean().userInfo.haaHead).into(avatar);
                }
            }
        }, new File(savePath));
    }

    //从相册中选张图片
    private void pickPhoto() {
        // The dialog opens only after all three permissions are granted; on denial nothing
        // happens.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                captureManager.showPhotoSelectDialog(1);
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    /**
     * Connects to the media scanner asynchronously, scans the path once connected and disconnects
     * when that scan completes.
     */
    private void scanImage(final String path) {
        try {
            mMediaConnection = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                    // A null MIME type lets the scanner infer the type from the file extension.
                    mMediaConnection.scanFile(path, null);
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    mMediaConnection.disconnect();
                }
            });
            mMediaConnection.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViewAndData() {
        setTitleStr(getString(R.string.title_activity_user_info));
        captureManager = new ImageCaptureManager(this);

        // Needs a non-null UserBean with its userInfo, because both are dereferenced here without
        // a check.
        UserBean userBean = getApp().getUserBean();
        // With no head URL the layout's own image stays; a failed load shows the default avatar
        // drawable.
        if (!TextUtils.isEmpty(userBean.userInfo.haaHead)) {
            Glide.with(this).load(userBean.userInfo.haaHead).error(R.drawable.icon_default_avatar).into(avatar);
        }
        nickname.setText(userBean.userInfo.haaName);
        gender.setText(userBean.userInfo.haaUsexName);
        nation.setText(userBean.userInfo.haaMinz);
        // The three region names are joined with no separator; for example, names "A", "B" and "C"
        // show as "ABC".
        province.setText(userBean.userInfo.paaName + userBean.userInfo.pabCity + userBean.userInfo.pacDqnm);
        // Falls back to haaGznm only when saaGanm is empty; choosing a school blanks haaGznm, so
        // the chosen name always wins.
        school.setText(TextUtils.isEmpty(userBean.userInfo.saaGanm) ? userBean.userInfo.haaGznm : userBean.userInfo.saaGanm);
    }

    @Override
    protected void onStop() {
        // Posts event 10000 at most once per batch of edits, because the flag is reset before
        // later stops.
        if (hasChange) {
            EventBus.getDefault().post(new EventCenter<>(10000));
            hasChange = false;
        }
        super.onStop();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 10001 only tells this screen to re-read nickname and gender from the bean, which
        // already holds the new values.
        if (eventCenter.getEventCode() == 10001) {
            nickname.setText(getApp().getUserBean().userInfo.haaName);
            gender.setText(getApp().getUserBean().userInfo.haaUsexName);
            hasChange = true;
        }
        if (eventCenter.getEventCode() == HighSchoolActivity.EVENT_CODE_SCHOOL_LIST) {
            // The event data must be a SchoolModel; its name and id replace the school fields in
            // the bean.
            schoolModel = (SchoolModel) eventCenter.getData();
            getApp().getUserBean().userInfo.saaGanm = schoolModel.saaGanm;
            getApp().getUserBean().userInfo.haaSaai = schoolModel.saaMsid;
            getApp().getUserBean().userInfo.haaGznm = "";  // 无需此值
            school.setText(schoolModel.saaGanm);
            hasChange = true;
        }
        if (eventCenter.getEventCode() == ProvinceListActivity.EVENT_CODE_PROVINCE_LIST) {
            // The list must hold at least three entries, in the order province, city, district; a
            // shorter list fails at the get below.
            List<AreaData> list = (List<AreaData>) eventCenter.getData();
            AreaData areaData = list.get(0);
            getApp().getUserBean().userInfo.paaName = areaData.getLabel();
            getApp().getUserBean().userInfo.haaPaai = areaData.getId();
            areaData = list.get(1);
            getApp().getUserBean().userInfo.pabCity = areaData.getLabel();
            getApp().getUserBean().userInfo.haaPabi = areaData.getId();
            areaData = list.get(2);
            getApp().getUserBean().userInfo.pacDqnm = areaData.getLabel();
            getApp().getUserBean().userInfo.haaPaci = areaData.getId();
            // Rebuilt from the bean the same way as in initViewAndData, so both paths show the
            // same joined text.
            province.setText(getApp().getUserBean().userInfo.paaName + getApp().getUserBean().userInfo.pabCity + getApp().getUserBean().userInfo.pacDqnm);
            Trace.e("province changed");
            hasChange = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The capture manager gets the bundle before the base class does, and is restored from it
        // the same way below, so its state survives the activity being recreated while the camera
        // is open.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

}
