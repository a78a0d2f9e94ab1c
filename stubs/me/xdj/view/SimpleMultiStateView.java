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
 * State views built in code: a spinner (loading) and "加载失败" with a retry Button whose id is the
 * app's R.id.button (looked up by name at runtime).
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
        text.setText("加载失败");
        box.addView(text);
        Button retry = new Button(c);
        retry.setText("重新加载");
        retry.setId(c.getResources().getIdentifier("button", "id", c.getPackageName()));
        box.addView(retry);
        return box;
    }
}
