/*
 * Lists the remote-consultation rooms for the logged-in user and opens a meeting room when one is
 * tapped. initView reads the stored user, builds the list, requests permissions and asks the
 * presenter for rooms. The presenter sends its result back to showTeleconsultationResult, which
 * fills the adapter. A tap logs the user into ProfileManager and, only on success, calls
 * MeetingMainActivity.enterRoom with the room number. CallService is started in every onResume and
 * stopped in onDestroy.
 */
package com.tencent.liteav.meeting.mvp.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.trtc.ProfileManager;
import com.tencent.liteav.demo.trtc.R;
import com.tencent.liteav.meeting.mvp.adapter.TeleconsultationAdapter;
import com.tencent.liteav.meeting.mvp.bean.TeleconsultationBean;
import com.tencent.liteav.meeting.mvp.contract.TeleconsultationContract;
import com.tencent.liteav.meeting.mvp.model.TeleconsultationModel;
import com.tencent.liteav.meeting.mvp.presenter.TeleconsultationPresenter;
import com.tencent.liteav.meeting.service.CallService;
import com.tencent.liteav.meeting.ui.MeetingMainActivity;

import java.util.List;

/**
 * 远程会诊
 */
@Route(path = "/meeting/TeleconsultationActivity/")
public class TeleconsultationActivity extends BaseActivity<TeleconsultationPresenter, TeleconsultationModel>
        implements TeleconsultationContract.View {

    /**
     * The list is created once in initRecyclerView and refilled each time the presenter delivers a
     * result.
     */
    private RecyclerView recyclerView;
    private TeleconsultationAdapter teleconsultationAdapter;
    /**
     * Parsed once in initView. The click handler and the login callback both read it, so a null
     * value blocks entering a room.
     */
    private UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teleconsultation;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model before mPresenter.getTeleconsultationList
        // is called later in initView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("远程会诊");

        // The logged-in user is stored as JSON in shared preferences. A missing entry leaves
        // userBean null, and a tapped room is then not entered.
        String userString = SPUtils.getInstance().getString(Constants.USER_INFO);
        userBean = new Gson().fromJson(userString, UserBean.class);

        initRecyclerView();
        initPermission();
        // Runs after initRecyclerView so the adapter exists when showTeleconsultationResult
        // arrives.
        mPresenter.getTeleconsultationList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but CallService.start returns early if the service is already
        // running, so repeated resumes start it only once.
        CallService.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service when this screen is destroyed, pairing with the start in onResume.
        CallService.stop(this);
    }

    private void initRecyclerView() {


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Starts with no data; rows appear only after the presenter's result reaches setList.
        teleconsultationAdapter = new TeleconsultationAdapter(R.layout.item_teleconsultation, null);
        recyclerView.setAdapter(teleconsultationAdapter);

        teleconsultationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The adapter holds only TeleconsultationBean items, so the cast matches what
                // setList stored.
                TeleconsultationBean bean = (TeleconsultationBean) adapter.getItem(position);
                int roomId = bean.getRoomNum();
                if (userBean == null) {
                    return;
                }
                // The numeric user id is turned into a string because both the profile login and
                // enterRoom take string ids.
                String userId = userBean.getId()+"";
                trtcLogin(userId,roomId);
            }
        });
    }

    private void trtcLogin(String userId,int roomNum) {
        // Logs in with the user id and an empty second argument. roomNum is kept only for the
        // success callback.
        ProfileManager.getInstance().login(userId, "", new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Log.i("based", "login:success");
                // userBean is checked again because onSuccess runs later and reads the field as it
                // is then.
                if (userBean != null) {
                    String avatarURL = ProfileManager.getInstance().getUserModel().userAvatar;
                    // The same userId is passed both as the user id and as the display name, with
                    // the avatar taken from the profile after login.
                    MeetingMainActivity.enterRoom(mContext, roomNum, userId, userId, avatarURL, true,true,2,0);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // 登录失败
                Log.i("based", "login:failed:" + msg);
            }
        });
    }

    private void initPermission() {
        // 当安卓版本大于22时，申请存储、麦克风、相机权限
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.permission(PermissionConstants.STORAGE,
                    PermissionConstants.MICROPHONE,
                    PermissionConstants.CAMERA
            ).request();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showTeleconsultationResult(BaseBeanResult<List<TeleconsultationBean>> data) {

        try {

            // A null result leaves the list as it is. A result with a null or empty list empties
            // the adapter, so an empty response clears the old rows.
            if (data != null) {
                if (data.getData() != null && data.getData().size() > 0) {
                    teleconsultationAdapter.setList(data.getData());
                } else {
                    teleconsultationAdapter.getData().clear();
                }
            }
            // Needed after the in-place clear, which does not notify the adapter by itself. Any
            // exception is printed and the list stays unchanged.
            teleconsultationAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
