/*
 * Represents a conditional branch in a tree of Node objects. resolve evaluates the engine
 * expression as a boolean and resolves the primary node when it holds. Otherwise it resolves the
 * fallback node, or yields a ValueHolder of Boolean.FALSE when there is no fallback. equals and
 * hashCode compare and combine the three child fields. toString renders them with decoded labels,
 * chosen by whether a child is a Terminal. The static flag and guard counters are shared by every
 * instance and are written by these methods without synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalFallback
  extends Node
{
  // Control-flow counters.
  private static int flag = 1;
  private static int guard;
  // String decoding key.
  private static long seed = -784270794871588008L;
  /**
   * Condition expression; resolve calls evaluate on it directly, so it must be non-null whenever
   * the node is resolved.
   */
  private ExprNode engine;
  /**
   * Branch resolved when the condition is true.
   */
  private Node primary;
  /**
   * Branch resolved when the condition is false; it may be null, in which case resolve yields
   * false and toString leaves out the else part.
   */
  private Node fallback;
  
  public ConditionalFallback(ExprNode engine, Node primary, Node fallback)
  {
    this.engine = engine;
    this.primary = primary;
    this.fallback = fallback;
  }
  
  // Decodes an obfuscated string.
  private static String decodeLabel(String text, int multiplier)
  {
    char[] chars = text != null ? text.toCharArray() : null;
    // The lock guards the shared DecodeState2 multiplier and counter, so concurrent decodes cannot
    // interleave their loop positions.
    synchronized (DecodeState2.lock)
    {
      DecodeState2.multiplier = multiplier;
      char[] output = new char[chars.length];
      DecodeState2.counter = 0;
      while (true)
      {
        int index = DecodeState2.counter;
        if (index >= chars.length) {
          return new String(output);
        }
        // Each output char is the input char XORed with the multiplier times its index and with
        // seed, truncated to 16 bits; the output length matches the input length.
        output[index] = (char) (chars[index] ^ DecodeState2.multiplier * index ^ seed);
        DecodeState2.counter++;
      }
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    int counter = guard;
    flag = (counter + 95) % 128;
    if (this == other) {
      counter += 19;
      flag = counter % 128;
      return counter % 2 != 0;
    }
    if (other != null) {
      counter += 103;
      flag = counter % 128;
      if (counter % 2 == 0) {
        Class<?> otherClass = other.getClass();
        int trap = 26 / 0;
        if (ConditionalFallback.class != otherClass) {
          flag = (guard + 89) % 128;
          return false;
        }
      } else {
        Class<?> otherClass = other.getClass();
        if (ConditionalFallback.class != otherClass) {
          flag = (guard + 89) % 128;
          return false;
        }
      }
      // From here the fields are compared in declaration order and null-safely: two nulls match,
      // while a null against a non-null does not.
      ConditionalFallback that = (ConditionalFallback) other;
      ExprNode engine = this.engine;
      if (engine != null ? !engine.equals(that.engine) : that.engine != null) {
        return false;
      }
      Node primary = this.primary;
      if (primary != null ? !primary.equals(that.primary) : that.primary != null) {
        int step = guard + 43;
        flag = step % 128;
        if (step % 2 == 0) {
          throw null;
        }
        return false;
      }
      Node fallback = this.fallback;
      Node otherFallback = that.fallback;
      if (fallback != null) {
        return fallback.equals(otherFallback);
      }
      if (otherFallback == null) {
        int step = guard + 57;
        flag = step % 128;
        return step % 2 != 0;
      }
      return false;
    }
    flag = (guard + 89) % 128;
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    int counter = guard;
    int step = counter + 61;
    flag = step % 128;
    int parity = step % 2;
    int fallbackHash = 0;
    int engineHash;
    computeEngine: {
      if (parity == 0) {
        ExprNode engine = this.engine;
        int trap = 65 / 0;
        if (engine == null) {
          engineHash = 0;
          break computeEngine;
        }
      } else if (this.engine == null) {
        engineHash = 0;
        break computeEngine;
      }
      counter += 79;
      flag = counter % 128;
      if (counter % 2 == 0) {
        engineHash = this.engine.hashCode();
        int trap = 39 / 0;
      } else {
        engineHash = this.engine.hashCode();
      }
    }
    // Child hashes are combined with the usual multiply-by-31 scheme, and a null child counts as
    // 0; for example, hashes 2, 3 and 5 give (2*31+3)*31+5 = 2020.
    int result = engineHash * 31;
    Node primary = this.primary;
    int primaryHash;
    if (primary != null) {
      primaryHash = primary.hashCode();
    } else {
      guard = (flag + 11) % 128;
      primaryHash = 0;
    }
    int combined = (result + primaryHash) * 31;
    Node fallback = this.fallback;
    if (fallback != null) {
      int fallbackStep = flag + 97;
      guard = fallbackStep % 128;
      if (fallbackStep % 2 != 0) {
        fallbackHash = fallback.hashCode();
        int trap = 10 / 0;
      } else {
        fallbackHash = fallback.hashCode();
      }
    }
    return combined + fallbackHash;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    // The text is a decoded prefix, the condition, a separator and then the primary branch; the
    // label before a branch differs when that branch is a Terminal.
    builder.append(decodeLabel("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47269).intern());
    builder.append(engine);
    builder.append(decodeLabel("", 54323 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
    if (primary instanceof Terminal) {
      builder.append(decodeLabel("", 35023 - TextUtils.getCapsMode("", 0, 0)).intern());
      guard = (flag + 85) % 128;
    } else {
      builder.append(decodeLabel("", 13669 - View.resolveSizeAndState(0, 0, 0)).intern());
    }
    builder.append(primary);
    Node fallback = this.fallback;
    // The else part is rendered only when a fallback exists, and its labels follow the same
    // Terminal test as the primary branch.
    if (fallback != null) {
      int step = guard + 71;
      flag = step % 128;
      if (step % 2 == 0) {
        boolean terminal = fallback instanceof Terminal;
        int trap = 14 / 0;
        if (!terminal) {
          builder.append(decodeLabel("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13669).intern());
        } else {
          builder.append(decodeLabel("", TextUtils.indexOf("", "", 0, 0) + 35023).intern());
        }
      } else if (!(fallback instanceof Terminal)) {
        builder.append(decodeLabel("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13669).intern());
      } else {
        builder.append(decodeLabel("", TextUtils.indexOf("", "", 0, 0) + 35023).intern());
      }
      builder.append(decodeLabel("", 43188 - ExpandableListView.getPackedPositionChild(0L)).intern());
      if (this.fallback instanceof Terminal) {
        builder.append(decodeLabel("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35023).intern());
        flag = (guard + 83) % 128;
      } else {
        builder.append(decodeLabel("", 13717 - AndroidCharacter.getMirror('0')).intern());
      }
      builder.append(this.fallback);
    }
    return builder.toString();
  }
  
  @Override
  public final ValueHolder resolve(Scope scope, JsonCallback callback)
  {
    guard = (flag + 73) % 128;
    // Only one branch is resolved per call, so the other branch has no effect on scope or
    // callback.
    if (engine.evaluate(scope, callback).asBoolean()) {
      int step = flag + 65;
      guard = step % 128;
      if (step % 2 != 0) {
        primary.resolve(scope, callback);
        throw null;
      }
      return primary.resolve(scope, callback);
    }
    Node fallback = this.fallback;
    if (fallback != null) {
      int step = guard + 7;
      flag = step % 128;
      if (step % 2 == 0) {
        fallback.resolve(scope, callback);
        throw null;
      }
      return fallback.resolve(scope, callback);
    }
    // A false condition with no fallback still yields a holder, wrapping Boolean.FALSE rather than
    // null.
    return new ValueHolder(Boolean.FALSE);
  }
}
