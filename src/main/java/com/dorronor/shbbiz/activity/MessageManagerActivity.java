package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.ComTitleAdapter;
import com.dorronor.shbbiz.fragment.MessageComplainFragment;
import com.dorronor.shbbiz.fragment.MessageEvaluationFragment;
import com.dorronor.shbbiz.fragment.MessageOrderFragment;
import com.dorronor.shbbiz.fragment.MessageSystemFragment;
import com.dorronor.shbbiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageManagerActivity extends BaseActivity {

    ImageView titleBack;
    TextView titleName;
    TextView orderInfoMsg;
    LinearLayout orderInfo;
    TextView evaluateInfoMsg;
    LinearLayout evaluateInfo;
    TextView complaintInfoMsg;
    LinearLayout complaintInfo;
    TextView systemInfoMsg;
    LinearLayout systemInfo;
    NoSlideViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.消息管理);
        orderInfo.setOnClickListener(new OnTitleClickListener(0));
        evaluateInfo.setOnClickListener(new OnTitleClickListener(1));
        complaintInfo.setOnClickListener(new OnTitleClickListener(2));
        systemInfo.setOnClickListener(new OnTitleClickListener(3));
        fragments.add(new MessageOrderFragment());
        fragments.add(new MessageEvaluationFragment());
        fragments.add(new MessageComplainFragment());
        fragments.add(new MessageSystemFragment());
        comTitleAdapter = new ComTitleAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(comTitleAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(num, false);
    }

    public void onClick(View v) {
        if (v.getId() == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        }
    }

    public void showMessageNum(String orderNum, String evaluateNum, String complaintNum, String systemNum) {
        if (Integer.parseInt(orderNum) < 1) {
            orderInfoMsg.setVisibility(View.GONE);
        } else {
            orderInfoMsg.setVisibility(View.VISIBLE);
            if (Integer.parseInt(orderNum) > 99) {
                orderInfoMsg.setText("99+");
            } else {
                orderInfoMsg.setText(orderNum);
            }
        }
        if (Integer.parseInt(evaluateNum) < 1) {
            evaluateInfoMsg.setVisibility(View.GONE);
        } else {
            evaluateInfoMsg.setVisibility(View.VISIBLE);
            if (Integer.parseInt(evaluateNum) > 99) {
                evaluateInfoMsg.setText("99+");
            } else {
                evaluateInfoMsg.setText(evaluateNum);

            }
        }
        if (Integer.parseInt(complaintNum) < 1) {
            complaintInfoMsg.setVisibility(View.GONE);
        } else {
            complaintInfoMsg.setVisibility(View.VISIBLE);
            if (Integer.parseInt(complaintNum) > 99) {
                complaintInfoMsg.setText("99+");
            } else {
                complaintInfoMsg.setText(complaintNum);
            }

        }
        if (Integer.parseInt(systemNum) < 1) {
            systemInfoMsg.setVisibility(View.GONE);
        } else {
            systemInfoMsg.setVisibility(View.VISIBLE);
            if (Integer.parseInt(systemNum) > 99) {
                systemInfoMsg.setText("99+");
            } else {
                systemInfoMsg.setText(systemNum);
            }
        }
    }

    private ComTitleAdapter comTitleAdapter;

    public class OnTitleClickListener implements View.OnClickListener {
        private int index = 0;

        public OnTitleClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index, false);

        }


    }
}
