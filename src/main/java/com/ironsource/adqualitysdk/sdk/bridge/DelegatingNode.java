/*
 * Wraps a single expression node so it can stand where a Node is expected. resolve evaluates the
 * wrapped expression against the scope and callback, and yields a ValueHolder holding null when no
 * expression is set. equals uses getClass, so an instance is equal only to itself or to an object
 * of exactly the same runtime class with an equal expression. This keeps a subclass such as
 * FlaggedWrapper distinct from a plain wrapper. toString adds a decoded text to the expression's
 * text, and decodeString runs a 16-round block cipher over pairs of ints under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public class DelegatingNode
  extends Node
{
  // Control-flow counters.
  private static int phase;
  private static int guard = 1;
  private static int[] keyTable = {};
  /**
   * Wrapped expression; it may be null, which resolve turns into a null-valued holder and hashCode
   * turns into 0.
   */
  private ExprNode engine;
  
  public DelegatingNode(ExprNode engine)
  {
    this.engine = engine;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other != null) {
      phase = (guard + 93) % 128;
      if (getClass() == other.getClass()) {
        DelegatingNode that = (DelegatingNode) other;
        ExprNode engine = this.engine;
        if (engine != null) {
          int step = guard + 19;
          phase = step % 128;
          int parity = step % 2;
          ExprNode otherEngine = that.engine;
          if (parity != 0) {
            engine.equals(otherEngine);
            throw null;
          }
          boolean equal = engine.equals(otherEngine);
          int nextStep = guard + 25;
          phase = nextStep % 128;
          if (nextStep % 2 != 0) {
            throw null;
          }
          return equal;
        }
        if (that.engine == null) {
          guard = (phase + 65) % 128;
          return true;
        }
        int step = guard + 27;
        phase = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return false;
      }
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    int counter = (phase + 1) % 128;
    guard = counter;
    ExprNode engine = this.engine;
    // The hash is the wrapped expression's hash unchanged, or 0 when there is none, which matches
    // equals comparing only that expression.
    if (engine != null) {
      counter += 85;
      phase = counter % 128;
      int hash;
      if (counter % 2 != 0) {
        hash = engine.hashCode();
        int trap = 22 / 0;
      } else {
        hash = engine.hashCode();
      }
      phase = (guard + 83) % 128;
      return hash;
    }
    counter += 101;
    phase = counter % 128;
    return 0;
  }
  
  @Override
  public String toString()
  {
    guard = (phase + 93) % 128;
    // With an expression present, its text and a decoded text go to an external formatting helper;
    // without one, only the decoded text is returned.
    if (engine != null) {
      StringBuilder builder = new StringBuilder().append(engine);
      int[] encoded = {1340160483, -847001402};
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      return com.bytedance.sdk.openadsdk.component.reward.a_2.j(decodeString(encoded,
              zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), builder);
    }
    String str = decodeString(new int[]{1340160483, -847001402}, View.MeasureSpec.getMode(0) + 1).intern();
    guard = (phase + 41) % 128;
    return str;
  }
  
  /**
   * Gives subclasses access to the wrapped expression; FlaggedWrapper uses it to choose how to
   * render itself.
   */
  public final ExprNode getEngine()
  {
    int step = guard + 117;
    phase = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return engine;
  }
  
  @Override
  public ValueHolder resolve(Scope scope, JsonCallback callback)
  {
    int counter = guard;
    phase = (counter + 107) % 128;
    ExprNode engine = this.engine;
    if (engine != null) {
      counter += 57;
      phase = counter % 128;
      // Evaluation is delegated unchanged, so the holder returned is whatever the expression
      // produces.
      return engine.evaluate(scope, callback);
    }
    return new ValueHolder(null);
  }
  
  // Decodes an obfuscated string made of 32-bit blocks.
  private static String decodeString(int[] blocks, int length)
  {
    // IntCipher keeps its working state in static fields, so the lock stops concurrent decodes
    // from corrupting each other's position and halves.
    synchronized (IntCipher.LOCK)
    {
      char[] chunk = new char[4];
      // Each pair of ints yields four chars, so the buffer is twice the block count and only the
      // first length chars are kept; for example, two ints give four chars, and a length of 3
      // keeps three of them. Every step reads blocks[index + 1], so blocks needs an even length.
      char[] output = new char[blocks.length << 1];
      // The round keys are copied, so the reverseInPlace calls below work on the copy and not on
      // the shared keyTable.
      int[] roundKeys = keyTable.clone();
      IntCipher.stateA = 0;
      while (true)
      {
        int index = IntCipher.stateA;
        if (index >= blocks.length) {
          return new String(output, 0, length);
        }
        int block = blocks[index];
        char high = chunk[0] = (char) (block >> 16);
        char low = chunk[1] = (char) block;
        char nextHigh = chunk[2] = (char) (blocks[index + 1] >> 16);
        index++;
        char nextLow = chunk[3] = (char) blocks[index];
        IntCipher.stateC = (high << 16) + low;
        IntCipher.stateB = (nextHigh << 16) + nextLow;
        IntCipher.reverseInPlace(roundKeys);
        // Sixteen rounds: the left half is XORed with a round key and passed through tableRound,
        // the result is XORed with the right half, and the halves swap.
        for (int round = 0; round < 16; round++) {
          int mixed = IntCipher.tableRound(IntCipher.stateC ^= roundKeys[round]) ^ IntCipher.stateB;
          int previous = IntCipher.stateC;
          IntCipher.stateC = mixed;
          IntCipher.stateB = previous;
        }
        // After the last round the swap is undone and the halves are XORed with keys 16 and 17, so
        // the key array needs at least 18 entries.
        int left = IntCipher.stateC;
        int right = IntCipher.stateC = IntCipher.stateB;
        IntCipher.stateB = left;
        int finalB = left ^ roundKeys[16];
        IntCipher.stateB = finalB;
        int finalC = right ^ roundKeys[17];
        IntCipher.stateC = finalC;
        chunk[0] = (char) (finalC >>> 16);
        chunk[1] = (char) finalC;
        chunk[2] = (char) (finalB >>> 16);
        chunk[3] = (char) finalB;
        IntCipher.reverseInPlace(roundKeys);
        // stateA advances by two ints per block, and the four chars land at twice that position,
        // which keeps the output aligned with the input pairs.
        int position = IntCipher.stateA;
        output[position << 1] = chunk[0];
        output[(position << 1) + 1] = chunk[1];
        output[(position << 1) + 2] = chunk[2];
        output[(position << 1) + 3] = chunk[3];
        IntCipher.stateA = position + 2;
      }
    }
  }
}
