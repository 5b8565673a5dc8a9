/*
 * Recipe summary used by the adapters, storable through LitePal and Serializable for passing
 * between components; isCollect marks it collected.
 */
package com.solnetec.caipu.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CTFoodModel extends LitePalSupport implements Serializable {
    // 接口返回的 id 字段映射到 detailId
    @SerializedName("id")
    public String detailId;
    public String title;
    public String imgurl;
    public boolean isCollect;
}
