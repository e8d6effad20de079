/*
 * Holds one genre's id and name, with fields named as in the JSON.
 */
package com.prilavel.castlevideos.NetPrime.Model;

public class Genre {
    public String genre_id;
    public String name;
}
