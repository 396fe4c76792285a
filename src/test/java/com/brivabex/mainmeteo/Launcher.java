/*
 * Starts MainActivity from a launcher intent under Robolectric and prints its title and both
 * button labels, asserting nothing.
 */
package com.brivabex.mainmeteo;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.brivabex.mainmeteo.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part only: starts MainActivity as the launcher does and prints its screen
 * (mvn test -Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        System.out.println(activity.getTitle());
        // The brackets mark where each label starts and ends in the printed line.
        System.out.println("[" + ((Button) activity.findViewById(R.id.btn_start)).getText() + "] ["
                + ((Button) activity.findViewById(R.id.btn_delete_data)).getText() + "]");
    }
}
