/*
 * Holds one ingredient line as a title and a note.
 */
package com.solnetec.caipu.entity;

public class CTFoodMaterialModel {
    public String title;
    public String note;
}
