/*
 * Checks that XMLParserBrivaBex, run under Robolectric on bundled XML resources, turns each tested
 * model file into one model whose charts hold parallel lists of URLs, forecast hours, labels and
 * web view flags. Each test loads a resource through charts and inspects its first chart or two.
 */
package com.brivabex.mainmeteo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.elements.Carta_elemento;
import com.brivabex.mainmeteo.elements.Modello_elemento;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The entry forms that the model files use: series, single hours, labels and web view flags. */
@RunWith(RobolectricTestRunner.class)
public class XMLParserBrivaBexTest {

    /**
     * Builds a parser on the Robolectric application context and fails unless the resource yields
     * exactly one model, so callers can read that model's charts directly.
     */
    private static List<Carta_elemento> charts(int resource) {
        List<Modello_elemento> modelli = new XMLParserBrivaBex(RuntimeEnvironment.getApplication(), resource).getModelli();
        assertEquals(1, modelli.size());
        return modelli.get(0).getCartaList();
    }

    @Test
    public void seriesExpandIntoOneUrlAnHour() {
        Carta_elemento gfs500 = charts(R.xml.filexml).get(0);
        assertEquals(32, gfs500.getUrlCarta().size());
        assertEquals(32, gfs500.getUrlOreCarta().size());
        assertEquals(32, gfs500.getUrlWebViewMode().size());
        // Hour i must be 6 + 6 * i, so the 32 entries run from 6 to 192 in steps of 6; for
        // example, i = 1 gives 12 and a URL ending in gfs-0-12.png.
        for (int i = 0; i < 32; i++) {
            int ora = gfs500.getUrlOreCarta().get(i);
            assertEquals(6 + 6 * i, ora);
            assertEquals("http://modeles.meteociel.fr/modeles/gfs/run/gfs-0-" + ora + ".png", gfs500.getUrlCarta().get(i).toString());
        }
    }

    @Test
    public void singleHoursLabelsAndWebViewFlags() {
        Carta_elemento ukmo = charts(R.xml.filexml3).get(0);
        assertEquals(List.of(24, 48, 72, 96, 120, 144), ukmo.getUrlOreCarta());
        // This chart carries labels instead of hours, so its hours list must be empty.
        Carta_elemento jma = charts(R.xml.filexml7).get(0);
        assertEquals(List.of("Analisi", "Domani", "Dopodomani", "Tra tre giorni"), jma.getUrlEtichetta());
        assertTrue(jma.getUrlOreCarta().isEmpty());
        List<Carta_elemento> lamma = charts(R.xml.filexml10);
        assertEquals(List.of(true, true, true, true, true, true, true, true), lamma.get(0).getUrlWebViewMode());
        // The second chart still has one flag per URL, eight in all, and none of them is true.
        assertEquals(8, lamma.get(1).getUrlWebViewMode().size());
        assertTrue(!lamma.get(1).getUrlWebViewMode().contains(true));
        assertEquals("http://www.lamma.rete.toscana.it/previ/ita/wrf.php?campo=temp&ora=6", lamma.get(0).getUrlCarta().get(0).toString());
    }
}
