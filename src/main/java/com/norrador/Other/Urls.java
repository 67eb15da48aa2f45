/*
 * Holds the endpoint addresses, each built by adding a path to one base, so changing mainLine
 * moves all of them.
 */
package com.norrador.Other;

public class Urls {

    public static final String mainLine = "https://scrapapp.example/mobileteam/scrap_managment/index.php/";
    /**
     * Image addresses use the bare base with no path added.
     */
    public static final String imageUrl = mainLine;
    public static final String ViewProducts = mainLine + "product";
    public static final String ViewNumber = mainLine + "phone";
    public static final String ViewLocality = mainLine + "location";
    public static final String AddQuery = mainLine + "query/add";
    public static final String AddQueryProduct = mainLine + "query_product/add";
    /**
     * Unlike the others, this ends with a slash, so any text joined to it becomes a further path
     * segment.
     */
    public static final String AddQueryProductImage = mainLine + "file/index/";
    public static final String ViewServiceCat = mainLine + "category";
    public static final String AddServiceQuery = mainLine + "query/add_service";
}
