/*
 * Shows one medicinal record as a list of labelled rows under a header image. newInstance stores
 * the record as a Parcelable argument, and initView reads it back before initData runs. initData
 * turns each non-blank text field into a MedicalInnerBean row, in a fixed order, and gives the
 * rows to MedicalDetailAdapter along with a header whose image Glide loads by the record's name.
 * The presenter is wired to this view and model but nothing in the class calls it, and the loading
 * and error callbacks do nothing.
 */
package com.renneza.cmai.knowledge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.MedicalDetailAdapter;
import com.renneza.cmai.knowledge.bean.MedicalDetailBean;
import com.renneza.cmai.knowledge.bean.MedicalInnerBean;
import com.renneza.cmai.knowledge.contract.MedicalDetailFContract;
import com.renneza.cmai.knowledge.model.MedicalDetailFModel;
import com.renneza.cmai.knowledge.presenter.MedicalDetailFPresenter;

import java.util.ArrayList;
import java.util.List;

public class MedicalDetailFragment extends BaseFragment<MedicalDetailFPresenter, MedicalDetailFModel> implements MedicalDetailFContract.View {

    private MedicalDetailAdapter adpater;
    private RecyclerView recyclerView;
    /**
     * Record read from the arguments in initView; initData dereferences it for every row, so it
     * must be set before initData runs.
     */
    private MedicalDetailBean detail;

    /**
     * Stores the record under the "detail" key, which initView reads back, so the two keys must
     * stay identical.
     */
    public static Fragment newInstance(MedicalDetailBean detail) {
        MedicalDetailFragment fragment = new MedicalDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_medical_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view) {
        // getArguments() holds the record only when the fragment was built through newInstance;
        // otherwise detail stays null and the first getter in initData fails.
        detail = getArguments().getParcelable("detail");
        initData();
    }

    /**
     * Rows appear in the order of the checks below, and a field yields a row only when
     * hasStringBoolean accepts it, so a record with every field blank shows only the header.
     */
    private void initData() {
        List<MedicalInnerBean> lists = new ArrayList<>();
        if (hasStringBoolean(detail.getPinyin()))
            lists.add(new MedicalInnerBean("拼音", detail.getPinyin()));
        if (hasStringBoolean(detail.getBieming()))
            lists.add(new MedicalInnerBean("别名", detail.getBieming()));
        if (hasStringBoolean(detail.getLaiyuan()))
            lists.add(new MedicalInnerBean("来源", detail.getLaiyuan()));
        // The property row joins two fields with no separator: xingwei "A" and guijing "B" give
        // "AB". A blank guijing adds nothing, while a blank xingwei drops the row even when
        // guijing is set.
        if (hasStringBoolean(detail.getXingwei()))
            lists.add(new MedicalInnerBean("药性", detail.getXingwei() + (hasStringBoolean(detail.getGuijing()) ? detail.getGuijing() : "")));
        if (hasStringBoolean(detail.getGongnengzhuzhi()))
            lists.add(new MedicalInnerBean("功能主治", detail.getGongnengzhuzhi()));
        if (hasStringBoolean(detail.getGejialunshu()))
            lists.add(new MedicalInnerBean("各家论述", detail.getGejialunshu()));
        if (hasStringBoolean(detail.getYongfayongliang()))
            lists.add(new MedicalInnerBean("用法用量", detail.getYongfayongliang()));
        if (hasStringBoolean(detail.getZhuyi()))
            lists.add(new MedicalInnerBean("使用注意", detail.getZhuyi()));
        if (hasStringBoolean(detail.getDuxing()))
            lists.add(new MedicalInnerBean("毒性", detail.getDuxing()));
        if (hasStringBoolean(detail.getPaozhi()))
            lists.add(new MedicalInnerBean("炮制", detail.getPaozhi()));
        if (hasStringBoolean(detail.getHuaxuechengfen()))
            lists.add(new MedicalInnerBean("现代研究", detail.getHuaxuechengfen()));
        if (hasStringBoolean(detail.getFufang()))
            lists.add(new MedicalInnerBean("复方", detail.getFufang()));
        if (hasStringBoolean(detail.getChuchu()))
            lists.add(new MedicalInnerBean("出处", detail.getChuchu()));
        if (hasStringBoolean(detail.getShengjingfenbu()))
            lists.add(new MedicalInnerBean("生境分布", detail.getShengjingfenbu()));
        if (hasStringBoolean(detail.getZaipei()))
            lists.add(new MedicalInnerBean("栽培", detail.getZaipei()));
        if (hasStringBoolean(detail.getYuanxingtai()))
            lists.add(new MedicalInnerBean("原形态", detail.getYuanxingtai()));
        if (hasStringBoolean(detail.getZhuzang()))
            lists.add(new MedicalInnerBean("贮藏", detail.getZhuzang()));
        if (hasStringBoolean(detail.getXingzhuang()))
            lists.add(new MedicalInnerBean("性状", detail.getXingzhuang()));
        if (hasStringBoolean(detail.getJianbie()))
            lists.add(new MedicalInnerBean("鉴别", detail.getJianbie()));
        if (hasStringBoolean(detail.getLinchuangyingyong()))
            lists.add(new MedicalInnerBean("临床应用", detail.getLinchuangyingyong()));
        if (hasStringBoolean(detail.getYaolizuoyong()))
            lists.add(new MedicalInnerBean("药理作用", detail.getYaolizuoyong()));
        if (hasStringBoolean(detail.getZhuyi()))
            lists.add(new MedicalInnerBean("注意", detail.getZhuyi()));
        if (hasStringBoolean(detail.getGuige()))
            lists.add(new MedicalInnerBean("规格", detail.getGuige()));
        if (hasStringBoolean(detail.getZhailu()))
            lists.add(new MedicalInnerBean("摘录", detail.getZhailu()));
        if (hasStringBoolean(detail.getBeizhu()))
            lists.add(new MedicalInnerBean("备注", detail.getBeizhu()));
        // rootView comes from BaseFragment, whereas ReipeDetailFragment looks the list up in the
        // view passed to initView.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        adpater = new MedicalDetailAdapter(R.layout.item_medical_detail, lists);
        // The header is inflated with no parent, so its root layout parameters from the XML are
        // not applied against a container.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_medical_detail, null);
        ImageView iv = headerView.findViewById(R.id.ivImg);
        // The image address is built by concatenating the record's name into a fixed path; a null
        // name becomes the text "null" in that address.
        Glide.with(getActivity()).load("https://cdn.example/img/yaocai_" + detail.getName() + ".jpg").into(iv);
        // Added through the adapter rather than the layout, so the header scrolls with the rows
        // and sits above the first one.
        adpater.addHeaderView(headerView);
        recyclerView.setAdapter(adpater);
    }

    /**
     * Treats null, the empty string and the literal text "null" as missing, so none of them
     * produces a row; a string of only spaces still passes.
     */
    private boolean hasStringBoolean(String str) {
        if (TextUtils.isEmpty(str) || "".equals(str) || "null".equals(str))
            return false;
        return true;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
