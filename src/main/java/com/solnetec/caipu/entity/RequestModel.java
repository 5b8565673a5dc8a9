/*
 * Wraps a response's info: a page number and its recipes.
 */
package com.solnetec.caipu.entity;

import java.util.List;

public class RequestModel {
    public Info info;

    public static class Info{
        public List<CTFoodModel> listItems;
        public int page;
    }


}
