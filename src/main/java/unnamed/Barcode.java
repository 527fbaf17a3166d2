/*
 * Holds one scan result, made up of decoded text, a format name and raw bytes, with equality,
 * hashing and text output based on those values.
 */
package unnamed;

import java.util.Arrays;

/**
 * Represents barcode scanning result.
 */
public final class Barcode {

  public final String data;

  public final String format;

  public final byte[] rawBytes;

  public Barcode(byte[] rawBytes, String data, String format) {
    this.data = data;
    this.format = format;
    this.rawBytes = rawBytes;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    else if(other != null && Barcode.class == other.getClass()) {
      Barcode that = (Barcode) other;
      // data is compared with equals and so must be non-null, format goes through
      // EqualityUtils.areEqual, and rawBytes are compared by content rather than by reference.
      return ((this.data.equals(that.data) && EqualityUtils.areEqual(this.format, that.format)) && Arrays.equals(this.rawBytes, that.rawBytes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash combines the array's content hash with data and format, so equal byte contents in
    // different arrays hash alike, as equals requires.
    return Arrays.hashCode(this.rawBytes) + HashCombiner.combine((this.data.hashCode() * 31), this.format, 31);
  }

  @Override
  public String toString() {
    return StringUtils.concat(ExceptionFactory.buildString("Barcode(data=", this.data, ", format=", this.format, ", rawBytes="), Arrays.toString(this.rawBytes), ")");
  }
}
