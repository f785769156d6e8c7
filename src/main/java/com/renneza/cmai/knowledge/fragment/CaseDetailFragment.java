/*
 * Shows one case record as a scrolling list: a header with the doctor and patient summary, then
 * one label and text row for each filled field of a CaseDetailBean. The bean arrives through the
 * fragment arguments set by newInstance. initView reads it first, and then initRecyclerView builds
 * the rows and adds the header before the adapter is attached. The presenter is wired in
 * initPresenter, but this screen loads nothing itself, so the loading and error callbacks do
 * nothing.
 */
package com.renneza.cmai.knowledge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.utils.SpannableUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.CaseDetailAdapter;
import com.renneza.cmai.knowledge.bean.CaseDetailBean;
import com.renneza.cmai.knowledge.bean.CaseInnerBean;
import com.renneza.cmai.knowledge.contract.CaseDetailFContract;
import com.renneza.cmai.knowledge.model.CaseDetailFModel;
import com.renneza.cmai.knowledge.presenter.CaseDetailFPresenter;

import java.util.ArrayList;

public class CaseDetailFragment extends BaseFragment<CaseDetailFPresenter, CaseDetailFModel> implements CaseDetailFContract.View {

    /**
     * Comes from the "detail" argument in initView. Every later step dereferences it, so it must
     * be non-null.
     */
    private CaseDetailBean detail;
    private RecyclerView recyclerView;
    private CaseDetailAdapter adpater;

    /**
     * Use this factory. initView reads the "detail" key, and a fragment created without these
     * arguments fails there on a null Bundle.
     */
    public static Fragment newInstance(CaseDetailBean detail){
        Fragment fragment = new CaseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail",detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_case_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView(View rootView) {
        detail = getArguments().getParcelable("detail");
        initRecyclerView(rootView);
    }

    private void initRecyclerView(View rootView) {
        // Fields are checked in a fixed order, and only those passing hasStringBoolean become
        // rows, so row order always follows this sequence. Skipped fields leave no gap.
        ArrayList<CaseInnerBean> list = new ArrayList<>();
        if(hasStringBoolean(detail.getZhaiyao())){
            list.add(new CaseInnerBean("摘要",detail.getZhaiyao()));
        }
        if(hasStringBoolean(detail.getZhusu())){
            list.add(new CaseInnerBean("主诉",detail.getZhusu()));
        }
        if(hasStringBoolean(detail.getXianbingshi())){
            list.add(new CaseInnerBean("现病史",detail.getXianbingshi()));
        }
        if(hasStringBoolean(detail.getKexiazheng())){
            list.add(new CaseInnerBean("刻下症",detail.getKexiazheng()));
        }
        if(hasStringBoolean(detail.getJiwangshi())){
            list.add(new CaseInnerBean("既往史",detail.getJiwangshi()));
        }
        if(hasStringBoolean(detail.getGerenshi())){
            list.add(new CaseInnerBean("个人史",detail.getGerenshi()));
        }
        if(hasStringBoolean(detail.getGuominshi())){
            list.add(new CaseInnerBean("过敏史",detail.getGuominshi()));
        }
        if(hasStringBoolean(detail.getHunyushi())){
            list.add(new CaseInnerBean("婚育史",detail.getHunyushi()));
        }
        if(hasStringBoolean(detail.getJiazushi())){
            list.add(new CaseInnerBean("家族史",detail.getJiazushi()));
        }
        if(hasStringBoolean(detail.getTiwen())){
            list.add(new CaseInnerBean("体温",detail.getTiwen()));
        }
        if(hasStringBoolean(detail.getXueya())){
            list.add(new CaseInnerBean("血压",detail.getXueya()));
        }
        if(hasStringBoolean(detail.getHuxi())){
            list.add(new CaseInnerBean("呼吸",detail.getHuxi()));
        }
        if(hasStringBoolean(detail.getShezhi())){
            list.add(new CaseInnerBean("舌质",detail.getShezhi()));
        }
        if(hasStringBoolean(detail.getShetai())){
            list.add(new CaseInnerBean("舌苔",detail.getShetai()));
        }
        if(hasStringBoolean(detail.getMaixiang())){
            list.add(new CaseInnerBean("脉象",detail.getMaixiang()));
        }
        if(hasStringBoolean(detail.getZhuankejiancha())){
            list.add(new CaseInnerBean("专科检查",detail.getZhuankejiancha()));
        }
        if(hasStringBoolean(detail.getFuzhujiancha())){
            list.add(new CaseInnerBean("辅助检查",detail.getFuzhujiancha()));
        }
        if(hasStringBoolean(detail.getBianzhengfenxi())){
            list.add(new CaseInnerBean("辨证分析",detail.getBianzhengfenxi()));
        }
        if(hasStringBoolean(detail.getZhongyizhenduan())){
            list.add(new CaseInnerBean("中医诊断",detail.getZhongyizhenduan()));
        }
        if(hasStringBoolean(detail.getXiyizhenduan())){
            list.add(new CaseInnerBean("西医诊断",detail.getXiyizhenduan()));
        }
        if(hasStringBoolean(detail.getZhongyizhenghou())){
            list.add(new CaseInnerBean("中医证候",detail.getZhongyizhenghou()));
        }
        if(hasStringBoolean(detail.getZhizezhifa())){
            list.add(new CaseInnerBean("治则治法",detail.getZhizezhifa()));
        }
        if(hasStringBoolean(detail.getFangming())){
            list.add(new CaseInnerBean("方名",detail.getFangming()));
        }
        if(hasStringBoolean(detail.getFangjizucheng())){
            list.add(new CaseInnerBean("方剂组成",detail.getFangjizucheng()));
        }
        if(hasStringBoolean(detail.getYongfa())){
            list.add(new CaseInnerBean("用法",detail.getYongfa()));
        }
        if(hasStringBoolean(detail.getQita())){
            list.add(new CaseInnerBean("其他",detail.getQita()));
        }
        if(hasStringBoolean(detail.getYizhu())){
            list.add(new CaseInnerBean("医嘱",detail.getYizhu()));
        }
        if(hasStringBoolean(detail.getBingqingbianhua())){
            list.add(new CaseInnerBean("病情变化",detail.getBingqingbianhua()));
        }
        if(hasStringBoolean(detail.getYuhou())){
            list.add(new CaseInnerBean("预后",detail.getYuhou()));
        }
        if(hasStringBoolean(detail.getAnyu())){
            list.add(new CaseInnerBean("按语",detail.getAnyu()));
        }
        // getOtherJSONObject may be absent. Any exception thrown here is printed and swallowed, so
        // that row is simply left out while the rest of the list still shows.
        try {
            if(hasStringBoolean(detail.getOtherJSONObject().getMingyileian())){
                list.add(new CaseInnerBean("名医类案", detail.getOtherJSONObject().getMingyileian()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The adapter has to exist before addHeaderView runs, because that method adds the header
        // straight onto adpater.
        adpater = new CaseDetailAdapter(R.layout.item_medical_detail,list);
        addHeaderView();
        // The adapter is set after the header is added, so the header comes before the first field
        // row.
        recyclerView.setAdapter(adpater);
    }

    private void addHeaderView(){
        // Inflated with a null parent because the adapter, not a container, will host this view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_case_detail,null);
        TextView tvDoctorName = headerView.findViewById(R.id.tvDoctorName);
        TextView tvKeshi = headerView.findViewById(R.id.tvKeshi);
        TextView tvTime = headerView.findViewById(R.id.tvTime);
        TextView tvPatientName = headerView.findViewById(R.id.tvPatientName);
        TextView tvSex = headerView.findViewById(R.id.tvSex);
        // Only null is checked here, unlike the rows. An empty or "null" string is still shown,
        // and a null value leaves the layout's own text.
        if(detail.getYisheng()!=null){
            String content = "医生姓名:" + detail.getYisheng();
            // Each label prefix is five characters (four characters plus the colon), so the range
            // 5 to content.length() marks just the appended value for the colour. For example, a
            // three-character value gives a length of 8 and colours indices 5 to 8.
            tvDoctorName.setText(SpannableUtils.setDiffColor(getActivity(),content, Color.parseColor("#956640"),5,content.length()));
        }
        if(detail.getKeshi()!=null){
            String content = "所属科室:" + detail.getKeshi();
            tvKeshi.setText(SpannableUtils.setDiffColor(getActivity(),content, Color.parseColor("#956640"),5,content.length()));
        }
        if(detail.getJiuzhenshijian()!=null){
            String content = "就诊时间:" + detail.getJiuzhenshijian();
            tvTime.setText(SpannableUtils.setDiffColor(getActivity(),content, Color.parseColor("#956640"),5,content.length()));
        }
        if(detail.getXingming()!=null){
            String content = "患者姓名:" + detail.getXingming();
            tvPatientName.setText(SpannableUtils.setDiffColor(getActivity(),content, Color.parseColor("#956640"),5,content.length()));
        }
        if(detail.getXingbie()!=null){
            String content = "患者性别:" + detail.getXingbie();
            tvSex.setText(SpannableUtils.setDiffColor(getActivity(),content, Color.parseColor("#956640"),5,content.length()));
        }
        adpater.addHeaderView(headerView);
    }

    /**
     * These view callbacks are left empty because this fragment makes no request of its own.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Returns true only for text that is non-null, non-empty and not the literal string "null".
     * For example, null, "" and "null" give false, while " " gives true because whitespace is not
     * trimmed.
     */
    private boolean hasStringBoolean(String content){
        boolean flag = false;
        if(!TextUtils.isEmpty(content)&&!"".equals(content)&&!"null".equals(content)){
            flag = true;
        }
        return flag;
    }

}
