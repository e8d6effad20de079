/*
 * Holds one season's id, name, download flag and its episode list.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import java.util.ArrayList;

public class Season {

    public String seasons_id;
    public String seasons_name;
    public String enable_download;

    public ArrayList<Episodes> episodes;
}
