/*
 * Menu screen for products: it sets its title and routes clicks from the bound views. The back
 * button closes the screen, and the two rows open the product list manager or the category
 * manager.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

public class ProductManagerActivity extends BaseActivity {
    TextView titleName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_manager);

        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        titleName.setText(R.string.商品管理);
    }

    public void onClick(View view) {
        // One empty Intent is built per click and given a target class only in the row branches;
        // the back branch ignores it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_product_manager:
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_product_category_manager:
                intent.setClass(this, ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
        }
    }
}
