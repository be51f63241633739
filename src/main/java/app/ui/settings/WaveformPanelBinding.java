/*
 * Declares the view references and two model slots for a waveform editing panel bound through
 * Android data binding. A subclass resolves each view from the inflated root and passes it to the
 * constructor, which copies every argument into the public final field of the same name. The
 * PanelModel and EditorModel are held in protected fields and set only through the abstract
 * setters, which the subclass implements to decide what rebinds.
 */
package app.ui.settings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.EditorModel;
import viewmodel.PanelModel;

/**
 * Callers hold this base type and reach views directly through its fields instead of looking them
 * up by id.
 */
public abstract class WaveformPanelBinding extends ViewDataBinding {
    public final android.widget.ImageView playIcon;
    public final android.widget.Button playButton;
    /**
     * The CheckBox fields are independent views; this class keeps no link between them, so each
     * box's checked state is read on its own.
     */
    public final android.widget.CheckBox muteCheck;
    public final android.widget.ImageView waveIcon;
    public final android.widget.RelativeLayout waveContainer;
    public final android.widget.CheckBox loopCheck;
    public final android.widget.CheckBox shuffleCheck;
    public final android.widget.CheckBox repeatCheck;
    public final android.widget.CheckBox fadeCheck;
    public final android.widget.CheckBox reverseCheck;
    public final android.widget.CheckBox normalizeCheck;
    public final android.widget.CheckBox trimCheck;
    public final android.widget.CheckBox echoCheck;
    public final android.widget.CheckBox gainCheck;
    public final android.widget.CheckBox pitchCheck;
    public final android.widget.CheckBox speedCheck;
    public final android.widget.CheckBox filterCheck;
    public final android.widget.CheckBox reverbCheck;
    public final android.widget.CheckBox chorusCheck;
    public final androidx.constraintlayout.widget.ConstraintLayout controlPanel;
    /**
     * Typed as plain View, so callers get only View methods on the separators unless they cast.
     */
    public final android.view.View separatorTop;
    public final android.view.View separatorBottom;
    public final android.widget.SeekBar volumeSeek;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    /**
     * Typed as the app's WaveformView so callers can use its own methods without a cast.
     */
    public final cn.pridedex.phonemirrorBox.widget.WaveformView waveformView;
    protected PanelModel panelModel;
    protected EditorModel editorModel;

    /**
     * The CheckBox parameters from loopCheck to chorusCheck are all one type, so a subclass
     * passing them out of order compiles yet binds each field to the wrong box.
     */
    protected WaveformPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView playIcon
        , android.widget.Button playButton
        , android.widget.CheckBox muteCheck
        , android.widget.ImageView waveIcon
        , android.widget.RelativeLayout waveContainer
        , android.widget.CheckBox loopCheck
        , android.widget.CheckBox shuffleCheck
        , android.widget.CheckBox repeatCheck
        , android.widget.CheckBox fadeCheck
        , android.widget.CheckBox reverseCheck
        , android.widget.CheckBox normalizeCheck
        , android.widget.CheckBox trimCheck
        , android.widget.CheckBox echoCheck
        , android.widget.CheckBox gainCheck
        , android.widget.CheckBox pitchCheck
        , android.widget.CheckBox speedCheck
        , android.widget.CheckBox filterCheck
        , android.widget.CheckBox reverbCheck
        , android.widget.CheckBox chorusCheck
        , androidx.constraintlayout.widget.ConstraintLayout controlPanel
        , android.view.View separatorTop
        , android.view.View separatorBottom
        , android.widget.SeekBar volumeSeek
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , cn.pridedex.phonemirrorBox.widget.WaveformView waveformView
    ) {
        // The observed-field count reaches ViewDataBinding first, sizing its listener table before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        this.playButton = playButton;
        this.muteCheck = muteCheck;
        this.waveIcon = waveIcon;
        this.waveContainer = waveContainer;
        this.loopCheck = loopCheck;
        this.shuffleCheck = shuffleCheck;
        this.repeatCheck = repeatCheck;
        this.fadeCheck = fadeCheck;
        this.reverseCheck = reverseCheck;
        this.normalizeCheck = normalizeCheck;
        this.trimCheck = trimCheck;
        this.echoCheck = echoCheck;
        this.gainCheck = gainCheck;
        this.pitchCheck = pitchCheck;
        this.speedCheck = speedCheck;
        this.filterCheck = filterCheck;
        this.reverbCheck = reverbCheck;
        this.chorusCheck = chorusCheck;
        this.controlPanel = controlPanel;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.volumeSeek = volumeSeek;
        this.titleText = titleText;
        this.timeText = timeText;
        this.waveformView = waveformView;
    }
    /**
     * Setting the panel model leaves editorModel unchanged, as the two setters are independent.
     */
    public abstract void setPanelModel(PanelModel panelModel);

    /**
     * The subclass implementation decides whether a new editor model marks bindings dirty; this
     * base only declares the protected slot.
     */
    public abstract void setEditorModel(EditorModel editorModel);
}
