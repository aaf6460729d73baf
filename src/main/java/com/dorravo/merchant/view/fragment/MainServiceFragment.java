/*
 * Lists the merchant's services in a pull-to-refresh list, lets rows be dragged into a new order
 * and lets an approved service be put on or taken off sale through a confirm dialog. A refresh
 * sets pageNum to 1 and asks the presenter for up to pageSize rows; onGetServiceSuccess replaces
 * the list on page 1, appends on later pages and ends load-more on a short reply. When a drag
 * ends, the whole visible order is sent back as 1-based sort numbers. The presenter's
 * onShopApiServicesUpOrDownAllianceEvent callback flips the stored status of the row whose
 * position the dialog passed along. A string posted on EventBus can also trigger a refresh once
 * loadData has registered the fragment.
 */
package com.dorravo.merchant.view.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.ServiceSortParams;
import com.dorravo.merchant.databinding.MainServiceFragmentBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.ServiceDetailActivity;
import com.dorravo.merchant.view.activity.ServiceDirectJoinActivity;
import com.dorravo.merchant.view.adapter.Service1Adapter;
import com.dorravo.merchant.view.fragment.iview.IMainService1View;
import com.dorravo.merchant.view.presenter.MainServicePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainServiceFragment extends BaseFragment<MainServiceFragmentBinding, MainServicePresenter> implements IMainService1View {
    protected LinearLayoutManager mLayoutManager;
    protected Service1Adapter mBaseAdapter;
    /**
     * Rows asked for per request; a reply with fewer rows ends load-more, so a shop with 37
     * services stops after page 1.
     */
    private static final Integer pageSize = 10000;
    /**
     * 1-based page of the next reply; 1 tells onGetServiceSuccess to clear the list before adding.
     */
    private Integer pageNum = 1;

    /**
     * Kept in a field so the cancel and confirm listeners, built before the dialog exists, can
     * dismiss it; replaced on each open.
     */
    private ApplicationDialog mServiceOperateDialog;


    @Override
    public void initView() {
        binding.tvRightTitle.setOnClickListener(v -> {
            startActivity(ServiceDirectJoinActivity.class);
        });
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mLayoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(mLayoutManager);
        mBaseAdapter = new Service1Adapter();
        mBaseAdapter.getDraggableModule().setDragEnabled(true);

        mBaseAdapter.getDraggableModule().setOnItemDragListener(listener);
        binding.rvList.setLayoutManager(mLayoutManager);
        // The page is advanced before the request, so the reply arrives with pageNum above 1 and
        // is appended instead of replacing the list.
        mBaseAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum = pageNum + 1;
            mPresenter.selectService(pageNum, pageSize);
        });
        binding.rvList.setAdapter(mBaseAdapter);

        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Detail is opened by getId(), while sorting and status changes use
            // getShopServiceId().
            ServiceDetailActivity.goIntent(mActivity, mBaseAdapter.getItem(position).getId());
        });

        mBaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_make_on) {
                // Only an auditStatus of 1 allows a status change; any other value shows a toast
                // and opens no dialog.
                if (mBaseAdapter.getItem(position).getAuditStatus() != 1) {
                    showToast("服务审核中或已被拒绝");
                    return;
                }
                buildServiceOperateDialog(position);
            }
        });


    }


    @Override
    public MainServicePresenter getPresenter() {
        return new MainServicePresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // onEvent receives nothing until this registration has run.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the base class dismisses its progress.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (EventName.EVENT_NAME_REFRESH_SERVICE_LIST.equals(event)) {
            onRefresh();
        }
    }

    @Override
    public void onShopApiServicesUpOrDownAllianceEvent(int position) {
        // Status 1 becomes 0 and anything else becomes 1, which matches the target the dialog sent
        // for 0 and 1.
        mBaseAdapter.getItem(position).setStatus(mBaseAdapter.getItem(position).getStatus() == 1 ? 0 : 1);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetServiceSuccess(List<MerchantService> merchantServiceList) {
        if (pageNum == 1) {
            mBaseAdapter.getData().clear();
        }
        int size = 0;
        // A null reply counts as zero rows, so load-more ends and the empty view can appear.
        if (merchantServiceList != null) {
            size = merchantServiceList.size();
            mBaseAdapter.addData(merchantServiceList);
        }
        mBaseAdapter.getLoadMoreModule().loadMoreComplete();
        // loadMoreComplete runs first; with exactly 10000 rows load-more stays open and the next
        // scroll asks for page 2.
        if (size < pageSize) {
            mBaseAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        showEmptyView(mBaseAdapter, R.mipmap.ic_empty, "暂无服务数据！", null, null, null);
        mBaseAdapter.notifyDataSetChanged();
    }

    public void onRefresh() {
        // Shared by pull-to-refresh, loadData and the refresh event; resetting the page makes the
        // reply replace the list.
        pageNum = 1;
        mPresenter.selectService(pageNum, pageSize);
    }

    /**
     * Tints the dragged row from white to light grey over 300 ms when the drag starts and back
     * when it ends; each phase starts its own animator on that holder's view.
     */
    private final OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            int color = Color.rgb(245, 245, 245);
            ValueAnimator colorAnimator = ValueAnimator.ofArgb(Color.WHITE, color);
            colorAnimator.addUpdateListener(
                    animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            colorAnimator.setDuration(300);
            colorAnimator.start();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            int color = Color.rgb(245, 245, 245);
            ValueAnimator colorAnimator = ValueAnimator.ofArgb(color, Color.WHITE);
            colorAnimator.addUpdateListener(
                    animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            colorAnimator.setDuration(300);
            colorAnimator.start();
            // Runs after every drag end, even when the row is dropped where it started, and sends
            // the whole order.
            sortService();
        }
    };

    /**
     * Numbers rows by adapter position from 1: after dragging C above A and B, the list sends C=1,
     * A=2, B=3, keyed by getShopServiceId().
     */
    private void sortService() {
        List<ServiceSortParams.ServiceSort> serviceSorts = new ArrayList<>();
        for (int i = 0; i < mBaseAdapter.getData().size(); i++) {
            ServiceSortParams.ServiceSort serviceSort = new ServiceSortParams.ServiceSort();
            serviceSort.setId(mBaseAdapter.getItem(i).getShopServiceId());
            serviceSort.setSort(i + 1);
            serviceSorts.add(serviceSort);
        }
        ServiceSortParams params = new ServiceSortParams();
        params.setShopId(UserUtils.getInstance().getMerchantId());
        params.setSortList(serviceSorts);
        mPresenter.sortService(params);
    }

    /**
     * The prompt asks to put the service on sale when its status is 0 and to take it off for any
     * other status.
     */
    private void buildServiceOperateDialog(int position) {

        View mView = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = mView.findViewById(R.id.content);

        if (mBaseAdapter.getItem(position).getStatus() == 0) {
            content.setText("确定上架该服务吗？");
        } else {
            content.setText("确定下架该服务吗？");
        }
        TextView confirm = mView.findViewById(R.id.confirm);
        confirm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        mView.findViewById(R.id.cancel).setOnClickListener(v -> mServiceOperateDialog.dismiss());
        // Dismisses first, then asks the presenter for status 1 when the current status is 0,
        // otherwise 0, passing position so the callback can update that same row.
        confirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mServiceOperateDialog.dismiss();
                mPresenter.servicesUpOrDownAlliance(mBaseAdapter.getItem(position).getShopServiceId(), mBaseAdapter.getItem(position).getStatus() == 0 ? 1 : 0, position);
            }
        });
        // Not cancelable, so only the two buttons close it; width is 300 dp and height wraps the
        // content.
        mServiceOperateDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(mView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
