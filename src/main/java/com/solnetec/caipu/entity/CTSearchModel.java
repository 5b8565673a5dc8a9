/*
 * One page of search results: total count, page number and rows.
 */
package com.solnetec.caipu.entity;

import java.util.List;

public class CTSearchModel {
    public int total;
    public int page;
    public List<CTFoodModel> rows;
}
