/*
 * Draws incoming audio as bar waveforms, giving each channel its own horizontal band. feedPcm
 * turns interleaved 16-bit little-endian bytes into shorts, adds them to a queue and posts a
 * redraw. Each onDraw then takes the oldest buffer and draws one bar per frame for each channel,
 * with a coloured "Ch n" label. channelCount is shared state: the latest feed sets it, and onDraw
 * uses that value for whichever buffer it takes from the queue.
 */
package cn.pridedex.phonemirrorBox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Vector;

public class WaveformView extends View {

    /**
     * Overwritten by every feed, even while older buffers with another channel count are still
     * queued.
     */
    private int channelCount = 1;
    /**
     * Channels beyond eight reuse these colours through the modulo in onDraw.
     */
    private final int[] channelColors = {
            0xFF2196F3, // 蓝色
            0xFFF44336, // 红色
            0xFF4CAF50, // 绿色
            0xFFFF9800, // 橙色
            0xFF9C27B0, // 紫色
            0xFF009688, // 青色
            0xFFFFEB3B, // 黄色
            0xFF795548, // 棕色
    };

    /**
     * Oldest-first queue of sample buffers, with one buffer consumed per draw; Vector is
     * synchronized, so feeding and drawing may run on different threads.
     */
    private Vector<short[]> pcmBuffers;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBuffer();
    }

    private void drawChannelWave(Canvas canvas, short[] pcmData, int width, int height, float dy, int channel, Paint paint) {
        // One bar per frame. For example, a 960 px width and 480 stereo samples give 240 frames
        // and bars 4 px wide.
        float barWidth = (float) width / (pcmData.length / channelCount);

        for (int i = channel; i < pcmData.length; i += channelCount) {
            // Scales the sample to a range of 0 to 1; -32768 maps to exactly 1.0.
            float amplitude = Math.abs(pcmData[i] / 32768.0F);
            float left = (float) ((i / channelCount) * barWidth);
            // Bars grow upward from the bottom of the band. For example, a 200 px band and an
            // amplitude of 0.25 put the top at dy + 150.
            float top = (float) dy + (height - amplitude * height);
            float bottom = (float) dy + height;

            canvas.drawRect(left, top, left + barWidth, bottom, paint);
        }
    }

    private void addSamples(short[] newSamples) {
        pcmBuffers.add(newSamples);
        // postInvalidate can be called from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * Throws for a null array or an odd length, and len must not exceed the array length.
     */
    private short[] bytesToShorts(byte[] bytes, int len, int ChannelCount) {
        if (bytes == null || len % 2 != 0) {
            throw new IllegalArgumentException("Invalid byte array");
        }

        short[] shorts = new short[len / 2];
        for (int i = 0, j = 0; i < len; i += 2, j++) {
            // Little-endian: the low byte is masked to unsigned and the high byte keeps its sign.
            // For example, bytes 0x34, 0x12 give 0x1234.
            shorts[j] = (short) ((bytes[i] & 0xFF) | (bytes[i + 1] << 8));
        }

        return shorts;
    }

    // 提供给外部调用的方法，用于接收按声道交错的16位PCM数据
    public void feedPcm(byte[] pcmBuffer, int len, int channels) {
        channelCount = channels;
        short[] shortBuffer = bytesToShorts(pcmBuffer, len, channelCount);
        addSamples(shortBuffer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With nothing queued, only the default view drawing happens.
        if (pcmBuffers.size() <= 0) {
            return;
        }

        short[] pcmData = pcmBuffers.remove(0);

        int width = getWidth();
        // Integer division splits the height evenly, and any leftover pixels at the bottom stay
        // unused.
        int height = getHeight() / channelCount;

        for (int i = 0; i < channelCount; i++) {
            float dy = (float) (i * height);
            int color = channelColors[i % channelColors.length];

            Paint paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(3);

            Paint paintText = new Paint();
            paintText.setColor(color);
            paintText.setTextSize(32);
            paintText.setAntiAlias(true);
            paintText.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            canvas.drawText("Ch " + (i + 1), 10, dy + 40, paintText);

            drawChannelWave(canvas, pcmData, width, height, dy, i, paint);
        }
    }

    private void initBuffer() {
        // The initial capacity is 320 buffers; the Vector grows beyond that if draws fall behind.
        pcmBuffers = new Vector<short[]>(16 * 20);
    }

    /**
     * Also resets channelCount to 1 for every buffer drawn after this one.
     */
    public void feedMonoPcm(byte[] buffer, int len) {
        feedPcm(buffer, len, 1);
    }
}
