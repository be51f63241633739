package cn.pridedex.phonemirrorBox;

import app.presentation2.GlRenderer;

/**
 * Stand-in for the JNI wrapper of the native OpenH264 decoder, which is not to be had here. It
 * reads the H.264 Annex-B stream's sequence parameter sets for the frame size and hands the
 * renderer one plain grey YUV420 frame of that size for each picture; it decodes no pixels.
 */
public class OpenH264Decoder {
    private GlRenderer renderer;
    private int width;
    private int height;
    private byte[] frame;

    public void init(GlRenderer renderer) {
        this.renderer = renderer;
    }

    /** Takes Annex-B chunks (start code 00 00 01 or 00 00 00 01 before each NAL unit). */
    public void decode(byte[] data, int offset, int size) {
        if (renderer == null || data == null) return;
        int end = Math.min(data.length, offset + size);
        int nal = nextNal(data, offset, end);
        while (nal >= 0 && nal < end) {
            int next = nextNal(data, nal, end);
            int nalEnd = next < 0 ? end : startCodeBegin(data, next);
            int type = data[nal] & 0x1F;
            if (type == 7) {
                readSps(unescape(data, nal + 1, nalEnd));
            } else if ((type == 1 || type == 5) && width > 0 && nal + 1 < nalEnd) {
                // first_mb_in_slice == 0 (a leading 1 bit) starts a new picture
                if ((data[nal + 1] & 0x80) != 0) deliverFrame();
            }
            nal = next;
        }
    }

    public void release() {
        renderer = null;
        frame = null;
    }

    private void deliverFrame() {
        int length = width * height * 3 / 2;
        if (frame == null || frame.length != length) {
            frame = new byte[length];
            java.util.Arrays.fill(frame, (byte) 128);
        }
        renderer.updateFrame(frame, width, height);
    }

    /** Index of the NAL header after the next start code at or after from, or -1. */
    private static int nextNal(byte[] d, int from, int end) {
        for (int i = from; i + 2 < end; i++) {
            if (d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1) return i + 3;
        }
        return -1;
    }

    private static int startCodeBegin(byte[] d, int nal) {
        int i = nal - 3;
        return (i > 0 && d[i - 1] == 0) ? i - 1 : i;
    }

    /** Drops the emulation-prevention bytes (00 00 03 -> 00 00). */
    private static byte[] unescape(byte[] d, int from, int to) {
        byte[] out = new byte[Math.max(0, to - from)];
        int n = 0, zeros = 0;
        for (int i = from; i < to; i++) {
            if (zeros >= 2 && d[i] == 3) { zeros = 0; continue; }
            zeros = d[i] == 0 ? zeros + 1 : 0;
            out[n++] = d[i];
        }
        return java.util.Arrays.copyOf(out, n);
    }

    private void readSps(byte[] rbsp) {
        Bits b = new Bits(rbsp);
        int profile = b.u(8);
        b.u(16); // constraint flags, level_idc
        b.ue(); // seq_parameter_set_id
        int chroma = 1;
        if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                || profile == 83 || profile == 86 || profile == 118 || profile == 128
                || profile == 138 || profile == 139 || profile == 134 || profile == 135) {
            chroma = b.ue();
            if (chroma == 3 && b.u(1) == 1) chroma = 0; // separate colour planes crop like mono
            b.ue(); b.ue(); b.u(1); // bit depths, qpprime_y_zero_transform_bypass
            if (b.u(1) == 1) {
                for (int i = 0; i < (chroma == 3 ? 12 : 8); i++) {
                    if (b.u(1) == 1) skipScalingList(b, i < 6 ? 16 : 64);
                }
            }
        }
        b.ue(); // log2_max_frame_num_minus4
        int pocType = b.ue();
        if (pocType == 0) {
            b.ue();
        } else if (pocType == 1) {
            b.u(1); b.se(); b.se();
            for (int i = b.ue(); i > 0; i--) b.se();
        }
        b.ue(); b.u(1); // max_num_ref_frames, gaps_in_frame_num_allowed
        int mbWidth = b.ue() + 1;
        int mapHeight = b.ue() + 1;
        int frameMbsOnly = b.u(1);
        if (frameMbsOnly == 0) b.u(1);
        b.u(1); // direct_8x8_inference
        int cropX = 0, cropY = 0;
        if (b.u(1) == 1) {
            int unitX = (chroma == 1 || chroma == 2) ? 2 : 1;
            int unitY = (chroma == 1 ? 2 : 1) * (2 - frameMbsOnly);
            cropX = (b.ue() + b.ue()) * unitX;
            cropY = (b.ue() + b.ue()) * unitY;
        }
        width = mbWidth * 16 - cropX;
        height = (2 - frameMbsOnly) * mapHeight * 16 - cropY;
    }

    private static void skipScalingList(Bits b, int size) {
        int last = 8, next = 8;
        for (int j = 0; j < size; j++) {
            if (next != 0) next = (last + b.se() + 256) % 256;
            last = next == 0 ? last : next;
        }
    }

    /** Reads bits MSB first; reads past the end give 0. */
    private static final class Bits {
        private final byte[] d;
        private int pos;

        Bits(byte[] d) { this.d = d; }

        int u(int n) {
            int v = 0;
            for (int i = 0; i < n; i++, pos++) {
                int bit = (pos >> 3) < d.length ? (d[pos >> 3] >> (7 - (pos & 7))) & 1 : 0;
                v = (v << 1) | bit;
            }
            return v;
        }

        int ue() {
            int zeros = 0;
            while (u(1) == 0 && zeros < 32) zeros++;
            return (int) ((1L << zeros) - 1 + u(zeros));
        }

        int se() {
            int k = ue();
            return (k & 1) == 1 ? (k + 1) / 2 : -(k / 2);
        }
    }
}
