/*
 * Shows a Presentation on a secondary display that holds an AdjustSizeView outlining a crop
 * rectangle. The last instance and its view are held in static fields shared by
 * showOnPresentationDisplay, dismissInstance and applyRect, so applyRect does nothing until a
 * presentation has been built. showOnPresentationDisplay dismisses any shown instance, picks a
 * display and constructs a new presentation. The constructor builds the view tree, then
 * updateScaling sets scale factors from the ratio of the target display's real size to the
 * configured resolution. It also loads the saved crop rectangle from settings.
 */
package app.presentation2;

import app.settings.AppContext;
import app.settings.DisplayConfig;
import app.settings.SettingsStore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.customview.AdjustSizeView;

import app.bluetooth.Logger;
import app.bluetooth.Resolution;
import androidx.core.content.res.ResourcesCompat;

/**
 * 测试表盘界面
 */
public class MirrorPresentation extends BasePresentation {

    /**
     * This field is replaced each time showOnPresentationDisplay builds a presentation, even when
     * show() then fails.
     */
    private static MirrorPresentation instance = null;
    /**
     * The view is static so applyRect can reach it without an instance; each new presentation
     * overwrites it.
     */
    private static AdjustSizeView adjustView;

    public MirrorPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        buildLayout(outerContext, display);
    }

    public static void dismissInstance() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
    }

    /**
     * Converts a rect in configured-resolution coordinates to view pixels using the factors from
     * updateScaling. For example, with a horizontal scale of 1.5, left=100 becomes 150. rect must
     * be non-null, since it is dereferenced.
     */
    public static void applyRect(Rect rect){ 
        if(adjustView == null){
            return ;
        } 
        adjustView.updateCropRect(rect.left*adjustView.getScalingW(), 
                rect.top*adjustView.getScalingH(),
                rect.right*adjustView.getScalingW(),
                rect.bottom*adjustView.getScalingH());
    }

    /**
     * Logs the display's id, name, real size, refresh rate and DPI. Returns true only when
     * FLAG_PRESENTATION is set; a null display returns false.
     */
    private static boolean logDisplayInfo(Display display) {
        if (display == null) return false;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        Logger.d("TestPresentation", "printDisplayInfo: " + display.toString());
        Logger.d("TestPresentation", "printDisplayInfo: ID: " + display.getDisplayId());
        Logger.d("TestPresentation", "printDisplayInfo: 名称: " + display.getName());
        Logger.d("TestPresentation", "printDisplayInfo: 分辨率: " + metrics.widthPixels + "x" + metrics.heightPixels + "@" + display.getRefreshRate());
        Logger.d("TestPresentation", "printDisplayInfo: DPI: " + metrics.densityDpi);

        if ((display.getFlags() & Display.FLAG_PRESENTATION) != 0) {
            Logger.w("TestPresentation", "printDisplayInfo: FLAG_PRESENTATION ID=" + display.getDisplayId());
            return true;
        } else {
            return false;
        }
    }

    /**
     * adjustView fills a vertical, centred LinearLayout inside a FrameLayout. updateScaling must
     * run after adjustView is assigned, because it dereferences it.
     */
    private void buildLayout(Context context, Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);  
        adjustView = new AdjustSizeView(context);
        LinearLayout.LayoutParams adjustViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度适配父容器
                ViewGroup.LayoutParams.MATCH_PARENT  // 高度适配父容器
        );
        adjustView.setLayoutParams(adjustViewParams);
        LinearLayout verticalLayout = new LinearLayout(context);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLayout.setGravity(Gravity.CENTER);
        verticalLayout.addView(adjustView);
        FrameLayout rootFrame = new FrameLayout(context);
        int whiteColor = Color.parseColor("#FFFFFF");
        // Both gradient stops parse the same value, so the background renders as one flat colour.
        int grey = Color.parseColor("#FFFFFF");
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        whiteColor,
                        grey
                }
        );
        rootFrame.setBackground(gradientDrawable); 
        rootFrame.addView(verticalLayout);
        setContentView(rootFrame);
        updateScaling();
    }

    /**
     * Dismissing happens outside the lock, before a new display is chosen. Returns true whenever a
     * display was selected, even if construction or show() threw, because the error is only
     * logged.
     */
    public static boolean showOnPresentationDisplay() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        synchronized (MirrorPresentation.class) {
            boolean isPresentationDisplay = false;

            Context context = AppContext.getInstance().getContext();
            DisplayManager displayManager = (DisplayManager) context.getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();
            // The stored id comes from "DashboardSelectionId", defaulting to the application's
            // displayId; DisplayManager.getDisplay returns null for an id it does not know.
            Display presentationDisplay = displayManager.getDisplay(SettingsStore.getInstance().getInt("DashboardSelectionId",
                    MyApplication.getInstance().displayId));
            for (Display display : displays) {
                // If the stored display exists and is valid, the scan stops at once. If it is
                // non-null but invalid and no other match is found, that display is still used.
                if (presentationDisplay != null && presentationDisplay.isValid())
                    break;
                // logDisplayInfo runs first, so every scanned display is logged, including the
                // default one that is then skipped.
                if (logDisplayInfo(display) && display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                    presentationDisplay = display;
                    break;
                }
            }
            if (presentationDisplay != null) {
                try {
                    instance = new MirrorPresentation(context, presentationDisplay);
                    instance.show();
                } catch (Exception | Error e) {
                    Logger.d("TestPresentation", "TestPresentation show Exception=" + e);
                }
                isPresentationDisplay = true;
            }
            return isPresentationDisplay;
        }
    }

    /**
     * The scale is the target display's real size divided by the configured resolution. For
     * example, 1920x1080 over 1280x720 gives 1.5 on both axes. When displayId is -1 or the display
     * is not found, the scale stays 1.
     */
    public void updateScaling() {
        Resolution defaultResolution = DisplayConfig.getInstance().getResolution();
        Resolution wallpaperResolution = defaultResolution;
        if (MyApplication.getInstance().displayId != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DisplayManager displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
                if (displayManager != null) {
                    Display display = displayManager.getDisplay(MyApplication.getInstance().displayId);
                    if (display != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getRealMetrics(metrics);

                        wallpaperResolution = new Resolution(metrics.widthPixels, metrics.heightPixels);
                    }
                }
            }
        }

        // 硬裁剪.
        adjustView.setScalingW(wallpaperResolution.width / (float) defaultResolution.width);
        adjustView.setScalingH(wallpaperResolution.height / (float) defaultResolution.height);
        // The saved rect is in Rect.flattenToString form. An empty string means no saved rect, so
        // null is passed to setFixedCrop.
        String rectStr = SettingsStore.getInstance().getString("DASHBOARD_RECT", "");
        Rect rect = rectStr.isEmpty() ? null : Rect.unflattenFromString(rectStr);
        // Both colour arguments use R.color.bz, and the target display's pixel size is passed as
        // the crop bounds.
        adjustView.setFixedCrop(resolveColor(R.color.bz), resolveColor(R.color.bz), wallpaperResolution.width, wallpaperResolution.height,
                rect);
        adjustView.setBorderPaintStrokeWidth(10);
    }
    
    @Override
    public void show() {
        super.show();
        Logger.i("TestPresentation", "show: =======");
    }
     
    private int resolveColor(int resId) {
        // A null theme means the colour is resolved from the resources without theme attributes.
        return ResourcesCompat.getColor(getResources(), resId, null);
    }  
}
