/*
 * Robolectric tests for the graded result screen and the analysis screen it opens, both reading
 * the stub server's seeded record. image() reads the mipmap a drawable was created from, so the
 * right and wrong marks are compared by resource id. The analysis screen is launched from the
 * intent the result screen started, then paged with tvNext: first the disease, then the pattern,
 * then the prescription. The second test shows the server's message for an id it does not know.
 */
package com.renneza.cmai.train;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.baselib.widget.circleprogress.DonutProgress;
import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.ResultDetailActivity;
import com.renneza.cmai.train.activity.TrainAnalyseActivity;
import com.renneza.cmai.train.adapter.YaoFangListAdapter;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A graded record and its step-by-step analysis. The seeded user's record 1 answered the
 * 桂枝汤证 case with the right disease, 麻黄汤证, and 麻黄 桂枝 杏仁 炙甘草: two of seven herbs.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultAnalyseTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Uses the Robolectric drawable shadow's getCreatedFromResId, which gives the resource the
     * image was loaded from.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resultShowsTheGradingAndTheAnalysisStepsThroughIt() {
        // The record id travels as the string extra "id".
        Activity result = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ResultDetailActivity.class).putExtra("id", "1"));
        assertEquals("感冒", Ui.text(result, R.id.tvDisease));
        assertEquals(R.mipmap.iv_train_true, image(result, R.id.ivDisease));
        assertEquals(R.mipmap.iv_train_false, image(result, R.id.ivBianZheng));
        // 2 of 7 herbs is 2 / 7 = 0.285714…, shown as 28.57 with two decimals.
        assertEquals("匹配率28.57%", Ui.text(result, R.id.tvKf));
        // Each herb is followed by a space, the last one included.
        assertEquals("麻黄9g 桂枝6g 杏仁9g 炙甘草3g ", Ui.text(result, R.id.tvKaiFang));

        Ui.click(result, R.id.tvAnalyse);
        // getNextStartedActivity returns the intent tvAnalyse started, and Screens.launch brings
        // that screen up.
        Activity analyse = Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(TrainAnalyseActivity.class, analyse.getClass());
        assertEquals("感冒", Ui.text(analyse, R.id.tvSysResult));
        assertEquals(R.mipmap.iv_train_true, image(analyse, R.id.ivMine));

        Ui.click(analyse, R.id.tvNext);
        // The second page sets the user's pattern against the case's pattern and marks it wrong.
        assertEquals("麻黄汤证", Ui.text(analyse, R.id.tvMineResult));
        assertEquals("桂枝汤证", Ui.text(analyse, R.id.tvSysResult));
        assertEquals(R.mipmap.iv_train_false, image(analyse, R.id.ivMine));

        Ui.click(analyse, R.id.tvNext);
        assertEquals(40, ((IndicatorSeekBar) analyse.findViewById(R.id.indicatorSeekBar)).getProgress());
        // The third page shows the case's own prescription, which has five herbs here while the
        // heading counts seven.
        assertEquals("桂枝9g 芍药9g 生姜9g 大枣4g 炙甘草6g", Ui.text(analyse, R.id.tvSysFangJi));
        YaoFangListAdapter answer = (YaoFangListAdapter) ((RecyclerView) analyse.findViewById(R.id.recyclerViewSys)).getAdapter();
        // In the case's list, row 0, 桂枝, is marked right because the record has it; row 1, 芍药, is
        // marked wrong.
        assertTrue(answer.getItem(0).getRight());
        assertFalse(answer.getItem(1).getRight());
        // The donut holds the same 28.57 as the text, to within 0.001.
        assertEquals(28.57f, ((DonutProgress) analyse.findViewById(R.id.rateProgress)).getProgress(), 0.001f);
    }

    @Test
    public void anUnknownRecordShowsTheServersMessage() {
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ResultDetailActivity.class).putExtra("id", "999"));
        // For id 999 the toast shows the server's message.
        assertEquals("训练记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
