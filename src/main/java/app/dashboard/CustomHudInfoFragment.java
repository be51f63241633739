/*
 * Lets the user lay out and recolor the HUD items (turn icon, next road, route progress, lyrics
 * and the combined card) on a CustomHudInfoView, and stores the result as one JSON string under
 * the "DashboardHudCanvasData" preference. When the view is created it picks the real size of the
 * secondary display if one is known, then, once the view has run its first layout pass, it
 * restores the saved or default state into the editor. Every edit the view reports is pushed to
 * PresentationManager as a live preview. Save serializes the current state and leaves, and pausing
 * hides and dismisses all presentations. loadHudConfig and saveHudConfig must use the same keys
 * and defaults.
 */
package app.dashboard;

import app.settings.SettingsStore;

import android.content.Context;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.presentation.PresentationManager;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.widget.CustomHudInfoView;

import app.bluetooth.Resolution;
import app.bluetooth.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomHudInfoFragment extends KeyAwareFragment {

    /**
     * Assigned in onViewCreated. It is null before then, so every listener below runs only after
     * it exists.
     */
    private CustomHudInfoView hudView;
    private RadioGroup colorRadioGroup;
    // With no secondary display the items are edited at the base size of the HUD canvas, 480x240.
    private Resolution screenSize = new Resolution(480, 240);

    public static CustomHudInfoFragment newInstance() {
        return new CustomHudInfoFragment();
    }


    @Override
    public void onPause() {
        super.onPause();

        //停止展示
        PresentationManager.getInstance().setHudVisible(false);
        PresentationManager.getInstance().dismissAll();
    }

    /**
     * Static, so the stored layout can be read with any CustomHudInfoView instance, which only
     * supplies the default state. An empty or missing preference and a string that is not valid
     * JSON both give hudView.createDefaultState(). Otherwise it returns a new HudState built key
     * by key.
     */
    public static CustomHudInfoView.HudState loadHudConfig(CustomHudInfoView hudView) {
        String jsonStr = SettingsStore.getPreferences().getString("DashboardHudCanvasData", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return hudView.createDefaultState();
        }
        // Only this constructor can throw here. The opt* getters never throw, and a value of the
        // wrong type also falls back to the literal default, so a bad single field does not reset
        // the whole layout.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            CustomHudInfoView.HudState hudState = new CustomHudInfoView.HudState();
            // Each missing key takes the literal default given here, so an older or partial save
            // still loads. Note that the "maxImageSize" key fills maxIconSize.
            hudState.maxIconSize = jsonObject.optInt("maxImageSize", 200);
            // The stored numbers are doubles, so each one is narrowed back to float. saveHudConfig
            // widens the same floats, so values survive a round trip unchanged.
            hudState.maxTextSize = (float) jsonObject.optDouble("maxTextSize", 60);

            hudState.cornerRadius = (float) jsonObject.optDouble("combineCornerRadius", 32);

            hudState.navTurnIconX = (float) jsonObject.optDouble("navTurnIconX", 0);
            hudState.navTurnIconY = (float) jsonObject.optDouble("navTurnIconY", 0);
            hudState.navTurnIconSize = (float) jsonObject.optDouble("navTurnIconSize", 120);
            hudState.navTurnIconColor = jsonObject.optInt("navTurnIconColor", Color.WHITE);
            hudState.drawNavTurnIcon = jsonObject.optBoolean("isDrawNavTurnIcon", true);

            hudState.nextRoadX = (float) jsonObject.optDouble("nextRoadX", 0);
            hudState.nextRoadY = (float) jsonObject.optDouble("nextRoadY", 200);
            hudState.nextRoadColor = jsonObject.optInt("nextRoadColor", Color.WHITE);
            hudState.nextRoadSize = (float) jsonObject.optDouble("nextRoadSize", 20);
            hudState.drawNextRoad = jsonObject.optBoolean("isDrawNextRoad", true);

            hudState.entireProgressX = (float) jsonObject.optDouble("entireProgressX", 0);
            hudState.entireProgressY = (float) jsonObject.optDouble("entireProgressY", 300);
            hudState.entireProgressColor = jsonObject.optInt("entireProgressColor", Color.WHITE);
            hudState.entireProgressSize = (float) jsonObject.optDouble("entireProgressSize", 20);
            hudState.drawEntireProgress = jsonObject.optBoolean("isDrawEntireProgress", true);

            hudState.lyricsX = (float) jsonObject.optDouble("lyricsX", 500);
            hudState.lyricsY = (float) jsonObject.optDouble("lyricsY", 100);
            hudState.lyricsColor = jsonObject.optInt("lyricsColor", Color.WHITE);
            hudState.lyricsSize = (float) jsonObject.optDouble("lyricsSize", 20);
            hudState.drawLyrics = jsonObject.optBoolean("isDrawLyrics", true);

            hudState.combineX = (float) jsonObject.optDouble("combineX", 500);
            hudState.combineY = (float) jsonObject.optDouble("combineY", 100);
            hudState.combineBgColor = jsonObject.optInt("combineBgColor", Color.parseColor("#FFFFFF"));
            hudState.combineText1Color = jsonObject.optInt("combineText1Color", Color.parseColor("#000000"));
            hudState.combineText2Color = jsonObject.optInt("combineText2Color", Color.parseColor("#FF0000"));
            hudState.combineText1Size = (float) jsonObject.optDouble("combineText1Size", 16);
            hudState.combineText2Size = (float) jsonObject.optDouble("combineText2Size", 14);
            hudState.combineImageSize = (float) jsonObject.optDouble("combineImageSize", 20);
            hudState.drawCombine = jsonObject.optBoolean("isDrawCombine", true);
            return hudState;
        } catch (JSONException e) {
            e.printStackTrace();
            return hudView.createDefaultState();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.b_, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //检测是否外屏
        if (MyApplication.getInstance().secondaryDisplayId != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DisplayManager displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                Display secondaryDisplay = displayManager.getDisplay(MyApplication.getInstance().secondaryDisplayId);

                DisplayMetrics outMetrics = new DisplayMetrics();
                if (secondaryDisplay != null) {
                    secondaryDisplay.getRealMetrics(outMetrics);

                    screenSize = new Resolution(outMetrics.widthPixels, outMetrics.heightPixels);
                }
            }
        }


        hudView = view.findViewById(R.id.ek);
        // Runs after the view is attached and laid out. The screen mode and target size are handed
        // to the view before the saved state is applied.
        hudView.post(new Runnable() {
            @Override
            public void run() {
                hudView.setHudScreen(false);
                hudView.setSubScreenSize(screenSize);

                //显示数据
                hudView.restoreState(loadHudConfig(hudView), false);
            }
        });


        colorRadioGroup = view.findViewById(R.id.om);
        //保存
        view.findViewById(R.id.d2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever the view holds now, including unsaved reset or resize edits, and
                // then returns. The cancel button below returns without writing, so the stored
                // layout stays as it was.
                CustomHudInfoView.HudState currentHudState = hudView.getCurrentState();

                saveHudConfig(currentHudState);

                goBack();
            }
        });

        //取消
        view.findViewById(R.id.d1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        //放大
        view.findViewById(R.id.d0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hudView.resizeSelectedItem(true);
            }
        });
        //缩小
        view.findViewById(R.id.d3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hudView.resizeSelectedItem(false);
            }
        });

        //重置
        view.findViewById(R.id.ni).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view changes here. The defaults reach storage only if the user then
                // presses save.
                hudView.restoreState(hudView.createDefaultState(), false);
            }
        });

        // Sets the color of the selected item, then clears the group after 200 ms so the same
        // swatch fires again on the next tap. The clearCheck callback arrives with checkedId -1,
        // which hits the default branch and changes no color.
        colorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.d5:
                        hudView.setSelectedColor(Color.parseColor("#03F4E0"));
                        break;
                    case R.id.d6:
                        hudView.setSelectedColor(Color.parseColor("#673AB7"));
                        break;
                    case R.id.d7:
                        hudView.setSelectedColor(Color.parseColor("#4BFF22"));
                        break;
                    case R.id.d8:
                        hudView.setSelectedColor(Color.parseColor("#E91E1E"));
                        break;
                    case R.id.d9:
                        hudView.setSelectedColor(Color.parseColor("#FFEB3B"));
                        break;
                    case R.id.d_:
                        hudView.setSelectedColor(Color.parseColor("#009688"));
                        break;
                    case R.id.da:
                        hudView.setSelectedColor(Color.parseColor("#9C27B0"));
                        break;
                    case R.id.db:
                        hudView.setSelectedColor(Color.parseColor("#FF5722"));
                        break;
                    case R.id.dc:
                        hudView.setSelectedColor(Color.parseColor("#2196F3"));
                        break;
                    default:
                        break;
                }

                // The Handler is bound to the current thread's looper, the main thread here, so
                // clearCheck runs on the UI thread. Errors are logged rather than thrown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            colorRadioGroup.clearCheck();
                        } catch (Exception | Error e) {
                            Logger.log("CustomHudInfoFragment", "clearCheck Exception=" + e);
                        }
                    }
                }, 200);
            }
        });

        // Each change the view reports is sent to the presentation for a live preview. The API
        // check matches Android's Presentation support, which begins at JELLY_BEAN_MR1, and on
        // older devices editing works without preview.
        hudView.setOnHudStateChangeListener(new CustomHudInfoView.HudStateListener() {
            @Override
            public void onHudStateChanged() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    PresentationManager.getInstance().setHud(hudView.getCurrentState());
                }
            }
        });

        view.findViewById(R.id.hc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A view keeps only one click listener, so this one replaces the empty listener set just
        // above and is the one that runs. It shows or hides the selected item.
        view.findViewById(R.id.hc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hudView.toggleSelectedVisibility();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A null state stores an empty string, which loadHudConfig turns into the view's default
     * state. Every field written here must also be read with the same key in loadHudConfig, or it
     * will silently revert to its default on load.
     */
    public void saveHudConfig(CustomHudInfoView.HudState hudState) {

        if (hudState == null) {
            SettingsStore.getPreferences().putString("DashboardHudCanvasData", "");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Floats are widened to double, while ints and booleans are stored as they are.
            // org.json rejects NaN and infinite doubles with JSONException.
            jsonObject.put("maxImageSize", hudState.maxIconSize);
            jsonObject.put("maxTextSize", hudState.maxTextSize);

            jsonObject.put("combineCornerRadius", hudState.cornerRadius);

            jsonObject.put("navTurnIconX", hudState.navTurnIconX);
            jsonObject.put("navTurnIconY", hudState.navTurnIconY);
            jsonObject.put("navTurnIconSize", hudState.navTurnIconSize);
            jsonObject.put("navTurnIconColor", hudState.navTurnIconColor);
            jsonObject.put("isDrawNavTurnIcon", hudState.drawNavTurnIcon);

            jsonObject.put("nextRoadX", hudState.nextRoadX);
            jsonObject.put("nextRoadY", hudState.nextRoadY);
            jsonObject.put("nextRoadColor", hudState.nextRoadColor);
            jsonObject.put("nextRoadSize", hudState.nextRoadSize);
            jsonObject.put("isDrawNextRoad", hudState.drawNextRoad);

            jsonObject.put("entireProgressX", hudState.entireProgressX);
            jsonObject.put("entireProgressY", hudState.entireProgressY);
            jsonObject.put("entireProgressColor", hudState.entireProgressColor);
            jsonObject.put("entireProgressSize", hudState.entireProgressSize);
            jsonObject.put("isDrawEntireProgress", hudState.drawEntireProgress);

            jsonObject.put("lyricsX", hudState.lyricsX);
            jsonObject.put("lyricsY", hudState.lyricsY);
            jsonObject.put("lyricsColor", hudState.lyricsColor);
            jsonObject.put("lyricsSize", hudState.lyricsSize);
            jsonObject.put("isDrawLyrics", hudState.drawLyrics);

            jsonObject.put("combineX", hudState.combineX);
            jsonObject.put("combineY", hudState.combineY);
            jsonObject.put("combineBgColor", hudState.combineBgColor);
            jsonObject.put("combineText1Color", hudState.combineText1Color);
            jsonObject.put("combineText2Color", hudState.combineText2Color);
            jsonObject.put("combineText1Size", hudState.combineText1Size);
            jsonObject.put("combineText2Size", hudState.combineText2Size);
            jsonObject.put("combineImageSize", hudState.combineImageSize);
            jsonObject.put("isDrawCombine", hudState.drawCombine);

            // Overwrites the whole previous layout in one write.
            SettingsStore.getPreferences().putString("DashboardHudCanvasData", jsonObject.toString());
        } catch (JSONException e) {
            // A non-finite value, for example a NaN lyricsSize, lands here. The empty string then
            // stored makes the next load return defaults for every item, not just the bad one.
            e.printStackTrace();
            SettingsStore.getPreferences().putString("DashboardHudCanvasData", "");
        }
    }
}
