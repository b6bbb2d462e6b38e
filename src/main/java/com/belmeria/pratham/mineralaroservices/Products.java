/*
 * Shows the products in a grid through CustomAdapter, fed from two parallel static arrays.
 */
package com.belmeria.pratham.mineralaroservices;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

public class Products extends AppCompatActivity {
/**
 * Entry i of productNames goes with entry i of productImages, so both arrays need the same length
 * and order.
 */
public static String[] productNames = { "Epic RO Alkaline + UV+TDS 14 LTR ",  "Inspire RO Alkaline + UV+TDS 15 LTR", "Nexus  RO Alkaline +UF+UV+TDS 18 LTR"};
    public static int[] productImages = { R.mipmap.epic, R.mipmap.inspire , R.mipmap.nexus};
    GridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        gridview = findViewById(R.id.customgrid);
        gridview.setAdapter(new CustomAdapter(Products.this, productNames, productImages));
    }
}
