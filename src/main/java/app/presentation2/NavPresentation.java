/*
 * Shows a mirrored H.264 stream on a secondary display, choosing at construction between an
 * OpenH264Decoder drawing through a GL view and a MediaCodec-based AvcDecoder rendering into a
 * SurfaceView or TextureView surface. Stored settings and the box's feature list pick the path,
 * and initView builds the views and decoders for it. The session attached in the constructor feeds
 * frames into pushData, which forwards them to whichever decoder that path created. The hardware
 * codec is configured only after a view callback delivers a surface, and losing that surface
 * dismisses the presentation. dismiss detaches from the session and frees the surface and
 * decoders; show rebuilds the soft decoder and reattaches if dismiss ran.
 */
package app.presentation2;

import lifecycle.StatsReporter;

import app.settings.SettingsStore;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import cn.pridedex.phonemirrorBox.OpenH264Decoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bluetooth.Resolution;
import app.bluetooth.Logger;
import app.bluetooth.TaskScheduler;
import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;
import app.buffer.BoxSession;
import app.buffer.PresentationCallback;
import app.presentation2.GlRenderer;

public class NavPresentation extends BasePresentation implements PresentationCallback {

    private boolean bDisplayRemoved;
    /**
     * Set by dismiss only when a session was present, so show reattaches exactly once after a
     * detach.
     */
    private boolean bDetached = false;
    private boolean bAsyncDecode = false;
    /**
     * Defaults apply only when a setting is absent, and the constructor may still override them
     * from the box features.
     */
    private boolean bSoftDecode = true;
    private boolean bUseDashboardMap = false;
    private boolean bUseTextureView = false;
    private boolean openCompatibilityMode = false;
    private SoftDecodeView softDecodeView = null;
    /**
     * Null after dismiss until the next show creates a new one; pushData drops soft-path frames
     * while it is null.
     */
    private OpenH264Decoder decoder;

    /**
     * Created only on the hardware path, so it stays null whenever bSoftDecode is true.
     */
    private AvcDecoder avcDecoder;
    private Surface mSurface;
    /**
     * Real pixel size of the target display, used both for the view's layout size and for the
     * codec's video format.
     */
    private Resolution mDisplaySize;

    public NavPresentation(Context context, Display display) {
        super(context, display);
        // Each stored value falls back to the field's initializer, so a missing key keeps that
        // default.
        bUseTextureView = SettingsStore.getInstance().getBoolean("DashboardRenderMethod", bUseTextureView);
        bAsyncDecode = SettingsStore.getInstance().getBoolean("UseAsynchronousDecode", bAsyncDecode);
        bSoftDecode = SettingsStore.getInstance().getBoolean("SoftDecodeDashboardScreen", bSoftDecode);
        openCompatibilityMode = SettingsStore.getInstance().getBoolean("OpenCompatibilityMode", openCompatibilityMode);
        bUseDashboardMap = SettingsStore.getInstance().getBoolean("UseDashboardMap", bUseDashboardMap);
        // Checked after the settings are read, so a box without this feature is forced onto
        // asynchronous hardware decoding whatever the stored choices are.
        if (!BoxInfoProvider.getInstance().hasFeature("naviScreen")) {
            bSoftDecode = false;
            bAsyncDecode = true;
        }

        // Must run after the flags are final, because it picks views and decoders from them.
        initView(context, display);

        BoxSession boxSession = AppFeatures.session;
        if (boxSession != null) {
            // Attaching last means frames can only arrive once the decoders for the chosen path
            // exist.
            boxSession.attach(this);
        }
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onStreamStopped() {
        Logger.d("MyPresentation", "onStreamStopped: ");
        dismiss();
    }

    @Override
    public void pushData(byte[] data,int offset, int size, long time) {
        // The path is fixed at construction; a frame is silently dropped if the decoder for that
        // path is null.
        if (bSoftDecode) {
            if (decoder != null) {
                decoder.decode(data, offset, size);
            }
        } else {
            if (this.avcDecoder != null) {
                this.avcDecoder.pushData(data, offset, size, time);
            }
        }
    }

    /**
     * Teardown order is super.dismiss, the session detach, then the surface, then the hardware
     * codec, then the soft decoder. Each hardware step swallows its own exception so the next step
     * still runs.
     */
    @Override
    public void dismiss() {
        StatsReporter.report(509);
        super.dismiss();
        BoxSession boxSession = AppFeatures.session;
        if (boxSession != null) {
            boxSession.detach(this);
            // Only flagged when a session existed, so show does not try to reattach when there was
            // nothing to detach from.
            bDetached = true;
        }
        Logger.i("MyPresentation", "dismiss: ");
        try {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        } catch (Exception ignored) {
        }

        try {
            if (avcDecoder != null) {
                // reset clears queued frames and releases the codec; later synchronous pushData
                // calls then return early until startDecode creates a new codec.
                avcDecoder.reset();
            }
        } catch (Exception ignored) {
        }

        if (decoder != null) {
            // Nulling it lets show recognise that a fresh soft decoder is needed.
            decoder.release();
            decoder = null;
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.i("MyPresentation", "onDetachedFromWindow: ");
    }

    @Override
    public void onDisplayChanged() {
        super.onDisplayChanged();
        Logger.i("MyPresentation", "onDisplayChanged: ");
    }

    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
        this.bDisplayRemoved = true;
        Logger.e("MyPresentation", "onDisplayRemoved: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("MyPresentation", "onStop: ");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.d("MyPresentation", "onWindowFocusChanged: " + hasFocus);
    }

    /**
     * dismiss nulls the soft decoder, so show creates a fresh one bound to the same renderer; the
     * one initView made is kept for the first show.
     */
    @Override
    public void show() {
        if (bSoftDecode && this.softDecodeView != null && this.decoder == null) {
            this.decoder = new OpenH264Decoder();
            this.decoder.init(softDecodeView.getRenderer());
        }

        // Reattaches to the current session, which may be a different object from the one detached
        // earlier.
        if (bDetached) {
            BoxSession boxSession = AppFeatures.session;
            if (boxSession != null) {
                boxSession.attach(this);
            }
            bDetached = false;
        }

        super.show();
        Logger.i("MyPresentation", "show: ");

        // Reports a stats event 300 ms after the window is shown, on the shared scheduler under a
        // fixed task name.
        TaskScheduler.getInstance().postDelayed("ShowNavPresentation", 300, new Runnable() {
            @Override
            public void run() {
                StatsReporter.report(508);
            }
        });
    }

    /**
     * Keeps the surface so dismiss can release it, then lets the decoder replace its codec with
     * one bound to this surface; only reached on the hardware path, where avcDecoder exists.
     */
    private void setSurface(Surface surface) {
        this.mSurface = surface;
        this.avcDecoder.startDecode(surface);
    }

    /**
     * Builds the TextureView variant of the hardware output; the surface is handed to the decoder
     * when the SurfaceTexture becomes available, and its destruction dismisses the whole
     * presentation.
     */
    private View createTextureView(Context context, FrameLayout.LayoutParams params) {
        TextureView view = new TextureView(context);
        view.setLayoutParams(params);
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                Logger.d("MyPresentation", "onSurfaceTextureAvailable: ");
                // Wraps the SurfaceTexture in a new Surface, which mSurface then owns until
                // dismiss releases it.
                setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Logger.d("MyPresentation", "onSurfaceTextureSizeChanged: " + width + "x" + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                dismissSelf();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
        });
        return view;
    }

    private void dismissSelf() {
        dismiss();
    }

    /**
     * Builds the content view: a GL view plus soft decoder, or a surface-backed view plus
     * AvcDecoder, inside one FrameLayout.
     */
    private void initView(Context context, Display display) {

        bDisplayRemoved = false;
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics give the full panel size, so the view and the codec format match the whole
        // display.
        display.getRealMetrics(metrics);
        mDisplaySize = new Resolution(metrics.widthPixels, metrics.heightPixels);
        Logger.d("MyPresentation", "init: size=" + mDisplaySize + ",bAsyncDecode=" + bAsyncDecode + ",bSoftDecode=" + bSoftDecode + ",bUseTextureView=" + bUseTextureView);

        FrameLayout container = new FrameLayout(context);

        if (bSoftDecode) {
            this.softDecodeView = new SoftDecodeView(context, display);
            container.addView(softDecodeView);
            this.decoder = new OpenH264Decoder();
            // The decoder draws through the view's renderer, so the view must exist before the
            // decoder is initialised.
            decoder.init(softDecodeView.getRenderer());
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.mDisplaySize.width, this.mDisplaySize.height);
            View showView = bUseTextureView ? createTextureView(context, layoutParams) : createSurfaceView(context, layoutParams);
            container.addView(showView);

            // The codec is not configured here; startDecode does that once the view's surface
            // callback fires.
            avcDecoder = new AvcDecoder(bAsyncDecode, mDisplaySize.width, mDisplaySize.height);
        }

        setContentView(container);
    }
    /**
     * Builds the SurfaceView variant of the hardware output; the holder's created callback hands
     * its surface to the decoder, and its destroyed callback dismisses the presentation.
     */
    private View createSurfaceView(Context context, FrameLayout.LayoutParams params) {

        SurfaceView view = new SurfaceView(context);
        view.setLayoutParams(params);
        SurfaceHolder mSurfaceHolder = view.getHolder();

        Logger.i("MyPresentation", "initSurfaceView: ");
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Logger.i("MyPresentation", "surfaceCreated: ");
                // The holder owns this surface, yet dismiss will still release it through
                // mSurface.
                setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Logger.d("MyPresentation", "surfaceChanged: " + width + "x" + height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Logger.i("MyPresentation", "surfaceDestroyed: ");
                dismissSelf();
            }
        });
        return view;
    }

    /**
     * GL view for the soft path; its GlRenderer is handed to OpenH264Decoder, which draws decoded
     * frames through it.
     */
    private static class SoftDecodeView extends GLSurfaceView implements SurfaceHolder.Callback {
        private DisplayMetrics metrics = new DisplayMetrics();
        private GlRenderer renderer;

        public SoftDecodeView(Context context, Display display) {
            super(context);
            // Uses the display's metrics rather than the real metrics used for the hardware path.
            display.getMetrics(this.metrics);
            initGl();
        }

        private void initGl() {
            Logger.d("MyPresentation", "PresentationSoftDecodeView->init");
            try {
                ConfigurationInfo configInfo = ((ActivityManager)this.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo();
                Logger.d("MyPresentation", "PresentationSoftDecodeView->init: reqGlEsVersion=" + configInfo.reqGlEsVersion);
                // A low reported GLES version is only logged; setup still continues and asks for a
                // version 2 context.
                if(configInfo.reqGlEsVersion < 131072) {
                    Logger.e("MyPresentation", "GLEs20Support.detectOpenGLES20(mContext) false");
                }
            } catch (Exception e) {
                Logger.e(Log.getStackTraceString(e));
            }
            // The context version has to be set before setRenderer, which starts the GL thread.
            this.setEGLContextClientVersion(2);
            this.renderer = new GlRenderer( null, this, metrics);

            this.setRenderer(this.renderer);
            // Frames are drawn only when a render is requested, not in a continuous loop.
            this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }

        public GlRenderer getRenderer() {
            return this.renderer;
        }
    }

    /**
     * Wraps a MediaCodec AVC decoder. The constructor creates an unconfigured codec; startDecode
     * replaces it with one configured to a surface and started. Synchronous mode decodes each
     * pushed frame on the caller's thread, while asynchronous mode queues copies that the codec
     * callback pulls as input buffers free up. reset empties the queue and releases the codec.
     */
    public static class AvcDecoder {

        /**
         * Copies the slice so a queued frame no longer depends on the caller's array after
         * pushData returns; the stored offset is therefore always 0.
         */
        private static class PendingFrame {
            final byte[] data;
            final int offset;
            final int length;
            final long timestamp;
            /**
             * Always false from the only constructor shown, so the callback's end-of-stream branch
             * is never taken by these frames.
             */
            final boolean endOfStream;

            PendingFrame(byte[] data, int offset, int length, long timestamp) {
                this.data = new byte[length];
                System.arraycopy(data, offset, this.data, 0, length);
                this.offset = 0;
                this.length = length;
                this.timestamp = timestamp;
                this.endOfStream = false;
            }
        }

        private final boolean asyncMode;
        private MediaCodec codec;
        private final MediaFormat format;
        /**
         * Lets releaseCodec run once per codec even under repeated or concurrent calls; creating a
         * new codec resets it to false.
         */
        final AtomicBoolean released = new AtomicBoolean(false);
        private final Queue<PendingFrame> pendingFrames = new ConcurrentLinkedQueue<>();

        public AvcDecoder(boolean asyncMode, int width, int height) {
            this.asyncMode = asyncMode;
            try {
                this.codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                released.set(false);
                Logger.d("MyPresentation", "AvcDecoder: codecName=" + this.codec.getName());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            this.format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        }

        /**
         * Builds a log description of keyframe data. It assumes a four-byte start code at offset
         * and reads the NAL type from offset+4. For an SPS or PPS it scans for the PPS and IDR
         * start codes: with SPS at 0..15, PPS at 16 and IDR at 24 in a 100-byte buffer, it returns
         * SPS PPS len=24 and I Frame len=76. Any other frame type returns an empty string, which
         * the callers skip.
         */
        private String checkFrameType(byte[] data, int offset, int length) {
            byte nalHeader = data[offset + 4];
            if ((nalHeader & 0x1F) == 7 || (nalHeader & 0x1F) == 8) {
                Logger.w("MyPresentation", "checkData: is SPS PPS frame coming, length=" + length + ", codec=" + codec);
                int spsStart = offset;
                int end = offset + length;
                while (spsStart < end) {
                    // Requires spsStart+4 < end so the NAL header byte read next is inside the
                    // slice.
                    if (spsStart + 4 < end && data[spsStart] == 0x00 && data[spsStart + 1] == 0x00 && data[spsStart + 2] == 0x00 && data[spsStart + 3] == 0x01) {
                        byte nalType = (byte) (data[spsStart + 4] & 0x1F);
                        if (nalType == 8) {
                            break;
                        }
                    }
                    spsStart++;
                }

                int idrStart = offset;
                while (idrStart < end) {
                    if (idrStart + 4 < end && data[idrStart] == 0x00 && data[idrStart + 1] == 0x00 && data[idrStart + 2] == 0x00 && data[idrStart + 3] == 0x01) {
                        byte nalType = (byte) (data[idrStart + 4] & 0x1F);
                        if (nalType == 5) {
                            break;
                        }
                    }
                    idrStart++;
                }
                // Reduces to idrStart - offset, the bytes before the IDR start code; if no IDR
                // exists, idrStart equals end and idrLength is 0.
                int spsPpsLength = spsStart - offset + idrStart - spsStart;
                int idrLength = end - idrStart;

                if (idrStart < end && (data[idrStart + 4] & 0x1F) == 5) {
                    Logger.w("MyPresentation", "checkData: is I frame coming, length=" + length + ", codec=" + codec);
                }
                return "SPS PPS len=" + spsPpsLength + ", I Frame len=" + idrLength;
            } else if ((nalHeader & 0x1F) == 5) {
                Logger.w("MyPresentation", "checkData: is I frame coming, length=" + length + ", codec=" + codec);
                return "I Frame len=" + length;
            }
            return "";
        }

        public void pushData(byte[] data, int offset, int length, long timestamp) {
            // Rejects null data, non-positive lengths and slices running past the array end before
            // anything reads the bytes.
            if (data == null || length <= 0 || offset + length > data.length) {
                Logger.e("MyPresentation", "pushData: 无效数据参数: offset=" + offset + ", length=" + length);
                return;
            }
            String s = checkFrameType(data, offset, length);
            if (!TextUtils.isEmpty(s)) {
                Logger.i("MyPresentation", "pushData: " + s);
            }

            // The mode is fixed at construction and must match how startDecode configured the
            // codec.
            if (this.asyncMode) {
                pendingFrames.add(new PendingFrame(data, offset, length, timestamp));       // 异步模式: 将数据加入待解码队列
            } else {
                decodeFrame(data, offset, length, timestamp); // 同步模式: 直接解码
            }
        }

        public void reset() {
            pendingFrames.clear();
            releaseCodec();
        }

        /**
         * Copies the field into a local so a concurrent release that nulls it cannot cause a null
         * dereference mid-call.
         */
        private void decodeFrame(byte[] data, int offset, int length, long timestamp) {
            MediaCodec c = this.codec;
            if (c == null) return;

            try {
                ByteBuffer[] inputBuffers = c.getInputBuffers();

                // 1. 处理输入数据
                boolean feed = true;
                // Repeats until an input buffer is obtained, each try waiting up to 100 ms; every
                // pass also waits up to 100 ms for one output buffer, so at most one frame is
                // drained per pass.
                while (feed) {
                    int inIndex = c.dequeueInputBuffer(100000);
                    if (inIndex >= 0) {
                        ByteBuffer buf = inputBuffers[inIndex];
                        buf.clear();
                        // A null array would queue end-of-stream, but pushData never passes null.
                        if (data != null) {
                            buf.put(data, offset, length);
                            c.queueInputBuffer(inIndex, 0, length, timestamp, 0);
                        } else {
                            c.queueInputBuffer(inIndex, 0, 0, timestamp, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        }
                        feed = false;
                    }

                    // 2. 释放输出缓冲
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    int outIndex = c.dequeueOutputBuffer(info, 100000);
                    if (outIndex >= 0) {
                        // Passing true renders the buffer to the configured surface instead of
                        // just returning it.
                        c.releaseOutputBuffer(outIndex, true);
                    } else if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // no output available yet
                    } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat newFormat = c.getOutputFormat();
                        Logger.d("MyPresentation",
                                "decode: onOutputFormatChanged: " +
                                        newFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT) + ", size: " +
                                        newFormat.getInteger(MediaFormat.KEY_WIDTH) + "x" +
                                        newFormat.getInteger(MediaFormat.KEY_HEIGHT));
                    } else if (outIndex < 0) {
                        Logger.e("MyPresentation", "decode: outputBufferIndex < 0");
                    }
                }
            } catch (Throwable t) {
                Logger.e("MyPresentation", "decode: " + t.getMessage() + "\n" + Logger.stackTraceOf(t));
            }
        }

        private void releaseCodec() {
            // Losing the compare-and-set means another call already released this codec.
            if (!released.compareAndSet(false, true)) return;

            Logger.d("MyPresentation", "safeReleaseCodec: " + this.codec);
            MediaCodec c = this.codec;
            if (c != null) {
                if (asyncMode) {
                    // Clearing the callback first stops further callbacks on a codec that is being
                    // torn down.
                    try { c.setCallback(null); } catch (Throwable ignored) {}
                }
                // Stop and release each swallow their own errors, so a failed stop still lets
                // release run.
                try { c.stop(); } catch (Throwable ignored) {}
                try { c.release(); } catch (Throwable ignored) {}
                this.codec = null;
            }
        }

        /**
         * Returns early and keeps the current codec if the surface is null or invalid; otherwise
         * it discards the current codec and configures a fresh one for this surface.
         */
        public void startDecode(Surface surface) {
            if (surface == null) {
                Logger.e("MyPresentation", "startDecode: surface=null");
                return;
            }
            if (!surface.isValid()) {
                Logger.e("MyPresentation", "startDecode: surface.isValid()=false");
                return;
            }
            if (this.codec != null) {
                this.codec.stop();
                this.codec.release();
            }

            try {
                this.codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                released.set(false);
                Logger.d("MyPresentation", "AvcDecoder: codecName=" + this.codec.getName());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            this.codec.configure(this.format, surface, null, 0);
            if (this.asyncMode) {
                Logger.d("MyPresentation", "startDecode: pendingDataQueue=" + pendingFrames.size());
                // Frames queued before this surface are dropped, so decoding starts from data
                // pushed after the restart.
                pendingFrames.clear();
                this.codec.setCallback(codecCallback);
            }
            this.codec.start();
            Logger.d("MyPresentation", "startDecode: start ");
        }

        /**
         * Runs only in asynchronous mode. Each free input buffer takes at most one queued frame,
         * and each output is rendered to the surface as soon as it arrives.
         */
        private final MediaCodec.Callback codecCallback = new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                try {
                    PendingFrame f = pendingFrames.poll();
                    if (f == null) {
                        // 队列为空: 提交 0 字节输入
                        codec.queueInputBuffer(index, 0, 0, 0, 0);
                        return;
                    }

                    String s = checkFrameType(f.data, f.offset, f.length);
                    if (!TextUtils.isEmpty(s)) {
                        Logger.i("MyPresentation", "onInputBufferAvailable: " + s);
                    }

                    if (f.endOfStream) {
                        codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        ByteBuffer buf = codec.getInputBuffer(index);
                        if (buf == null) {
                            Logger.e("MyPresentation", "Input buffer " + index + " is null");
                            return;
                        }
                        buf.clear();
                        buf.put(f.data, f.offset, f.length);
                        codec.queueInputBuffer(index, 0, f.length, f.timestamp, 0);
                    }
                } catch (Exception e) {
                    Logger.e("MyPresentation", "onInputBufferAvailable: " + e.getMessage());
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                // Every output is released with rendering on, so frames are shown in the order the
                // codec produces them.
                codec.releaseOutputBuffer(index, true);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Logger.w("MyPresentation", "解码结束");
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                Logger.e("MyPresentation", "解码错误: " + e.getDiagnosticInfo());
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                Logger.w("MyPresentation", "onOutputFormatChanged: " + format.getInteger(MediaFormat.KEY_WIDTH) + "x" + format.getInteger(MediaFormat.KEY_HEIGHT));
            }
        };
    }

}
