/*
 * Shows the user's growth page: name, growth value, a row of VIP level labels around the current
 * level, and a progress bar with a hint toward the next level. initView binds the views, places
 * the custom top bar under a transparent status bar and asks the presenter for the level table.
 * The presenter answers through showLevelResult, which stores the map in vipMap and only then
 * calls initUserInfo. initUserInfo reads the user from JSON cached in SPUtils and depends on
 * vipMap already being set, so it must run after the level result arrives.
 */
package com.renneza.cmai.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.GrowthContract;
import com.renneza.cmai.mine.model.GrowthModel;
import com.renneza.cmai.mine.presenter.GrowthPresenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description 成长
 */
public class GrowthActivity extends BaseActivity<GrowthPresenter, GrowthModel>
        implements GrowthContract.View, View.OnClickListener {

    private ImageView ivBack;//返回按钮

    //用户基本数据
    private ImageView ivAvatar;//头像
    private TextView tvName;//昵称
    private TextView tvIntegrval;//成长值
    private TextView tvLastTwoVip;//上上级会员
    private TextView tvLastVip;//上级会员
    private TextView tvCurrentVip;//当前level
    private TextView tvNextVip;//下级会员
    private TextView tvNextTwoVip;//下下级会员
    private TextView tvLevelTips;//与xx级会员相差还需xx值

    private ProgressBar progressBar;
    private RelativeLayout relaTop;

    /**
     * Level table from the server, keyed by labels of the form "V" plus a number (e.g. "V3"), each
     * holding the growth value that level requires; filled by showLevelResult.
     */
    private Map<String, Integer> vipMap;
    @Override
    protected boolean hasHeadTitle() {
        return false;
    }

    private List<String> strList = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_growth;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        ivAvatar = findViewById(R.id.ivAvatar);
        tvName = findViewById(R.id.tvName);
        tvIntegrval = findViewById(R.id.tvIntegrval);
        tvLastTwoVip = findViewById(R.id.tvLastTwoVip);
        tvLastVip = findViewById(R.id.tvLastVip);
        tvCurrentVip = findViewById(R.id.tvCurrentVip);
        tvNextVip = findViewById(R.id.tvNextVip);
        tvNextTwoVip = findViewById(R.id.tvNextTwoVip);
        tvLevelTips = findViewById(R.id.tvLevelTips);
        progressBar = findViewById(R.id.progressBar);
        relaTop = findViewById(R.id.relaTop);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)//不调整状态栏色调
                .fitsSystemWindows(false)//不调整（fitsSystemWindows属性原理）
                .titleBar(relaTop)//指定相应的标题栏
                .init();

        // The request goes out last, after every view is bound, because its result writes into
        // those views.
        mPresenter.getLevel();
    }

    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String msg) { }

    @Override
    public void stopLoading() { }

    @Override
    public void showLevelResult(BaseBeanResult<Map<String, Integer>> result) {
        vipMap = result.getData();

        initUserInfo();
    }

    private void initUserInfo() {
        // User data comes from the JSON string cached in SharedPreferences under
        // Constants.USER_INFO, not from the level request.
        String userStr = SPUtils.getInstance().getString(Constants.USER_INFO);
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(userStr, UserBean.class);

        tvName.setText(userBean.getName());
        tvIntegrval.setText(userBean.getGrowthValue() + "");
        tvCurrentVip.setText("V" + userBean.getVipLevel());
        tvNextTwoVip.setText("V" + (userBean.getVipLevel()+2));//下下级会员
        tvNextVip.setText("V" + (userBean.getVipLevel()+1));//下级会员

        //当vip等级大于等于3的时候
        if (userBean.getVipLevel()>=3){
            tvLastTwoVip.setText("V" + (userBean.getVipLevel()-2));//上上级会员
            tvLastVip.setText("V" + (userBean.getVipLevel()-1));//上级会员
        }else if (userBean.getVipLevel()==2){
            tvLastTwoVip.setVisibility(View.GONE);
            tvLastVip.setText("V" + (userBean.getVipLevel()-1));//上级会员
        }else if (userBean.getVipLevel()==1){
            tvLastTwoVip.setVisibility(View.GONE);
            tvLastVip.setVisibility(View.GONE);//上级会员
        }


        //取得相应下一等级会员的成长值
        for (Map.Entry<String, Integer> entry : vipMap.entrySet()) {
            String keyStr = entry.getKey();
            if (keyStr.equals("V" + (userBean.getVipLevel()+1))){
                Integer valueInt = entry.getValue();
                BigDecimal growth = new BigDecimal(userBean.getGrowthValue());
                BigDecimal hundred = new BigDecimal(100);
                // 进度条
                progressBar.setProgress(growth.multiply(hundred).divide(new BigDecimal(valueInt), 0, RoundingMode.DOWN).intValue());
                //与xx级会员相差还需xx值
                tvLevelTips.setText("距"+keyStr+"会员还需" +
                        (new BigDecimal(valueInt).subtract(new BigDecimal(userBean.getGrowthValue()))) +"成长值");
            }
        }


    }

    @Override
    public void onClick(View v) {
        // ivBack is the only view registered with this listener.
        if (v.getId() == R.id.ivBack){//返回按钮
            finish();
        }
    }
}
