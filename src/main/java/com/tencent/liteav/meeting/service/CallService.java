/*
 * Runs a foreground service that logs the current profile user into the Tencent IM SDK and then
 * into TRTCMeeting. onCreate posts the foreground notification, initializes the IM SDK in the main
 * process only, then logs in with the userId and userSig from ProfileManager. The TRTCMeeting
 * login starts only from the IM login's success callback, so a failed IM login leaves the meeting
 * unlogged and shows a toast. start and stop are static helpers used by the activity.
 */
package com.tencent.liteav.meeting.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renneza.cmai.baselib.trtc.ProfileManager;
import com.renneza.cmai.baselib.trtc.UserModel;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.demo.trtc.R;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;

public class CallService extends Service {

    /**
     * Fixed id passed to startForeground, so the service posts the same notification each time it
     * is created.
     */
    private static final int NOTIFICATION_ID = 1001;

    // 腾讯云 SDKAppID
    private static final int SDK_APP_ID = 0;

    /**
     * Returns early if the service is already running, so repeated calls from onResume do not send
     * more start intents.
     */
    public static void start(final Context context) {
        if (ServiceUtils.isServiceRunning(CallService.class)){
            return;
        }

        Intent intent = new Intent(context,CallService.class);
        // From Android O on, a background-started service must be started with
        // startForegroundService and must then call startForeground, which onCreate does.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        }else{
            context.startService(intent);
        }
    }

    public static void stop(final Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and stopped, never bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Called first in onCreate to meet the startForeground requirement that follows
        // startForegroundService.
        startForeground(NOTIFICATION_ID, createForegroundNotification());

        // 仅在主进程初始化 IM SDK
        if (SessionWrapper.isMainProcess(this)) {
            V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();

            v2TIMSDKConfig.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG);

            // The listener only logs connection states and nothing waits on them.
            V2TIMManager.getInstance().initSDK(this, SDK_APP_ID, v2TIMSDKConfig, new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    // 正在连接到腾讯云的服务器
                    Log.i("based", "connecting");
                }

                @Override
                public void onConnectSuccess() {
                    // 已经成功连接
                    Log.i("based", "success");
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    // 连接失败
                    Log.i("based", "failed");
                }

            });


        }

        // Read outside the main-process check, so the IM login below runs in every process that
        // creates this service.
        String userId = ProfileManager.getInstance().getUserModel().userId;
        String userSig = ProfileManager.getInstance().getUserModel().userSig;

        Log.d("Login","login: "+userId);
        // On success the chain goes on to initMeetingData. On error the code and description are
        // shown in a long toast.
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                initMeetingData();
            }
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showLong("登录IM失败，所有功能不可用["+code+"]"+desc);
            }
        });


    }


    private Notification createForegroundNotification() {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Used for the channel on Android O and newer and passed to the builder on all versions.
        String channelId = "notification_channel_id_01";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "TRTC Foreground Service Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("Channel description");
            // Vibration timings in milliseconds: no delay, 1000 on, 500 off, 1000 on.
            long[] vPattern = {0, 1000, 500, 1000};
            notificationChannel.setVibrationPattern(vPattern);
            notificationChannel.enableVibration(true);

            // A null manager skips channel creation, and the notification is still built with this
            // channelId.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        builder = new NotificationCompat.Builder(this, channelId);

        builder.setSmallIcon(R.mipmap.metting_logo);

        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText("正在运行中...");
        builder.setWhen(System.currentTimeMillis());



        return builder.build();

    }

    private void initMeetingData() {

        UserModel userModel = ProfileManager.getInstance().getUserModel();
        // Uses the same SDK_APP_ID and user credentials as the IM login. The callback only logs
        // the message.
        TRTCMeeting.sharedInstance(this).login(SDK_APP_ID, userModel.userId, userModel.userSig, new TRTCMeetingCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Log.i("based", msg);
            }

        });

    }

}
