// Stand-in for the maker's picture-select library (not served): one picture or video of the device.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
