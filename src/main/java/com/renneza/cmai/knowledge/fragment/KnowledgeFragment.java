/*
 * Builds the knowledge home screen: a search entry that opens the search activity, and a
 * three-column grid of five fixed category tiles. Tapping a tile opens that category's activity,
 * chosen by the tile's position. The list order in initRecyclerView and the position checks in the
 * click listener must stay in step, because that position is the only link between a tile and its
 * screen.
 */
package com.renneza.cmai.knowledge.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.widget.NoScrollRecyclerView;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.activity.AcupunctureActivity;
import com.renneza.cmai.knowledge.activity.BookActivity;
import com.renneza.cmai.knowledge.activity.CaseActivity;
import com.renneza.cmai.knowledge.activity.KnowledgeSearchActivity;
import com.renneza.cmai.knowledge.activity.MedicalActivity;
import com.renneza.cmai.knowledge.activity.ReipeActivity;
import com.renneza.cmai.knowledge.adapter.KnowledgeAdapter;
import com.renneza.cmai.knowledge.bean.KnowledgeBean;
import com.renneza.cmai.knowledge.contract.KnowledgeContract;
import com.renneza.cmai.knowledge.model.KnowledgeModel;
import com.renneza.cmai.knowledge.presenter.KnowledgePresenter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragment extends BaseFragment<KnowledgePresenter, KnowledgeModel> implements KnowledgeContract.View {

    private TextView tvSearch;
    /**
     * Filled only by initRecyclerView and cleared there first, so rebuilding the view does not
     * double the tiles.
     */
    private List<KnowledgeBean> lists = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView(View rootView) {
        tvSearch = rootView.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KnowledgeSearchActivity.class);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Entries are added in this order, and that order fixes each tile's click position from 0
        // to 4.
        lists.clear();
        lists.add(new KnowledgeBean(R.mipmap.iv_medical,"药典"));
        lists.add(new KnowledgeBean(R.mipmap.iv_reipe,"方剂"));
        lists.add(new KnowledgeBean(R.mipmap.iv_book,"书籍"));
        lists.add(new KnowledgeBean(R.mipmap.iv_acupuncture,"针灸"));
        lists.add(new KnowledgeBean(R.mipmap.iv_case,"医案"));
        NoScrollRecyclerView noScrollRecyclerView = rootView.findViewById(R.id.recyclerView);
        // With three columns, the five tiles lay out as a row of three and a row of two.
        noScrollRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        KnowledgeAdapter knowledgeAdapter = new KnowledgeAdapter(R.layout.item_knowledge,lists);
        noScrollRecyclerView.setAdapter(knowledgeAdapter);
        knowledgeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions map one to one onto the entries above: 0 opens MedicalActivity and 4
                // opens CaseActivity. Any other position does nothing, so a sixth tile would need
                // its own branch here.
                if(position==0){
                    startActivity(MedicalActivity.class);
                }else if(position==1){
                    startActivity(ReipeActivity.class);
                }else if(position==2){
                    startActivity(BookActivity.class);
                }else if(position==3){
                    startActivity(AcupunctureActivity.class);
                }else if(position==4){
                    startActivity(CaseActivity.class);
                }
            }
        });
    }

    /**
     * These callbacks are empty because this screen starts no request that reports progress or
     * errors.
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
}
