/*
 * Pairs a tag string with an integer index. Instances come only from create, which returns null
 * unless FeatureGate reports enabled. toString joins the tag, a string decoded by decodeBlocks,
 * and the index. decodeBlocks reverses a 16-round block cipher over pairs of chars, using four
 * static char keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TaggedValue {
   /**
    * The four static keys feed the round function in decodeBlocks, each added to a shifted half of
    * the block.
    */
   private static char keyFour = '\u23c5';
   private static int seed;
   private static int tick = 1;
   private static char keyTwo = '\ufa4c';
   private static char keyThree = '\ub053';
   private static char keyOne = '\ubc33';
   private String tag;
   private int index;

   private TaggedValue(String tag, int index) {
      this.tag = tag;
      this.index = index;
   }

   // Decodes two chars at a time with 16 rounds of a TEA-like cipher
   private static String decodeBlocks(String encoded, int length) {
      char[] input = encoded != null ? encoded.toCharArray() : null;
      synchronized(BlockCipherState.lock) {
         // Each pass reads two chars, so the input length must be even.
         char[] output = new char[input.length];
         BlockCipherState.cursor = 0;
         char[] block = new char[2];
         while(true) {
            int position = BlockCipherState.cursor;
            if(position >= input.length) {
               // Trims the output to the requested length, so cipher padding beyond it is dropped.
               return new String(output, 0, length);
            }
            block[0] = input[position];
            block[1] = input[position + 1];
            // sum starts at 58224 and drops by 40503 each round. The arithmetic is int and each
            // half is narrowed back to a 16-bit char.
            int sum = 58224;
            for(int round = 0; round < 16; round++) {
               char right = block[1];
               char left = block[0];
               char newRight = (char)(right - (left + sum ^ (left << 4) + keyThree ^ (left >>> 5) + keyFour));
               block[1] = newRight;
               int mixed = newRight + sum ^ (newRight << 4) + keyOne;
               block[0] = (char)(left - ((newRight >>> 5) + keyTwo ^ mixed));
               sum -= 40503;
            }
            int current = BlockCipherState.cursor;
            output[current] = block[0];
            output[current + 1] = block[1];
            BlockCipherState.cursor = current + 2;
         }
      }
   }

   /**
    * Callers must handle null, which is returned whenever the feature gate is off.
    */
   public static TaggedValue create(String tag, int index) {
      tick = (seed + 119) % 128;
      if(FeatureGate.getInstance().isEnabled()) {
         TaggedValue value = new TaggedValue(tag, index);
         int step = seed + 69;
         tick = step % 128;
         if(step % 2 == 0) {
            throw null;
         }
         return value;
      }
      return null;
   }

   @Override
   public final String toString() {
      String text = new StringBuilder().append(this.tag)
            .append(decodeBlocks("", -android.os.Process.getGidForName("")).intern()).append(this.index).toString();
      int step = seed + 95;
      tick = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      return text;
   }

   /**
    * Returns the stored index and moves the seed and tick counters, each kept in 0..127.
    */
   public final int getIndex() {
      int current = seed = (tick + 29) % 128;
      int result = this.index;
      int step = current + 101;
      tick = step % 128;
      if(step % 2 == 0) {
         int unused = 9 / 0;
      }
      return result;
   }
}
