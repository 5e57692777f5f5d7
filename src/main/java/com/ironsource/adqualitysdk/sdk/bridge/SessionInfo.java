/*
 * Holds one session record (name, address, suffix, score and enabled and verified flags) and
 * exposes it to a bridge through invoke, which turns a method-name string into an action index and
 * then calls the matching accessor. invoke matches names in two steps: a switch on hashCode, then
 * equals against a string that decodeText or decodeChars builds from static tables. toJson nests
 * the set fields under a session key. Most methods also step two static counters, cursor and
 * lastCursor, which all instances share without a lock. The two decoders guard their shared loop
 * state with locks on separate holder objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfo extends BridgeArgs implements Invocable {
   /**
    * The static counters stay in 0..127 because every update takes the sum modulo 128, and all
    * instances share them.
    */
   private static int cursor = 1;
   private static int lastCursor;
   /**
    * decodeText subtracts this from each table entry it looks up.
    */
   private static int offset = 154;
   /**
    * decodeText checks useByteMode first and then this flag, and reads the codes array only when
    * both are false.
    */
   private static boolean useIndexMode = true;
   private static boolean useByteMode = true;
   private static char[] keyTable = {};
   private static char[] mixTable = {};
   /**
    * decodeChars multiplies this by the output position, so the mask is different for each
    * character.
    */
   private static long mixSalt = -6489209827941943081L;
   private String name;
   private boolean enabled;
   private String address;
   /**
    * Starts empty, so buildLabel appends an empty string rather than "null" when no suffix was
    * ever set.
    */
   private String suffix = "";
   /**
    * -1 marks "no score": toJson writes the score only when it is strictly greater than -1.
    */
   private double score = -1.0D;
   private boolean verified = false;

   /**
    * Returns the flag and moves both counters. With cursor 1, step is 84 and lastCursor becomes
    * 84, then 84 + 101 = 185 leaves cursor at 57.
    */
   private boolean isEnabled() {
      int step = cursor + 83;
      int next = step % 128;
      lastCursor = next;
      boolean result;
      if(step % 2 != 0) {
         result = this.enabled;
         int unused = 23 / 0;
      } else {
         result = this.enabled;
      }
      next += 101;
      cursor = next % 128;
      if(next % 2 == 0) {
         int unused = 88 / 0;
      }
      return result;
   }

   /**
    * Decodes one of two tail strings depending on isEnabled, and decodes a prefix to which it
    * appends the current suffix. It passes the builder, a decodeChars result and the tail to an
    * external helper and returns whatever that helper gives back.
    */
   private String buildLabel() {
      String tail;
      if(this.isEnabled()) {
         int step = cursor + 101;
         lastCursor = step % 128;
         tail = decodeText(null, null,
               step % 2 != 0 ? 65 >> (ViewConfiguration.getScrollBarSize() >> 18)
               : 127 - (ViewConfiguration.getScrollBarSize() >> 8),
               "").intern();
      } else {
         // The sign of the maximum volume picks the shift: positive gives 127, zero gives 128 and
         // negative gives 129.
         float maxVolume = AudioTrack.getMaxVolume();
         tail = decodeText(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
               "").intern();
      }
      String label = com.bytedance.sdk.openadsdk.component.reward.a_2.k(new StringBuilder()
            .append(decodeText(null, null, 127 - Color.red(0),
            "").intern()).append(this.suffix),
            decodeChars((char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19820),
            1 - (ViewConfiguration.getTapTimeout() >> 16), ViewConfiguration.getTouchSlop() >> 8), tail);
      int step = lastCursor + 51;
      cursor = step % 128;
      if(step % 2 == 0) {
         int unused = 64 / 0;
      }
      return label;
   }

   private String getAddress() {
      int step = cursor + 7;
      int next = step % 128;
      lastCursor = next;
      if(step % 2 != 0) {
         throw null;
      }
      String result = this.address;
      next += 31;
      cursor = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return result;
   }

   /**
    * Reads the name and advances lastCursor as a side effect; it does not change cursor.
    */
   private String getName() {
      int current = cursor;
      String result = this.name;
      lastCursor = (current + 51) % 128;
      return result;
   }

   public final void setVerified(boolean value) {
      int current = cursor;
      this.verified = value;
      lastCursor = (current + 47) % 128;
   }

   public final void setAddress(String value) {
      int step = cursor + 25;
      lastCursor = step % 128;
      int parity = step % 2;
      this.address = value;
      if(parity != 0) {
         throw null;
      }
   }

   /**
    * Unboxes the argument, so a null Double throws NullPointerException before any score is
    * stored.
    */
   public final void setScore(Double value) {
      cursor = (lastCursor + 109) % 128;
      this.score = value.doubleValue();
      int step = cursor + 1;
      lastCursor = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
   }

   public final void setName(String value) {
      int current = cursor = (lastCursor + 13) % 128;
      this.name = value;
      lastCursor = (current + 41) % 128;
   }

   private boolean isVerified() {
      int current = lastCursor = (cursor + 63) % 128;
      boolean result = this.verified;
      cursor = (current + 63) % 128;
      return result;
   }

   /**
    * Stores the suffix that buildLabel appends after its decoded prefix.
    */
   private void setSuffix(String value) {
      int current = lastCursor;
      this.suffix = value;
      int step = current + 7;
      cursor = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
   }

   private Double getScore() {
      int step = lastCursor + 13;
      cursor = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      return this.score;
   }

   private String getSuffix() {
      int step = cursor + 93;
      lastCursor = step % 128;
      if(step % 2 != 0) {
         String result = this.suffix;
         int unused = 63 / 0;
         return result;
      }
      return this.suffix;
   }

   /**
    * Returns an empty object when no session field survives. Otherwise it returns an object with a
    * single session entry that holds name, address, the score if one is set, and the verified
    * flag.
    */
   public final JSONObject toJson() {
      JSONObject result = new JSONObject();
      JSONObject session = new JSONObject();
      try {
         // With org.json, putting a null value removes the key, so an unset name or address leaves
         // no entry rather than a JSON null.
         session.put(JsonKeys.NAME, this.name);
         if(this.score > -1.0D) {
            lastCursor = (cursor + 77) % 128;
            session.put(JsonKeys.SCORE, this.score);
         }
         session.put(JsonKeys.ADDRESS, this.address);
      } catch (JSONException e) {
         // Whatever was put before the failure is still written below
      }
      try {
         // When name and address are null and score is -1, the session is empty and the caller
         // gets an empty object. Even a true verified flag is not written in that case.
         if(session.length() <= 0) {
            return result;
         }
         // Verified is added only after the emptiness check, so a lone verified flag never creates
         // a session entry.
         if(this.verified) {
            session.put(JsonKeys.VERIFIED, true);
         }
         result.put(JsonKeys.SESSION, session);
      } catch (JSONException e) {
         return result;
      }
      lastCursor = (cursor + 85) % 128;
      return result;
   }

   // Decodes a string by reading table entries in reverse order from bytes, chars or codes
   private static String decodeText(String chars, int[] codes, int shift, String bytesSource) {
      try {
         byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
         char[] charArray = chars != null ? chars.toCharArray() : null;
         String result;
         // The index and length live in a static holder, so the lock keeps concurrent decodes from
         // overwriting each other's loop position.
         synchronized(DecodeState3.lock) {
            char[] table = keyTable;
            int base = offset;
            if(useByteMode) {
               char[] out = new char[DecodeState3.length = bytes.length];
               DecodeState3.index = 0;
               while(DecodeState3.index < DecodeState3.length) {
                  int position = DecodeState3.index;
                  // Output position p reads input element length-1-p, so the input is reversed
                  // before the lookup. For length 3, out[0] comes from element 2 and out[2] from
                  // element 0.
                  out[position] = (char)(table[bytes[DecodeState3.length - 1 - position] + shift] - base);
                  DecodeState3.index = position + 1;
               }
               return new String(out);
            }
            if(useIndexMode) {
               char[] out = new char[DecodeState3.length = charArray.length];
               DecodeState3.index = 0;
               while(DecodeState3.index < DecodeState3.length) {
                  int position = DecodeState3.index;
                  out[position] = (char)(table[charArray[DecodeState3.length - 1 - position] - shift] - base);
                  DecodeState3.index = position + 1;
               }
               return new String(out);
            }
            char[] out = new char[DecodeState3.length = codes.length];
            DecodeState3.index = 0;
            while(DecodeState3.index < DecodeState3.length) {
               int position = DecodeState3.index;
               out[position] = (char)(table[codes[DecodeState3.length - 1 - position] - shift] - base);
               DecodeState3.index = position + 1;
            }
            result = new String(out);
         }
         return result;
      } catch (Throwable thrown) {
         // Rethrows any failure, checked ones included, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   private void setEnabled(boolean value) {
      int current = cursor = (lastCursor + 121) % 128;
      this.enabled = value;
      lastCursor = (current + 51) % 128;
   }

   /**
    * Returns the getter's value for read actions and null for write actions and unknown names.
    * Arguments are taken positionally from index 0 through BridgeArgs.getArg.
    */
   @Override
   public final Object invoke(String method, List<Object> args, CallContext context) {
      int hashCode = method.hashCode();
      // Maps the method name to an action index
      int action = 5;
      // Two different names can share a hash, so each case still compares the full string. A hash
      // match whose string differs sets -1 and ends with null.
      switch(hashCode) {
         case -2010356102:
            if(method.equals(decodeChars((char)(64354 - TextUtils.getOffsetAfter("", 0)),
                  21 - (ViewConfiguration.getEdgeSlop() >> 16),
                  (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47).intern())) {
               action = 12;
               break;
            }
            action = -1;
            break;
         case -1679773410:
            if(method.equals(decodeText(null, null, View.getDefaultSize(0, 0) + 127,
                  "").intern())) {
               action = 8;
               break;
            }
            action = -1;
            break;
         case -1457409854:
            if(method.equals(decodeText(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127,
                  "").intern())) {
               action = 1;
               break;
            }
            action = -1;
            break;
         case -1033133001:
            if(method.equals(decodeChars((char)(Drawable.resolveOpacity(0, 0) + 44490),
                  12 - (ViewConfiguration.getTapTimeout() >> 16), Drawable.resolveOpacity(0, 0) + 23).intern())) {
               lastCursor = (cursor + 33) % 128;
               action = 4;
               break;
            }
            action = -1;
            break;
         case -869156349: {
            float minVolume = AudioTrack.getMinVolume();
            if(method.equals(decodeChars((char)((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22179),
                  Color.rgb(0, 0, 0) + 16777222, KeyEvent.keyCodeFromString("") + 68).intern())) {
               cursor = (lastCursor + 103) % 128;
               action = 13;
               break;
            }
            action = -1;
            break;
         }
         case -303276684:
            if(method.equals(decodeText(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16),
                  "").intern())) {
               cursor = (lastCursor + 73) % 128;
               action = 3;
               break;
            }
            action = -1;
            break;
         case 91962794:
            if(method.equals(decodeText(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                  "").intern())) {
               action = 9;
               break;
            }
            action = -1;
            break;
         case 701278346:
            if(method.equals(decodeText(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127,
                  "").intern())) {
               action = 6;
               break;
            }
            action = -1;
            break;
         case 1006114614:
            if(method.equals(decodeText(null, null, Gravity.getAbsoluteGravity(0, 0) + 127,
                  "").intern())) {
               lastCursor = (cursor + 111) % 128;
               action = 0;
               break;
            }
            action = -1;
            break;
         case 1009851624: {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char)((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18172);
            int length = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if(method.equals(decodeChars(key, length, -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                  .intern())) {
               cursor = (lastCursor + 49) % 128;
               action = 2;
               break;
            }
            action = -1;
            break;
         }
         case 1314266045:
            if(method.equals(decodeText(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  "").intern())) {
               lastCursor = (cursor + 5) % 128;
               action = 10;
               break;
            }
            action = -1;
            break;
         case 1402845873:
            if(method.equals(decodeText(null, null, ImageFormat.getBitsPerPixel(0) + 128,
                  "").intern())) {
               action = 11;
               break;
            }
            action = -1;
            break;
         case 1641431166:
            if(method.equals(decodeText(null, null, ExpandableListView.getPackedPositionType(0L) + 127,
                  "").intern())) {
               action = 7;
               break;
            }
            action = -1;
            break;
         case 1712841667: {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char)(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int length = 12 - TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if(method.equals(decodeChars(key, length, 36 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
               // A match here keeps the initial value 5, which dispatches to getScore.
               break;
            }
            action = -1;
            break;
         }
         default:
            action = -1;
            break;
      }
      // Each setter breaks out to the final return null. Getters return their value directly and
      // boxed, for example a double score becomes a Double.
      switch(action) {
         case 0:
            this.setName(BridgeArgs.getArg(args, 0, String.class));
            break;
         case 1: {
            String result = this.getName();
            int step = cursor + 113;
            lastCursor = step % 128;
            if(step % 2 != 0) {
               throw null;
            }
            return result;
         }
         case 2:
            this.setSuffix(BridgeArgs.getArg(args, 0, String.class));
            break;
         case 3:
            return this.getSuffix();
         case 4:
            // setScore already advances cursor, and this line advances it again from lastCursor
            // after the call.
            this.setScore(BridgeArgs.getArg(args, 0, Double.class));
            cursor = (lastCursor + 109) % 128;
            break;
         case 5:
            return this.getScore();
         case 6:
            this.setEnabled(BridgeArgs.getArg(args, 0, Boolean.class).booleanValue());
            break;
         case 7:
            return this.isEnabled();
         case 8:
            this.setAddress(BridgeArgs.getArg(args, 0, String.class));
            break;
         case 9:
            return this.getAddress();
         case 10:
            this.setVerified(BridgeArgs.getArg(args, 0, Boolean.class).booleanValue());
            // falls through and returns the stored value
         case 11:
            return this.isVerified();
         case 12: {
            String result = this.buildLabel();
            lastCursor = (cursor + 27) % 128;
            return result;
         }
         case 13:
            return this.toJson();
         default:
            break;
      }
      // Reached by the setters and by action -1, so bridge calls to setters and to unknown names
      // yield null.
      return null;
   }

   // Decodes a string by XOR-ing table entries with a position-dependent salt and the key
   private static String decodeChars(char key, int length, int start) {
      // Locks on a shared holder because the loop counter is a static field of it and not a local
      // variable.
      synchronized(CharCodecState.lock) {
         char[] out = new char[length];
         CharCodecState.counter = 0;
         while(true) {
            int position = CharCodecState.counter;
            if(position >= length) {
               return new String(out);
            }
            // The long product p*mixSalt is narrowed to 16 bits by the char cast after the XOR. At
            // position 0 the salt term is zero, so the first character is just mixTable[start] XOR
            // key.
            out[position] = (char)(int)(mixTable[start + position] ^ position * mixSalt ^ key);
            position++;
            CharCodecState.counter = position;
         }
      }
   }

   /**
    * The unchecked cast lets any Throwable, checked or not, leave a method that declares none. The
    * method never returns normally, and its RuntimeException return type lets callers write it as
    * throw sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
