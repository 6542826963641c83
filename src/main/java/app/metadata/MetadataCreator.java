/*
 * Rebuilds ExoPlayer Metadata objects from a Parcel and allocates Metadata arrays, serving as a
 * Parcelable creator.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading the parcel's contents is left entirely to Metadata's Parcel constructor.
        return new Metadata(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Metadata[i];
    }
}
