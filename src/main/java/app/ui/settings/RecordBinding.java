/*
 * Abstract data-binding base for a recording screen, holding an icon, a stop button, two switches,
 * seven linear layouts, a waveform view, five text views, two seek bars, two relative layouts and
 * two plain views as public final fields. It also declares four protected view-model slots. The
 * constructor passes three arguments to ViewDataBinding, then stores the 23 views one by one.
 * Subclasses fill the model slots through the abstract setters at the end.
 */
package app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import cn.pridedex.phonemirrorBox.widget.WaveformView;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.SettingsViewModel;
import viewmodel.WaveModel;
import app.dashboard2.WifiConnectionViewModel;

public abstract class RecordBinding extends ViewDataBinding {
    public final ImageView recordIcon;
    public final Button stopButton;
    /**
     * loopSwitch and muteSwitch are both SwitchCompat and sit at different constructor positions.
     * A swapped argument would still compile.
     */
    public final SwitchCompat loopSwitch;
    /**
     * The seven linear layouts are declared together, but their constructor positions are
     * scattered. When passing views, follow the parameter list, not this line.
     */
    public final LinearLayout panelLeft, panelCenter, panelRight, rowOne, rowTwo, rowThree, bodyLayout;
    public final WaveformView waveformView;
    /**
     * timeText, statusText, speedText, durationText and labelText each sit at a separate
     * constructor position. Same-typed neighbours are told apart only by that position.
     */
    public final TextView timeText, statusText, speedText, durationText, labelText;
    /**
     * progressBar comes well before speedSeekBar in the constructor. Because both are SeekBar, the
     * order of the call is the only check.
     */
    public final SeekBar progressBar, speedSeekBar;
    public final SwitchCompat muteSwitch;
    public final RelativeLayout headerLayout, footerLayout;
    public final View dividerOne, dividerTwo;

    /**
     * None of the four model fields is assigned in this class. Each has a matching abstract setter
     * below through which a subclass supplies it.
     */
    protected ConnectionViewModel pageModel;

    protected SettingsViewModel settingsModel;

    /**
     * Typed WifiConnectionViewModel, unlike pageModel's ConnectionViewModel, so setScrollModel and
     * setPageModel take different types.
     */
    protected WifiConnectionViewModel scrollModel;

    protected WaveModel waveModel;

    /**
     * After the three base arguments come 23 views, in an order unlike the field declarations. For
     * example, waveformView sits between panelLeft and panelRight, and headerLayout sits between
     * rowThree and bodyLayout.
     */
    protected RecordBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            ImageView recordIcon,
                            Button stopButton,
                            SwitchCompat loopSwitch,
                            LinearLayout panelLeft,
                            WaveformView waveformView,
                            LinearLayout panelRight,
                            TextView timeText,
                            SeekBar progressBar,
                            LinearLayout panelCenter,
                            TextView statusText,
                            SwitchCompat muteSwitch,
                            LinearLayout rowOne,
                            LinearLayout rowTwo,
                            LinearLayout rowThree,
                            RelativeLayout headerLayout,
                            LinearLayout bodyLayout,
                            SeekBar speedSeekBar,
                            TextView speedText,
                            RelativeLayout footerLayout,
                            TextView durationText,
                            TextView labelText,
                            View dividerOne,
                            View dividerTwo) {
        // Base setup runs first, and then each argument is stored once in its final field.
        super(bindingComponent, root, localFieldCount);
        this.recordIcon = recordIcon;
        this.stopButton = stopButton;
        this.loopSwitch = loopSwitch;
        this.panelLeft = panelLeft;
        this.waveformView = waveformView;
        this.panelRight = panelRight;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.panelCenter = panelCenter;
        this.statusText = statusText;
        this.muteSwitch = muteSwitch;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.speedSeekBar = speedSeekBar;
        this.speedText = speedText;
        this.footerLayout = footerLayout;
        this.durationText = durationText;
        this.labelText = labelText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    public abstract void setPageModel(ConnectionViewModel pageModel);

    public abstract void setSettingsModel(SettingsViewModel settingsModel);

    public abstract void setScrollModel(WifiConnectionViewModel scrollModel);

    public abstract void setWaveModel(WaveModel waveModel);
}
