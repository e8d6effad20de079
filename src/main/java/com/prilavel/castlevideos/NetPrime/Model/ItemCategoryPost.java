package com.prilavel.castlevideos.NetPrime.Model;

/**
 * One video of a category's paged list: the same fields as an item of a home section.
 */
public class ItemCategoryPost extends ItemHomeContent {
}
