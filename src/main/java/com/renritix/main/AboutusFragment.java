/*
 * Shows the about text from the about_text string resource as the fragment's entire view: a bare
 * TextView built in code, not inflated from a layout.
 */
package com.renritix.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SurahMulk.R;

public class AboutusFragment extends Fragment {
    public static AboutusFragment newInstance() {
        return new AboutusFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code, so no layout styling applies; getContext is non-null because onCreateView
        // runs only while the fragment is attached.
        TextView tvAbout = new TextView(getContext());
        tvAbout.setText(R.string.about_text);
        return tvAbout;
    }
}
