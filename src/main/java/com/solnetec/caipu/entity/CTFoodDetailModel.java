/*
 * Plain field holder for one recipe's details: title, several image paths, story text, cook id and
 * cook time, all strings.
 */
package com.solnetec.caipu.entity;

public class CTFoodDetailModel {
    public String thumbPath;
    public String photoPath;
    public String title;
    public String originalPhotoPath;
    public String image;
    public String cookstory;
    public String cookId;
    public String cookTime;
}
