/*
 * Holds one episode's id, name, image, file type and file URL, with fields named as in the JSON.
 */
package com.prilavel.castlevideos.NetPrime.Model;

public class Episodes {
    public String episodes_id;
    public String episodes_name;
    public String image_url;
    public String file_type;
    public String file_url;
}
