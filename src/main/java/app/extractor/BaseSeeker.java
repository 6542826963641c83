/*
 * Abstract base that keeps the read state shared by seekers: a PacketReader scratch reader, a
 * ScrollHandler buffer, output sinks, and offset, position and timing fields. Subclasses supply
 * readTimestamp and readSeek, which work on a PacketBuffer. reset returns the shared fields to a
 * starting state, and a full reset also replaces the buffer.
 */
package app.extractor;

import com.google.android.exoplayer2.ParserException;

import app.media.MediaOutput;
import app.media.TrackSink;

import app.scroll.ScrollHandler;

import app.util.PacketBuffer;

public abstract class BaseSeeker {

  public boolean prepared;
  public Seeker seeker;
  public final PacketReader scratch;
  public ScrollHandler buffer;

  public TrackSink trackOutput;
  public MediaOutput dataSource;
  public int readState;
  public long startOffset;
  public long position;
  public long timeUs;
  public void setPosition(long possi){
    position = possi;
  }
  public int sampleFlags;
  public long seekPosition;
  public boolean endOfInput;

  public BaseSeeker() {
    this.scratch = new PacketReader();
    this.buffer=new ScrollHandler('\0', 10);

  }

  public abstract long readTimestamp(  PacketBuffer scrollHandler);

  public abstract boolean readSeek(PacketBuffer scrollHandler, long seekTimeUs, ScrollHandler output)
      throws ParserException;

  /** Resets the read state; a full reset also replaces the buffer and clears the start offset. */
  public void reset(boolean fullReset) {
    // A full reset drops the old buffer and start offset and sets readState to 0.
    if (fullReset) {
      this.buffer = new ScrollHandler('\0', 10);
      this.startOffset = 0L;
      this.readState = 0;

    } else {
      // A partial reset keeps the buffer and startOffset but moves readState to 1.
      this.readState = 1;
    }

    this.seekPosition = -1L;
    this.position = 0L;

  }
}
