/*
 * Stand-in for Tencent TRTC meeting component (com.tencent.liteav.meeting.ui): the real meeting
 * screen needs the TRTC native SDK and Tencent's cloud, which the JVM lacks. enterRoom opens a plain
 * screen that shows the room number and the user, with a button to leave (camera, audio and
 * quality have nothing to act on).
 */
package com.tencent.liteav.meeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MeetingMainActivity extends Activity {

    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_USER_NAME = "user_name";

    public static void enterRoom(Context context, int roomId, String userId, String userName, String userAvatar,
                                 boolean openCamera, boolean openAudio, int audioQuality, int videoQuality) {
        Intent intent = new Intent(context, MeetingMainActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_USER_NAME, userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(text("房间号：" + intent.getIntExtra(KEY_ROOM_ID, 0)));
        layout.addView(text("用户：" + intent.getStringExtra(KEY_USER_NAME)));
        layout.addView(text("（视频会议需腾讯云 TRTC，此处为替身）"));
        Button leave = new Button(this);
        leave.setText("离开会议");
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(leave);
        setContentView(layout);
    }

    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        return view;
    }
}
