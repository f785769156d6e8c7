package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;
import com.renneza.cmai.learn.contract.HomeDiseaseFangZhengContract;

import java.util.List;

public class HomeDiseaseFangZhengPresenter extends HomeDiseaseFangZhengContract.Presenter {
    @Override
    public void getFangZhengDetail(String diseaseName,String liuJingName) {
        // diseaseName and liuJingName are passed through to the model unchanged. The whole result goes to
        // the view, and errors arrive only as text.
        mRxManage.add(mModel.getFangZhengDetail(diseaseName,liuJingName).subscribe(new RxSubscriber<BaseBeanResult<List<FangZhengDetailBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<FangZhengDetailBean>> result) {
                mView.showFangZhengDetail(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
