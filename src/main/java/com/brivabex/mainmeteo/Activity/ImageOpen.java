/*
 * Shows one chart image of a Carta_elemento full screen in landscape, with previous and next
 * buttons that step through the element's URL list by index. changeImg is the one path that moves
 * the index. For a web-view entry it hands off to WebViewOpen. Otherwise it updates the caption
 * and the image, taking the bitmap from the cache directory held in Single when a file for the URL
 * exists and asking ImageLoader to fetch it when none does. The zoom flag set from the options
 * menu takes effect only on the next changeImg call. Sharing copies the cache file of the current
 * image, so it relies on fullUrl being set there first.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.data.ImageLoader;
import com.brivabex.mainmeteo.elements.Carta_elemento;
import com.brivabex.mainmeteo.image.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class ImageOpen extends Activity {
    /**
     * Index into data of the image shown; after onCreate only changeImg changes it, and only when
     * the entry is not a web-view one.
     */
    private int position;
    private Carta_elemento dataComplete;
    private ArrayList<URL> data;
    private ImageLoader imageLoader;
    private TextView dettaglio_carta_txtView;
    /**
     * Cache file location of the image shown, rebuilt by each changeImg call; the share action
     * copies from it.
     */
    private Uri fullUrl;
    private ImageViewTouch mImageView;
    private Bitmap bMap;

    /**
     * When true, setImageBitmapReset gets false as its third argument; the flag is read only when
     * an image is set, so toggling it leaves the image already on screen unchanged.
     */
    private boolean zoomAutomatico = true;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.image_open_menu, menu);
        // The title names the action the item will take, so it states the opposite of the current
        // setting.
        if (zoomAutomatico) {
            menu.findItem(R.id.item1).setTitle("Disabilita zoom automatico");
        } else {
            menu.findItem(R.id.item1).setTitle("Abilita zoom automatico");
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.item1:
            if (zoomAutomatico) {
                item.setTitle("Abilita zoom automatico");
                zoomAutomatico = false;
            } else {
                item.setTitle("Disabilita zoom automatico");
                zoomAutomatico = true;
            }
            break;
        case R.id.item2:

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Header sniffing picks the extension, and the copy's name is appended straight onto
            // the cache path, so a cache file .../12345 shared as PNG becomes
            // .../12345MeteoModels.png.
            File sorgente = new File(fullUrl.toString());
            String ext = getMimeType(sorgente);
            File dest = new File(fullUrl.getPath() + "MeteoModels." + ext);
            try {
                copyFile(sorgente, dest);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy ends the action here, so no share chooser opens.
                return true;
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + dest.getPath()));
            shareIntent.setType("image/*");
            // setting the activity to start
            startActivity(Intent.createChooser(shareIntent, "Condividi carta"));

            break;

        }
        return true;
    }

    /**
     * Caption suffix for the current image: the hours value plus " ore" when the element has
     * hours, otherwise its label; if both lists are empty it keeps whatever it last held.
     */
    String resultString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a Carta_elemento under "data"; a missing "position"
        // means the first image.
        dataComplete = (Carta_elemento) extras.get("data");
        data = dataComplete.getUrlCarta();
        position = getIntent().getIntExtra("position", 0);

        if (dataComplete.getUrlOreCarta().size() > 0) {
            resultString = dataComplete.getUrlOreCarta().get(position).toString() + " ore";
        } else if (dataComplete.getUrlEtichetta().size() > 0) {
            resultString = dataComplete.getUrlEtichetta().get(position);
        }
        setContentView(R.layout.image_open);
        dettaglio_carta_txtView = (TextView) findViewById(R.id.dettaglio_carta_txtView);
        dettaglio_carta_txtView.setText(dataComplete.getNome() + " " + resultString);
        imageLoader = new ImageLoader(getApplicationContext(), 0);
        // Button code 1 keeps the index as given, so this shows the starting image, or opens
        // WebViewOpen if that entry is a web-view one.
        changeImg(position, 1);
        Button buttonPrev = (Button) findViewById(R.id.button_previous);
        Button buttonNext = (Button) findViewById(R.id.button_next);
        buttonPrev.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // changeImg decrements its argument, so this guard keeps the new index at 0 or
                // above.
                if (position > 0) {
                    changeImg(position, 0);
                }
            }
        });
        buttonPrev.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passing 1 with the back code lands on index 0, the first image.
                changeImg(1, 0);
                return false;
            }
        });
        buttonNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 10 images the last index is 9; clicks at 9 are ignored, so changeImg never
                // reaches 10.
                if (position < data.size() - 1) {
                    changeImg(position, 2);
                }
            }
        });
        buttonNext.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passing size - 2 with the forward code lands on the last index: for 10 images, 8
                // + 1 = 9.
                changeImg(data.size() - 2, 2);
                return false;
            }
        });
    }

    /**
     * Copies src byte for byte into dst, creating or overwriting it; both streams are closed in
     * finally even when a read or write throws.
     */
    public void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        try {
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Opens the file, reads up to its first 20 bytes as text, then maps a GIF marker, a JFIF or
     * Exif marker, or a PNG marker in them to an extension.
     */
    public String getMimeType(File file) {

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        String res = "";

        if (fis != null) {
            // Read the file header to guess the image format
            StringBuffer fileContent = new StringBuffer("");

            byte[] buffer = new byte[20];
            try {
                fis.read(buffer);
                fileContent.append(new String(buffer));
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            res = fileContent.toString();
        }
        // If no marker matches, res keeps the header text as read, or stays empty when the file
        // could not be opened.
        if (res.contains("GIF")) {
            res = "gif";
        } else if (res.contains("JFIF") || res.contains("Exif")) {
            res = "jpeg";
        } else if (res.contains("PNG")) {
            res = "png";
        }

        return res;
    }

    /**
     * button 0 steps back, 1 stays and 2 steps forward from the given index. A web-view entry at
     * the new index opens in WebViewOpen, and this screen keeps its image.
     */
    private void changeImg(int position, int button) {
        if (button == 0) {
            position--;
        } else if (button == 2) {
            position++;
        }
        // The web-view list is indexed like data, so it needs an entry for every URL; this path
        // returns before this.position is updated.
        if (dataComplete.getUrlWebViewMode().get(position)) {
            Intent intent = new Intent(this, WebViewOpen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("data", dataComplete);
            intent.putExtra("position", position);
            startActivity(intent);
            return;
        }
        this.position = position;

        // Same caption rule as in onCreate, applied again so the label follows the new index.
        if (dataComplete.getUrlOreCarta().size() > 0) {
            resultString = dataComplete.getUrlOreCarta().get(position).toString() + " ore";
        } else if (dataComplete.getUrlEtichetta().size() > 0) {
            resultString = dataComplete.getUrlEtichetta().get(position);
        }
        URL url = data.get(position);
        dettaglio_carta_txtView = (TextView) findViewById(R.id.dettaglio_carta_txtView);
        dettaglio_carta_txtView.setText(dataComplete.getNome() + " " + resultString);

        mImageView = (ImageViewTouch) findViewById(R.id.ImageView_carta);
        // Cached images are named by the URL's hashCode under the directory held in Single.
        fullUrl = Uri.parse(Single.getInstance().getPath() + "/" + url.hashCode());
        bMap = BitmapFactory.decodeFile(fullUrl.toString());
        // On a cache miss ImageLoader is asked to fill mImageView, and bMap stays null for the
        // call below.
        if (bMap == null) {
            imageLoader.DisplayImage(url.toString(), this, mImageView);
        }
        // The third argument is the inverse of the menu's automatic-zoom flag.
        mImageView.setImageBitmapReset(bMap, 0, !zoomAutomatico);

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    public void onContentChanged() {

        super.onContentChanged();
    }

    private void checkZoom(MenuItem item) {
        if (zoomAutomatico) {
            item.setTitle("Disabilita zoom automatico");
            zoomAutomatico = false;
        } else {
            item.setTitle("Abilita zoom automatico");
            zoomAutomatico = true;
        }
    }

    @Override
    protected void onResume() {
        // A null model list in Single means nothing is loaded, so MainActivity, where the list is
        // loaded, is started.
        if (Single.getInstance().getDataModelList() == null) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
        }
        super.onResume();
    }
}
