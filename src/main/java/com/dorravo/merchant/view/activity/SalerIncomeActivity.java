/*
 * Lists one saler's orders with paging and lets the user pick a start and end day for filtering.
 * The saler id comes in through goIntent and getIntentData, and the screen finishes when it is 0.
 * pageNo is shared state: onRefresh sets it back to 1, and each load-more event raises it by one
 * before asking SalerIncomePresenter for that page. The time filter dialog lets a wheel picker
 * edit either the start label or the end label, checks that the range is in order, copies it onto
 * the screen and then restarts from page 1.
 */
package com.dorravo.merchant.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.SalerIncomeActivityBinding;
import com.dorravo.merchant.utils.DateUtils;
import com.dorravo.merchant.view.adapter.SalerOrderAdapter;
import com.dorravo.merchant.view.presenter.SalerIncomePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class SalerIncomeActivity extends BaseActivity<SalerIncomeActivityBinding, SalerIncomePresenter> {

    private int salerId;
    private static final String EXTRA_SALER_ID = "extra_saler_id";

    public static void goIntent(Context context, int salerId) {
        Intent intent = new Intent(context, SalerIncomeActivity.class);
        intent.putExtra(EXTRA_SALER_ID, salerId);
        context.startActivity(intent);
    }

    @Override
    public SalerIncomePresenter getPresenter() {
        return new SalerIncomePresenter(this);
    }

    @Override
    public boolean getIntentData() {
        // As in the detail screen, 0 is the Intent default, so a missing extra and an explicit 0
        // are both turned away with a toast and finish.
        salerId = getIntent().getIntExtra(EXTRA_SALER_ID, 0);
        if (salerId == 0) {
            showToast("参数未传递");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    /**
     * Public, so the presenter side can fill it with order pages and end the load-more state.
     */
    public SalerOrderAdapter orderAdapter;

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public void initView() {
        binding.salerOrderRv.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new SalerOrderAdapter();
        // Load-more asks for the page after the current one: on page 1 the next request is page 2,
        // and pageNo keeps counting up from there.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo += 1;
            mPresenter.selectSalerOrderStatistics(pageNo, salerId);
        });
        binding.salerOrderRv.setAdapter(orderAdapter);
        binding.salerOrderRv.addItemDecoration(
                new RecyclerViewDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.color_dddddd))
                        .thickness((int) DisplayUtils.dp2px(0.7f))
                        .firstLineVisible(true).create()
        );
        binding.startDate.setOnClickListener(onClick);
        binding.endDate.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load goes through onRefresh, so it always starts at page 1.
        onRefresh();
    }

    /**
     * One shared listener serves both date labels, and either one opens the same filter dialog.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.startDate:
                case R.id.endDate:
                    buildTimeFilterDialog();
                    break;
            }
        }
    };
    /**
     * Parser for the day labels once a time of day is appended; only the confirm check uses it.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_PATTERN);

    /**
     * Sets the page back to 1 before requesting, so a new filter starts the list over instead of
     * continuing from the old page.
     */
    private void onRefresh() {
        pageNo = 1;
        mPresenter.selectSalerOrderStatistics(pageNo, salerId);
    }

    private int pageNo = 1;

    private ApplicationDialog mTimeFilterDialog;
    /**
     * Says which label the wheel is editing: 1 is start, 2 is end, and any other value makes date
     * changes ignored.
     */
    private int type;

    private void buildTimeFilterDialog() {
        // Every time the dialog opens, editing starts on the start label.
        type = 1;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.time_filter_dialog, null);
        WheelDatePicker datePicker = view.findViewById(R.id.datePicker);
        TextView startTime = view.findViewById(R.id.startTime);
        View startTimeLine = view.findViewById(R.id.startTimeLine);
        TextView endTime = view.findViewById(R.id.endTime);
        View endTimeLine = view.findViewById(R.id.endTimeLine);
        // Both labels begin at the wheel's current date, not at the range chosen before.
        startTime.setText(datePicker.getDate());
        endTime.setText(datePicker.getDate());
        // Choosing a label moves the wheel to that label's date and highlights its text and
        // underline.
        startTime.setOnClickListener(v -> {
            type = 1;
            datePicker.setDefaultCheck(startTime.getText().toString());
            startTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            startTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            endTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            endTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
        });
        endTime.setOnClickListener(v -> {
            type = 2;
            datePicker.setDefaultCheck(endTime.getText().toString());
            startTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            startTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
            endTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            endTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            try {
                // The start is taken at the beginning of its day and the end at the last second of
                // its day, so one same day works as a range (00:00:00 comes before 23:59:59), and
                // only a start day later than the end day is rejected.
                if (Objects.requireNonNull(sdf.parse(startTime.getText().toString() + " 00:00:00")).getTime() >=
                        Objects.requireNonNull(sdf.parse(endTime.getText().toString() + " 23:59:59")).getTime()) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
            } catch (ParseException e) {
                // When either text fails to parse, the range check is skipped and the filter is
                // still applied.
                e.printStackTrace();
            }

            // The dialog closes, the chosen days are copied to the screen's labels, and the list
            // reloads from page 1, in that order.
            mTimeFilterDialog.dismiss();
            binding.startDate.setText(startTime.getText());
            binding.endDate.setText(endTime.getText());
            onRefresh();
        });
        // Each wheel change is written into whichever label type currently selects.
        datePicker.setOnDateChangeListener(date -> {
            if (type == 1) {
                startTime.setText(datePicker.getDate());
            } else if (type == 2) {
                endTime.setText(datePicker.getDate());
            }
        });
        // The dialog is assigned when shown, and the confirm listener reads this field to dismiss
        // it.
        mTimeFilterDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
