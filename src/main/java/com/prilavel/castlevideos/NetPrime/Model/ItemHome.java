/*
 * Groups a string id, title and type with a list of ItemHomeContent entries; each field is private
 * and reachable only through plain getters and setters, which do no checking or copying.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import java.util.ArrayList;

public class ItemHome {

    private String homeId;
    private String homeTitle;
    private String homeType;

    public String getHomeId() {
        return homeId;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public String getHomeType() {
        return homeType;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setHomeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public ArrayList<ItemHomeContent> getItemHomeContents() {
        return itemHomeContents;
    }

    public void setItemHomeContents(ArrayList<ItemHomeContent> itemHomeContents) {
        this.itemHomeContents = itemHomeContents;
    }

    /**
     * Stays null until setItemHomeContents is called, and the setter keeps the caller's own list
     * reference, so later changes to that list show up here.
     */
    private ArrayList<ItemHomeContent> itemHomeContents;

}
