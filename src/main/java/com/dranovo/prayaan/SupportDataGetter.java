/*
 * Supplies a fixed list of support contacts as parallel arrays that share one index: name, role,
 * phone, photo resource and two gradient colours. getCount uses the length of the name array, so
 * every array must have the same length. An index outside 0 to count minus one throws
 * ArrayIndexOutOfBoundsException.
 */
package com.dranovo.prayaan;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Data has been loaded in Support tab
 */

public class SupportDataGetter {

    private final String[] name = {"Alex Carter", "Jordan Miles", "Sam Rivera", "Taylor Brooks"};
    private final String[] type = {"Staff Coordinator", "Staff Coordinator", "Student Coordinator", "Student Coordinator"};
    private final String[] phone = {"+910000000001", "+910000000002", "+910000000003", "+910000000004"};
    private final Integer[] img = {R.drawable.img_senumiss, R.drawable.img_sujeshsir, R.drawable.img_amal, R.drawable.img_nisam};
    /**
     * Parsed with Color.parseColor on every getGradient call and paired by index with bottom_grad.
     */
    private final String[] top_grad = {"#E6FF9569", "#E6B846d9", "#E6F761A1", "#E60BCBFC"};
    private final String[] bottom_grad = {"#E6FE618C", "#E6655BD8", "#E68C1BAB", "#E6465EFE"};

    public String getName(int pos) {
        return name[pos];
    }

    public String getType(int pos) {
        return type[pos];
    }

    public String getPhone(int pos) {
        return phone[pos];
    }

    public Integer getImg(int pos) {
        return img[pos];
    }

    public GradientDrawable getGradient(int pos) {
        // Entry pos of top_grad becomes the top colour and entry pos of bottom_grad the bottom
        // colour.
        int[] colors = {Color.parseColor(top_grad[pos]), Color.parseColor(bottom_grad[pos])};
        // A new drawable is made on each call, so two views never share one gradient object.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    /**
     * The count comes from the name array, and the adapter uses it as its row count.
     */
    public Integer getCount() {
        return this.name.length;
    }

}
