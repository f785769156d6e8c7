/*
 * Collects feedback text and an optional picture and sends them through the presenter. Picking a
 * picture stores its path in imgPath and previews it. On submit the text is trimmed and checked;
 * with a picture the file is uploaded first and showUploadResult then sends the feedback with the
 * returned URL, otherwise the feedback goes at once with no URL. The content field carries the
 * text from the submit click to that later callback, and a true feedback result shows a success
 * toast and closes the screen.
 */
package com.renneza.cmai.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.GlideEngine;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.body.FeedbackBody;
import com.renneza.cmai.mine.contract.FeedBackContract;
import com.renneza.cmai.mine.model.FeedBackModel;
import com.renneza.cmai.mine.presenter.FeedBackPresenter;

import java.io.File;
import java.util.List;

/**
 * Description 意见反馈: the text and an optional picture. A picture is uploaded first and its URL
 * goes into the feedback; without one the feedback is sent at once.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter, FeedBackModel>
        implements FeedBackContract.View, View.OnClickListener {

    private EditText etContent;//反馈内容
    private TextView tvNum;//字数
    private ImageView ivImg;//添加图片
    private TextView tvSubmit;//提交
    /**
     * Null until a picture is picked, and its presence alone decides whether submit uploads first;
     * it is not cleared after a failed upload, so submitting again retries the upload.
     */
    private String imgPath;//选中的图片
    /**
     * Captured on submit and read again in showUploadResult, so text edited while the upload runs
     * is not what gets sent.
     */
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("意见反馈");
        etContent = findViewById(R.id.etContent);
        tvNum = findViewById(R.id.tvNum);
        ivImg = findViewById(R.id.ivImg);
        ivImg.setOnClickListener(this);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " shows 2/200; this line only sets the counter
                // and limits nothing.
                tvNum.setText(s.toString().trim().length() + "/200");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivImg) {
            // One picture from the gallery, back in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .queryMaxFileSize(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .isCamera(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (v.getId() == R.id.tvSubmit) {
            content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showTextToas(mContext, "请输入反馈内容");
                return;
            }
            if (imgPath != null) {
                mPresenter.uploadImg(new File(imgPath));
            } else {
                mPresenter.feedback(new FeedbackBody(content, null));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (not RESULT_OK) leaves any earlier picture and its preview in place.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // Selection mode is SINGLE, so the first item is the one picked.
            LocalMedia media = mediaList.get(0);
            // The compressed file when there is one, else the picked one.
            imgPath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            Glide.with(this).load(imgPath).into(ivImg);
        }
    }

    @Override
    public void showUploadResult(BaseBeanResult result) {
        // The upload answers the picture's URL, which the feedback carries.
        mPresenter.feedback(new FeedbackBody(content, String.valueOf(result.getData())));
    }

    @Override
    public void showUploadFail(String message) {
        // Only a toast here; the feedback itself is not sent.
        ToastUtil.showTextToas(mContext, "图片上传失败");
    }

    @Override
    public void showFeedbackResult(BaseBeanResult<Boolean> result) {
        // A false result does nothing: no toast, and the screen stays open for another try.
        if (result.getData()) {
            ToastUtil.showImageToas(mContext, "提交成功，感谢您的反馈", R.mipmap.iv_success);
            finish();
        }
    }

    /**
     * Errors and loading states have empty handlers, so nothing of them shows on this screen.
     */
    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String title) { }

    @Override
    public void stopLoading() { }
}
