package com.brivabex.mainmeteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ListView;

import com.brivabex.mainmeteo.Activity.FirstActivity;
import com.brivabex.mainmeteo.Activity.MainActivity;
import com.brivabex.mainmeteo.Activity.MenuModelli;
import com.brivabex.mainmeteo.Activity.Modello;
import com.brivabex.mainmeteo.elements.Carta_elemento;
import com.brivabex.mainmeteo.elements.Modello_elemento;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/**
 * Runs the app from its start as a user does. Every http download goes through a proxy on
 * 127.0.0.1 that serves a red 40x20 PNG for any url, or a 404 for the urls in MISSING.
 */
public class TestApp {
    public static final int RED = 0xFFCC0000;
    public static final List<String> REQUESTED = new CopyOnWriteArrayList<String>();
    public static final Set<String> MISSING = ConcurrentHashMap.newKeySet();
    private static HttpServer proxy;

    /** Starts the proxy once, and forgets the loaded models as a new process does. */
    public static void reset() throws Exception {
        if (proxy == null) {
            BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 40; x++)
                for (int y = 0; y < 20; y++)
                    image.setRGB(x, y, RED);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            final byte[] body = png.toByteArray();
            proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            proxy.createContext("/", exchange -> {
                String url = exchange.getRequestURI().toString();
                REQUESTED.add(url);
                boolean missing = MISSING.contains(url);
                exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                if (!missing) out.write(body);
                out.close();
            });
            proxy.start();
            // The host's native runtime sets up its JNI constants on the first decode of a file,
            // and aborts the JVM when two threads make that first decode at once, as the app's
            // preload and loaders can: the test's own thread makes it first.
            File file = File.createTempFile("first", ".png");
            Files.write(file.toPath(), body);
            BitmapFactory.decodeFile(file.getPath());
            file.delete();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        Single.getInstance().setDataModelList(null);
        MISSING.clear();
    }

    public static int requests(String url) {
        int n = 0;
        for (String u : REQUESTED) if (u.equals(url)) n++;
        return n;
    }

    /** Runs the main looper until the condition holds, for 30 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the app's downloads are over: no preload runs, and every ImageLoader's worker waits
     * on its queue, so no cache file is being emptied or written.
     */
    public static boolean downloadsOver() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String type = thread.getClass().getName();
            if (type.endsWith("Modello$ScaricaTutto")
                    || type.endsWith("ImageLoader$PhotosLoader") && thread.getState() != Thread.State.WAITING)
                return false;
        }
        return true;
    }

    /** The activity that from started last, set up as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Start, then Start pressed; waits for the nine parsers and returns the main menu. */
    public static FirstActivity loadModels() throws Exception {
        final MainActivity main = start();
        main.findViewById(R.id.btn_start).performClick();
        waitFor(() -> Single.getInstance().getDataModelList() != null);
        return next(main, FirstActivity.class);
    }

    public static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    public static MenuModelli openModel(String name) throws Exception {
        FirstActivity menu = loadModels();
        List<Object> models = Single.getInstance().getDataModelList();
        for (int i = 0; i < models.size(); i++) {
            if (((Modello_elemento) models.get(i)).getNomeModello().equals(name)) {
                tap((ListView) menu.findViewById(R.id.menu_principale_listView1), i);
                return next(menu, MenuModelli.class);
            }
        }
        throw new AssertionError(name);
    }

    public static Modello openChart(String model, String chart) throws Exception {
        MenuModelli menu = openModel(model);
        List<Carta_elemento> charts = ((Modello_elemento) menu.getIntent().getExtras().get("mainArrayList")).getCartaList();
        for (int i = 0; i < charts.size(); i++) {
            if (charts.get(i).getNome().equals(chart)) {
                tap((ListView) menu.findViewById(R.id.menu_modelli_listView), i);
                return next(menu, Modello.class);
            }
        }
        throw new AssertionError(chart);
    }

    /** A chart "C" with hour i at http://h/i, each entry for the web view or not as given. */
    public static Carta_elemento carta(boolean... webview) throws Exception {
        Carta_elemento carta = new Carta_elemento();
        carta.setNome("C");
        carta.setUrlCarta(new ArrayList<URL>());
        carta.setUrlOreCarta(new ArrayList<Integer>());
        carta.setUrlEtichetta(new ArrayList<String>());
        carta.setUrlWebViewMode(new ArrayList<Boolean>());
        for (int i = 0; i < webview.length; i++) {
            carta.addUrlCarta(new URL("http://h/" + i));
            carta.addUrlOreCarta(i);
            carta.addUrlWebViewMode(webview[i]);
        }
        return carta;
    }

    /** The screen opened on the chart's first entry. */
    public static <T extends Activity> T open(Class<T> type, Carta_elemento carta) {
        return Robolectric.buildActivity(type, new Intent().putExtra("data", carta)).setup().get();
    }

    public static File cached(Carta_elemento carta, int position) {
        return new File(Single.getInstance().getPath(), String.valueOf(carta.getUrlCarta().get(position).hashCode()));
    }

    /** The centre pixel of a bitmap drawable, or 0. */
    public static int colour(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
