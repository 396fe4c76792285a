/*
 * Holds process-wide shared state behind a lazily created instance: the loaded model list, the
 * image cache directory, and view and position values that the screens set and read.
 */
package com.brivabex.mainmeteo;

import android.widget.ImageView;

import java.util.ArrayList;

public class Single {
    private ImageView image;
    

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    private int positionInArrayList;

    public int getPositionInArrayList() {
        return positionInArrayList;
    }

    public void setPositionInArrayList(int positionInArrayList) {
        this.positionInArrayList = positionInArrayList;
    }

    /**
     * Null until MainActivity publishes a finished load; ImageOpen and MainActivity both treat
     * null as not loaded.
     */
    private ArrayList<Object> dataModelList;

    public ArrayList<Object> getDataModelList() {
        return dataModelList;
    }

    public void setDataModelList(ArrayList<Object> dataModelList) {
        this.dataModelList = dataModelList;
    }

    /**
     * Directory where ImageOpen looks for cached images named by URL hash.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private static Single istanza;

    private Single() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static Single getInstance() {

        if (istanza == null)
            istanza = new Single();
        return istanza;

    }

}
