/*
 * Holds one cooking step: text, full and thumbnail images, and order.
 */
package com.solnetec.caipu.entity;

public class CTFoodStepModel {
//    这里是属于内容！不是标题
    public String content;
    public String image;
    public String thumb;
//    步骤顺序
    public int position;
}
