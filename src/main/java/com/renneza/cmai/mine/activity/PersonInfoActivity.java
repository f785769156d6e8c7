/*
 * Shows the signed-in user's profile from JSON kept in shared preferences and lets the user change
 * the avatar. initView finds the views and fills them through initUserInfo, which runs again
 * whenever an INIT_USER_INFO bus event arrives. Taps on name, sex or age open authentication only
 * while the stored bean has no ID card number, and description and email open their own editors.
 * An avatar tap asks for storage and camera permissions, shows a bottom dialog to shoot or pick a
 * photo, and both paths crop it and return under CHOOSE_REQUEST. onActivityResult then uploads the
 * cropped file through the presenter and previews it, and a successful upload posts
 * REFRESH_USER_INFO.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.BaseTimeUtil;
import com.renneza.cmai.baselib.utils.GlideEngine;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.FavourAdapter;
import com.renneza.cmai.mine.contract.PersonInfoContract;
import com.renneza.cmai.mine.model.PersonInfoModel;
import com.renneza.cmai.mine.presenter.PersonInfoPresenter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.View, View.OnClickListener {

    private LinearLayout linearAvatar;
    private ImageView ivAvatar;
    private TextView tvName, tvSex, tvAge, tvEmail, tvDesc, tvDescContent, tvFavour;
    private RecyclerView recyclerView;
    /**
     * Replaced on each initUserInfo call. onClick reads its ID card number to decide whether taps
     * on name, sex and age go to authentication.
     */
    private UserBean userBean;
    private FavourAdapter favourAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("个人资料");

        linearAvatar = findViewById(R.id.linearAvatar);
        linearAvatar.setOnClickListener(this);

        ivAvatar = findViewById(R.id.ivAvatar);

        tvName = findViewById(R.id.tvName);
        tvName.setOnClickListener(this);

        tvSex = findViewById(R.id.tvSex);
        tvSex.setOnClickListener(this);

        tvAge = findViewById(R.id.tvAge);
        tvAge.setOnClickListener(this);

        tvEmail = findViewById(R.id.tvEmail);
        tvEmail.setOnClickListener(this);

        tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setOnClickListener(this);

        tvDescContent = findViewById(R.id.tvDescContent);

        tvFavour = findViewById(R.id.tvFavour);

        // Runs after every view above is looked up, because it writes straight into those views.
        initUserInfo();
        initRxBus();
    }

    private void initRxBus() {
        //更新用户信息
        mRxManager.on(Constants.INIT_USER_INFO, new Action1<String>() {
            @Override
            public void call(String result) {
                // The bus payload is ignored; the stored JSON is read again, so the event only
                // signals that shared preferences have changed.
                initUserInfo();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        favourAdapter = new FavourAdapter(R.layout.item_favour, null);
        recyclerView.setAdapter(favourAdapter);
    }

    /**
     * Rebuilds the bean from the USER_INFO string on every call. When parsing gives no bean, no
     * view is touched.
     */
    private void initUserInfo() {
        String userInfo = SPUtils.getInstance().getString(Constants.USER_INFO);
        Gson gson = new Gson();
        userBean = gson.fromJson(userInfo, UserBean.class);
        if (userBean != null) {
            // Each label is set only when its value is non-empty, so a later refresh with a blank
            // field keeps the text shown before.
            if (!TextUtils.isEmpty(userBean.getName())) {
                tvName.setText(userBean.getName());
            }
            if (!TextUtils.isEmpty(userBean.getSex())) {
                tvSex.setText(userBean.getSex());
            }
            // Only a non-numeric year is caught here; in that case the age label keeps its old
            // text.
            try {
                if (!TextUtils.isEmpty(userBean.getBirth())) {
                    // The year is the text before the first dash, so the birth value is expected
                    // to start with a year followed by "-".
                    String birthYear = userBean.getBirth().substring(0, userBean.getBirth().indexOf("-"));
                    String year = BaseTimeUtil.getCurrentDate("yyyy");
                    // The age is the whole years from the birth date to today: one year less while
                    // this year's birthday is still to come. Born 1990-05-20, it shows 33 on
                    // 2024-05-19 and 34 from 2024-05-20.
                    int age = Integer.parseInt(year) - Integer.parseInt(birthYear);
                    // This compares strings, so it orders dates correctly only when both sides are
                    // zero-padded "MM-dd". For birth "1990-05-20" the right side is "05-20".
                    if (BaseTimeUtil.getCurrentDate("MM-dd").compareTo(userBean.getBirth().substring(userBean.getBirth().indexOf("-") + 1)) < 0) {
                        age--;
                    }
                    tvAge.setText(age + "");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(userBean.getEmail())) {
                tvEmail.setText(userBean.getEmail());
            }
            if (!TextUtils.isEmpty(userBean.getDescription())) {
                tvDescContent.setText(userBean.getDescription());
            }
            if (!TextUtils.isEmpty(userBean.getAvatar())) {
                // A load failure falls back to the default head image; an empty avatar leaves the
                // image view as it is.
                Glide.with(mContext).load(userBean.getAvatar()).error(R.mipmap.iv_default_head).into(ivAvatar);
            }
        }
    }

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
    public void onClick(View view) {
        // Name, age and sex can only be changed through authentication. Once an ID card number is
        // stored, taps on them do nothing.
        if (view.getId() == R.id.tvName) {
            //未认证
            if (TextUtils.isEmpty(userBean.getIdCardNum())) {
                startActivity(AuthenticationActivity.class);
            }
        } else if (view.getId() == R.id.tvAge) {
            //未认证
            if (TextUtils.isEmpty(userBean.getIdCardNum())) {
                startActivity(AuthenticationActivity.class);
            }
        } else if (view.getId() == R.id.tvSex) {
            //未认证
            if (TextUtils.isEmpty(userBean.getIdCardNum())) {
                startActivity(AuthenticationActivity.class);
            }
        } else if (view.getId() == R.id.tvDesc) {
            startActivity(UserDescActivity.class);
        } else if (view.getId() == R.id.tvEmail) {
            startActivity(UserEmailActivity.class);
        } else if (view.getId() == R.id.linearAvatar) {
            initPermission();
        }
    }

    /**
     * 获取手机权限
     */
    private void initPermission() {
        //适配6.0以上机型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The avatar dialog opens from onGranted. onDenied is empty, so a refusal leaves the
            // screen unchanged.
            PermissionUtils.permission(PermissionConstants.STORAGE, PermissionConstants.CAMERA).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    showAvatarDialog();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever,
                                     List<String> permissionsDenied) {

                }
            }).request();
        }
    }

    private void showAvatarDialog() {
        // DialogSettings.style is set on the class, so this style also applies to dialogs built
        // later anywhere in the app.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;//设置对话框主题
        // Each of the three buttons dismisses the dialog first, so the dialog is gone before the
        // camera or gallery screen opens.
        com.kongzue.dialog.v3.CustomDialog.build(this, R.layout.dialog_select_avatar, new com.kongzue.dialog.v3.CustomDialog.OnBindView() {
            @Override
            public void onBind(final com.kongzue.dialog.v3.CustomDialog dialog, View v) {
                TextView tvTakephoto = v.findViewById(R.id.tvTakePhoto);
                TextView tvSelectPhoto = v.findViewById(R.id.tvSelectPhoto);
                TextView tvCancel = v.findViewById(R.id.tvCancel);
                tvTakephoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();

                        //主动拍照
                        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                                ContextCompat.getColor(mContext, R.color.black),
                                ContextCompat.getColor(mContext, R.color.black),
                                Color.parseColor("#FFFFFF"),
                                ContextCompat.getColor(mContext, R.color.white),
                                false);

                        // The cast assumes mContext is this Activity. The result comes back to
                        // onActivityResult under CHOOSE_REQUEST.
                        PictureSelector.create((Activity) mContext)
                                .openCamera(PictureMimeType.ofImage())
                                .setPictureCropStyle(cropParameterStyle)
                                // 外部传入图片加载引擎，必传项
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(true)// 是否使用微信图片选择风格
                                .queryMaxFileSize(4)//限制图片大小
                                .selectionMode(PictureConfig.SINGLE)//设置是否单选
                                .isEnableCrop(true)// 是否裁剪
                                .circleDimmedLayer(true)//设置圆形裁剪
                                .showCropFrame(false)//是否显示裁剪框架
                                .isCompress(true)// 是否压缩
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                // Uses the same size, single-choice, circular crop and compression options as the
                // camera path, but without the crop colour style. isCamera(false) keeps the camera
                // entry out of the gallery grid.
                tvSelectPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        PictureSelector.create((Activity) mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                // 是否使用微信图片选择风格
                                .isWeChatStyle(true)
                                .queryMaxFileSize(4)//限制图片大小
                                .selectionMode(PictureConfig.SINGLE)//设置是否单选
                                .isEnableCrop(true)// 是否裁剪
                                .circleDimmedLayer(true)//设置圆形裁剪
                                .showCropFrame(false)//是否显示裁剪框架
                                .isCompress(true)// 是否压缩
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .isCamera(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCancelable(true).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the forResult code used by both chooser paths.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Single selection mode means only the first item is read. getCutPath is the cropped
            // file, which exists because both paths turn cropping on.
            List<LocalMedia> cropResults = PictureSelector.obtainMultipleResult(data);
            File file = new File(cropResults.get(0).getCutPath());
            // The preview below is loaded at once from the local crop. It does not wait for the
            // upload and stays even if the upload fails.
            mPresenter.uploadImg(file);

            //显示图片
            Glide.with(this).load(cropResults.get(0).getCutPath()).error(R.mipmap.iv_default_head).into(ivAvatar);
        }
    }

    @Override
    public void showUploadResult(BaseBeanResult result) {
        ToastUtil.showTextToas(mContext, "上传成功");
        // Listeners of REFRESH_USER_INFO receive an empty string. This screen itself subscribes
        // only to INIT_USER_INFO.
        mRxManager.post(Constants.REFRESH_USER_INFO, "");
    }
}
