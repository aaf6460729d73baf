/*
 * A screen that lists one technician's transaction records for a month chosen by the user. A
 * refresh resets paging to page 1 and asks the presenter for income data. The adapter's load-more
 * callback then asks for later pages with the same technician id and month. Changing the radio
 * group or confirming a month in the bottom date dialog also triggers a refresh.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.TechTransactionRecordActivityBinding;
import com.dorravo.merchant.utils.DateUtils;
import com.dorravo.merchant.view.adapter.TransactionOrderRecordAdapter;
import com.dorravo.merchant.view.presenter.TechTransactionRecordPresenter;

import java.util.Date;

public class TechTransactionRecordActivity extends BaseActivity<TechTransactionRecordActivityBinding, TechTransactionRecordPresenter> {

    private static final String EXTRA_TECH_ID = "extra_tech_id";
    /**
     * The id defaults to 0 when the extra is missing.
     */
    private int techId;
    public TransactionOrderRecordAdapter incomeOrderRecordAdapter;
    /**
     * The page number is 1-based. Refresh sets it back to 1, and each load-more adds 1 before the
     * request.
     */
    private int pageNum = 1;
    /**
     * The month sent with every request. It starts as the current month and is replaced by the
     * picker's date on confirm.
     */
    private String date;
    /**
     * The dialog is kept in a field so its confirm button can dismiss it.
     */
    private ApplicationDialog mdChooseDateDialog;

    public static void goIntent(Context context, int techId) {
        Intent intent = new Intent(context, TechTransactionRecordActivity.class);
        intent.putExtra(EXTRA_TECH_ID, techId);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        techId = getIntent().getIntExtra(EXTRA_TECH_ID, 0);
        return super.getIntentData();
    }

    @Override
    public void initView() {
        binding.all.setChecked(true);
        // Checking "month" shows the date row and any other button hides it. Either way the list
        // reloads from page 1.
        binding.time.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.month) {
                binding.dateView.setVisibility(View.VISIBLE);
            } else {
                binding.dateView.setVisibility(View.GONE);
            }
            onRefresh();
        });
        // The month is set before loadData's first refresh reads it.
        date = DateUtils.yyyymmSdf.format(new Date());
        binding.date.setText(date);

        binding.transactionRecordRv.setLayoutManager(new LinearLayoutManager(mActivity));
        incomeOrderRecordAdapter = new TransactionOrderRecordAdapter();
        incomeOrderRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number goes up before the request, so the first load-more asks for page 2.
            pageNum++;
            mPresenter.selectIncomeOrderRecord(techId, pageNum, date);
        });
        binding.transactionRecordRv.setAdapter(incomeOrderRecordAdapter);
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder(mActivity)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.transactionRecordRv.addItemDecoration(decoration);
        binding.chooseDate.setOnClickListener(v -> buildChooseDateDialog());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public TechTransactionRecordPresenter getPresenter() {
        return new TechTransactionRecordPresenter(this);
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    private void onRefresh() {
        pageNum = 1;
        // The first page uses a different presenter call from the later pages, which go through
        // selectIncomeOrderRecord.
        mPresenter.selectTechIncomeData(date, techId, pageNum);
    }

    private void buildChooseDateDialog() {
        // The view is inflated without a parent; the dialog sets its size to full width and
        // wrapped height.
        View view = LayoutInflater.from(this).inflate(R.layout.choose_date_dialog_view, null);
        WheelDatePicker wheelDatePicker = view.findViewById(R.id.datePicker);
        if (date != null) {
            // The stored month gets "-01" appended as a day to set the picker's starting position.
            wheelDatePicker.setDefaultCheck(date + "-01");
        }
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mdChooseDateDialog.dismiss();
            // The picker's date becomes the new month for the label and for every request until it
            // is changed again.
            date = wheelDatePicker.getDate();
            binding.date.setText(date);
            onRefresh();
        });
        // A new view and dialog are built on each tap; the field is set before the user can press
        // confirm.
        mdChooseDateDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

}
