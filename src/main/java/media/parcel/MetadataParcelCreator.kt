/*
 * Turns a Parcel back into one of many object types, chosen by the integer kind given at
 * construction, so one creator class can serve many Parcelable types. createFromParcel reads
 * fields in a fixed order per kind, while newArray returns a null-filled array of the matching
 * element type. Kinds 0 to 26 each map to one type, and any other value falls back to
 * SmtaMetadataEntry in both methods. Each branch's read order must match the order in which that
 * type was written, because Parcel reads advance one position.
 */
package media.parcel

import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable

import cody.bus.EventWrapper

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.common.collect.ImmutableList
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.NotepadInfo
import com.me.lib_room.entity.RecycleBinInfo
import com.tencent.mmkv.ParcelableMMKV

/** Creates the parcelable object selected by [kind] from a [Parcel]. */
class MetadataParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {
  /**
   * Nullable fields in kinds 0 and 2 carry an int presence flag first. For example, a flag of 0
   * gives size = null and consumes no long, while a flag of 1 followed by 42L gives size = 42.
   */
  override fun createFromParcel(envelope: Parcel): Any? {
    return when (kind) {
      // The hide field reads two ints, the flag and then the value, and any nonzero value becomes
      // true.
      0 -> {
        HideVideoInfo(
          id = envelope.readLong(),
          name = envelope.readString(),
          type = envelope.readString(),
          path = envelope.readString(),
          icon = envelope.readString(),
          date = envelope.readString(),
          size = if (envelope.readInt() == 0) null else envelope.readLong(),
          duration= envelope.readString(),
          hide = if (envelope.readInt() == 0) null else envelope.readInt() != 0,
          sign= envelope.readString(),
          hide_time = if (envelope.readInt() == 0) null else envelope.readLong(),
          last_modified_time = if (envelope.readInt() == 0) null else envelope.readLong(),
          state = if (envelope.readInt() == 0) null else envelope.readInt(),
        )
      }
      // The locals fix the read order: two longs, two strings, an int, then a string.
      1->{
        val id=envelope.readLong()
        val date=envelope.readLong()
        val title=envelope.readString()
        val sign=envelope.readString()
        val ex1=envelope.readInt()
        val ex2=envelope.readString()
        NotepadInfo(id, date, title, sign, ex1, ex2)
      }
      // Uses the same field layout and flag scheme as kind 0, so both must change together.
      2->{
        RecycleBinInfo(
          id = envelope.readLong(),
          name = envelope.readString(),
          type = envelope.readString(),
          path = envelope.readString(),
          icon = envelope.readString(),
          date = envelope.readString(),
          size = if (envelope.readInt() == 0) null else envelope.readLong(),
          duration= envelope.readString(),
          hide = if (envelope.readInt() == 0) null else envelope.readInt() != 0,
          sign= envelope.readString(),
          hide_time = if (envelope.readInt() == 0) null else envelope.readLong(),
          last_modified_time = if (envelope.readInt() == 0) null else envelope.readLong(),
          state = if (envelope.readInt() == 0) null else envelope.readInt(),
        )
      }
      3 -> HlsTrackMetadataEntry(envelope)
      // Both descriptors and the key are read before the null check, so the parcel position moves
      // past every field of this entry even when the result is null.
      4 -> {
        val name = envelope.readString()
        val ashm_fd = ParcelFileDescriptor.CREATOR.createFromParcel(envelope)
        val meta_fd = ParcelFileDescriptor.CREATOR.createFromParcel(envelope)
        val crypt_key = envelope.readString()
        if(meta_fd == null || ashm_fd == null){
          null
        } else {
          // detachFd hands the raw descriptor numbers to ParcelableMMKV, so the
          // ParcelFileDescriptor wrappers no longer own them.
          ParcelableMMKV(name, ashm_fd.detachFd(), meta_fd.detachFd(), crypt_key)
        }
      }
      // The string comes first in the parcel even though the constructor takes the int first. A
      // null string throws here.
      5->{
        val text = envelope.readString()!!
        AppInfoTable(envelope.readInt(), text)
      }
      // A single string is read and passed to zzay.zza, and its checked zzax is rethrown as an
      // unchecked RuntimeException.
      6->{
        var id:String?=envelope.readString()
        var info:zzay?=null
        try {
          info = zzay.zza(id)
        } catch (e: zzax) {
          throw java.lang.RuntimeException(e)
        }
        info
      }
      // Five strings are read in a fixed order, then one byte, and any nonzero byte becomes true.
      7->{
        val event= EventWrapper()
        event.const__3=envelope.readString()
        event.final__3=envelope.readString()
        event.super__3=envelope.readString()
        event.throw__3=envelope.readString()
        event.while__3=envelope.readString()
        event.import__3=envelope.readByte().toInt()!=0
        event
      }
      // Kinds 8 to 22 and 24 to 26 defer to each type's own Parcel constructor, which does its own
      // reading.
      8 -> EventMessage(envelope)
      9 -> PictureFrame(envelope)
      10 -> VorbisComment(envelope)
      // Rebuilds the enum from its int code instead of reading a Parcelable body.
      11 -> ErrorCode.toErrorCode(envelope.readInt())
      12 -> IcyHeaders(envelope)
      13 -> IcyInfo(envelope)
      14 -> ApicFrame(envelope)
      15 -> BinaryFrame(envelope)
      16 -> ChapterFrame(envelope)
      17 -> ChapterTocFrame(envelope)
      18 -> CommentFrame(envelope)
      19 -> GeobFrame(envelope)
      20 -> InternalFrame(envelope)
      21 -> MlltFrame(envelope)
      22 -> PrivFrame(envelope)
      // The id and the string array must not be null, or the non-null assertion throws. The
      // description may be null. The array is copied into an immutable list.
      23 -> TextInformationFrame(
        envelope.readString()!!,
        envelope.readString(),
        ImmutableList.copyOf(envelope.createStringArray()!!))
      24 -> UrlLinkFrame(envelope)
      25 -> MdtaMetadataEntry(envelope)
      26 -> MotionPhotoMetadata(envelope)
      else -> SmtaMetadataEntry(envelope)
    }
  }
  /**
   * Uses the same kind mapping as createFromParcel, so the Parcelable framework receives arrays
   * whose element type matches the objects it creates. Each slot starts as null.
   */
  override fun newArray(size: Int): Array<out Any?> {
    return when (kind) {
      0 -> { arrayOfNulls<HideVideoInfo>(size) }
      1 -> { arrayOfNulls<NotepadInfo>(size) }
      2 -> { arrayOfNulls<RecycleBinInfo>(size) }
      3 -> arrayOfNulls<HlsTrackMetadataEntry>(size)
      4 -> arrayOfNulls<ParcelableMMKV>(size)
      5 -> arrayOfNulls<AppInfoTable>(size)
      6 -> arrayOfNulls<zzay>(size)
      7 -> arrayOfNulls<EventWrapper>(size)
      8 -> arrayOfNulls<EventMessage>(size)
      9 -> arrayOfNulls<PictureFrame>(size)
      10 -> arrayOfNulls<VorbisComment>(size)
      11 -> arrayOfNulls<ErrorCode>(size)
      12 -> arrayOfNulls<IcyHeaders>(size)
      13 -> arrayOfNulls<IcyInfo>(size)
      14 -> arrayOfNulls<ApicFrame>(size)
      15 -> arrayOfNulls<BinaryFrame>(size)
      16 -> arrayOfNulls<ChapterFrame>(size)
      17 -> arrayOfNulls<ChapterTocFrame>(size)
      18 -> arrayOfNulls<CommentFrame>(size)
      19 -> arrayOfNulls<GeobFrame>(size)
      20 -> arrayOfNulls<InternalFrame>(size)
      21 -> arrayOfNulls<MlltFrame>(size)
      22 -> arrayOfNulls<PrivFrame>(size)
      23 -> arrayOfNulls<TextInformationFrame>(size)
      24 -> arrayOfNulls<UrlLinkFrame>(size)
      25 -> arrayOfNulls<MdtaMetadataEntry>(size)
      26 -> arrayOfNulls<MotionPhotoMetadata>(size)
      else -> arrayOfNulls<SmtaMetadataEntry>(size)
    }
  }
}
