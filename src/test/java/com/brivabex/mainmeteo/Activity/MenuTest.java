/*
 * Covers the two menus. The main menu must show nine distinct models, each row with a logo layer
 * and a lens layer over it, a bold-looking title and, for one model, its long description. A
 * model's chart list must show its charts with their own images and open Modello with the tapped
 * chart and its name. Rows are built by calling the adapter's getView directly, so no layout pass
 * is needed.
 */
package com.brivabex.mainmeteo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.TestApp;
import com.brivabex.mainmeteo.elements.Carta_elemento;
import com.brivabex.mainmeteo.elements.Modello_elemento;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
    }

    @Test
    public void mainMenuListsTheNineModelsWithTheirLogos() throws Exception {
        FirstActivity menu = TestApp.loadModels();
        ListView list = (ListView) menu.findViewById(R.id.menu_principale_listView1);
        Map<String, Integer> logos = new HashMap<String, Integer>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            TextView name = (TextView) row.findViewById(R.id.menu_part_titolo_text);
            LayerDrawable image = (LayerDrawable) ((ImageView) row.findViewById(R.id.menu_part_item_image)).getDrawable();
            // Keying by name means the size check of nine below also proves the nine names are
            // distinct; colour reads the centre pixel of the bottom layer.
            logos.put(name.getText().toString(), TestApp.colour(image.getDrawable(0)));
            // The lens lies on top and leaves the logo visible.
            Bitmap lens = ((BitmapDrawable) image.getDrawable(1)).getBitmap();
            // getPixel returns 0 for a fully transparent pixel, so the lens lets the logo show at
            // (24, 24) while (39, 39) is opaque.
            assertEquals(0, lens.getPixel(24, 24));
            assertEquals(0xFF212121, lens.getPixel(39, 39));
            // The title must use a typeface other than the default one.
            assertTrue(name.getTypeface() != Typeface.DEFAULT);
            if (name.getText().toString().equals("ECMWF")) {
                assertEquals("European Centre for Medium-Range Weather Forecasts",
                        ((TextView) row.findViewById(R.id.menu_part_desc_text)).getText().toString());
            }
        }
        assertEquals(9, logos.size());
        assertEquals(Integer.valueOf(0xFF1565C0), logos.get("GFS"));
        assertEquals(Integer.valueOf(0xFFF9A825), logos.get("GME DWD"));
        // With the two names checked by colour, these seven make up all nine entries.
        assertTrue(logos.keySet().containsAll(List.of("ECMWF", "UKMO", "NOGAPS", "JMA", "GEM", "CFS", "LAMMA")));
    }

    @Test
    public void aModelOpensItsChartsAndAChartOpensItsImages() throws Exception {
        MenuModelli charts = TestApp.openModel("GFS");
        Modello_elemento gfs = (Modello_elemento) charts.getIntent().getExtras().get("mainArrayList");
        assertEquals("GFS", charts.getIntent().getStringExtra("nome"));
        assertEquals("GFS", ((TextView) charts.findViewById(R.id.menu_modelli_titolo_texview)).getText().toString());
        ListView list = (ListView) charts.findViewById(R.id.menu_modelli_listView);
        // GFS has three charts; index 1 is the "850 hPa" chart that the rest of this test uses.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("850 hPa", ((TextView) row.findViewById(R.id.menu_modelli_part_desc_text)).getText().toString());
        LayerDrawable image = (LayerDrawable) ((ImageView) row.findViewById(R.id.menu_modelli_part_item_image)).getDrawable();
        assertEquals(0xFF00695C, TestApp.colour(image.getDrawable(0)));

        // tap clicks the item with a freshly built row view, and next then checks that Modello was
        // the activity started.
        TestApp.tap(list, 1);
        Modello modello = TestApp.next(charts, Modello.class);
        // The extra is compared by its URL list, so it must carry the same urls as GFS's chart at
        // index 1.
        assertEquals(gfs.getCartaList().get(1).getUrlCarta(),
                ((Carta_elemento) modello.getIntent().getExtras().get("mainArrayListModello")).getUrlCarta());
        assertEquals("850 hPa", modello.getIntent().getStringExtra("nome"));
    }
}
