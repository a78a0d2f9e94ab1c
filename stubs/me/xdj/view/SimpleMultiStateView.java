// Stand-in for MultiStateView's SimpleMultiStateView (me.xdj.view), which no registry serves.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Default state views built in code: a spinner (loading), "暂无数据" (empty) and "加载失败" with a
 * retry Button whose id is the app's R.id.button (looked up by name at runtime).
 */
public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context) { this(context, null); }

    public SimpleMultiStateView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected View createStateView(int state) {
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        if (state == STATE_LOADING) {
            box.addView(new ProgressBar(c));
            return box;
        }
        TextView text = new TextView(c);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        if (state == STATE_EMPTY) {
            text.setText("暂无数据");
        } else {
            text.setText("加载失败");
            Button retry = new Button(c);
            retry.setText("重新加载");
            retry.setId(retryButtonId(c));
            box.addView(retry);
        }
        return box;
    }

    private static int fallbackId;

    /** Id given to the fail view's retry Button: the app's R.id.button, else one generated id. */
    public static int retryButtonId(Context c) {
        int id = c.getResources().getIdentifier("button", "id", c.getPackageName());
        if (id == 0) {
            for (String pkg : new String[]{c.getPackageName(), "com.dorronor.shbbiz", "com.quanquandaojia.waimaibiz"}) {
                try {
                    id = Class.forName(pkg + ".R$id").getField("button").getInt(null);
                    break;
                } catch (Exception ignored) {
                    // try the next R class
                }
            }
        }
        if (id != 0) return id;
        if (fallbackId == 0) fallbackId = View.generateViewId();
        return fallbackId;
    }
}
