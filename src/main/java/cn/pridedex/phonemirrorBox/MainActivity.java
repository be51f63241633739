/*
 * Runs the launcher screen: onCreate builds the main page, adds the mirror fragment once under a
 * fixed tag into a container that is visible only while a phone is connected, and registers with
 * AppFeatures for box session events. Lifecycle, key, focus, configuration and activity-result
 * callbacks are forwarded to the page object, and so is each session event. Phone connect and
 * disconnect also toggle the mirror container and tell the layout observer. Connect also refreshes
 * the shared settings, the mirror and the car's extra screens. onDestroy undoes the registrations
 * made in onCreate, so the two must stay paired.
 */
package cn.pridedex.phonemirrorBox;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.buffer.AppFeatures;
import app.dashboard.ConnectionFragment;
import app.dashboard.CustomHudInfoFragment;
import app.dashboard.FragmentSwitchListener;
import app.dashboard.PresentationSettingsFragment;
import app.dashboard.ProjectionSettingsFragment;
import app.dashboard.TermsPrivacyFragment;
import app.dashboard2.SettingsViewModel;
import app.dialog.FontScaleFragment;
import app.layout.ActivityVolumeHandler;
import app.layout.GlobalLayoutObserver;
import app.presentation.PresentationManager;
import state.AppState;

/**
 * The launcher activity: the main page (FirstPageExImpl) and, over it while a phone is
 * connected, the mirror (AutoBoxMirrorFragment). The box session's events go to the page.
 */
public class MainActivity extends BaseActivity implements FragmentSwitchListener, AppFeatures.SessionListener {
    /**
     * The tag lets a recreated activity find the mirror fragment that the fragment manager
     * restored, instead of adding a second one.
     */
    private static final String MIRROR_TAG = "AutoBoxMirrorFragment";

    // 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed.
    private int stateValue = 0;
    /**
     * Set in onCreate before any forwarding happens; every callback below dereferences it, so they
     * all rely on onCreate having run.
     */
    private FirstPageBase firstPage;
    /**
     * The container holding the mirror fragment; its visibility follows the phone connection.
     */
    private View mirrorContainer;
    private GlobalLayoutObserver layoutObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateValue = 1;
        setContentView(R.layout.activity_main);
        setupWindow(this, MyApplication.getInstance());

        firstPage = new FirstPageExImpl(this);
        firstPage.initViews();

        mirrorContainer = findViewById(R.id.mirror_container);
        // After recreation the fragment manager restores the mirror itself, so it is added only
        // when the tag finds nothing; commitNow makes it present at once, so later lookups by tag
        // succeed.
        if (getSupportFragmentManager().findFragmentByTag(MIRROR_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mirror_container, new AutoBoxMirrorFragment(), MIRROR_TAG)
                    .commitNow();
        }
        // The initial visibility comes from the stored connection state, so a connection already
        // in place when this activity is created shows the mirror at once.
        mirrorContainer.setVisibility(AppState.getInstance().isConnected() ? View.VISIBLE : View.GONE);

        // The volume handler, layout observer and session listener registered here are each
        // released again in onDestroy.
        ActivityVolumeHandler.getInstance().setActivity(this);
        layoutObserver = new GlobalLayoutObserver(findViewById(android.R.id.content));
        // From here on, session events reach this activity and go to firstPage, which is already
        // initialised above.
        AppFeatures.addListener(this);

        // Links in the main page's layout to the settings pages.
        findViewById(R.id.open_connection).setOnClickListener(v -> openPage(ConnectionFragment.newInstance()));
        findViewById(R.id.open_layout).setOnClickListener(v -> openPage(PresentationSettingsFragment.newInstance()));
        findViewById(R.id.open_projection).setOnClickListener(v -> openPage(ProjectionSettingsFragment.newInstance()));
        findViewById(R.id.open_hud).setOnClickListener(v -> openPage(CustomHudInfoFragment.newInstance()));
        findViewById(R.id.open_terms).setOnClickListener(v -> openPage(new TermsPrivacyFragment()));
        // The font scale page is shown as a dialog fragment, not added over the content view like
        // the settings pages.
        findViewById(R.id.open_font).setOnClickListener(v -> new FontScaleFragment().show(getSupportFragmentManager(), "FontScale"));
    }

    private void openPage(Fragment page) {
        // Pages are added over the whole content view with no back stack entry; onCloseRequested
        // removes them again.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stateValue = 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateValue = 3;
    }

    @Override
    protected void onPause() {
        super.onPause();
        stateValue = 4;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stateValue = 5;
        // The page's stop hook runs after the state has been recorded as 5.
        firstPage.onStopBase();
    }

    @Override
    protected void onDestroy() {
        stateValue = 6;
        // The listeners are removed before the page is destroyed, so no session event is forwarded
        // to a destroyed page.
        AppFeatures.removeListener(this);
        ActivityVolumeHandler.getInstance().clear();
        layoutObserver.release();
        firstPage.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // BaseActivity's override has already re-applied the font scale before the page handles
        // the new configuration.
        firstPage.onConfigChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        firstPage.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page first gets the key as a plain key-down, then, only if that did not consume it,
        // as a generic key event flagged down; if either consumes it, the system default is
        // skipped.
        if (firstPage.onKeyDown(keyCode, event) || firstPage.onKeyEvent(keyCode, event, true)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up goes only through the generic handler, with the flag false.
        if (firstPage.onKeyEvent(keyCode, event, false)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        firstPage.onFocusChanged(hasFocus);
    }

    /** 5 while stopped: layout changes are then ignored. */
    public int getStateValue() {
        return stateValue;
    }

    /** -1 lets the system choose again, before the activity is recreated. */
    public void updateOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    /** A page asks to be closed. */
    @Override
    public void onCloseRequested(Fragment fragment) {
        // State loss is allowed because a page may ask to close after onSaveInstanceState, where a
        // plain commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    // Box session events.

    @Override
    public void onBoxConnected() {
        firstPage.onBoxConnected();
    }

    @Override
    public void onBoxAttached() {
        firstPage.onBoxAttached();
        // After an attach the page also redraws its box icon.
        firstPage.updateBoxIcon();
    }

    @Override
    public void onBoxDisconnect() {
        firstPage.onBoxDisconnect();
    }

    @Override
    public void onShowBoxVersion(String version) {
        firstPage.onShowBoxVersion(version);
    }

    @Override
    public void onBoxCodeChanged(String code) {
        firstPage.onBoxCodeChanged(code);
    }

    @Override
    public void onQrCodeChanged() {
        firstPage.onQrCodeChanged();
    }

    @Override
    public void onBoxUpdate(int percent) {
        firstPage.onBoxUpdate(percent);
    }

    @Override
    public void onConnectionState(int state) {
        firstPage.onConnectionState(state);
    }

    @Override
    public void onPhoneConnecting() {
        firstPage.onPhoneConnecting();
    }

    @Override
    public void onPhoneConnected() {
        firstPage.onPhoneConnected(false);
        mirrorContainer.setVisibility(View.VISIBLE);
        layoutObserver.onPhoneConnectedChanged(true);
        // The mirror re-applies its settings (its observers follow the re-read values) and refreshes.
        MyApplication application = MyApplication.getInstance();
        // The ViewModel comes from the application's single ViewModelStore, so this is the same
        // SettingsViewModel instance that every page observes.
        new ViewModelProvider(application, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(SettingsViewModel.class).refresh();
        AutoBoxMirrorFragment mirror = (AutoBoxMirrorFragment) getSupportFragmentManager().findFragmentByTag(MIRROR_TAG);
        // The tag lookup can return null, so the mirror is refreshed only when it is present.
        if (mirror != null) {
            mirror.refresh();
        }
        // The car's other screens picked in the settings show the phone now (the main screen shares
        // the mirror's GL picture, so after the mirror started).
        PresentationManager.getInstance().showNav(MyApplication.getInstance());
        PresentationManager.getInstance().showHud(MyApplication.getInstance());
    }

    @Override
    public void onPhoneDisconnected() {
        firstPage.onPhoneDisconnected();
        mirrorContainer.setVisibility(View.GONE);
        // Disconnect only hides the mirror and tells the observer; the settings and the car's
        // other screens are left as they are.
        layoutObserver.onPhoneConnectedChanged(false);
    }
}
