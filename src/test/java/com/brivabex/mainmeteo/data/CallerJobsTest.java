/*
 * Covers helpers that a caller can use without the screens. These are ParseLink's url lists for
 * current and archived runs and the trace that JSONParserMeteoModels prints while parsing a raw
 * JSON resource. The rest are BitmapUtils.resizeBitmap, Cubic.easeOut and Modello.appendLog. Each
 * check looks at counts and sample entries rather than whole outputs.
 */
package com.brivabex.mainmeteo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.brivabex.mainmeteo.Activity.Modello;
import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.image.demo.BitmapUtils;
import com.brivabex.mainmeteo.image.library.imagezoom.easing.Cubic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calls that the app offers to a caller's own code. */
@RunWith(RobolectricTestRunner.class)
public class CallerJobsTest {

    @Test
    public void parseLinkListsTheRunAndArchiveUrls() {
        // Argument 1 gives 48 urls; the first, the 33rd and the last entries are checked for their
        // hour and path.
        List<String> gfs = ParseLink.getGFS_MeteoFrance_linkList(1);
        assertEquals(48, gfs.size());
        assertEquals("http://modeles.meteociel.fr/modeles/gfs/run/gfs-1-6.png", gfs.get(0));
        assertEquals("http://modeles.meteociel.fr/modeles/gfs/run/gfs-1-204.png", gfs.get(32));
        assertEquals("http://modeles.meteociel.fr/modeles/gfs/run/gfs-1-384.png", gfs.get(47));
        // The archive variant puts the date and the run into the file name, and index 1 holds the
        // second hour of the list.
        assertEquals("http://modeles.meteociel.fr/modeles/gfs/runs/gfs-2012010106-0-12.png",
                ParseLink.getGFS_STORICO_MeteoFrance_linkList(0, "20120101", "06").get(1));
        // The ECMWF lists hold 11 hours each, the last one at 240, for both the current run and
        // the archive.
        List<String> ecmwf = ParseLink.getECMWF_MeteoFrance_linkList("M1");
        assertEquals(11, ecmwf.size());
        assertEquals("http://www.meteociel.fr/modeles/ecmwf/run/ECM1-240.GIF", ecmwf.get(10));
        List<String> archive = ParseLink.getECMWF_STORICO_MeteoFrance_linkList(0, "20120101", "00");
        assertEquals(11, archive.size());
        assertEquals("http://www.meteociel.fr/modeles/ecmwf/runs/2012010100/EC0-240.GIF", archive.get(10));
    }

    @Test
    public void jsonParserPrintsEachChartWithItsOwnUrls() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The parser prints while it is constructed, so System.out is swapped for a buffer and put
        // back in finally even if the constructor throws.
        System.setOut(new PrintStream(out, true));
        try {
            new JSONParserMeteoModels(RuntimeEnvironment.getApplication(), R.raw.filejson);
        } finally {
            System.setOut(console);
        }
        String printed = out.toString();
        assertTrue(printed.contains("JSON nome_modello:ECMWF"));
        // The text between the two chart headers belongs to the first chart, which needs "500 hPa"
        // to be printed before "850 hPa". Each chart must then list only its own urls, and the
        // second must also show hour 24 and webview 0.
        String first = printed.substring(printed.indexOf("nome_carta:500 hPa"), printed.indexOf("nome_carta:850 hPa"));
        String second = printed.substring(printed.indexOf("nome_carta:850 hPa"));
        assertTrue(first.contains("ECM1-24.GIF") && first.contains("ECM1-48.GIF") && !first.contains("ECM0"));
        assertTrue(second.contains("text_url:http://www.meteociel.fr/modeles/ecmwf/run/ECM0-24.GIF") && !second.contains("ECM1"));
        assertTrue(second.contains("ore_url:24") && second.contains("webview_url:0"));
    }

    @Test
    public void resizeBitmapFitsKeepingTheRatio() {
        // resizeBitmap scales by the smaller of the two ratios: 400x200 into 100x100 uses 0.25 and
        // gives 100x50, and 200x300 into 100x400 uses min(0.5, 1.33) = 0.5 and gives 100x150. A
        // bitmap that already fits comes back as the same object.
        Bitmap wide = BitmapUtils.resizeBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(100, wide.getWidth());
        assertEquals(50, wide.getHeight());
        Bitmap tall = BitmapUtils.resizeBitmap(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(50, tall.getWidth());
        assertEquals(100, tall.getHeight());
        Bitmap narrow = BitmapUtils.resizeBitmap(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888), 100, 400);
        assertEquals(100, narrow.getWidth());
        assertEquals(150, narrow.getHeight());
        Bitmap small = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        assertSame(small, BitmapUtils.resizeBitmap(small, 100, 100));
    }

    @Test
    public void cubicEaseOut() {
        // easeOut(t, b, c, d) gives b at t = 0 and b + c at t = d. At half time it gives 2 + 8 *
        // ((0.5 - 1)^3 + 1) = 2 + 0.875 * 8.
        assertEquals(2f, Cubic.easeOut(0, 2, 8, 1), 1e-6);
        assertEquals(2f + 0.875f * 8, Cubic.easeOut(0.5f, 2, 8, 1), 1e-6);
        assertEquals(10f, Cubic.easeOut(4, 2, 8, 4), 1e-6);
    }

    @Test
    public void appendLogAppendsLines() throws Exception {
        // appendLog writes to log.file in an "sdcard" folder under the working directory. The
        // folder must not exist beforehand, so no existing file is touched, and it is removed
        // again afterwards.
        File sdcard = new File("sdcard");
        assertFalse(sdcard.exists());
        sdcard.mkdir();
        try {
            // The activity is made with new, without a lifecycle, since appendLog only writes the
            // file.
            Modello modello = new Modello();
            modello.appendLog("first");
            modello.appendLog("second");
            assertEquals(List.of("first", "second"), Files.readAllLines(new File(sdcard, "log.file").toPath()));
        } finally {
            new File(sdcard, "log.file").delete();
            sdcard.delete();
        }
    }
}
