package app.dashboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.bluetooth.CacheCleaner;
import app.bluetooth.Logger;
import app.settings.LanguageProvider;

import cn.pridedex.phonemirrorBox.BaseActivity;
import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;

/**
 * Fragment that displays the terms and privacy page in a WebView
 */
public class TermsPrivacyFragment extends KeyAwareFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout
        return inflater.inflate(R.layout.bl, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    
        Logger.debug("TermsPrivacyFragment", "onViewCreated: ==========");

        // Without focus, the view would not receive key events through its OnKeyListener.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both down and up, so nothing else handles it. goBack runs
                // only on ACTION_UP, once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        goBack();
                    }

                    return true;
                }

                return false;
            }
        });

        // Set up the window appearance
        BaseActivity activity = (BaseActivity)getActivity();
        if (activity != null) {
            activity.setupWindow(getActivity(), MyApplication.getInstance());
        }

        // Initialize the WebView
        WebView webView = view.findViewById(R.id.tv);
        webView.getSettings().setJavaScriptEnabled(true);

        // Look up the terms and privacy URL
        String url = CacheCleaner.getUrl(getContext(),"terms_privacy", R.xml.i);

        // The language query is appended only when the URL contains the host string checked below;
        // every other URL loads unchanged.
        String localizedUrl = url + "?lang=" + LanguageProvider.getLocale().toString();
    
        // Only this host gets the language parameter
        if (url.contains("examplevendor")) {
            webView.loadUrl(localizedUrl);
        }
        else {
            webView.loadUrl(url);
        }

        // Close fragment when the back button is clicked
        view.findViewById(R.id.ce).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
    }

    @Override
    protected void goBack() {
        // Set up the window appearance again before closing
        BaseActivity activity = (BaseActivity)getActivity();
        // setupWindow runs on entry and again on leaving. This override only notifies a
        // FragmentSwitchListener host; with any other host, nothing further happens.
        if (activity != null) {
            activity.setupWindow(getActivity(), MyApplication.getInstance());
        }
        
        // Notify the host that this fragment is done
        if (getContext() instanceof FragmentSwitchListener) {
            ((FragmentSwitchListener) getContext()).onCloseRequested(this);
        }    }
}
