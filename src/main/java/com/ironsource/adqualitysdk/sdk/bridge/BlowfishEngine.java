/*
 * Runs one 64-bit block, given as two ints, through a Blowfish-style Feistel network of n rounds,
 * using the subkeys in m and the four lookup tables in s, and writes the two result words to
 * ciphertext in swapped order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlowfishEngine {
    private static void reverseInPlace(int[] input) {
        for (int i = 0; i < input.length / 2; i++) {
            int temp = input[i];
            input[i] = input[(input.length - 1) - i];
            input[(input.length - 1) - i] = temp;
        }
    }

    /**
     * When keyAndOrderAreNew is false, m is reversed for the rounds and reversed back afterwards,
     * so the caller's array keeps its order; the rounds read m[0] to m[n-1] and the last two
     * entries whiten the result.
     */
    public static void processBlock(int plainIntOne, int plainIntTwo, boolean keyAndOrderAreNew, int n, int[] m, int[][] s, int[] ciphertext) {
        if (!keyAndOrderAreNew) {
            reverseInPlace(m);
        }
        int left = plainIntOne;
        int right = plainIntTwo;
        for (int round = 0; round < n; round++) {
            int xor = left ^ m[round];
            int sum = s[0][xor >>> 24] + s[1][(xor >>> 16) & 255];
            left = right ^ ((s[2][(xor >>> 8) & 255] ^ sum) + s[3][xor & 255]);
            right = xor;
        }
        left ^= m[m.length - 2];
        right ^= m[m.length - 1];

        if (!keyAndOrderAreNew) {
            reverseInPlace(m);
        }

        ciphertext[0] = right;
        ciphertext[1] = left;
    }
}
