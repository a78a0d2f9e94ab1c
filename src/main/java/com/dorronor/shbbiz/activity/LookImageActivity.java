package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;

/**
 * 全屏查看图片：extras "pics"（图片地址列表）、"page"（初始页）；点图片返回
 */
public class LookImageActivity extends AppCompatActivity {
    /**
     * Never null after onCreate; a missing "pics" extra becomes an empty list so getCount and
     * showCount still work.
     */
    private ArrayList<String> pics;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        pics = getIntent().getStringArrayListExtra("pics");
        if (pics == null) {
            pics = new ArrayList<>();
        }
        tvCount = findViewById(R.id.tv_count);
        ViewPager viewPager = findViewById(R.id.view_page);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(LookImageActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any picture closes the viewer.
                iv.setOnClickListener(v -> finish());
                Utils.setImg(LookImageActivity.this, iv, pics.get(position));
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the view added in instantiateItem, so it can be removed directly.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int page = getIntent().getIntExtra("page", 0);
        // The counter is set directly below rather than waiting on the page listener for the
        // starting page.
        viewPager.setCurrentItem(page, false);
        showCount(page);
    }

    private void showCount(int position) {
        // One-based counter, e.g. position 0 of 3 pictures shows "1/3"; an empty list shows
        // nothing.
        tvCount.setText(pics.isEmpty() ? "" : (position + 1) + "/" + pics.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Every close goes through finish(), so the fade applies to taps on a picture too.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
