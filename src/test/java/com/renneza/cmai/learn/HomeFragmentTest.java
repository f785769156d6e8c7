/*
 * Robolectric tests of the disease search on the main screen's first tab. A hot list shows before
 * typing, and results replace it while text is typed. The local history is kept in
 * LearnSearchDaoUtils, apart from the knowledge base's store, and a tapped result opens the
 * disease screen. Text is entered key by key so the screen reacts as it would to a keyboard.
 */
package com.renneza.cmai.learn;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.baselib.greendao.SearchBean;
import com.renneza.cmai.baselib.greendao.SearchDaoUtils;
import com.renneza.cmai.learn.activity.HomeDiseaseActivity;
import com.renneza.cmai.learn.greendao.LearnSearchDaoUtils;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding a disease on the clinical-learning tab, tab 0 of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The clinical-learning tab (tab 0) of the main screen. */
    private static View host() {
        // Screens.tab(0) gives the fragment; each test reads its views from this root.
        return Screens.tab(0).getView();
    }

    /** Types text key by key at the cursor, as the keyboard does. */
    private static void type(EditText editText, String text) {
        // Each character is inserted at the cursor and then settled, so a search triggered by a
        // text change runs once per key, for example five inserts for 风寒 感冒.
        for (char c : text.toCharArray()) {
            editText.getText().insert(editText.getSelectionEnd(), String.valueOf(c));
            Screens.settle();
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads names from the row views currently attached, so only laid-out rows count.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvDiseaseName)).getText().toString());
        }
        return names;
    }

    private List<String> history(List<SearchBean> beans) {
        List<String> names = new ArrayList<>();
        for (SearchBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    public void typingFindsDiseasesTheSearchIsKeptAndAHitOpensTheDisease() {
        View root = host();
        assertEquals(Arrays.asList("风寒感冒", "头痛", "咳嗽", "失眠"), names(root.findViewById(R.id.recyclerViewHot)));

        EditText etSearch = root.findViewById(R.id.etSearch);
        // The space typed into 风寒 感冒 still finds 风寒感冒, while the box and the stored history keep
        // the text as typed.
        type(etSearch, "风寒 感冒");
        assertEquals("风寒 感冒", etSearch.getText().toString());
        RecyclerView results = root.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, results.getVisibility());
        // While there are results the hot section is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.linearHot).getVisibility());
        assertEquals(Collections.singletonList("风寒感冒"), names(results));

        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals(Collections.singletonList("风寒 感冒"), history(new LearnSearchDaoUtils(app).queryAllSearchBean()));

        // The tap opens the disease by name and id, and also empties the search box.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeDiseaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("风寒感冒", next.getStringExtra("diseaseName"));
        assertEquals("1", next.getStringExtra("diseaseId"));
        assertEquals("", etSearch.getText().toString());
    }

    @Test
    public void aSearchWithoutHitsShowsTheEmptyTextAndIsNotKept() {
        View root = host();
        EditText etSearch = root.findViewById(R.id.etSearch);
        type(etSearch, "骨折");
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        TextView empty = root.findViewById(R.id.tv_empty);
        // With no hits the empty view shows its text and nothing is written to the history.
        assertEquals("未搜索到疾病", empty.getText().toString());
        assertTrue(new LearnSearchDaoUtils(app).queryAllSearchBean().isEmpty());
    }

    @Test
    public void historyIsKeptApartFromTheKnowledgeBaseAndClearEmptiesIt() {
        // Inserted before the tab's view is read, so the history section starts filled. The
        // knowledge-base store must stay empty, which shows the two histories are separate.
        new LearnSearchDaoUtils(app).insertSearch(new SearchBean("头痛"));
        View root = host();
        assertTrue(new SearchDaoUtils(app).queryAllSearchBean().isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.linearHistory).getVisibility());
        assertEquals(Collections.singletonList("头痛"), names(root.findViewById(R.id.recyclerViewHistory)));

        // Clear hides the whole history section and empties the store.
        root.findViewById(R.id.tvClear).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.linearHistory).getVisibility());
        assertTrue(new LearnSearchDaoUtils(app).queryAllSearchBean().isEmpty());
    }
}
