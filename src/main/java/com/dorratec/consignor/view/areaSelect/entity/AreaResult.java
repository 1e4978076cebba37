/*
 * Serializable holder for a chosen start and end Area plus a swipeLayoutOpen flag. It is carried
 * through Intent extras and saved-state Bundles. Serializing it also writes both Area objects, so
 * putSerializable can only succeed if Area is serializable too.
 */
package com.dorratec.consignor.view.areaSelect.entity;

import java.io.Serializable;

public class AreaResult implements Serializable {

    private Area start;
    private Area end;

    /**
     * Defaults to false and is left out of toString.
     */
    private boolean swipeLayoutOpen;

    public Area getStart() {
        return start;
    }

    public void setStart(Area start) {
        this.start = start;
    }

    public Area getEnd() {
        return end;
    }

    public void setEnd(Area end) {
        this.end = end;
    }

    public boolean isSwipeLayoutOpen() {
        return swipeLayoutOpen;
    }

    public void setSwipeLayoutOpen(boolean swipeLayoutOpen) {
        this.swipeLayoutOpen = swipeLayoutOpen;
    }

    @Override
    public String toString() {
        // Appends start and end as objects, so a missing area is shown as null.
        final StringBuffer sb = new StringBuffer("AreaResult{");
        sb.append("start=").append(start);
        sb.append(", end=").append(end);
        sb.append('}');
        return sb.toString();
    }
}
