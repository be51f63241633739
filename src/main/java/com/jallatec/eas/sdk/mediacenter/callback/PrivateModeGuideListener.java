package com.jallatec.eas.sdk.mediacenter.callback;

/**
 * 第一次开启私密模式引导监听<br>
 */

public interface PrivateModeGuideListener {

    /**
     * 开启或关闭私密模式<br>
     *
     * @param isOpen true 开启私密模式，false 取消开启私密模式
     */
    void onResult(boolean isOpen);

}
