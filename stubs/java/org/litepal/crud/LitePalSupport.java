package org.litepal.crud;

/**
 * Stand-in for LitePal's base class of stored entities (LitePal is not served): the app's
 * entities only extend it.
 */
public class LitePalSupport {
}
