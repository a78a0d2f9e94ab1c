package com.dorronor.shbbiz.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorronor.shbbiz.R;

/**
 * 时间段列表页（营业时间、配送时间）：标题、右上角新增，list_view 逐行显示时间段，长按确认后删除
 */
public abstract class TimeListActivity extends BaseActivity {
    /**
     * Set by initTimeList; null until it has been called.
     */
    protected ArrayAdapter<String> adapter;

    /** setContentView 之后调用 */
    protected ListView initTimeList(int title) {
        ((TextView) findViewById(R.id.title_name)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setText(R.string.新增);
        rightTv.setOnClickListener(v -> add());
        ListView listView = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // A long press asks for confirmation before delete(position); returning true consumes the
        // press so no normal item click follows.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.确定删除该时间段吗)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> delete(position))
                    .show();
            return true;
        });
        return listView;
    }

    protected abstract void add();

    protected abstract void delete(int position);
}
