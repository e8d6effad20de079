/*
 * Holds one video file's type, URL, id, label, stream key and untyped subtitle list.
 */
package com.prilavel.castlevideos.NetPrime.Model;

import java.util.ArrayList;

public class Video {
    public ArrayList<Object> subtitle;

    public String file_type;

    public String file_url;

    public String video_file_id;

    public String label;

    public String stream_key;

}
