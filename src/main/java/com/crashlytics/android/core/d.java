package com.crashlytics.android.core;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.common.IdManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Unique identifier.
 */
class d {

  /**
   * The id is static, so each new instance replaces the value that every instance's toString
   * returns.
   */
  private static String b;
  private static final AtomicLong a = new AtomicLong(0);

  /**
   * @param idManager The installation identifier.
   */
  public d(IdManager idManager) {

    // Layout: bytes 0-3 seconds, 4-5 milliseconds, 6-7 sequence, 8-9 process id; hexified this
    // gives 20 characters.
    final byte[] uuidRaw = new byte[10];

    // Put the current time into most significant position.
    c(uuidRaw);

    // Followed by an atomic sequence,
    b(uuidRaw);

    // Followed by the process identifier.
    a(uuidRaw);

    // Hash the install identifier and position it as the least significant.
    final String installId = CommonUtils.sha1(idManager.getAppInstallIdentifier());

    final String state = CommonUtils.hexify(uuidRaw);
    // The 20 hex characters split 12-4-4 and the first 12 hash characters follow, e.g. 8-byte
    // groups of timestamp, sequence, pid.
    b = String.format(Locale.US, "%s-%s-%s-%s",
        state.substring(0, 12),
        state.substring(12, 12 + 4),
        state.subSequence(12 + 4, 20),
        installId.substring(0, 12));
    b = b.toUpperCase(Locale.US);

  }

  /**
   * Sets the 16 bits of the current process id
   */
  private void a(byte[] uuidRaw) {
    // Only the low 16 bits of the pid are kept, so pids above 65535 wrap.
    final byte[] pid = b(Integer.valueOf(android.os.Process.myPid()).shortValue());

    uuidRaw[8] = pid[0];
    uuidRaw[9] = pid[1];
  }

  /**
   * sets the low 16 bits of the incremented sequence
   */
  private void b(byte[] uuidRaw) {
    // The counter is shared across instances, so ids made in the same millisecond still differ
    // until it wraps after 65536 calls.
    long seq = a.incrementAndGet();
    byte[] sequenceBytes = b(seq);
    uuidRaw[6] = sequenceBytes[0];
    uuidRaw[7] = sequenceBytes[1];
  }

  /**
   * sets the timestamp split into 32 and 16 bits.
   * <p/>
   * 32 bits for seconds; 16 bits for the milliseconds.
   * This supports the max date of int=2,147,483,647 seconds (2038)
   */
  private void c(byte[] uuidRaw) {
    final long now = new Date()
        .getTime();
    // Seconds are cut to 32 bits, so values past the signed int range wrap.
    final long seconds = (now / 1000);
    final long ms = (now % 1000);
    final byte[] tSeconds = a(seconds);
    uuidRaw[0] = tSeconds[0];
    uuidRaw[1] = tSeconds[1];
    uuidRaw[2] = tSeconds[2];
    uuidRaw[3] = tSeconds[3];
    final byte[] tMs = b(ms);
    uuidRaw[4] = tMs[0];
    uuidRaw[5] = tMs[1];
  }

  @Override
  public String toString() {
    return b;
  }

  /**
   * Converts the low 16 bits of a long to bytes using network byte order (big-endian).
   */
  private static byte[] b(long l) {
    final ByteBuffer b = ByteBuffer.allocate(2);
    b.putShort((short) (l));
    // Setting the order after writing has no effect here; ByteBuffer is big-endian by default, so
    // the bytes are already in network order.
    b.order(ByteOrder.BIG_ENDIAN); // network byte order should be big-endian
    b.position(0);
    return b.array();
  }

  private static byte[] a(long l) {
    final ByteBuffer b = ByteBuffer.allocate(4);
    b.putInt((int) (l));
    b.order(ByteOrder.BIG_ENDIAN); // network byte order should be big-endian
    b.position(0);
    return b.array();
  }

}
