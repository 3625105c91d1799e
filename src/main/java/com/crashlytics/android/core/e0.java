package com.crashlytics.android.core;

import java.util.HashMap;
import java.util.Map;

class e0 implements j0 {
  private final int a;

  public e0(final int maxRepeats) {
    this.a = maxRepeats;
  }

  @Override
  public StackTraceElement[] a(final StackTraceElement[] stacktrace) {
    // a holds the maximum number of times one repeated sequence may appear in the result.
    StackTraceElement[] trimmedStacktrace = a(stacktrace, a);

    // If no frames were removed, return the original
    if (trimmedStacktrace.length < stacktrace.length) {
      return trimmedStacktrace;
    }

    return stacktrace;
  }

  /** Returns a trimmed copy of the input stack with repeated frames removed */
  private static StackTraceElement[] a(
      StackTraceElement[] stackTrace, int maxRepetitions) {
    int currentFrame = 0;
    int outputIndex = 0;
    int maxRepeatsSeen = 1;
    int nextFrame;
    // Map from the last seen instance of each distinct StackTraceElement to its frame
    Map<StackTraceElement, Integer> lastSeenFrames = new HashMap<StackTraceElement, Integer>();
    StackTraceElement[] trimmedStack = new StackTraceElement[stackTrace.length];

    while (currentFrame < stackTrace.length) {
      StackTraceElement currentFrameElement = stackTrace[currentFrame];
      Integer lastSeenFrame = lastSeenFrames.get(currentFrameElement);

      // A frame seen before begins a repeat only if the whole span from its last position repeats
      // right after; e.g. A B A B with limit 1 yields A B.
      if (lastSeenFrame != null && a(stackTrace, lastSeenFrame, currentFrame)) {
        // We have seen a repeated sequence some number of times (maybe 1)

        // Measure the length of the repeated sequence
        int sequenceLength = currentFrame - lastSeenFrame;

        // Check how many times in a row the repetition has occurred
        if (maxRepeatsSeen < maxRepetitions) {
          System.arraycopy(stackTrace, currentFrame, trimmedStack, outputIndex,
              sequenceLength);
          outputIndex += sequenceLength;
          maxRepeatsSeen++;
        }

        // Skip to the end of the repeated sequence
        nextFrame = currentFrame + sequenceLength;
      } else {
        // Copy the frame to the trimmed stack
        trimmedStack[outputIndex] = stackTrace[currentFrame];
        outputIndex++;

        // Reset repetition count
        maxRepeatsSeen = 1;

        nextFrame = currentFrame + 1;
      }

      // The current frame's position is recorded even when a sequence was skipped, so later
      // repeats measure from the newest copy.
      lastSeenFrames.put(currentFrameElement, currentFrame);
      currentFrame = nextFrame;
    }

    // Trim output stack
    StackTraceElement[] outputStack =
        new StackTraceElement[outputIndex];
    System.arraycopy(trimmedStack, 0, outputStack, 0, outputStack.length);
    return outputStack;
  }

  /**
   * Returns true if the length frames beginning at firstOccurrence are a repeat of the length
   * frames beginning at secondOccurrence.
   */
  private static boolean a(
      StackTraceElement[] stackTrace, int firstOccurrence, int secondOccurrence) {
    int sequenceLength = secondOccurrence - firstOccurrence;
    // A candidate repeat that would run past the end of the stack is not counted.
    if (secondOccurrence + sequenceLength > stackTrace.length) {
      return false;
    }
    for (int i = 0; i < sequenceLength; i++) {
      if (!stackTrace[firstOccurrence + i].equals(
          stackTrace[secondOccurrence + i])) {
        return false;
      }
    }
    return true;
  }
}
