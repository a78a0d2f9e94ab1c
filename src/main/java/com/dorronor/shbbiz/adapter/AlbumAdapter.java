package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.util.List;

/**
 * 相册宫格：照片 + 末尾的“添加照片”格；编辑状态下显示勾选框（选中状态取 GridView 的 checked，经 activated 显示）
 */
public class AlbumAdapter extends CommonAdapter<Item> {
    private boolean editing;

    public AlbumAdapter(Context context) {
        super(context);
    }

    public void setPhotoData(List<Item> photos) {
        setDatas(photos);
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the new mode only shows after the adapter is notified.
     */
    public void setCheckboxStatus(boolean editing) {
        this.editing = editing;
    }

    /**
     * One extra cell holds the add-photo tile, so an empty album still shows one cell.
     */
    @Override
    public int getCount() {
        return datas.size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_album_layout, parent, false);
        }
        ImageView ivPhoto = convertView.findViewById(R.id.iv_photo);
        // The last position is the add tile: with 3 photos, positions 0 to 2 are photos and 3 is
        // the tile.
        boolean isAdd = position == datas.size();
        if (isAdd) {
            Utils.setLocalImg(context, ivPhoto, R.mipmap.ic_shop_add);
        } else {
            Utils.setImg(context, ivPhoto, datas.get(position).photo);
        }
        // The select box shows only in editing mode and never on the add tile.
        convertView.findViewById(R.id.iv_select).setVisibility(editing && !isAdd ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
