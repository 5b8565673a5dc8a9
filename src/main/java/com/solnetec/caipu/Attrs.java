package com.solnetec.caipu;

/**
 * Entry order is the styleable index order, so do not reorder entries.
 */
public final class Attrs {
    // Attribute resource ids, in styleable order
    public static final int[] attrs = new int[]{
        16842976,
        16843049,
        16843685,
        2130903293
    };
}
