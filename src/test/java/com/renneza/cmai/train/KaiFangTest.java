/*
 * Robolectric tests for the prescription editor, run against a stub server that is started and
 * logged into per test. Text in etInput becomes herb rows when tvSure is clicked. Rows are then
 * changed through their plus and minus buttons and their swipe menu. tvSubmit posts a YaoFangBean
 * with the etFufa text and the current rows on the bus, then finishes the screen. The second test
 * checks the toast for text with no herb names and the refusal to submit with no rows.
 */
package com.renneza.cmai.train;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.widget.NoScrollSwipeRecyclerView;
import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.KaiFangActivity;
import com.renneza.cmai.train.adapter.KaiFangAdapter;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.bean.YaoFangBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pasted text parsed into herbs, dose plus / minus, swipe to delete, usage, the result posted. */
@RunWith(RobolectricTestRunner.class)
public class KaiFangTest {

    private StubServer server;
    private final RxManager bus = new RxManager();

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        bus.clear();
        server.stop();
    }

    /**
     * Launches the editor directly, with no case screen behind it.
     */
    private KaiFangActivity open() {
        return (KaiFangActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), KaiFangActivity.class));
    }

    /**
     * Writes each herb as its name followed by its num, with spaces between. trim drops the
     * trailing space, so an empty list gives "".
     */
    private static String herbs(List<KaiFangBean> list) {
        StringBuilder sb = new StringBuilder();
        for (KaiFangBean herb : list) {
            sb.append(herb.getName()).append(herb.getNum()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void pastedHerbsAreEditedAndPosted() {
        final List<YaoFangBean> posted = new ArrayList<>();
        bus.on(Constants.KAI_FANG, new Action1<YaoFangBean>() {
            @Override
            public void call(YaoFangBean bean) {
                posted.add(bean);
            }
        });
        KaiFangActivity screen = open();
        ((EditText) screen.findViewById(R.id.etInput)).setText("柴胡12g，黄芩 9克\n半夏9 炙甘草");
        // The input mixes "g", "克", a full-width comma, a newline, a bare space and a herb with no
        // dose. The expected rows show that all four herbs are parsed and that the missing dose
        // becomes 0.
        Ui.click(screen, R.id.tvSure);
        NoScrollSwipeRecyclerView list = screen.findViewById(R.id.recyclerView);
        KaiFangAdapter adapter = (KaiFangAdapter) list.getOriginAdapter();
        assertEquals("柴胡12 黄芩9 半夏9 炙甘草0", herbs(adapter.getData()));
        // The input box is emptied once its text has been parsed.
        assertEquals("", ((EditText) screen.findViewById(R.id.etInput)).getText().toString());

        // Plus on row 0 raises 柴胡 from 12 to 13.
        Ui.row(list, 0).findViewById(R.id.ivAdd).performClick();
        // etNum refuses focus, so the dose changes only through the buttons.
        assertFalse(Ui.row(list, 0).findViewById(R.id.etNum).requestFocus()); // the dose is shown, not typed
        Ui.row(list, 3).findViewById(R.id.ivSub).performClick();
        // Row 3, 炙甘草, is already 0; minus shows this toast and the dose stays 0, as the later list
        // shows.
        assertEquals("剂量不能小于0", ShadowToast.getTextOfLatestToast());
        // The row's swipe menu: its delete item.
        ((ViewGroup) Ui.row(list, 1).findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        // Deleting row 1 removes 黄芩 and keeps the other rows in order, along with the +1 already
        // added to 柴胡.
        assertEquals("柴胡13 半夏9 炙甘草0", herbs(adapter.getData()));

        ((EditText) screen.findViewById(R.id.etFufa)).setText("水煎服");
        // Submit reads etFufa at the moment of the click.
        Ui.click(screen, R.id.tvSubmit);
        assertEquals(1, posted.size());
        assertEquals("水煎服", posted.get(0).getFuFa());
        // The posted bean carries the same rows the adapter held after the edits.
        assertEquals("柴胡13 半夏9 炙甘草0", herbs(posted.get(0).getKaiFangBeans()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void textWithoutHerbsShowsTheServersMessage() {
        KaiFangActivity screen = open();
        ((EditText) screen.findViewById(R.id.etInput)).setText("10g 12g");
        // "10g 12g" has doses but no names, and the toast shows the message the server returned.
        Ui.click(screen, R.id.tvSure);
        assertEquals("未识别到药材，请按“药名 剂量”输入，如 甘草 10g", ShadowToast.getTextOfLatestToast());
        // With no rows parsed, submit is refused with a toast of its own.
        Ui.click(screen, R.id.tvSubmit);
        assertEquals("请输入药方", ShadowToast.getTextOfLatestToast());
    }
}
