/*
 * Pairs a fixed-size little-endian header buffer with a growable little-endian data buffer, and
 * keeps a ConnectState object as the in-memory copy of the header. writeHeader runs the box check
 * in receiver mode, refreshes the header, then packs its four ints into the header buffer at
 * offsets 0, 4, 8 and 12; readHeader unpacks the same offsets back into the header. Throughout,
 * valueA acts as the payload length: ensureDataCapacity grows the data buffer to fit it, and
 * getBufferSize returns it.
 */
package app.buffer;

import cn.pridedex.phonemirrorBox.BoxInterface.BoxCore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.bluetooth.Logger;

class PacketBuffers {
    public final ConnectState header = new ConnectState();

    private final ByteBuffer headerBuffer;
    public ByteBuffer dataBuffer;

    public PacketBuffers() {

        // The header buffer must hold at least 16 bytes, because writeHeader and readHeader access
        // ints up to offset 12.
        headerBuffer = ByteBuffer.allocate(header.getBlockSize());
        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The default data buffer is 1 MiB, which is 1,048,576 bytes.
        int size = (1024*1024);
        dataBuffer = ByteBuffer.allocate(size);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public PacketBuffers(int size) {

        headerBuffer = ByteBuffer.allocate(header.getBlockSize());
        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);

        dataBuffer = ByteBuffer.allocate(size);

        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The sized constructor records the allocated capacity as the payload length.
        header.valueA = size;
    }

    private void runBoxCheck(boolean forReceiver, boolean enableChecks, int checkValue) {
        int dataLength = header.valueA;
        // The check is skipped when checks are disabled or the payload length is zero.
        if (!enableChecks || dataLength == 0) {
            return;
        }

        int frameType = header.valueB;
        // Codes 6, 7, 44, 3, 2 and 1 (and 5 in extended mode) keep the header state
        if (forReceiver && frameType != 6 && frameType != 7 && frameType != 44 && frameType != 3) {
            if (frameType != 2 && frameType != 1) {
                if (!AppFeatures.isExtendedMode() || frameType != 5) {
                    header.resetState();
                }
            }
        }

        if (header.isActive()) {
            byte[] buffer = this.getDataBytes();
            // When not in receiver mode, the first dataLength bytes are copied into a new array of
            // the same length, so stCheck gets separate input and output arrays; in receiver mode
            // both are the same backing array.
            if (!forReceiver) {
                buffer = new byte[this.getBufferSize()];
                System.arraycopy(this.getDataBytes(), 0, buffer, 0, dataLength);
            }

            BoxCore.stCheck(forReceiver, buffer, checkValue, getDataBytes());
        }
    }

    public void ensureDataCapacity() {

        int requiredSize = header.valueA;
        // Reallocation drops the old contents, and arrays or buffers fetched earlier still point
        // to the old storage; for example, valueA 2,000,000 with a 1 MiB buffer yields a new
        // 2,000,000-byte buffer.
        if (requiredSize > dataBuffer.capacity()) {
            Logger.warn("Out of dataBuffer.capacity");
            dataBuffer = ByteBuffer.allocate(requiredSize);

            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    public void writeHeader(boolean enableChecks, int checkValue) {
        runBoxCheck(true, enableChecks, checkValue);
        header.refresh();

        // Absolute puts leave the buffer position unchanged, and these offsets must match those in
        // readHeader.
        headerBuffer.putInt(0, header.state);
        headerBuffer.putInt(4, header.valueA);
        headerBuffer.putInt(8, header.valueB);
        headerBuffer.putInt(12, header.checksum);
    }

    public void readHeader() {
        header.setValues(headerBuffer.getInt(0), headerBuffer.getInt(4), headerBuffer.getInt(8), headerBuffer.getInt(12));
    }

    public ByteBuffer getDataBuffer() {
        return dataBuffer;
    }

    public byte[] getDataBytes() {
        return dataBuffer.array();
    }

    public byte[] getHeaderBytes() {
        return headerBuffer.array();
    }

    public void checkBox(boolean enableChecks, int checkValue) {
        runBoxCheck(false, enableChecks, checkValue);
    }

    public int getBufferSize() {
        return header.valueA;
    }

    public int getHeaderSize() {
        return header.getBlockSize();
    }
}
