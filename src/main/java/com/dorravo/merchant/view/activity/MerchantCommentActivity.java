/*
 * Shows the merchant's customer comments as a paged list that can be filtered by rating tab, and
 * lets the merchant like a comment or open its replies and images. loadData registers for events
 * and asks the presenter for the per-category totals. onGetCommentSumSuccess fills in those totals
 * and calls showTitleView, which styles the tab matching commentType, resets paging, clears the
 * list and requests the first page through selectComment. Each page returned to
 * onGetCommentSuccess is appended, and load-more stops once a page comes back with fewer than
 * pageSize rows. The commentType and page fields are shared by every request path, so changing
 * either one changes what the next request fetches.
 */
package com.dorravo.merchant.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.bean.CommentSum;
import com.dorravo.merchant.databinding.MerchantCommentActivityBinding;
import com.dorravo.merchant.event.EventCommentReply;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IMerchantCommentView;
import com.dorravo.merchant.view.adapter.MerchantCommentAdapter;
import com.dorravo.merchant.view.presenter.MerchantCommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论管理
 */
public class MerchantCommentActivity extends BaseActivity<MerchantCommentActivityBinding, MerchantCommentPresenter>
        implements IMerchantCommentView {
    /**
     * Selected tab, from 0 to 4: 0 means all comments and sends no scoreLevel; 1 to 4 are sent as
     * scoreLevel. It starts at 0, so the all tab is selected on the first load.
     */
    private int commentType; //评论类型
    /**
     * Used both as the requested page size and as the last-page test in onGetCommentSuccess, so
     * the two always agree.
     */
    private final int pageSize = 20;
    /**
     * One-based page number, raised by load-more and set back to 1 by showTitleView on every tab
     * change.
     */
    private int page = 1;

    private MerchantCommentAdapter commentAdapter;

    @Override
    public void initView() {
        // Each tab view gets its own listener instance, but all of them read and write the outer
        // commentType field.
        binding.allCommentView.setOnClickListener(new ViewOnClickListener());
        binding.goodCommentView.setOnClickListener(new ViewOnClickListener());
        binding.middleCommentView.setOnClickListener(new ViewOnClickListener());
        binding.badCommentView.setOnClickListener(new ViewOnClickListener());
        binding.haveImageView.setOnClickListener(new ViewOnClickListener());

        binding.commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new MerchantCommentAdapter();
        // The page number is raised before the request is sent, so selectComment asks for the next
        // page with the current filter.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page = page + 1;
            selectComment();
        });
        // Tapping the comment button opens the reply screen for that comment's id. Tapping support
        // only sends the request; the like state changes later, in onSupportCommentSuccess.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.comment:
                    MerchantCommentReplyActivity.goIntent(mActivity, commentAdapter.getItem(position).getId());
                    break;
                case R.id.support:
                    supportComment(position);
                    break;
            }
        });
        commentAdapter.setOnItemClickListener((adapter, view, position) -> MerchantCommentReplyActivity
                .goIntent(mActivity, commentAdapter.getItem(position).getId()));
        // The item's imageUrl holds comma-separated URLs, which are split into a list;
        // childrenPosition is the tapped image's index, so the preview opens at that image.
        commentAdapter.setOnCommentImageClickListener((parentPosition, childrenPosition) -> {
            List<String> imageList = StringUtils.split(commentAdapter.getItem(parentPosition).getImageUrl(), ",");
            ArrayList<String> data = new ArrayList<>(imageList);
            ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, data, childrenPosition);
        });
        binding.commentRv.setAdapter(commentAdapter);
        // Draws a vertical-mode divider 2 units thick in color_dddddd between comment rows.
        binding.commentRv.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Builds the navigation bar using the activity's own title.
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public MerchantCommentPresenter getPresenter() {
        return new MerchantCommentPresenter(this);
    }

    @Override
    public void loadData() {
        // Registering here also delivers any sticky EventCommentReply that is already posted, so
        // onEvent may run before the list has loaded and then find no match.
        EventBus.getDefault().register(this);
        // The list itself is not requested here; that request is chained through
        // onGetCommentSumSuccess and then showTitleView.
        mPresenter.selectCommentSum();
    }

    /**
     * 显示头部评论分类
     */
    private void showTitleView() {
        // Each case gives one tab the selected style (colorPrimary number, white label, checkbox
        // background) and resets the other four to black and color_666666 with no background. A
        // commentType outside 0 to 4 changes no styling, but the reload below still runs.
        switch (commentType) {
            case 0:  // 全部
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.allComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);

                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);

                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);

                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);

                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 1:  // 好评
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);

                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.goodComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);

                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);

                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);

                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 2:  // 中评
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);

                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);

                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.middleComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);

                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);

                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 3:  // 差评
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);

                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);

                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);

                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.badComment.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);

                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.haveImage.setBackgroundResource(0);
                break;
            case 4:  // 有图评论
                binding.allCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.allComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.allComment.setBackgroundResource(0);

                binding.goodCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.goodComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.goodComment.setBackgroundResource(0);

                binding.middleCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.middleComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.middleComment.setBackgroundResource(0);

                binding.badCommentNumber.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.badComment.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.badComment.setBackgroundResource(0);

                binding.haveImageNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.haveImage.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.haveImage.setBackgroundResource(R.drawable.merchant_comment_filter_checkbox_background);
                break;
        }
        // Paging restarts and old rows are dropped before the request, so the page appended by
        // onGetCommentSuccess becomes the first page of a fresh list for the new filter.
        page = 1;
        commentAdapter.getData().clear();
        commentAdapter.notifyDataSetChanged();
        selectComment();
    }

    /**
     * Runs on the main thread, so it can change adapter items and notify the list directly; sticky
     * means a reply event posted earlier is still delivered when this activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventCommentReply event) {
        // Scans every loaded row; if the same id appears more than once, the last matching index
        // is used.
        int position = -1;
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).getId() == event.getId()) {
                position = i;
            }
        }
        // A reply to a comment that is not in the loaded, filtered list is ignored. For example, a
        // comment with 2 replies at row 5 becomes 3 and only that row is redrawn.
        if (position != -1) {
            commentAdapter.getItem(position).setCommentCount(commentAdapter.getItem(position).getCommentCount() + 1);
            commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGetCommentSumSuccess(CommentSum commentSum) {
        // A null summary leaves the count labels as they were, but showTitleView still runs, so
        // the list loads either way.
        if (commentSum != null) {
            binding.allCommentNumber.setText(String.valueOf(commentSum.getAll()));
            binding.goodCommentNumber.setText(String.valueOf(commentSum.getGood()));
            binding.middleCommentNumber.setText(String.valueOf(commentSum.getJast()));
            binding.badCommentNumber.setText(String.valueOf(commentSum.getWrong()));
            binding.haveImageNumber.setText(String.valueOf(commentSum.getImage()));
        }
        showTitleView();
    }

    @Override
    public void onGetCommentSuccess(List<Comment> comment) {
        // A null list counts as zero rows, so load-more is ended below.
        int size = 0;
        if (comment != null) {
            size = comment.size();
            commentAdapter.addData(comment);
        }
        // Marks the current load as done first; then a short page ends paging. For example, page 3
        // returning 7 rows, which is fewer than 20, calls loadMoreEnd and stops further requests.
        // A full page of 20 leaves load-more enabled even if it was the last one, and the next
        // request then returns fewer rows and ends paging.
        commentAdapter.getLoadMoreModule().loadMoreComplete();
        if (size < pageSize) {
            commentAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        // Called after every page, including load-more pages, with the same image and text.
        showEmptyView(commentAdapter, R.mipmap.ic_empty, "暂无数据！",
                null, null, null);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSupportCommentSuccess(int position) {
        // Flips the local like state once the server call succeeds. Unliking lowers the count but
        // never below 0: a liked row with count 0 stays at 0, while count 4 becomes 3. Liking adds
        // 1.
        if (commentAdapter.getItem(position).isLike()) {
            commentAdapter.getItem(position).setLike(false);
            commentAdapter.getItem(position).setLikeCount(Math.max(commentAdapter.getItem(position).getLikeCount() - 1, 0));
        } else {
            commentAdapter.getItem(position).setLike(true);
            commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() + 1);
        }
        commentAdapter.notifyItemChanged(position);
    }

    /**
     * A tap on the tab that is already selected returns early, so it causes no reload and no
     * restyle. Any other tab sets commentType and goes through showTitleView, which restarts
     * paging.
     */
    private class ViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Every case follows the same pattern: ignore a repeat tap, store the new type,
                // then restyle and reload.
                case R.id.allCommentView:  // 全部评论
                    if (commentType == 0) {
                        return;
                    }
                    commentType = 0;
                    showTitleView();
                    break;

                case R.id.goodCommentView:  // 好评
                    if (commentType == 1) {
                        return;
                    }
                    commentType = 1;
                    showTitleView();
                    break;

                case R.id.middleCommentView:  // 中评
                    if (commentType == 2) {
                        return;
                    }
                    commentType = 2;
                    showTitleView();
                    break;

                case R.id.badCommentView:  // 差评
                    if (commentType == 3) {
                        return;
                    }
                    commentType = 3;
                    showTitleView();
                    break;

                case R.id.haveImageView:  // 有图评论
                    if (commentType == 4) {
                        return;
                    }
                    commentType = 4;
                    showTitleView();
                    break;
            }
        }
    }

    /**
     * Builds the query from the shared state. For example, with the bad-rating tab (commentType 3)
     * on page 2 it sends shopId, pageNum=2, pageSize=20 and scoreLevel=3; with the all tab,
     * scoreLevel is left out entirely.
     */
    private void selectComment() {
        Map<String, String> param = new HashMap<>();
        // The shop id comes from the user singleton on every call, so the value current at request
        // time is used.
        param.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        if (commentType != 0) {
            param.put("scoreLevel", String.valueOf(commentType));
        }
        mPresenter.selectComment(param);
    }

    /**
     * The adapter position is passed along with the request so that onSupportCommentSuccess can
     * update the same row by index when the response arrives.
     */
    private void supportComment(int position) {
        Map<String, String> param = new HashMap<>();
        // Sends the comment's id and the current merchant's shop id; the like-or-unlike direction
        // is not sent, only the id.
        param.put("id", String.valueOf(commentAdapter.getItem(position).getId()));
        param.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mPresenter.supportComment(param, position);
    }

}
