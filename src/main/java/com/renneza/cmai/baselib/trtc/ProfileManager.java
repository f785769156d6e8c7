package com.renneza.cmai.baselib.trtc;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;

/**
 * Holds the user for the call pieces. login fills the UserModel from the user stored at sign-in
 * (Constants.USER_INFO) and calls back; without a stored user it fails.
 */
public class ProfileManager {

    private static ProfileManager instance;

    private final UserModel userModel = new UserModel();

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static synchronized ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * Signs userId in for the calls. The signature is token, or the app's own token when token is
     * empty.
     */
    public void login(String userId, String token, ActionCallback callback) {
        UserBean user = new Gson().fromJson(SPUtils.getInstance().getString(Constants.USER_INFO), UserBean.class);
        if (TextUtils.isEmpty(userId) || user == null) {
            callback.onFailed(-1, "未登录");
            return;
        }
        userModel.userId = userId;
        userModel.userSig = TextUtils.isEmpty(token) ? SPUtils.getInstance().getString(Constants.TOKEN) : token;
        userModel.userAvatar = user.getAvatar();
        callback.onSuccess();
    }
}
