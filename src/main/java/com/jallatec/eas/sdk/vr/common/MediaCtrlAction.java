package com.jallatec.eas.sdk.vr.common;

/**
 * Media View state, do action.
 */
public enum MediaCtrlAction {
    /**
     * Ordinals follow declaration order, so reordering changes any ordinal-based use.
     */
    OPEN, MOVE_BACK, PLAY_BACK, EXIT
}
