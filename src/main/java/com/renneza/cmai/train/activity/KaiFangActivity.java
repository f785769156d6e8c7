/*
 * Lets the user build a prescription as a list of KaiFangBean entries plus two free-text fields,
 * then sends the result back through mRxManager under Constants.KAI_FANG and closes. Entries come
 * from the launching intent, from pasted text that the presenter's turnKaiFang parses and returns
 * to showTurnResult, or from tvAdd as blank rows. Swipe-delete and the add and subtract icons edit
 * the entries in place. The adapter's list is the shared state that every path reads and writes,
 * and initView builds that adapter from the extras read in doBeforeSetcontentView.
 */
package com.renneza.cmai.train.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.baselib.widget.NoScrollSwipeRecyclerView;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.adapter.KaiFangAdapter;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.bean.YaoFangBean;
import com.renneza.cmai.train.contract.KaiFangContract;
import com.renneza.cmai.train.model.KaiFangModel;
import com.renneza.cmai.train.presenter.KaiFangPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class KaiFangActivity extends BaseActivity<KaiFangPresenter, KaiFangModel> implements KaiFangContract.View, View.OnClickListener {

    private EditText etInput;
    private TextView tvClear, tvSubmit, tvSure, tvAdd;

    private NoScrollSwipeRecyclerView recyclerView;
    private KaiFangAdapter adapter;
    private EditText etFufa, etYiZhu;

    /**
     * kaifangList becomes the adapter's backing list, while yongFa and yiZhu only seed the two
     * edit fields; all three are replaced by whatever the intent carries, null included.
     */
    private ArrayList<KaiFangBean> kaifangList;
    private String yongFa, yiZhu = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        //获取带过来的对象和字符串
        kaifangList = getIntent().getParcelableArrayListExtra("kaifangList");
        yongFa = getIntent().getStringExtra("yongFa");
        yiZhu = getIntent().getStringExtra("yiZhu");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kai_fang;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("开具处方");
        // The back arrow posts the current texts and list without the non-empty check that
        // tvSubmit applies, so leaving this way sends the form back even when the list is empty.
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etFufa.getText().toString().trim();
                String yiZhu = etYiZhu.getText().toString().trim();
                List<KaiFangBean> data = adapter.getData();
                YaoFangBean yaoFangBean = new YaoFangBean(content, yiZhu, data);
                mRxManager.post(Constants.KAI_FANG, yaoFangBean);
                finish();
            }
        });

        // This toolbar button closes without posting, so edits made on this screen are not sent
        // back.
        setToolBarViewStubText("案例", R.color.dark_brown_95).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        etInput = (EditText) findViewById(R.id.etInput);
        etFufa = (EditText) findViewById(R.id.etFufa);
        etYiZhu = (EditText) findViewById(R.id.etYiZhu);
        tvClear = (TextView) findViewById(R.id.tvClear);
        tvClear.setOnClickListener(this);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tvSure);
        tvSure.setOnClickListener(this);
        tvAdd = (TextView) findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);

        etFufa.setText(yongFa);
        etYiZhu.setText(yiZhu);

        initRecyclerView();


    }

    /**
     * 加载列表项
     */
    private void initRecyclerView() {

        recyclerView = (NoScrollSwipeRecyclerView) findViewById(R.id.recyclerView);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // A delete item is added only while the list has entries; it is an image-only
                // button 40dp wide that spans the row height.
                if (adapter.getData().size() > 0) {

                    int widths = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    SwipeMenuItem reviewItem = new SwipeMenuItem(mContext)
                            .setImage(R.mipmap.iv_kaifang_delete)
                            .setBackground(R.color.white)
                            .setWidth(widths)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setTextSize(14)
                            .setTextColor(getResources().getColor(R.color.white));
                    rightMenu.addMenuItem(reviewItem);
                }
            }
        };

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // Removes the swiped row from the adapter's backing list; the full refresh rebinds
                // every row, so later positions match the shortened list.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        };
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);


        adapter = new KaiFangAdapter(R.layout.item_kaifang, kaifangList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the current dose once. ivAdd raises it by one with no upper bound, and
                // ivSub lowers it only while it is above zero, so a dose of 0 stays 0 and shows a
                // toast instead of becoming -1.
                int num = KaiFangActivity.this.adapter.getItem(position).getNum();

                if (view.getId() == R.id.ivAdd) {
                    KaiFangActivity.this.adapter.getItem(position).setNum(num + 1);
                } else if (view.getId() == R.id.ivSub) {

                    if (num > 0) {
                        KaiFangActivity.this.adapter.getItem(position).setNum(num - 1);
                    } else {
                        ToastUtil.showTextToas(mContext, "剂量不能小于0");
                    }


                }
                // This runs even when the dose did not change and redraws the whole list.
                KaiFangActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvAdd) {
            // Appends a blank entry with an empty name and dose 0 for the user to fill in.
            adapter.getData().add(new KaiFangBean("", 0));
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tvClear) {
            // Empties the input and restores its hint, which shows the paste format.
            etInput.setText("");
            etInput.setHint("快速识别您的输入信息，可复制粘贴；\n例如 甘草 10g; 柴胡12g");
        } else if (v.getId() == R.id.tvSure) {

            String input = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showTextToas(mContext, "请输入信息");
                return;
            }
            // The presenter does the parsing; its entries come back through showTurnResult and are
            // appended, not substituted.
            mPresenter.turnKaiFang(input);

        } else if (v.getId() == R.id.tvSubmit) {

            //将所有输入的对象传回到上个界面
            String content = etFufa.getText().toString().trim();
            String yiZhu = etYiZhu.getText().toString().trim();
            List<KaiFangBean> data = adapter.getData();
            // Unlike the back arrow and system back, submitting requires at least one entry.
            if (data == null || data.size() <= 0) {
                ToastUtil.showTextToas(mContext, "请输入药方");
                return;
            }
            YaoFangBean yaoFangBean = new YaoFangBean(content, yiZhu, data);
            mRxManager.post(Constants.KAI_FANG, yaoFangBean);
            finish();
        }
    }

    /**
     * 转化出来的结果
     *
     * @param result
     */
    @Override
    public void showTurnResult(BaseBeanResult<List<KaiFangBean>> result) {
        // Clears the input, then appends the parsed entries to the existing list. If the result or
        // its data is null, addAll throws inside the try and the exception is only printed, so the
        // input is already cleared but the list stays unchanged.
        try {
            etInput.setText("");
            etInput.setHint("快速识别您的输入信息，可复制粘贴；\n例如 甘草 10g; 柴胡12g");

            adapter.getData().addAll(result.getData());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * System back behaves like the toolbar arrow: it posts whatever is in the form, an empty list
     * included, before finishing.
     */
    @Override
    public void onBackPressed() {
        String content = etFufa.getText().toString().trim();
        String yiZhu = etYiZhu.getText().toString().trim();
        List<KaiFangBean> data = adapter.getData();
        YaoFangBean yaoFangBean = new YaoFangBean(content, yiZhu, data);
        mRxManager.post(Constants.KAI_FANG, yaoFangBean);
        finish();
    }

    /**
     * This screen does not display errors or loading state; these view callbacks do nothing.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }
}
