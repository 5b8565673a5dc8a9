/*
 * LitePal-stored file record with id, cover and file name, plus a public isCollect flag;
 * getShowTitle derives a display title from the name.
 */
package com.solnetec.caipu.entity;

import org.litepal.crud.LitePalSupport;

public class OssFile extends LitePalSupport {

    private String fileId;
    private String cover;
    private String fileName;

    public boolean isCollect;

    public String getCover() {
        return cover;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Drops the last four characters when the name contains mp4, then returns the part between the
     * first and second dot: "01.Soup.mp4" gives "01.Soup", then "Soup". A name with no dot throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getShowTitle(){
        String name = getFileName();
        if(name.contains("mp4")){
            name = name.substring(0, name.length()-4);
        }
        String[] s = name.split("\\.");
        return s[1];
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
