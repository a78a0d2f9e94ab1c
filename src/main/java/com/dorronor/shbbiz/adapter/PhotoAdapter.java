package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

/**
 * 评价附带的图片缩略图（数据为图片地址）
 */
public class PhotoAdapter extends CommonAdapter<String> {
    public PhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_album_layout, parent, false);
            // Hidden once, when the row is inflated. Nothing shows it again, so recycled rows keep
            // it hidden.
            convertView.findViewById(R.id.iv_select).setVisibility(View.GONE);
        }
        // Loaded on every bind, because a recycled row still holds the previous item's image.
        Utils.setImg(context, (ImageView) convertView.findViewById(R.id.iv_photo), getItem(position));
        return convertView;
    }
}
