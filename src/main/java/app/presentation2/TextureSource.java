/*
 * Describes a texture producer: its GL texture id, size, owning EGL context, and a callback told
 * when a frame is ready.
 */
package app.presentation2;

import javax.microedition.khronos.egl.EGLContext;

/**
 * 纹理数据源抽象接口
 */
public interface TextureSource {
    int getTextureId();

    int getWidth();

    int getHeight();

    EGLContext getEglContext(); // 获取数据源自己的EGL上下文

    void setFrameListener(FrameListener listener);

    // 接口定义
    interface FrameListener {
        void onFrameAvailable();
    }
}
