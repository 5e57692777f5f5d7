/*
 * Trims stack traces longer than 1024 elements by trying a list of trimming strategies in order,
 * then handing the result to a fallback if it is still too long. A second construction path turns
 * package names into okio Options, where each entry is the JSON-escaped name followed by a closing
 * quote.
 */
package app.trace;

import okio.Options;
import okio.ByteString;
import okio.Buffer;

import com.facebook.appevents.l;

import escape.JsonEscapes;

import java.io.IOException;


public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {
  /**
   * Holds the trimming strategies for the varargs constructor; the other constructor stores the
   * package names here.
   */
  public final Object[] strategies;
  public final Object fallback;

  public ChainedStackTraceTrimmer(StackTraceTrimmer... strategies) {
    this.strategies = strategies;
    this.fallback = new l(24);
  }

  public static ChainedStackTraceTrimmer fromPackagePrefixes(String... packages) {
    try {
      // keeps the IOException handler valid for the compiler
      if (false) {
        throw (IOException) null;
      }
      // One encoded entry per package, in the same order as the arguments.
      ByteString[] packageStringArgs = new ByteString[packages.length];
      Buffer buffer = new Buffer();
      for(int i0 = 0; i0 < packages.length; i0++) {
        String packageName = packages[i0];
        String[] replacements = JsonEscapes.replacementChars;
        // writes the name as a quoted string, escaping characters that need it
        buffer.writeByte(34);
        int length = packageName.length();
        int last = 0;
        for(int index = 0; index < length; index++) {
          char c = packageName.charAt(index);
          String replacement;
          // Characters below 0x80 are escaped when their table entry is non-null and copied as
          // they are otherwise. U+2028 and U+2029 are always written as six-character escapes.
          if(c < '\u0080') {
            replacement = replacements[c];
            if(replacement == null) {
              continue;
            }
          } else if(c == '\u2028') {
            replacement = "\\u2028";
          } else {
            if(c != '\u2029') {
              continue;
            }
            replacement = "\\u2029";
          }
          // Unescaped text is flushed in runs, so a name with nothing to escape is written in one
          // piece by the check after the loop.
          if(last < index) {
            buffer.writeUtf8(packageName, last, index);
          }
          buffer.writeUtf8(replacement);
          last = index + 1;
        }
        if(last < length) {
          buffer.writeUtf8(packageName, last, length);
        }
        buffer.writeByte(34);
        // Drops the opening quote, so each entry holds the escaped name plus its closing quote;
        // for a.b, the entry is a.b followed by a quote character.
        buffer.readByte();
        packageStringArgs[i0] = buffer.readByteString(buffer.size());
      }
      return new ChainedStackTraceTrimmer(packages.clone(), Options.of(packageStringArgs));
    }
    catch(IOException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public StackTraceElement[] trimStackTrace(StackTraceElement[] stacktrace) {
    // Traces of 1024 elements or fewer are returned as the same array.
    if(stacktrace.length <= 1024) {
      return stacktrace;
    }
    StackTraceElement[] result = stacktrace;
    StackTraceTrimmer[] trimmers = (StackTraceTrimmer[])this.strategies;
    // Strategies run in order until one yields 1024 elements or fewer. Each one is given the
    // original trace, so a later strategy replaces an earlier result.
    for(int i = 0; i < trimmers.length; ++i) {
      StackTraceTrimmer trimmer = trimmers[i];
      if(result.length <= 1024) {
        break;
      }
      result = trimmer.trimStackTrace(stacktrace);
    }
    if(result.length > 1024) {
      result = ((l)this.fallback).k(result);
    }
    return result;
  }

  public ChainedStackTraceTrimmer(String[] names, Options options) {
    this.strategies = names;
    this.fallback = options;
  }
}
