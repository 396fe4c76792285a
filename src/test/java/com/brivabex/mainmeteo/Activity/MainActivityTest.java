/*
 * Drives the start screen through TestApp. It checks the title and button labels, and that Start
 * loads the nine models behind a progress dialog and opens the main menu. It checks that Delete
 * data empties the image cache but keeps the loaded models, and that every screen sends the user
 * back to MainActivity once the shared model list is null. Each test begins from TestApp.reset, so
 * the list starts null and every download goes through the local proxy.
 */
package com.brivabex.mainmeteo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.TestApp;
import com.brivabex.mainmeteo.data.ImageLoader;
import com.brivabex.mainmeteo.elements.Carta_elemento;
import com.brivabex.mainmeteo.elements.Modello_elemento;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Single is shared by the whole process, so the list is forgotten and MISSING is cleared
        // here to keep one test's state out of the next.
        TestApp.reset();
    }

    @Test
    public void startScreenIsTitledWithTheVersion() {
        MainActivity main = TestApp.start();
        assertEquals("Meteo Models v.1.0", main.getTitle().toString());
        assertEquals("Start", ((Button) main.findViewById(R.id.btn_start)).getText().toString());
        assertEquals("Delete data", ((Button) main.findViewById(R.id.btn_delete_data)).getText().toString());
    }

    @Test
    public void startLoadsTheNineModelsBehindTheProgressDialog() throws Exception {
        MainActivity main = TestApp.start();
        main.findViewById(R.id.btn_start).performClick();
        // The Start click is expected to have shown a ProgressDialog, which is the latest dialog
        // the shadow recorded.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Cancelled, the dialog goes, and Start again starts no second load.
        progress.cancel();
        main.findViewById(R.id.btn_start).performClick();
        assertSame(progress, ShadowDialog.getLatestDialog());
        // waitFor keeps running the main looper, so results posted to it by the loading work are
        // delivered; it fails after 30 s.
        TestApp.waitFor(() -> Single.getInstance().getDataModelList() != null);
        assertEquals(9, Single.getInstance().getDataModelList().size());
        assertTrue(!progress.isShowing());
        // next asserts that the started intent targets FirstActivity and builds that activity from
        // it, so the menu is created with the real intent.
        FirstActivity menu = TestApp.next(main, FirstActivity.class);
        assertEquals(9, ((ListView) menu.findViewById(R.id.menu_principale_listView1)).getAdapter().getCount());

        // With a list already loaded, Start opens the main menu at once, from a new start screen too.
        ArrayList<Object> loaded = Single.getInstance().getDataModelList();
        MainActivity again = TestApp.start();
        again.findViewById(R.id.btn_start).performClick();
        TestApp.next(again, FirstActivity.class);
        // The same list object proves the second Start reused the loaded models instead of parsing
        // them again.
        assertSame(loaded, Single.getInstance().getDataModelList());
    }

    @Test
    public void deleteDataEmptiesTheCacheAndKeepsTheModels() throws Exception {
        TestApp.loadModels();
        // Scale 0 gives inSampleSize 1, so images decode at full size. The constructor also
        // records its cache folder in Single, which is read back below.
        ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication(), 0);
        // The proxy answers with its PNG, so getBitmap writes exactly one file into the cache, and
        // the next check expects that count.
        assertNotNull(loader.getBitmap("http://modeles.meteociel.fr/modeles/gfs/run/gfs-0-6.png"));
        File cache = new File(Single.getInstance().getPath());
        assertEquals(1, cache.list().length);

        MainActivity main = TestApp.start();
        main.findViewById(R.id.btn_delete_data).performClick();
        assertEquals(0, cache.list().length);
        // Delete data removes files only: the nine models stay, and Start then starts another
        // activity at once.
        assertEquals(9, Single.getInstance().getDataModelList().size());
        main.findViewById(R.id.btn_start).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachScreenSendsTheUserToTheStartWhenTheListIsGone() throws Exception {
        MenuModelli menu = TestApp.openModel("LAMMA");
        Modello_elemento lamma = (Modello_elemento) menu.getIntent().getExtras().get("mainArrayList");
        Carta_elemento web = lamma.getCartaList().get(0);
        Carta_elemento images = lamma.getCartaList().get(1);
        // The intents pair by index with the screens below, each carrying the extras that screen
        // reads: none for FirstActivity, the menu's own intent for MenuModelli, a chart under
        // "mainArrayListModello" for Modello, and a chart under "data" for ImageOpen and
        // WebViewOpen.
        Intent[] intents = {
                new Intent(), menu.getIntent(),
                new Intent().putExtra("mainArrayListModello", images).putExtra("nome", images.getNome()),
                new Intent().putExtra("data", images), new Intent().putExtra("data", web) };
        Class<?>[] screens = { FirstActivity.class, MenuModelli.class, Modello.class, ImageOpen.class, WebViewOpen.class };
        // Setting the list to null after a chart has been read gives screens that hold valid
        // extras but no shared list, as after the process is recreated.
        Single.getInstance().setDataModelList(null);
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intents[i]).setup().get();
            TestApp.next(screen, MainActivity.class);
        }
    }
}
