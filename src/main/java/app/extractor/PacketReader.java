package app.extractor;

import app.media.MediaInput;

import app.util.Checks;
import app.util.PacketBuffer;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/** Reads packets from a {@link MediaInput}. */

public final class PacketReader {

  public final DaoProvider segmentTable;
  public final PacketBuffer packetBuffer;

  public int lacingIndex;
  public boolean packetComplete;

  /** The index of the next segment to read, or -1 at the start of a page. */
  public int segmentIndex;

  public PacketReader() {
    segmentTable = new DaoProvider();
    // 65025 is 255 × 255, a full table of 255 segments of 255 bytes each.
    packetBuffer = new PacketBuffer(new byte[65025], 0);
    segmentIndex = -1;
  }

  public boolean readFrame(MediaInput reader) throws IOException {
    Checks.checkArgument(reader != null);
    // The last call returned a whole packet, so the next one starts at buffer position 0.
    if (packetComplete) {
      packetComplete = false;
      packetBuffer.reset(0);
    }
    while (!packetComplete) {
      if (segmentIndex < 0) {
        // We're at the start of the packet.
        if (!segmentTable.readPageHeader(reader, -1L)
            || !segmentTable.populate(reader, true)) {
          // No further page could be read, so no packet is returned.
          return false;
        }

        int segmentIndex = 0;
        int segmentOffset = segmentTable.pageHeaderSize;
        // Bit 0x01 marks a continued packet; its leading segments are skipped only when no earlier
        // part is buffered.
        if ((segmentTable.flags & 0x01) == 0x01 && packetBuffer.position == 0) {
          // This packet continues a packet on a previous page. Fast forward the segment data to the
          // first segment that continues the current packet, so that we don't load any segments
          // that are part of a different packet into packetBuffer.
          segmentOffset += readPacketSize(segmentIndex);
          segmentIndex += lacingIndex;
        }

        try {
          reader.skipFully(segmentOffset);
        } catch (EOFException e) {
          return false;
        }
        this.segmentIndex = segmentIndex;
      }

      int size = readPacketSize(segmentIndex);
      int segmentCount = segmentIndex + lacingIndex;
      if (size > 0) {
        if (packetBuffer.data.length < packetBuffer.position + size) {
          packetBuffer.data = Arrays.copyOf(packetBuffer.data, packetBuffer.position + size);
        }
        packetBuffer.setLimit(packetBuffer.position + size);
        try {
          reader.readFully(packetBuffer.data, packetBuffer.position, size, false);
        } catch (EOFException e) {
          return false;
        }
        packetBuffer.setPosition(packetBuffer.position + size);
        // A last lacing value of 255 means the packet continues on the next segment or page.
        packetComplete = segmentTable.segmentSizes[segmentCount - 1] != 255;
      }
      // Advance for the next segment.
      segmentIndex = segmentCount == segmentTable.segmentCount ? -1 : segmentCount;
    }
    return true;
  }

  /**
   * Sums lacing values from segmentIndex until one is below 255; 255, 255, 10 gives 520 with
   * lacingIndex 3. Reaching the table end returns the partial sum.
   */
  public int readPacketSize(int segmentIndex) {
    lacingIndex = 0;
    int size = 0;
    int byteValue;
    do {
      // Read all segment bytes for the current packet.
      if (segmentIndex + lacingIndex >= segmentTable.segmentCount) {
        // We've reached the end of the segment table.
        return size;
      }
      byteValue = segmentTable.segmentSizes[segmentIndex + lacingIndex++];
      size += byteValue;
    } while (byteValue == 0xFF);
    return size;
  }
}
