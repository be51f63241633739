package app.presentation2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import java.util.Locale;

import app.bluetooth.Resolution;
import app.bluetooth.TurnIconMapper;
import app.dashboard.CustomHudInfoFragment;
import app.hud.HudRenderer;

import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.widget.CustomHudInfoView;

/**
 * HUD screen: a full-screen CustomHudInfoView showing the turn icon, the next road, the trip
 * progress, lyrics and the music block, laid out as saved in the HUD editor.
 */
public class HudPresentation extends BasePresentation implements HudRenderer {
    private final CustomHudInfoView hudView;
    private CustomHudInfoView.HudState hudState;

    public HudPresentation(Context context, Display display) {
        super(context, display);
        setContentView(R.layout.presentation_hud);
        hudView = findViewById(R.id.hud_info);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        hudView.setHudScreen(true);
        hudView.setSubScreenSize(new Resolution(metrics.widthPixels, metrics.heightPixels));
        // The layout saved in the HUD editor, in this display's pixels
        applyHudConfig(CustomHudInfoFragment.loadHudConfig(hudView));
    }

    /** icon is a turn id; dist the text of the next manoeuvre; the rest are seconds and metres. */
    public void updateNavigation(int icon, String dist, int distSecond, int distMeter, int directionDistance) {
        setTurnIcon(icon);
        hudView.setNextRoad(nextRoadText(getContext(), dist, directionDistance));
        hudView.setEntireProgress(progressText(getContext(), distSecond, distMeter));
    }

    public void updateCombine(String singer, String title, int progress, int duration) {
        hudView.setCombineText1(title == null || title.isEmpty() ? singer : singer + " - " + title);

        hudView.setCombineText2(timeText(progress));
    }

    public void setLyrics(String first, String second) {
        hudView.setLyrics(second == null || second.isEmpty() ? first : first + " " + second);
    }

    public void setTurnIcon(int turnId) {
        hudView.setNavTurnIconResource(TurnIconMapper.getIconResId(turnId));
    }

    public void applyHudConfig(CustomHudInfoView.HudState state) {
        hudState = state;
        hudView.restoreState(state, false);
    }

    /** Shows or hides the HUD content; the presentation itself stays on the display. */
    public void setKeepAlive(boolean visible) {
        hudView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void refresh() {
        if (hudState != null) {
            hudView.restoreState(hudState, false);
        }
        hudView.invalidate();
    }

    static String nextRoadText(Context context, String road, int meters) {
        return context.getString(R.string.present_next_road, distanceText(meters), road);
    }

    static String progressText(Context context, int seconds, int meters) {
        return context.getString(R.string.present_progress, (seconds + 59) / 60, distanceText(meters));
    }

    /** 850 gives "850m", 1234 gives "1.2km". */
    static String distanceText(int meters) {
        return meters < 1000 ? meters + "m" : String.format(Locale.US, "%.1fkm", meters / 1000f);
    }

    /** Milliseconds as mm:ss. */
    static String timeText(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
