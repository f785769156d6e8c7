/*
 * Shows one section of a disease detail, picked by an integer type passed in the arguments. Types
 * 0 to 2, 4 and 5 each render one string field of DieaseDetail as HTML text, and type 3 hides the
 * text and fills a table from the bean's acupuncture entries instead. initView does all the work
 * in one pass: it reads the arguments, sets up the table, then switches on the type. Nothing is
 * loaded through the presenter, so the loading and error callbacks are empty.
 */
package com.renneza.cmai.knowledge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.baselib.widget.SmartTable;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.DieaseDetail;
import com.renneza.cmai.knowledge.bean.DieaseDetailBean;
import com.renneza.cmai.knowledge.contract.ReipeDetailFContract;
import com.renneza.cmai.knowledge.model.ReipeDetailFModel;
import com.renneza.cmai.knowledge.presenter.ReipeDetailFPresenter;

import java.util.ArrayList;
import java.util.List;

public class DieaseDetailFragment extends BaseFragment<ReipeDetailFPresenter, ReipeDetailFModel> implements ReipeDetailFContract.View {

    private DieaseDetail dieaseDetail;
    private int type;
    private TextView tvContent;
    private SmartTable<DieaseDetailBean> table;
    private LinearLayout linearTable;
    /**
     * Holds the rows for type 3 and is cleared before each fill, so running initView again does
     * not duplicate rows.
     */
    List<DieaseDetailBean> lists = new ArrayList<>();

    /**
     * Both keys must be set through this factory. initView reads them without checking, and a
     * missing "type" reads as 0.
     */
    public static Fragment getInstance(DieaseDetail dieaseDetail,int type){
        DieaseDetailFragment fragment = new DieaseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dieaseDetail",dieaseDetail);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_diease_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView(View rootView) {
        dieaseDetail = getArguments().getParcelable("dieaseDetail");
        type = getArguments().getInt("type");
        tvContent = rootView.findViewById(R.id.tvContent);
        linearTable = rootView.findViewById(R.id.linearTable);
        table = rootView.findViewById(R.id.table);
        // Table setup runs for every type, even when the table stays hidden, so these lookups need
        // the table view in every layout.
        table.setZoom(false);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        // Clearing both listeners, together with zoom turned off, leaves the table display-only.
        table.setOnColumnClickListener(null);
        table.setOnTouchListener(null);
        // Each text case shows tvContent and hides the table. If the chosen field is empty, the
        // layout's own text stays. A type outside 0 to 5 matches no case and leaves both views as
        // the layout set them.
        switch (type){
            case 0:
                tvContent.setVisibility(View.VISIBLE);
                linearTable.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dieaseDetail.getGaishu())){
                    tvContent.setText(HtmlUtils.getHTMLStr(dieaseDetail.getGaishu()));
                }
                break;
            case 1:
                tvContent.setVisibility(View.VISIBLE);
                linearTable.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dieaseDetail.getZhengzhuang())){
                    tvContent.setText(HtmlUtils.getHTMLStr(dieaseDetail.getZhengzhuang()));
                }
                break;
            case 2:
                tvContent.setVisibility(View.VISIBLE);
                linearTable.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dieaseDetail.getContent())){
                    tvContent.setText(HtmlUtils.getHTMLStr(dieaseDetail.getContent()));
                }
                break;
            case 3:
                tvContent.setVisibility(View.GONE);
                linearTable.setVisibility(View.VISIBLE);
                // A null or empty list leaves the table visible but without data.
                if(dieaseDetail.getZhenjiuList()!=null&&dieaseDetail.getZhenjiuList().size()>0){
                    // The table holds the field lists, filled from zhenjiuList.
                    final List<DieaseDetail.ZhenjiuBean> zhenjiuList = dieaseDetail.getZhenjiuList();
                    this.lists.clear();
                    for(int i=0;i<zhenjiuList.size();i++){
                        // Each entry maps to one table row, with its fields copied in the order
                        // jiuxu, xuewei, wendu, time, remark.
                        this.lists.add(new DieaseDetailBean(zhenjiuList.get(i).getJiuxu(),zhenjiuList.get(i).getXuewei(),zhenjiuList.get(i).getWendu(),zhenjiuList.get(i).getTime(),zhenjiuList.get(i).getRemark()));
                    }
                    table.setData(this.lists);
                }
                break;
            case 4:
                tvContent.setVisibility(View.VISIBLE);
                linearTable.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dieaseDetail.getAijiutihui())){
                    tvContent.setText(HtmlUtils.getHTMLStr(dieaseDetail.getAijiutihui()));
                }
                break;
            case 5:
                tvContent.setVisibility(View.VISIBLE);
                linearTable.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(dieaseDetail.getAnli())){
                    tvContent.setText(HtmlUtils.getHTMLStr(dieaseDetail.getAnli()));
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
