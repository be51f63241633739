/*
 * Declares the typed view references and two model slots for an editor panel bound through Android
 * data binding. A concrete subclass resolves each view from the inflated root and passes it to the
 * constructor, which copies every argument into the public final field of the same name, so
 * callers reach views without lookups by id. The ConnectionViewModel and SettingsViewModel live in
 * protected fields and change only through the abstract setters, whose subclass implementations
 * decide which bindings refresh. The observed-field count and root go straight to ViewDataBinding
 * before any field is assigned.
 */
package app.ui.settings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dashboard2.ConnectionViewModel;
import app.dashboard2.SettingsViewModel;

/**
 * Callers hold this base type while the instance is a subclass that fills each view field once in
 * its constructor, so the view references stay fixed for the whole life of the binding.
 */
public abstract class EditorPanelBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once from the matching constructor argument, so whatever
     * the subclass passes, including null, is exactly what callers later read here.
     */
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView backIcon;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView forwardIcon;
    public final android.widget.LinearLayout toolbarRow;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView saveIcon;
    public final android.widget.Button applyButton;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView deleteIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout previewLayout;
    public final android.widget.LinearLayout effectsRow;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView thumbnailView;
    public final android.widget.ImageView lockIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout sliderLayout;
    public final android.widget.LinearLayout gainRow;
    public final android.widget.ImageView muteIcon;
    public final android.widget.TextView gainLabel;
    /**
     * gainSeek, pitchSeek, rateSeek, panSeek, volumeSlider and brightnessSeek all share the
     * SeekBar type, so the compiler cannot catch a subclass that passes them in the wrong order.
     */
    public final android.widget.SeekBar gainSeek;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView cropIcon;
    public final android.widget.LinearLayout pitchRow;
    public final android.widget.TextView pitchLabel;
    public final android.widget.TextView rateLabel;
    public final android.widget.SeekBar pitchSeek;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView rotateIcon;
    public final android.widget.TextView panLabel;
    public final android.widget.TextView durationLabel;
    public final android.widget.SeekBar rateSeek;
    public final android.widget.SeekBar panSeek;
    public final android.widget.LinearLayout footerRow;
    /**
     * The mode radios are separate fields with nothing in this class linking them, so each
     * button's checked state has to be read from that button on its own.
     */
    public final android.widget.RadioButton modeNoneRadio;
    public final android.widget.RadioButton modeSoloRadio;
    public final android.widget.RadioButton modeDuetRadio;
    public final android.widget.RadioButton modeGroupRadio;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView closeIcon;
    public final android.widget.ScrollView contentScroll;
    public final android.widget.LinearLayout bodyLayout;
    public final android.widget.TextView headerText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView hintText;
    public final android.widget.SeekBar volumeSlider;
    public final cn.pridedex.phonemirrorBox.customview.CustomImageView avatarView;
    public final android.widget.SeekBar brightnessSeek;
    public final android.widget.LinearLayout contentRow;
    /**
     * Protected so only subclass binding code reads it; it is replaced only through setViewModel.
     */
    protected ConnectionViewModel viewModel;
    /**
     * Kept apart from viewModel with its own setter, so replacing one model never touches the
     * other here.
     */
    protected SettingsViewModel editorModel;

    /**
     * Argument order decides which view lands in which field: parameters of one type, such as
     * CustomImageView, TextView, SeekBar or LinearLayout, are interchangeable to the compiler, so
     * a reordered call builds fine but wires wrong views.
     */
    protected EditorPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.pridedex.phonemirrorBox.customview.CustomImageView backIcon
        , cn.pridedex.phonemirrorBox.customview.CustomImageView forwardIcon
        , android.widget.LinearLayout toolbarRow
        , cn.pridedex.phonemirrorBox.customview.CustomImageView saveIcon
        , android.widget.Button applyButton
        , cn.pridedex.phonemirrorBox.customview.CustomImageView deleteIcon
        , androidx.constraintlayout.widget.ConstraintLayout previewLayout
        , android.widget.LinearLayout effectsRow
        , cn.pridedex.phonemirrorBox.customview.CustomImageView thumbnailView
        , android.widget.ImageView lockIcon
        , androidx.constraintlayout.widget.ConstraintLayout sliderLayout
        , android.widget.LinearLayout gainRow
        , android.widget.ImageView muteIcon
        , android.widget.TextView gainLabel
        , android.widget.SeekBar gainSeek
        , cn.pridedex.phonemirrorBox.customview.CustomImageView cropIcon
        , android.widget.LinearLayout pitchRow
        , android.widget.TextView pitchLabel
        , android.widget.TextView rateLabel
        , android.widget.SeekBar pitchSeek
        , cn.pridedex.phonemirrorBox.customview.CustomImageView rotateIcon
        , android.widget.TextView panLabel
        , android.widget.TextView durationLabel
        , android.widget.SeekBar rateSeek
        , android.widget.SeekBar panSeek
        , android.widget.LinearLayout footerRow
        , android.widget.RadioButton modeNoneRadio
        , android.widget.RadioButton modeSoloRadio
        , android.widget.RadioButton modeDuetRadio
        , android.widget.RadioButton modeGroupRadio
        , cn.pridedex.phonemirrorBox.customview.CustomImageView closeIcon
        , android.widget.ScrollView contentScroll
        , android.widget.LinearLayout bodyLayout
        , android.widget.TextView headerText
        , android.widget.TextView subtitleText
        , android.widget.TextView statusText
        , android.widget.TextView hintText
        , android.widget.SeekBar volumeSlider
        , cn.pridedex.phonemirrorBox.customview.CustomImageView avatarView
        , android.widget.SeekBar brightnessSeek
        , android.widget.LinearLayout contentRow
    ) {
        // Handing _localFieldCount to ViewDataBinding first lets it size its table of observed
        // fields before the subclass registers any LiveData or observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.forwardIcon = forwardIcon;
        this.toolbarRow = toolbarRow;
        this.saveIcon = saveIcon;
        this.applyButton = applyButton;
        this.deleteIcon = deleteIcon;
        this.previewLayout = previewLayout;
        this.effectsRow = effectsRow;
        this.thumbnailView = thumbnailView;
        this.lockIcon = lockIcon;
        this.sliderLayout = sliderLayout;
        this.gainRow = gainRow;
        this.muteIcon = muteIcon;
        this.gainLabel = gainLabel;
        this.gainSeek = gainSeek;
        this.cropIcon = cropIcon;
        this.pitchRow = pitchRow;
        this.pitchLabel = pitchLabel;
        this.rateLabel = rateLabel;
        this.pitchSeek = pitchSeek;
        this.rotateIcon = rotateIcon;
        this.panLabel = panLabel;
        this.durationLabel = durationLabel;
        this.rateSeek = rateSeek;
        this.panSeek = panSeek;
        this.footerRow = footerRow;
        this.modeNoneRadio = modeNoneRadio;
        this.modeSoloRadio = modeSoloRadio;
        this.modeDuetRadio = modeDuetRadio;
        this.modeGroupRadio = modeGroupRadio;
        this.closeIcon = closeIcon;
        this.contentScroll = contentScroll;
        this.bodyLayout = bodyLayout;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.volumeSlider = volumeSlider;
        this.avatarView = avatarView;
        this.brightnessSeek = brightnessSeek;
        this.contentRow = contentRow;
    }
    /**
     * The subclass implementation decides whether storing a new model marks bindings dirty and
     * schedules a rebind; this base only declares the slot.
     */
    public abstract void setViewModel(ConnectionViewModel viewModel);

    /**
     * Same contract as setViewModel but for the settings model, and calling it leaves viewModel
     * unchanged.
     */
    public abstract void setEditorModel(SettingsViewModel editorModel);
}
