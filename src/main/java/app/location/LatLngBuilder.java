/*
 * Builds ArrayValue messages. Each setter first calls copyOnWrite, so edits never touch the shared
 * default instance given to the constructor, and then writes the field through ArrayValue's static
 * setter.
 */
package app.location;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LatLngBuilder extends GeneratedMessageLite.Builder<ArrayValue, LatLngBuilder> implements MessageLiteOrBuilder {

   public final void setLatitude(double latitude) {
      this.copyOnWrite();
      ArrayValue.setLatitude((ArrayValue)this.instance, latitude);
   }

   public final void setLongitude(double longitude) {
      this.copyOnWrite();
      ArrayValue.setLongitude((ArrayValue)this.instance, longitude);
   }

   public LatLngBuilder(GeneratedMessageLite defaultInstance) {
      super((ArrayValue) defaultInstance);
   }
}
