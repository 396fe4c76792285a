/*
 * Covers the Modello screen, which lists one row per hour of a chart. Rows take their text from
 * the chart name with its hour or label. A preload downloads every image into the cache while the
 * rows show the image or keep the stub. A Refresh footer empties the cache and downloads again,
 * and tapping a row opens ImageOpen. TestApp's proxy answers each download with a red 40x20 PNG,
 * or with a 404 for urls placed in MISSING.
 */
package com.brivabex.mainmeteo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.TestApp;
import com.brivabex.mainmeteo.elements.Carta_elemento;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelloTest {
    /**
     * Common prefix of the chart's image urls; each row's url adds its own suffix to it.
     */
    private static final String UKMO = "http://modeles.meteociel.fr/modeles/ukmo/run/UW";

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static int rowColour(View row) {
        return TestApp.colour(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void rowsShowTheDownloadedImagesThatThePreloadCaches() throws Exception {
        // The proxy answers this second url with a 404, so its cache file never appears and its
        // row keeps the stub.
        TestApp.MISSING.add(UKMO + "48-21.GIF");
        final Modello modello = TestApp.openChart("UKMO", "500 hPa");
        final Carta_elemento carta = (Carta_elemento) modello.getIntent().getExtras().get("mainArrayListModello");
        final ListView list = (ListView) modello.findViewById(R.id.list);
        // getCount includes the Refresh footer, so it is subtracted to leave the six hour rows.
        assertEquals(6, list.getCount() - list.getFooterViewsCount());
        assertEquals("500 hPa 24 ore", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("500 hPa 144 ore", ((TextView) row(list, 5).findViewById(R.id.text)).getText().toString());

        // The preload fills the cache; the rows get the downloaded image, or keep the stub.
        TestApp.waitFor(() -> TestApp.cached(carta, 5).exists() && rowColour(list.getChildAt(0)) == TestApp.RED
                && TestApp.downloadsOver());
        for (int i = 0; i < 6; i++) {
            // Every file but the one at index 1, whose url got a 404, must exist.
            assertEquals(i != 1, TestApp.cached(carta, i).exists());
        }
        // The row whose download failed must show this colour, not RED.
        assertEquals(0xFF9E9E9E, rowColour(list.getChildAt(1)));
        // A row drawn now reads the cache file itself.
        int served = TestApp.requests(UKMO + "24-21.GIF");
        // A row built now must decode the cached file: width 40 matches the proxy's image, and the
        // unchanged request count proves no new download.
        ImageView cached = (ImageView) row(list, 0).findViewById(R.id.image);
        assertEquals(40, ((BitmapDrawable) cached.getDrawable()).getBitmap().getWidth());
        assertEquals(served, TestApp.requests(UKMO + "24-21.GIF"));

        // Refresh, below the rows, empties the cache and preloads again.
        Button refresh = (Button) row(list, 6);
        assertEquals("Refresh", refresh.getText().toString());
        refresh.performClick();
        // The first url fetched again shows that the cache was emptied and preloaded anew, and the
        // other conditions wait for that second preload to finish.
        TestApp.waitFor(() -> TestApp.requests(UKMO + "24-21.GIF") > served && TestApp.cached(carta, 5).exists()
                && TestApp.downloadsOver());

        TestApp.tap(list, 2);
        Intent open = shadowOf(modello).getNextStartedActivity();
        assertEquals(ImageOpen.class.getName(), open.getComponent().getClassName());
        // The tapped position goes along with the whole chart under "data", so ImageOpen can start
        // from that hour.
        assertEquals(2, open.getIntExtra("position", -1));
        assertEquals(carta.getUrlCarta(), ((Carta_elemento) open.getExtras().get("data")).getUrlCarta());
    }

    @Test
    public void labelledEntriesShowTheirLabel() throws Exception {
        // JMA's "Riassunto" chart has four entries, and each row shows the chart name with the
        // entry's label instead of an hour.
        Modello modello = TestApp.openChart("JMA", "Riassunto");
        ListView list = (ListView) modello.findViewById(R.id.list);
        assertEquals(4, list.getCount() - list.getFooterViewsCount());
        assertEquals("Riassunto Domani", ((TextView) row(list, 1).findViewById(R.id.text)).getText().toString());
        // The entry at index 3 is not in web view mode.
        assertFalse(((Carta_elemento) modello.getIntent().getExtras().get("mainArrayListModello")).getUrlWebViewMode().get(3));
    }
}
