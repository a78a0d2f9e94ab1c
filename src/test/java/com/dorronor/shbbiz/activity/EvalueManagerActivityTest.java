package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvalueManagerActivityTest extends ShopTestBase {
    @Test
    public void reviewsAreCountedAndFilteredByScore() {
        List<Map<String, Object>> comments = server.store.records("comment");
        comments.clear();
        for (String score : new String[]{"5", "4", "2"}) {
            Map<String, Object> cm = new HashMap<>();
            cm.put("comment_id", server.store.nextId());
            cm.put("score", score);
            cm.put("content", "评价" + score);
            cm.put("dateline", "1700000000");
            comments.add(cm);
        }
        EvalueManagerActivity a = Robolectric.buildActivity(EvalueManagerActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        awaitMain(() -> list.getCount() == 3);
        assertEquals("好评(2)", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(3).select();
        awaitMain(() -> list.getCount() == 1);
        assertEquals("差评(1)", tabs.getTabAt(3).getText().toString());
        assertEquals(1, list.getCount());
    }
}
