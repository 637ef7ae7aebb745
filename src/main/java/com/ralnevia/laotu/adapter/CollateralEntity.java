/*
 * Holds the display name and integer point score for one collateral row.
 */
package com.ralnevia.laotu.adapter;

public class CollateralEntity {
    public String name;
    public int point;

    public CollateralEntity(String name, int point) {
        this.name = name;
        this.point = point;
    }
}
