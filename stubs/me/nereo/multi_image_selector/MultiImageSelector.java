// Stand-in for MultiImageSelector (me.nereo.multi_image_selector), which no registry serves.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    private int count = 9;

    private MultiImageSelector() { }

    public static MultiImageSelector create() { return new MultiImageSelector(); }

    public MultiImageSelector multi() { return this; }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        activity.startActivityForResult(intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count), requestCode);
    }
}
