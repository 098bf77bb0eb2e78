package com.garsator.ischool.datas;

/**
 * A menu entry: its label and icon resource.
 */
public class MeListDatas {

    private String name;
    private int img;

    public MeListDatas(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
