/*
 * Wraps a byte array with value semantics. equals compares the bytes one by one, and hashCode is
 * computed once and cached. Instances are built from a copied slice of an array or from a UTF-8
 * encoded string. The bytes are read back by copying them out or through a stream.
 */
package com.crashlytics.android.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final class c {
  static {
    new c(new byte[0]);
  }

  // the wrapped bytes, don't mutate them
  private final byte[] a;
  // memoized hash
  private volatile int b = 0;

  private c(byte[] bytes) {
    this.a = bytes;
  }

  /**
   * The copy keeps later changes to src from leaking in. A negative len or an out-of-range offset
   * throws from the array allocation or from arraycopy.
   */
  public static c a(byte[] src, int offset, int len) {
    byte[] copy = new byte[len];
    System.arraycopy(src, offset, copy, 0, len);
    return new c(copy);
  }

  public int b() {
    return a.length;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof c)) {
      return false;
    }
    final c other = (c) o;
    final int size = a.length;
    if (size != other.a.length) {
      return false;
    }
    final byte[] thisBytes = this.a;
    final byte[] thatBytes = other.a;
    for (int i = 0; i < size; i++) {
      if (thisBytes[i] != thatBytes[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A cached 0 means the hash is not computed yet. The volatile field lets other threads see a
    // stored hash, and a race only recomputes the same value.
    int h = b;
    if (h == 0) {
      final byte[] thisBytes = this.a;
      final int size = thisBytes.length;
      // The hash is seeded with the length. For the bytes {1, 2}: h=2, then 2*31+1=63, then
      // 63*31+2=1955.
      h = size;
      for (int i = 0; i < size; i++) {
        h = h * 31 + thisBytes[i];
      }
      // Zero is reserved for "not computed", so a real zero is stored as 1 to keep it from being
      // recomputed on every call.
      if (h == 0) {
        h = 1;
      }
      b = h;
    }
    return h;
  }

  /**
   * {@code UTF-8} encode a string to create an instance.
   */
  public static c a(String text) {
    try {
      // Every Java platform must support UTF-8, so the catch only guards the checked exception.
      return new c(text.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("UTF-8 not supported.", e);
    }
  }

  public void a(byte[] target, int sourceOffset, int targetOffset, int size) {
    System.arraycopy(this.a, sourceOffset, target, targetOffset, size);
  }

  public InputStream a() {
    // ByteArrayInputStream reads the wrapped array directly rather than a copy.
    return new ByteArrayInputStream(this.a);
  }
}
