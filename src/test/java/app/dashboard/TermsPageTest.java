/*
 * Opens the terms and privacy page from MainActivity, checks the address its WebView last loaded,
 * then taps the page's close control and expects the fragment to be removed. The main looper is
 * idled after each click so that the fragment transaction the click queues has run before the
 * fragment manager or the page's state is read.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
public class TermsPageTest {

    @Test
    public void termsPageLoadsItsLocalAddressAndBackClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.open_terms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is found by its type among the attached fragments, not by a tag. get() throws
        // if no such fragment was added, so the test fails at this line.
        TermsPrivacyFragment page = (TermsPrivacyFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TermsPrivacyFragment).findFirst().get();

        WebView web = page.requireView().findViewById(R.id.tv);
        // The address of res/xml/i.xml, without ?lang= (only the vendor's host gets it).
        assertEquals("http://127.0.0.1:8080/terms_privacy.html", shadowOf(web).getLastLoadedUrl());

        // R.id.ce is the page's back control. isAdded() only turns false after the looper has
        // drained the pending removal.
        page.requireView().findViewById(R.id.ce).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());
    }
}
