/*
 * Hosts the app's screens: it inflates the main layout, publishes its drawer in a static field
 * that fragments read, and on a fresh start puts IndexFragment in the container.
 */
package com.renritix.main;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;

import com.SurahMulk.R;

public class Main2Activity extends AppCompatActivity {
    /**
     * The drawer entry that is checked; the shown screen sets it.
     */
    public static int idDrawerSelected;
    public static NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Reassigned on every create, so the static field always points at the newest activity's
        // drawer.
        navigationView = findViewById(R.id.nav_view);
        // On recreation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new IndexFragment())
                    .commit();
        }
    }
}
