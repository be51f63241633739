/*
 * Callbacks a settings screen can receive for audio, microphone, texture and dock changes, and for
 * refresh, apply and dismiss actions.
 */
package app.dashboard2;

public interface OnSettingChangeListener {
    void onAudioTransferModeChanged(boolean isTransferMode);

    void onMicTypeChanged(int micType);

    void onTextureViewChanged(boolean isTextureView);

    void onDockPositionChanged(int position);

    void onRefresh();

    void onApply();

    void onDismiss();
}
