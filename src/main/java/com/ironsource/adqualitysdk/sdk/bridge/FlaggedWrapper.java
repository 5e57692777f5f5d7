/*
 * Specializes DelegatingNode so that the value of the wrapped expression carries a pending flag.
 * resolve evaluates through the parent and then sets that flag on the returned holder with
 * setPending. SequenceNode.resolve returns a pending body result at once instead of continuing its
 * loop. toString returns a decoded label alone when no expression is wrapped, or a decoded prefix
 * followed by the parent's rendering.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class FlaggedWrapper
  extends DelegatingNode
{
  // Control-flow counters.
  private static int offset;
  private static int phase = 1;
  // String decoding keys.
  private static long key;
  private static int cursor;
  private static char mask = '\u9a14';
  
  public FlaggedWrapper(ExprNode node)
  {
    super(node);
  }
  
  // Decodes an obfuscated string.
  private static String decodeText(String seedText, char offsetChar, String inputText, int lenSlice, String messageText)
  {
    char[] message = messageText != null ? messageText.toCharArray() : null;
    char[] input = inputText != null ? inputText.toCharArray() : null;
    char[] seed = seedText != null ? seedText.toCharArray() : null;
    synchronized (DecodeState.lock)
    {
      // Both key arrays are cloned, so the caller's strings are untouched and every call starts
      // from the same state; the lock covers the shared DecodeState index and last char.
      char[] state = message.clone();
      char[] seedState = seed.clone();
      state[0] = (char) (offsetChar ^ state[0]);
      seedState[2] += (char) lenSlice;
      int length = input.length;
      char[] output = new char[length];
      DecodeState.index = 0;
      while (true)
      {
        int index = DecodeState.index;
        if (index >= length) {
          return new String(output);
        }
        int nextSlot = (index + 2) % 4;
        int lastSlot = (index + 3) % 4;
        // Each step multiplies a state slot by 32718 and adds a carry: the remainder modulo 65535
        // becomes the new state value and keystream char, and a quotient is stored as a later
        // carry.
        int product = state[index % 4] * 32718;
        char carry = seedState[nextSlot];
        char mixed = (char) ((product + carry) % 65535);
        DecodeState.lastChar = mixed;
        seedState[lastSlot] = (char) ((state[lastSlot] * 32718 + carry) / 65535);
        state[lastSlot] = mixed;
        int position = DecodeState.index;
        // The output has one char per input char: the keystream value XORed with the input char
        // and with the static key, cursor and mask.
        output[position] = (char) (mixed ^ input[position] ^ key ^ cursor ^ mask);
        DecodeState.index = position + 1;
      }
    }
  }
  
  @Override
  public final String toString()
  {
    int step = offset + 57;
    phase = step % 128;
    String str;
    // With no wrapped expression, only a decoded label is returned; otherwise a decoded prefix
    // comes before the parent's rendering.
    if (step % 2 == 0) {
      ExprNode node = getEngine();
      int trap = 1 / 0;
      if (node == null) {
        str = decodeText("\0\0\0\0", (char) View.resolveSizeAndState(0, 0, 0), "",
                1899247168 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
        offset = (phase + 107) % 128;
        return str;
      }
    } else if (getEngine() == null) {
      str = decodeText("\0\0\0\0", (char) View.resolveSizeAndState(0, 0, 0), "",
              1899247168 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
      offset = (phase + 107) % 128;
      return str;
    }
    return new StringBuilder()
            .append(decodeText("\0\0\0\0", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    "", Color.green(0) - 1730949482, "").intern())
            .append(super.toString()).toString();
  }
  
  @Override
  public final ValueHolder resolve(Scope scope, JsonCallback callback)
  {
    int step = offset + 33;
    phase = step % 128;
    ValueHolder result;
    boolean pending;
    if (step % 2 == 0) {
      result = super.resolve(scope, callback);
      pending = false;
    } else {
      result = super.resolve(scope, callback);
      pending = true;
    }
    // The holder is marked in place and the same object is returned; callers such as
    // SequenceNode.resolve check isPending on it.
    result.setPending(pending);
    return result;
  }
}
