package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiError;
import stubserver.Handler;

public class EvalueManagerActivityTest extends ShopTestBase {
    /**
     * Replaces every stored review with one per score, in the given order, all with the same
     * dateline.
     */
    private static void comments(String... scores) {
        List<Map<String, Object>> comments = server.store.records("comment");
        comments.clear();
        for (String score : scores) {
            Map<String, Object> cm = new HashMap<>();
            cm.put("comment_id", server.store.nextId());
            cm.put("score", score);
            cm.put("content", "评价" + score);
            cm.put("dateline", "1700000000");
            comments.add(cm);
        }
    }

    @Test
    public void reviewsAreCountedAndFilteredByScore() {
        comments("5", "4", "2");
        EvalueManagerActivity a = Robolectric.buildActivity(EvalueManagerActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        awaitMain(() -> list.getCount() == 3);
        // Of the scores 5, 4 and 2, two land in tab 1 and the 2 lands in tab 3.
        assertEquals("好评(2)", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(3).select();
        awaitMain(() -> list.getCount() == 1);
        assertEquals("差评(1)", tabs.getTabAt(3).getText().toString());
        assertEquals(1, list.getCount());
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextPullUp() {
        // There are fifteen reviews, so the first page holds 10 and the second holds the remaining
        // 5.
        comments("5", "5", "5", "5", "5", "5", "5", "5", "5", "5", "4", "4", "4", "4", "4");
        EvalueManagerActivity a = Robolectric.buildActivity(EvalueManagerActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        TwinklingRefreshLayout refresh = a.findViewById(R.id.refresh);
        awaitMain(() -> list.getCount() == 10);
        String api = "biz/waimai/comment/items";
        Handler items = server.handler(api);
        // Only page two fails. The finally block puts the real handler back even if the wait
        // throws, so later steps and tests see a working endpoint.
        server.on(api, c -> {
            throw new ApiError("1", "服务器繁忙");
        });
        try {
            refresh.startLoadMore();
            awaitAnswers();
        } finally {
            server.on(api, items);
        }
        // The retry must ask for the same page again. 10 + 5 = 15; a skipped page would leave the
        // count at 10.
        refresh.startLoadMore();
        awaitAnswers();
        assertEquals(15, list.getCount());
    }
}
