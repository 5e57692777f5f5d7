/*
 * Immutable bundle of items, style, size, family and name. Its hash depends only on style, name
 * and family, so keys that differ only in size or items hash alike.
 */
package app.font;

import java.util.ArrayList;

import app.text.SqlText;

public final class FontKey {

    public final ArrayList items;
    public final char style;
    public final double size;
    public final String family;
    public final String name;

    public FontKey(ArrayList items, char style, double size, String family, String name) {
        this.items = items;
        this.style = style;
        this.size = size;
        this.family = family;
        this.name = name;
    }

    /**
     * Starts from style times 31, mixes in name through SqlText.mixHash, then adds
     * family.hashCode(). A null family throws NullPointerException.
     */
    public static int combineHash(char style, String name, String family) {
        int hash = SqlText.mixHash(style * 31, 31, name);
        return family.hashCode() + hash;
    }

    public final int hashCode() {
        return combineHash(this.style, this.name, this.family);
    }
}
