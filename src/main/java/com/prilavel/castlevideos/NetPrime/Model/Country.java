/*
 * Holds one country's id and name, with fields named as in the JSON.
 */
package com.prilavel.castlevideos.NetPrime.Model;

public class Country {
    public String country_id;
    public String name;
}
