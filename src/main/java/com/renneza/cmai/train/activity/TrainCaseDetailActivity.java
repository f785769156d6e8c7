/*
 * Shows one training case and collects the user's answer to it: disease with its liuJing value,
 * fangzheng, and a prescription with usage and advice. The case text is requested from the
 * presenter at start and arrives in showTrainCase. Each choice is made on a separate screen and
 * comes back as an RxBus event, which updates the fields and the summary views. The next button
 * checks the fields, builds a TrainResultBody and submits it. The reply opens the result detail
 * page through ARouter and closes this screen.
 */
package com.renneza.cmai.train.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.bean.TrainCaseBean;
import com.renneza.cmai.train.bean.YaoFangBean;
import com.renneza.cmai.train.body.TrainResultBody;
import com.renneza.cmai.train.contract.TrainCaseDetailContract;
import com.renneza.cmai.train.model.TrainCaseDetailModel;
import com.renneza.cmai.train.presenter.TrainCaseDetailPresenter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The answer fields start empty and change only through the RxBus handlers in initRxBus. The click
 * listeners read them to seed the selection screens and to build the submission.
 */
public class TrainCaseDetailActivity extends BaseActivity<TrainCaseDetailPresenter, TrainCaseDetailModel> implements TrainCaseDetailContract.View {

    private TextView tvContent;
    //方证
    private RelativeLayout relaBz;
    private TextView tvBz;
    //开方
    private RelativeLayout relaKf;
    private TextView tvKf;
    private LinearLayout linearKaiFang;
    private LinearLayout linearFj;
    private TextView tvKaiFang;
    private LinearLayout linearYf;
    private LinearLayout linearYz;
    //病名
    private RelativeLayout relaDisease;
    private TextView tvDisease;

    private TextView tvNext;

    /**
     * Starts as an empty string so the TextUtils.isEmpty check on submit blocks until a FANG_ZHENG
     * event arrives.
     */
    private String fangzheng = "";//方证
    /**
     * Starts as an empty list so KaiFangActivity and the submit loop get a non-null list before
     * any KAI_FANG event. Each event replaces the whole reference.
     */
    private ArrayList<KaiFangBean> kaifangList = new ArrayList<>();//开方数据
    private String fuFa;//服法
    private String yiZhu = "";//医嘱
    private String liuJing;//六经
    private String disease = "";//诊断病名
    private TextView tvYongFa;
    private TextView tvYiZhu;
    /**
     * Stays empty unless showTrainCase receives notes. In that case an empty id is submitted.
     */
    private String medicalNotesId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_case_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("医案详情");
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        linearFj = findViewById(R.id.linearFj);
        linearYf = findViewById(R.id.linearYf);
        linearYz = findViewById(R.id.linearYz);
        tvContent = findViewById(R.id.tvContent);
        //病名
        relaDisease = findViewById(R.id.relaDisease);
        tvDisease = findViewById(R.id.tvDisease);
        //方证
        relaBz = findViewById(R.id.relaBz);
        tvBz = findViewById(R.id.tvBz);
        //开方
        relaKf = findViewById(R.id.relaKf);
        tvKf = findViewById(R.id.tvKf);
        linearKaiFang = findViewById(R.id.linearKaiFang);
        tvKaiFang = findViewById(R.id.tvKaiFang);
        tvYongFa = findViewById(R.id.tvYongFa);
        tvYiZhu = findViewById(R.id.tvYiZhu);

        tvNext = findViewById(R.id.tvNext);
        // Only the request is made here. The case text is filled in asynchronously by
        // showTrainCase.
        mPresenter.getTrainCase();
        initListener();
        // Subscriptions are registered after every view is found, because the handlers write
        // straight into tvBz, tvDisease and the prescription views.
        initRxBus();
    }

    private void initListener() {
        //病名
        relaDisease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current choice is passed along so the picker can show it. The new choice
                // comes back as a BIAN_BING event, not as an activity result.
                Intent intent = new Intent(mContext, DiseaseSelectActivity.class);
                intent.putExtra("liuJing", liuJing);
                intent.putExtra("disease", disease);
                startActivity(intent);
            }
        });
        //方证
        relaBz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FangZhengSelectActivity.class);
            }
        });
        //开方
        relaKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current prescription is passed in for editing. The edited version returns as
                // a KAI_FANG event handled in initRxBus.
                Intent intent = new Intent(mContext, KaiFangActivity.class);
                intent.putParcelableArrayListExtra("kaifangList", kaifangList);
                intent.putExtra("yongFa", fuFa);
                intent.putExtra("yiZhu", yiZhu);
                startActivity(intent);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: disease, then fangzheng, then at least one named
                // herb. Only the first failing check shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(liuJing) || TextUtils.isEmpty(disease)) {
                    ToastUtil.showTextToas(mContext, "请先选择辨病");
                } else {
                    if (TextUtils.isEmpty(fangzheng)) {
                        ToastUtil.showTextToas(mContext, "请先选择辩证");
                    } else {
                        // Only entries with an empty name are dropped. Dose is not checked here,
                        // unlike the summary text. For example, [A 10, unnamed, B 0] submits [A
                        // 10, B 0].
                        ArrayList<KaiFangBean> zuChengList = new ArrayList<>();
                        for (int i = 0; i < kaifangList.size(); i++) {
                            if (!TextUtils.isEmpty(kaifangList.get(i).getName())) {
                                zuChengList.add(kaifangList.get(i));
                            }
                        }
                        if (zuChengList.size() > 0) {
                            TrainResultBody body = new TrainResultBody();
                            body.setMedicalNotesId(medicalNotesId);
                            body.setJibing(disease);
                            body.setLiujing(liuJing);
                            body.setFangming(fangzheng);
                            body.setZuchengList(zuChengList);
                            body.setYongfa(fuFa);
                            body.setYizhu(yiZhu);
                            // The presenter's reply is delivered to showSubmitResult.
                            mPresenter.submitTrain(body);
                        } else {
                            ToastUtil.showTextToas(mContext, "请先开方");
                        }
                    }
                }
            }
        });
    }

    private void showExitDialog() {
        // The Sure button dismisses the dialog and then finishes the activity. Cancel only
        // dismisses it. setCancelable(true) also lets the dialog close without a choice, and the
        // screen stays open.
        CustomDialog customDialog = CustomDialog.build(this, R.layout.dialog_train_exit, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvSure = v.findViewById(R.id.tvSure);
                TextView tvCancel = v.findViewById(R.id.tvCancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        finish();
                    }
                });
            }

        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true);
        customDialog.show();
    }

    private void initRxBus() {
        //方证
        mRxManager.on(Constants.FANG_ZHENG, new Action1<String>() {
            @Override
            public void call(String s) {
                fangzheng = s;
                tvBz.setText(fangzheng);
            }
        });
        //辨病
        mRxManager.on(Constants.BIAN_BING, new Action1<String>() {
            @Override
            public void call(String s) {
                // The payload is expected to be "liuJing-disease". For example, "A-B" sets liuJing
                // to A and disease to B, and shows B.
                String[] bianbing = s.split("-");
                liuJing = bianbing[0];
                disease = bianbing[1];
                tvDisease.setText(bianbing[1]);
            }
        });
        //开方
        mRxManager.on(Constants.KAI_FANG, new Action1<YaoFangBean>() {
            @Override
            public void call(YaoFangBean yaoFangBean) {
                fuFa = yaoFangBean.getFuFa();
                yiZhu = yaoFangBean.getYiZhu();
                // The field now points at the event's list, so the next KaiFangActivity launch and
                // the submit both use exactly this list.
                kaifangList = (ArrayList<KaiFangBean>) yaoFangBean.getKaiFangBeans();
                // When there is no usage, no advice and no herbs, the whole prescription block is
                // hidden.
                if (TextUtils.isEmpty(fuFa) && TextUtils.isEmpty(yiZhu) && kaifangList.size() == 0) {
                    linearKaiFang.setVisibility(View.GONE);
                } else {
                    StringBuilder kf = new StringBuilder();
                    // The summary lists only herbs that have a name and a dose above 0, each as
                    // name + num + "g ". For example, A 10 and B 5 give "A10g B5g ".
                    for (int i = 0; i < kaifangList.size(); i++) {
                        if (!TextUtils.isEmpty(kaifangList.get(i).getName())) {
                            if (kaifangList.get(i).getNum() > 0) {
                                kf.append(kaifangList.get(i).getName() + kaifangList.get(i).getNum() + "g ");
                            }
                        }
                    }
                    linearKaiFang.setVisibility(View.VISIBLE);
                    // Any appended entry is at least three characters long, so a length over 1
                    // means at least one herb passed. The substring removes the trailing space.
                    if (kf.length() > 1) {
                        linearFj.setVisibility(View.VISIBLE);
                        tvKaiFang.setText(kf.substring(0, kf.length() - 1));
                    } else {
                        linearFj.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(fuFa)) {
                        linearYf.setVisibility(View.VISIBLE);
                        tvYongFa.setText(fuFa);
                    } else {
                        linearYf.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(yiZhu)) {
                        linearYz.setVisibility(View.VISIBLE);
                        tvYiZhu.setText(yiZhu);
                    } else {
                        linearYz.setVisibility(View.GONE);
                    }
                    // The block can still be empty after the checks above, for example when herbs
                    // are listed with zero doses and there is no usage or advice. In that case it
                    // is hidden like the fully empty case.
                    if (linearFj.getVisibility() == View.GONE && linearYf.getVisibility() == View.GONE && linearYz.getVisibility() == View.GONE) {
                        linearKaiFang.setVisibility(View.GONE);
                    }
                }
            }
        });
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
    public void showTrainCase(BaseBeanResult<TrainCaseBean> trainCaseBean) {
        // Both the id and the text are set only when the notes are present. Otherwise the view
        // stays blank and medicalNotesId stays empty.
        if (trainCaseBean.getData() != null) {
            if (trainCaseBean.getData().getMedicalNotes() != null) {
                medicalNotesId = trainCaseBean.getData().getId();
                tvContent.setText(trainCaseBean.getData().getMedicalNotes());
            }
        }
    }

    @Override
    public void showSubmitResult(BaseBeanResult<Integer> integerBaseBeanResult) {
        // The returned integer becomes the string "id" extra for the result page. Finishing
        // afterwards keeps back navigation from returning to the answered case.
        ARouter.getInstance().build("/train/ResultDetailActivity/").withString("id", "" + integerBaseBeanResult.getData()).navigation();
        finish();
    }

    /**
     * The system back key goes through the same exit confirmation as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
