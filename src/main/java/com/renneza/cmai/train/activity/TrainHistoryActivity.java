/*
 * Shows the user's training record for one selected year: a total answer count, an average
 * percentage and a paged list of past results. The year starts as the current one. Picking another
 * year in the bottom wheel picker resets paging and reloads both the statistics and the list. The
 * fields page, limit and year are shared by the load-more listener, the year picker and
 * showTrainHistory, which decides from page whether a reply replaces or extends the list. Tapping
 * a row opens its result detail through ARouter, and the toolbar text starts
 * TrainCaseDetailActivity.
 */
package com.renneza.cmai.train.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.BaseTimeUtil;
import com.renneza.cmai.baselib.utils.SpannableUtils;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.adapter.TrainHistoryAdapter;
import com.renneza.cmai.train.bean.TrainHistoryBean;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.contract.TrainHistoryContract;
import com.renneza.cmai.train.model.TrainHistoryModel;
import com.renneza.cmai.train.presenter.TrainHistoryPresenter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class TrainHistoryActivity extends BaseActivity<TrainHistoryPresenter, TrainHistoryModel> implements TrainHistoryContract.View {


    private RecyclerView recyclerView;
    private TextView tvTrainCount;
    private TextView tvRateCount;
    private TextView tvYear;
    private TrainHistoryAdapter adapter;
    /**
     * One-based page counter. Load-more increments it and a year change resets it to 1.
     * showTrainHistory reads it, so it must match the page whose reply is being handled.
     */
    private int page = 1;
    /**
     * Page size, used both in requests and in the end-of-data test.
     */
    private int limit = 10;
    /**
     * Year string sent with both the statistics request and the history request.
     */
    private String year = "";
    private TimePickerView pvTime;
    /**
     * Holds the last picked date so the picker reopens on that year.
     */
    private Calendar selectedDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_history;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("训练记录");
        setToolBarViewStubText("去答题").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(TrainCaseDetailActivity.class);
            }
        });
        // TimeUtils.getNowString uses a year-first pattern by default, so the first four
        // characters are the year.
        year = TimeUtils.getNowString().substring(0, 4);
        tvTrainCount = findViewById(R.id.tvTrainCount);
        tvRateCount = findViewById(R.id.tvRateCount);
        tvYear = findViewById(R.id.tvYear);
        tvYear.setText(year + "年");
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showYearDialog();
            }
        });
        selectedDate = Calendar.getInstance();//获取当前系统的日期
        initRecyclerView();
        // The two requests are independent. Their replies arrive separately in
        // showStatisticsResult and showTrainHistory.
        mPresenter.getStatistics(year);
        mPresenter.getTrainHistory(page, limit, year);
    }

    private void initStatisticsData(TrainStatisticsBean trainStatisticsBean) {
        if(trainStatisticsBean.getAllAnswerCount()!=null){
            // Only the trailing "次" is coloured #666666. For example, a count of 12 gives "12次",
            // length 3, so the span covers [2, 3).
            SpannableString spannableString = SpannableUtils.setDiffColor(mContext, trainStatisticsBean.getAllAnswerCount() + "次", Color.parseColor("#666666"), (trainStatisticsBean.getAllAnswerCount() + "次").length() - 1, (trainStatisticsBean.getAllAnswerCount() + "次").length());
            tvTrainCount.setText(spannableString);
        }else{
            tvTrainCount.setText("0次");
        }
        // The percentage string is parsed as a double, and zero or below shows "0%". Otherwise
        // BigDecimal.floatValue trims trailing zeros, so "85.50" shows as "85.5%".
        if(trainStatisticsBean.getAveragePercentage()!=null&&Double.parseDouble(trainStatisticsBean.getAveragePercentage())>0){
            BigDecimal decimal = new BigDecimal(trainStatisticsBean.getAveragePercentage());
            tvRateCount.setText( decimal.floatValue()+"%");
        }else{
            tvRateCount.setText( "0%");
        }

    }

    /**
     * 选择年
     */
    private void showYearDialog() {
        // Confirming a year formats it with dateFormatY, reloads the statistics, restarts the list
        // at page 1 and remembers the date for the next opening.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    year = BaseTimeUtil.getStringByFormat(date, BaseTimeUtil.dateFormatY);
                    tvYear.setText(year + "年");
                    mPresenter.getStatistics(year);
                    // The page is reset before the request so showTrainHistory replaces the list
                    // instead of appending to it.
                    page = 1;
                    mPresenter.getTrainHistory(page, limit, year);
                    selectedDate.setTime(date);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setLayoutRes(R.layout.pickerview_year, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSure = v.findViewById(R.id.tvSure);
                TextView tvCancel = v.findViewById(R.id.tvCancel);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData reads the wheel's current value and invokes the onTimeSelect
                        // callback above. Cancel only closes the picker.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, false, false, false, false, false}) // 只显示年
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setDate(selectedDate)
                .setGravity(Gravity.CENTER)
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(23)//设置选择项文字尺寸
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setItemVisibleCount(7)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(1.5f)
                .isAlphaGradient(true)//透明度渐变
                .build();

        // Only when the picker has a dialog is its container stretched full width at the bottom,
        // with a slide animation, bottom gravity and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTime.show(tvYear);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        // Starts with no data. showTrainHistory fills the list.
        adapter = new TrainHistoryAdapter(R.layout.item_train_history, null);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request so the reply is treated as a next
                // page and appended.
                page++;
                mPresenter.getTrainHistory(page, limit, year);
            }
        });
        // The id comes from the record at the tapped position in the adapter's current data.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                //跳转训练结果详情
                ARouter.getInstance().build("/train/ResultDetailActivity/").withString("id", adapter.getData().get(position).getId()).navigation();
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
    public void showStatisticsResult(BaseBeanResult<TrainStatisticsBean> result) {
        initStatisticsData(result.getData());
    }

    @Override
    public void showTrainHistory(BaseBeanResult<TrainHistoryBean> result) {
        // An empty or null response on a later page leaves the list as it is and ends paging. On
        // page 1 it clears the list and shows the empty view.
        if (result.getData() != null && result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
            // The first page replaces whatever was listed before, such as records from an earlier
            // year.
            if (page == 1) {
                adapter.getData().clear();
                adapter.setList(result.getData().getRecords());
            } else {
                adapter.addData(result.getData().getRecords());
            }
            // Loading ends once page × limit reaches the total. For example, with limit 10 and
            // total 25: page 2 gives 20, so more can load; page 3 gives 30, so loadMoreEnd(true)
            // stops further loads and hides the end footer.
            if (page * limit >= result.getData().getTotal()) {
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(true);//设置开启加载更多
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            // A full refresh is done after either setList or addData.
            adapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.getLoadMoreModule().loadMoreEnd(true);
                // The empty placeholder is attached only for an empty first page.
                setEmptyView();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }

    }

    /**
     * Builds a new placeholder each time, filling the list area with the empty-case image and
     * text.
     */
    private void setEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.empty_case);
        tvEmpty.setText("暂无训练数据～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }
}
