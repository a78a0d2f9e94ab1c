/*
 * Shows the album management screen and sets its title after view binding. Tapping an album row
 * opens EviAlbumActivity with a "type" extra that says which row was chosen, and the back button
 * closes the screen.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

public class AlbumManagerActivity extends BaseActivity {

    /**
     * Package-visible so that the view binder can assign it during ButterKnife.bind.
     */
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ablum);
        // Must run after setContentView so the lookups find the views. It must also run before
        // initData, which reads titleName.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.相册管理);
    }

    /**
     * Receives every click forwarded by the binder. ll_product_album sends type "2" and
     * ll_evi_album sends type "1", both to EviAlbumActivity. title_back finishes the activity, and
     * any other id leaves the intent unused.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_product_album:
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_evi_album:
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
        }
    }
}
