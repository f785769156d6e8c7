package tmpshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShot {
    static void write(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/shot-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        StubServer server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
        for (String id : System.getProperty("stars", "").split(",")) {
            if (!id.isEmpty()) server.store.toggleStar("13800000001", id.split(":")[0], id.split(":")[1]);
        }
        SPUtils.getInstance().put(Constants.USER_INFO, server.store.publicUser(server.store.users.get("13800000001")).toString());
        for (String name : System.getProperty("shots").split(",")) {
            if (name.equals("MineFragment")) {
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.renneza.cmai.mine.fragment.MineFragment()).commitNow();
                Screens.settle();
                write(host.getWindow().getDecorView(), name);
                continue;
            }
            Activity a = Screens.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.renneza.cmai.mine.activity." + name));
            write(a.getWindow().getDecorView(), name);
        }
        server.stop();
    }
}
