/*
 * Robolectric end-to-end test of one training round against the stub server. The case screen shows
 * a random seeded case, and seedCase finds that case in train.json by its shown text, so the
 * expected answers come from the seed. Each picker is launched from the intent the case screen
 * started, answered, and its result read back on the case screen. Submitting with tvNext records
 * the attempt on the server and opens the result screen, whose rate the test recomputes from the
 * herb count. The second test covers the submit guard and the confirmation dialog shown on
 * leaving.
 */
package com.renneza.cmai.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.DiseaseSelectActivity;
import com.renneza.cmai.train.activity.FangZhengSelectActivity;
import com.renneza.cmai.train.activity.KaiFangActivity;
import com.renneza.cmai.train.activity.ResultDetailActivity;
import com.renneza.cmai.train.activity.TrainCaseDetailActivity;
import com.renneza.cmai.train.adapter.SearchDiseaseAdapter;
import com.renneza.cmai.train.adapter.SortListViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A random case, answered through the three pickers, submitted and graded by the server. */
@RunWith(RobolectricTestRunner.class)
public class TrainCaseTest {

    /**
     * Lists the channels in the order of the picker's rows, so indexOf maps a case's liujing to
     * its row index.
     */
    private static final List<String> CHANNELS = Arrays.asList("太阳病", "阳明病", "少阳病", "太阴病", "少阴病", "厥阴病");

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

    /** The seeded case whose text is shown. */
    private static JsonObject seedCase(String medicalNotes) {
        // A linear scan over the seeded cases where the first exact match on medicalNotes wins. No
        // match throws an AssertionError that names the text.
        for (JsonElement c : StubServer.seed("train.json").getAsJsonObject().getAsJsonArray("cases")) {
            if (c.getAsJsonObject().get("medicalNotes").getAsString().equals(medicalNotes)) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("not a seeded case: " + medicalNotes);
    }

    private TrainCaseDetailActivity open() {
        return (TrainCaseDetailActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TrainCaseDetailActivity.class));
    }

    @Test
    public void pickPrescribeAndSubmitShowsTheRateTheServerComputed() {
        TrainCaseDetailActivity caseScreen = open();
        // The text on screen tells which seeded case was drawn, since the case is random.
        JsonObject kase = seedCase(Ui.text(caseScreen, R.id.tvContent));
        String jibing = kase.get("jibing").getAsString();

        // The disease: its channel and a hit of the live search.
        Ui.click(caseScreen, R.id.relaDisease);
        DiseaseSelectActivity disease = (DiseaseSelectActivity) Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The channel is picked first because confirm refuses a disease without a channel.
        Ui.row((RecyclerView) disease.findViewById(R.id.recyclerView), CHANNELS.indexOf(kase.get("liujing").getAsString())).performClick();
        ((EditText) disease.findViewById(R.id.etSearch)).setText(jibing);
        Screens.settle();
        RecyclerView hits = disease.findViewById(R.id.recyclerViewDisease);
        SearchDiseaseAdapter hitAdapter = (SearchDiseaseAdapter) hits.getAdapter();
        int hit = 0;
        // This loop has no bound; it relies on jibing being among the search hits.
        while (!hitAdapter.getItem(hit).getName().equals(jibing)) {
            hit++;
        }
        Ui.row(hits, hit).performClick();
        Ui.click(disease, R.id.tvSure);
        // On the case screen tvDisease shows the disease name alone, without the channel.
        assertEquals(jibing, Ui.text(caseScreen, R.id.tvDisease));

        // The formula pattern, from the lettered list.
        Ui.click(caseScreen, R.id.relaBz);
        FangZhengSelectActivity fangZheng = (FangZhengSelectActivity) Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView list = fangZheng.findViewById(R.id.lvSort);
        SortListViewAdapter patterns = (SortListViewAdapter) list.getAdapter();
        int pattern = 0;
        // The same kind of scan, for fangming in the unfiltered list.
        while (!patterns.getItem(pattern).getName().equals(kase.get("fangming").getAsString())) {
            pattern++;
        }
        // Position and id are both set to the matched index.
        list.performItemClick(patterns.getView(pattern, null, list), pattern, pattern);
        assertEquals(kase.get("fangming").getAsString(), Ui.text(caseScreen, R.id.tvBz));

        // The prescription: the case's herbs but its last, and one it lacks.
        Ui.click(caseScreen, R.id.relaKf);
        KaiFangActivity kaiFang = (KaiFangActivity) Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JsonArray herbs = kase.getAsJsonArray("zuchengList");
        StringBuilder pasted = new StringBuilder();
        // Pastes every herb but the last as "name num g；" and then adds 黄芪15g, which the case
        // lacks. With five case herbs that gives four of them plus 黄芪.
        for (int i = 0; i < herbs.size() - 1; i++) {
            JsonObject herb = herbs.get(i).getAsJsonObject();
            pasted.append(herb.get("name").getAsString()).append(' ').append(herb.get("num").getAsInt()).append("g；");
        }
        pasted.append("黄芪15g");
        ((EditText) kaiFang.findViewById(R.id.etInput)).setText(pasted);
        Ui.click(kaiFang, R.id.tvSure);
        ((EditText) kaiFang.findViewById(R.id.etFufa)).setText("水煎服，日一剂");
        Ui.click(kaiFang, R.id.tvSubmit);
        assertTrue(kaiFang.isFinishing());
        // The shown prescription ends with the last pasted herb.
        assertTrue(Ui.text(caseScreen, R.id.tvKaiFang).endsWith("黄芪15g"));

        Ui.click(caseScreen, R.id.tvNext);
        assertTrue(caseScreen.isFinishing());
        // The task centre's "模拟临证" tasks count the answered cases.
        assertEquals(1, server.store.times("13800000001", "train"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultDetailActivity.class.getName(), result.getComponent().getClassName());
        Activity resultScreen = Screens.launch(result);

        // n - 1 of the case's n herbs plus one more: (n - 1) / (n + 1).
        String rate = BigDecimal.valueOf((herbs.size() - 1) * 100L)
                .divide(BigDecimal.valueOf(herbs.size() + 1), 2, RoundingMode.HALF_UP).toPlainString();
        // For example, n = 5 gives 400 / 6 = 66.666…, which HALF_UP at two places makes 66.67, so
        // the text is "匹配率66.67%". Passing through floatValue means a whole rate such as 50.00
        // prints as "50.0".
        assertEquals("匹配率" + new BigDecimal(rate).floatValue() + "%", Ui.text(resultScreen, R.id.tvKf));
        // Both the disease and the pattern were copied from the seed, so both are marked right.
        assertEquals(R.mipmap.iv_train_true, shadowOf(((ImageView) resultScreen.findViewById(R.id.ivDisease)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.iv_train_true, shadowOf(((ImageView) resultScreen.findViewById(R.id.ivBianZheng)).getDrawable()).getCreatedFromResId());
        assertEquals("水煎服，日一剂", Ui.text(resultScreen, R.id.tvYongFa));
    }

    @Test
    public void submitAsksForTheDiseaseFirstAndBackAsksBeforeLeaving() {
        TrainCaseDetailActivity caseScreen = open();
        // tvNext before any pick only shows a toast.
        Ui.click(caseScreen, R.id.tvNext);
        assertEquals("请先选择辨病", ShadowToast.getTextOfLatestToast());

        caseScreen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and keeps the screen open.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(caseScreen.isFinishing());

        caseScreen.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Confirm closes the dialog and finishes the screen.
        dialog.findViewById(R.id.tvSure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(caseScreen.isFinishing());
    }
}
