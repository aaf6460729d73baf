/*
 * Shows a city list with a sticky letter header and a letter index bar, and returns the tapped
 * city's name to the caller under EXTRA_CHOOSED_CITY. The presenter loads cities matching the
 * keyword (on start and on the keyboard search action) and calls onGetCitySuccess, which refills
 * mCityList in place. The adapter holds that same list, so only a notify is needed after a refill.
 */
package com.dorravo.merchant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.LetterIndexView;
import com.dorravo.merchant.bean.City;
import com.dorravo.merchant.databinding.ChooseCityActivityBinding;
import com.dorravo.merchant.databinding.ViewStickyHeaderCityBinding;
import com.dorravo.merchant.view.activity.iview.IChooseCityView;
import com.dorravo.merchant.view.adapter.CityAdapter;
import com.dorravo.merchant.view.presenter.ChooseCityPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseCityActivity extends BaseActivity<ChooseCityActivityBinding, ChooseCityPresenter> implements IChooseCityView {

    public static final String EXTRA_CHOOSED_CITY = "extra_choosed_city";

    /**
     * The adapter and the click and index handlers all share this one list instance; it is
     * refilled in place, never replaced.
     */
    private CityAdapter mCityAdapter;
    private List<City> mCityList;
    private ViewStickyHeaderCityBinding stickyHeaderCityBinding;

    @Override
    public void initView() {
        stickyHeaderCityBinding = binding.stickyHeader;
        // Returns true for every editor action, so all of them are consumed, but only the search
        // action runs a query.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectCity();
            }
            return true;
        });

        binding.cityRv.setLayoutManager(new LinearLayoutManager(this));

        mCityList = new ArrayList<>();
        mCityAdapter = new CityAdapter(this, mCityList);
        // position indexes mCityList directly, which works because the adapter was built on that
        // same list.
        mCityAdapter.setOnItemClickListener((position, view) -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CHOOSED_CITY, mCityList.get(position).getName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.cityRv.setAdapter(mCityAdapter);
        binding.cityRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Show the letter of the item currently under the sticky header
                View v = recyclerView.findChildViewUnder(stickyHeaderCityBinding.letter.getMeasuredWidth() / 2f, 5);
                if (v != null && v.getContentDescription() != null) {
                    stickyHeaderCityBinding.letter.setText(String.valueOf(v.getContentDescription()));
                }
                // Push the sticky header up while the next section header moves into its place
                View w = recyclerView.findChildViewUnder(stickyHeaderCityBinding.letter.getMeasuredWidth() / 2f, stickyHeaderCityBinding.letter.getMeasuredHeight() + 1);
                if (w != null) {
                    if (w.getTag() != null) {
                        int tag = (int) w.getTag();
                        int dealtY = w.getTop() - stickyHeaderCityBinding.letter.getMeasuredHeight();
                        if (tag == CityAdapter.HAS_STICKY_VIEW) {
                            if (w.getTop() > 0) {
                                stickyHeaderCityBinding.letter.setTranslationY(dealtY);
                            } else {
                                stickyHeaderCityBinding.letter.setTranslationY(0);
                            }
                        } else if (tag == CityAdapter.NONE_STICKY_VIEW) {
                            // Ordinary rows reset the offset, so the header never stays part-way
                            // up after a fast scroll.
                            stickyHeaderCityBinding.letter.setTranslationY(0);
                        }
                    }
                }
            }
        });

        binding.letterNavi.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                binding.letterNviTip.setVisibility(View.VISIBLE);
                binding.letterNviTip.setText(letter);
                scrollToPosition(letter);
            }

            @Override
            public void onCancel() {
                binding.letterNviTip.setVisibility(View.INVISIBLE);
            }
        });

        binding.backIcon.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ChooseCityPresenter getPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    public void loadData() {
        selectCity();
    }

    /**
     * Jumps to the first city whose letter matches; if none match, position stays 0 and the list
     * scrolls to the top. An offset of 0 puts that row at the top of the list.
     */
    private void scrollToPosition(String letter) {
        int position = 0;
        for (int i = 0; i < mCityList.size(); i++) {
            City modal = mCityList.get(i);
            if (TextUtils.equals(letter, modal.getLetter())) {
                position = i;
                break;
            }
        }
        ((LinearLayoutManager) Objects.requireNonNull(binding.cityRv.getLayoutManager())).scrollToPositionWithOffset(position, 0);
    }

    private void selectCity() {
        mPresenter.selectCity(binding.keyword.getText().toString());
    }

    @Override
    public void onGetCitySuccess(List<City> cities) {
        // Cleared even when cities is null, so a null result shows an empty list, and the sticky
        // header is hidden whenever no cities remain.
        mCityList.clear();
        if (cities != null) {
            mCityList.addAll(cities);
        }
        if (mCityList.size() > 0) {
            stickyHeaderCityBinding.letter.setVisibility(View.VISIBLE);
        } else {
            stickyHeaderCityBinding.letter.setVisibility(View.GONE);
        }
        mCityAdapter.notifyDataSetChanged();
    }
}
