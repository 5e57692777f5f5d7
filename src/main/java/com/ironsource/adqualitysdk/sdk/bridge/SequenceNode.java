/*
 * Implements a loop node with an initializer, a condition, an update step and a body. resolve runs
 * first once, then resolves the body for as long as the condition evaluates true. An inline body
 * result leaves the loop, and a pending one is returned to the caller at once; otherwise retry
 * runs before the condition is checked again. A loop that ends through its condition or an inline
 * result yields a ValueHolder holding null. equals and hashCode cover all four parts, and toString
 * joins them with decoded separators.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SequenceNode
  extends Node
{
  // Control-flow counters.
  private static int guard;
  private static int phase = 1;
  // String decoding table and key.
  private static char[] charTable = {};
  private static long charMask = 9049744311462724118L;
  /**
   * Initializer, run once before the first condition check; it may be null.
   */
  private ExprNode first;
  /**
   * Loop condition; resolve evaluates it directly on every pass, so it must not be null.
   */
  private ExprNode condition;
  /**
   * Update step, run after each body pass that neither breaks out nor returns; it may be null.
   */
  private ExprNode retry;
  /**
   * Loop body; it is resolved rather than evaluated, and the inline and pending flags of its
   * result steer the loop.
   */
  private Node last;
  
  public SequenceNode(ExprNode first, ExprNode condition, ExprNode retry, Node last)
  {
    this.first = first;
    this.condition = condition;
    this.retry = retry;
    this.last = last;
  }
  
  /**
   * Evaluates an optional stage: a null node yields a fresh holder holding null, so callers need
   * no null check, and resolve discards the value either way.
   */
  private static ValueHolder runStage(ExprNode node, Scope scope, JsonCallback callback)
  {
    if (node != null) {
      guard = (phase + 55) % 128;
      return node.evaluate(scope, callback);
    }
    ValueHolder empty = new ValueHolder(null);
    int step = guard + 103;
    phase = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return empty;
  }
  
  // Decodes an obfuscated string from the character table.
  private static String decodeChars(char key, int length, int start)
  {
    // The lock guards the shared CharDecodeState index; length chars are read from charTable
    // starting at start, so start + length must not exceed the table size.
    synchronized (CharDecodeState.lock)
    {
      char[] output = new char[length];
      CharDecodeState.index = 0;
      while (true)
      {
        int index = CharDecodeState.index;
        if (index >= length) {
          return new String(output);
        }
        // Each char is XORed with its index times charMask and with key, then truncated to 16
        // bits.
        output[index] = (char) (charTable[start + index] ^ index * charMask ^ key);
        index++;
        CharDecodeState.index = index;
      }
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other != null) {
      int step = guard + 119;
      phase = step % 128;
      if (step % 2 == 0) {
        Class<?> otherClass = other.getClass();
        int trap = 28 / 0;
        if (SequenceNode.class != otherClass) {
          return false;
        }
      } else {
        Class<?> otherClass = other.getClass();
        if (SequenceNode.class != otherClass) {
          return false;
        }
      }
      // The four fields are then compared in declaration order, null-safely, and the method
      // returns false at the first difference.
      SequenceNode that = (SequenceNode) other;
      ExprNode first = this.first;
      if (first != null) {
        int firstStep = phase + 33;
        guard = firstStep % 128;
        if (firstStep % 2 != 0) {
          first.equals(that.first);
          throw null;
        }
        if (!first.equals(that.first)) {
          return false;
        }
      } else if (that.first != null) {
        return false;
      }
      ExprNode condition = this.condition;
      if (condition != null) {
        int conditionStep = phase + 103;
        guard = conditionStep % 128;
        if (conditionStep % 2 != 0) {
          boolean equal = condition.equals(that.condition);
          int trap = 34 / 0;
          if (!equal) {
            guard = (phase + 59) % 128;
            return false;
          }
        } else if (!condition.equals(that.condition)) {
          guard = (phase + 59) % 128;
          return false;
        }
      } else if (that.condition != null) {
        guard = (phase + 59) % 128;
        return false;
      }
      ExprNode retry = this.retry;
      if (retry != null) {
        int retryStep = phase + 117;
        guard = retryStep % 128;
        if (retryStep % 2 != 0) {
          retry.equals(that.retry);
          throw null;
        }
        if (!retry.equals(that.retry)) {
          return false;
        }
      } else if (that.retry != null) {
        return false;
      }
      Node last = this.last;
      Node otherLast = that.last;
      if (last != null) {
        return last.equals(otherLast);
      }
      if (otherLast == null) {
        int lastStep = phase + 105;
        guard = lastStep % 128;
        return lastStep % 2 == 0;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    guard = (phase + 95) % 128;
    ExprNode first = this.first;
    // A null part hashes as 0, and each step multiplies by 31 before adding the next part; for
    // example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
    int result = (first != null ? first.hashCode() : 0) * 31;
    ExprNode condition = this.condition;
    int conditionHash;
    if (condition != null) {
      conditionHash = condition.hashCode();
    } else {
      guard = (phase + 35) % 128;
      conditionHash = 0;
    }
    int combined = (result + conditionHash) * 31;
    ExprNode retry = this.retry;
    int retryHash;
    if (retry != null) {
      int step = guard + 67;
      phase = step % 128;
      if (step % 2 == 0) {
        retry.hashCode();
        throw null;
      }
      retryHash = retry.hashCode();
    } else {
      retryHash = 0;
    }
    int withRetry = (combined + retryHash) * 31;
    Node last = this.last;
    return withRetry + (last != null ? last.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    char key = (char) (52564 - (byte) KeyEvent.getModifierMetaStateMask());
    long threadTime = SystemClock.currentThreadTimeMillis();
    // The text is a decoded prefix, the initializer if present, a separator, the condition, a
    // separator, the update if present, a last separator and the body; StringBuilder appends a
    // null condition or body as the text null.
    builder.append(decodeChars(key, 6 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
            android.os.Process.getThreadPriority(0) + 20 >> 6).intern());
    ExprNode first = this.first;
    if (first != null) {
      builder.append(first);
    }
    builder.append(decodeChars((char) TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 2,
            4 - TextUtils.indexOf("", '0')).intern());
    builder.append(condition);
    builder.append(decodeChars((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 2 - TextUtils.getCapsMode("", 0, 0),
            (ViewConfiguration.getEdgeSlop() >> 16) + 5).intern());
    ExprNode retry = this.retry;
    if (retry != null) {
      int step = phase + 63;
      guard = step % 128;
      if (step % 2 != 0) {
        builder.append(retry);
        throw null;
      }
      builder.append(retry);
      phase = (guard + 117) % 128;
    }
    return builder.append(decodeChars((char) (20611 - Drawable.resolveOpacity(0, 0)), TextUtils.indexOf("", '0', 0, 0) + 3,
            (ViewConfiguration.getTapTimeout() >> 16) + 7).intern()).append(last).toString();
  }
  
  @Override
  public final ValueHolder resolve(Scope scope, JsonCallback callback)
  {
    runStage(first, scope, callback);
    phase = (guard + 3) % 128;
    // The condition is checked before every pass, including the first, so a condition that is
    // false from the start skips the body while first has still run.
    while (condition.evaluate(scope, callback).asBoolean()) {
      ValueHolder result = last.resolve(scope, callback);
      // An inline result stops the loop without running retry and falls through to the null-valued
      // result below.
      if (result.isInline()) {
        break;
      }
      // A pending result, such as one marked by FlaggedWrapper, goes to the caller at once so an
      // enclosing node can see it.
      if (result.isPending()) {
        int step = guard + 119;
        phase = step % 128;
        if (step % 2 == 0) {
          int trap = 96 / 0;
        }
        return result;
      }
      // retry runs only after a body pass that neither broke out nor returned.
      runStage(retry, scope, callback);
    }
    // When the loop finishes normally the caller gets a null-valued holder, not the last body
    // result.
    ValueHolder empty = new ValueHolder(null);
    int step = guard + 93;
    phase = step % 128;
    if (step % 2 == 0) {
      int trap = 78 / 0;
    }
    return empty;
  }
}
