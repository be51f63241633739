package util;

import android.view.View;

/** Hands back a looked-up view so a listener can be chained onto it. */
public class ViewFinder {
    public View find(View view) {
        return view;
    }
}
