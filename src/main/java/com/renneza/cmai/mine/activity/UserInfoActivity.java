/*
 * Shows the user settings page: the avatar and masked phone number from the cached user JSON, plus
 * entries for personal info, password and phone change. initUserInfo runs at start and again on
 * each INIT_USER_INFO event from mRxManager. Tapping the avatar asks for storage and camera
 * permission, then opens a bottom dialog that launches the camera or gallery picker with circular
 * cropping. onActivityResult sends the cropped file to the presenter's uploadImg and previews it
 * at once, and showUploadResult toasts and posts REFRESH_USER_INFO.
 */
package com.renneza.cmai.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.GlideEngine;
import com.renneza.cmai.baselib.utils.PhoneUtils;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.UserInfoContract;
import com.renneza.cmai.mine.model.UserInfoModel;
import com.renneza.cmai.mine.presenter.UserInfoPresenter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View, View.OnClickListener {


    /**
     * These views are bound in initView. The avatar row, personal-info text, password text and
     * phone row are clickable, and all of them share this activity's onClick.
     */
    private LinearLayout linearAvatar;
    private ImageView ivAvatar;
    private TextView tvPersonInfo;
    private TextView tvModifyPwd;
    private LinearLayout linearPhone;
    private TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("我的设置");
        linearAvatar = (LinearLayout) findViewById(R.id.linearAvatar);
        linearAvatar.setOnClickListener(this);
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        tvPersonInfo = (TextView) findViewById(R.id.tvPersonInfo);
        tvPersonInfo.setOnClickListener(this);
        tvModifyPwd = (TextView) findViewById(R.id.tvModifyPwd);
        tvModifyPwd.setOnClickListener(this);
        linearPhone = (LinearLayout) findViewById(R.id.linearPhone);
        linearPhone.setOnClickListener(this);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        initUserInfo();
        // Subscribed after the first fill, so later INIT_USER_INFO posts redraw the avatar and
        // phone from whatever is cached at that moment.
        initRxBus();
    }

    private void initRxBus() {
        mRxManager.on(Constants.INIT_USER_INFO, new Action1<String>() {
            @Override
            public void call(String s) {
                initUserInfo();
            }
        });
    }

    private void initUserInfo() {
        String userBeanStr = SPUtils.getInstance().getString(Constants.USER_INFO);
        // The JSON is reparsed on every call instead of being kept in a field, so each refresh
        // reflects the latest cached data.
        UserBean userBean = new Gson().fromJson(userBeanStr, UserBean.class);
        // Each part is updated only when present. An empty avatar or phone leaves what the view
        // already shows, and a failed image load falls back to iv_default_head.
        if (userBean != null && !TextUtils.isEmpty(userBean.getAvatar())) {
            Glide.with(mContext).load(userBean.getAvatar()).error(R.mipmap.iv_default_head).into(ivAvatar);
        }
        if (userBean != null && !TextUtils.isEmpty(userBean.getPhone())) {
            // The phone is displayed through PhoneUtils.hidePhoneNo, not as stored.
            tvPhone.setText(PhoneUtils.hidePhoneNo(userBean.getPhone()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linearAvatar) {
            initPermission();
        } else if (view.getId() == R.id.tvPersonInfo) {
            startActivity(PersonInfoActivity.class);
        } else if (view.getId() == R.id.tvModifyPwd) {
            // The password entry reads the cache at tap time, and with no cached user the tap does
            // nothing. passSettled is a nullable Boolean, so null and false both open
            // SetPwdActivity; only true opens ModifyPwdActivity.
            String userBeanStr = SPUtils.getInstance().getString(Constants.USER_INFO);
            UserBean userBean = new Gson().fromJson(userBeanStr, UserBean.class);
            if (userBean == null) {
                return;
            }
            if (userBean.getPassSettled() != null && userBean.getPassSettled()) {
                startActivity(ModifyPwdActivity.class);
            } else {
                startActivity(SetPwdActivity.class);
            }
        } else if (view.getId() == R.id.linearPhone) {
            startActivity(ChangePhoneActivity.class);
        }
    }

    private void initPermission() {
        // From API 23 the storage and camera groups are requested at runtime. The dialog opens
        // only from onGranted, and onDenied has no body, so a refusal leaves the screen as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.permission(PermissionConstants.STORAGE
                    , PermissionConstants.CAMERA)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            showAvatarDialog();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        }
                    }).request();
        } else {
            // Below Android 6 the permissions are granted at install.
            showAvatarDialog();
        }
    }

    private void showAvatarDialog() {
        // DialogSettings.style is a static setting. Assigning it here keeps it in effect for
        // dialogs built later unless something resets it.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        CustomDialog.build(this, R.layout.dialog_select_avatar, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // These views come from dialog_select_avatar. Each picker button dismisses the
                // dialog before launching its picker.
                TextView tvTakePhoto = v.findViewById(R.id.tvTakePhoto);
                TextView tvSelectPhoto = v.findViewById(R.id.tvSelectPhoto);
                TextView cancelButton = v.findViewById(R.id.tvCancel);
                tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        // This crop style is given only to the camera picker; the gallery chain
                        // below sets none and keeps the library's default crop look.
                        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                                ContextCompat.getColor(mContext, R.color.black),
                                ContextCompat.getColor(mContext, R.color.black),
                                Color.parseColor("#FFFFFF"),
                                ContextCompat.getColor(mContext, R.color.white),
                                false
                        );
                        // Single selection with cropping on. onActivityResult reads only the first
                        // item's cut path under CHOOSE_REQUEST, so both pickers must keep crop
                        // enabled and use that code.
                        PictureSelector.create((Activity) mContext)
                                .openCamera(PictureMimeType.ofImage())
                                .setPictureCropStyle(cropParameterStyle)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(true)
                                .queryMaxFileSize(4)
                                .selectionMode(PictureConfig.SINGLE)
                                .isEnableCrop(true)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .isCompress(true)
                                .minimumCompressSize(100)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        // Uses the same single-select, crop, circle-layer and compression settings
                        // as the camera path. isCamera(false) keeps a camera tile out of the
                        // gallery grid.
                        PictureSelector.create((Activity) mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(true)
                                .queryMaxFileSize(4)
                                .selectionMode(PictureConfig.SINGLE)
                                .isEnableCrop(true)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .isCompress(true)
                                .minimumCompressSize(100)
                                .isCamera(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
            }
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCancelable(true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so that any base-class result handling still runs before the
        // avatar branch.
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code used by both avatar pickers
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // getCutPath is the cropped file. The upload starts here, and the preview on the next
            // line is set from the same local path without waiting for showUploadResult.
            mPresenter.uploadImg(new File(mediaList.get(0).getCutPath()));
            Glide.with(this).load(mediaList.get(0).getCutPath()).error(R.mipmap.iv_default_head).into(ivAvatar);
        }
    }


    /**
     * The error and loading callbacks from the presenter have no body and change nothing on
     * screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showUploadResult(BaseBeanResult result) {
        // The result argument is not read: each call shows the success toast and posts
        // REFRESH_USER_INFO with an empty payload.
        ToastUtil.showTextToas(mContext, "上传成功");
        mRxManager.post(Constants.REFRESH_USER_INFO, "");
    }
}
