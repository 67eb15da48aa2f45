/*
 * Holds one product's name and price as the strings read from resources.
 */
package com.norrador;

public class ProductModel {
    String name;
    String price;

    public ProductModel(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
