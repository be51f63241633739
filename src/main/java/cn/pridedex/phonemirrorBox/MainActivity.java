package cn.pridedex.phonemirrorBox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dashboard.FragmentSwitchListener;

/**
 * The launcher activity: the main page and the mirror.
 */
public class MainActivity extends BaseActivity implements FragmentSwitchListener {
    // 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed.
    private int stateValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateValue = 1;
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
    }

    @Override
    protected void onDestroy() {
        stateValue = 6;
        super.onDestroy();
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
    public void onFragmentSelected(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
