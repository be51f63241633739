package androidx.databinding.adapters;

import android.view.View;

/**
 * Stand-in for the data-binding adapters' ViewBindingAdapter
 * (androidx.databinding:databinding-adapters, served by no registry this build reaches): the
 * click setter the bindings call.
 */
public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
