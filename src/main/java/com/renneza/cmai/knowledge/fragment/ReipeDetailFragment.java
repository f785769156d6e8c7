/*
 * Shows one prescription record as labelled rows in a list. newInstance stores the record as a
 * Parcelable argument; initView reads it back and builds one ReipeInnerBean per non-blank field,
 * in a fixed order. It then appends a fixed notice row and binds the list to ReipeDetailAdapter,
 * which uses the medicinal detail row layout. The presenter is wired up but never called here, and
 * the loading and error callbacks are empty.
 */
package com.renneza.cmai.knowledge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.ReipeDetailAdapter;
import com.renneza.cmai.knowledge.bean.ReipeDetailBean;
import com.renneza.cmai.knowledge.bean.ReipeInnerBean;
import com.renneza.cmai.knowledge.contract.ReipeDetailFContract;
import com.renneza.cmai.knowledge.model.ReipeDetailFModel;
import com.renneza.cmai.knowledge.presenter.ReipeDetailFPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 药方详情展示
 */
public class ReipeDetailFragment extends BaseFragment<ReipeDetailFPresenter, ReipeDetailFModel> implements ReipeDetailFContract.View {

	private ReipeDetailAdapter adpater;
	private RecyclerView recyclerView;
	/**
	 * Set only in initView from the arguments; each row below reads from it.
	 */
	private ReipeDetailBean detail;

	/**
	 * The "detail" key must match the one initView reads, or the record comes back null.
	 */
	public static Fragment newInstance(ReipeDetailBean bean) {
		ReipeDetailFragment fragment = new ReipeDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("detail", bean);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_reipe_detail;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	protected void initView(View view) {
		// Without arguments from newInstance this is null, and the first getter below fails before
		// any row is built.
		detail = getArguments().getParcelable("detail");
		List<ReipeInnerBean> lists = new ArrayList<>();
		// Each check admits a field only when hasStringBoolean accepts it, and the order of these
		// checks is the order of rows on screen.
		if (hasStringBoolean(detail.getBieming()))
			lists.add(new ReipeInnerBean("别名", detail.getBieming()));
		if (hasStringBoolean(detail.getChufang()))
			lists.add(new ReipeInnerBean("处方", detail.getChufang()));
		if (hasStringBoolean(detail.getGongnengzhuzhi()))
			lists.add(new ReipeInnerBean("功能主治", detail.getGongnengzhuzhi()));
		if (hasStringBoolean(detail.getYongfayongliang()))
			lists.add(new ReipeInnerBean("用法用量", detail.getYongfayongliang()));
		if (hasStringBoolean(detail.getXingzhuang()))
			lists.add(new ReipeInnerBean("性状", detail.getXingzhuang()));
		if (hasStringBoolean(detail.getPaozhi()))
			lists.add(new ReipeInnerBean("炮制", detail.getPaozhi()));
		if (hasStringBoolean(detail.getZhifa()))
			lists.add(new ReipeInnerBean("制法", detail.getZhifa()));
		if (hasStringBoolean(detail.getLaiyuan()))
			lists.add(new ReipeInnerBean("来源", detail.getLaiyuan()));
		if (hasStringBoolean(detail.getLinchuangyingyong()))
			lists.add(new ReipeInnerBean("临床应用", detail.getLinchuangyingyong()));
		if (hasStringBoolean(detail.getYaolizuoyong()))
			lists.add(new ReipeInnerBean("药理作用", detail.getYaolizuoyong()));
		if (hasStringBoolean(detail.getGejialunshu()))
			lists.add(new ReipeInnerBean("各家论述", detail.getGejialunshu()));
		if (hasStringBoolean(detail.getZhuyi()))
			lists.add(new ReipeInnerBean("注意", detail.getZhuyi()));
		if (hasStringBoolean(detail.getGuige()))
			lists.add(new ReipeInnerBean("规格", detail.getGuige()));
		if (hasStringBoolean(detail.getZhuzang()))
			lists.add(new ReipeInnerBean("贮藏", detail.getZhuzang()));
		if (hasStringBoolean(detail.getZhailu()))
			lists.add(new ReipeInnerBean("摘录", detail.getZhailu()));
		if (hasStringBoolean(detail.getBeizhu()))
			lists.add(new ReipeInnerBean("备注", detail.getBeizhu()));
		// This notice row is added unconditionally and last, so the list always has at least one
		// row even when every field is blank.
		lists.add(new ReipeInnerBean("温馨提示", "针刺需要临床证明，请谨慎操作"));
		recyclerView = view.findViewById(R.id.recyclerView);
		// Reuses the item_medical_detail row layout, so a change to that layout affects both
		// detail screens.
		adpater = new ReipeDetailAdapter(R.layout.item_medical_detail, lists);
		recyclerView.setAdapter(adpater);
	}

	/**
	 * null, empty and the literal text "null" all count as missing; whitespace-only text is still
	 * shown.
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
