/*
 * Shows one customer comment with its replies and lets the merchant post a new reply.
 * getIntentData reads the comment id and stops the screen when it is absent. loadData asks the
 * presenter for the comment detail, and onGetCommentDetailSuccess fills the header, tag layout and
 * image grid, stores the comment, then requests the first reply page. Later pages come from the
 * load-more listener, which advances page. The reply dialog sends text through commentReply, and
 * onReplyCommentSuccess appends the new reply and posts an EventCommentReply on EventBus. The
 * comment field is read by paging, posting and image preview, so all of them depend on the detail
 * having arrived first.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.adapter.SquareImageAdapter;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.flowlayout.FlowLayout;
import com.evdavio.baselibrary.widget.flowlayout.TagAdapter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.databinding.MerchantCommentReplyActivityBinding;
import com.dorravo.merchant.event.EventCommentReply;
import com.dorravo.merchant.utils.DateUtils;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IMerchantCommentReplyView;
import com.dorravo.merchant.view.adapter.CommentReplyAdapter;
import com.dorravo.merchant.view.presenter.MerchantCommentReplyPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家回复评论
 */
public class MerchantCommentReplyActivity extends BaseActivity<MerchantCommentReplyActivityBinding, MerchantCommentReplyPresenter> implements IMerchantCommentReplyView {

    /**
     * Message code the handler answers by toggling the soft keyboard; it is sent 200 ms after the
     * reply dialog opens.
     */
    private static final int HANDLER_CLOSE = 0x01;
    /**
     * Extra key shared by goIntent, which writes it, and getIntentData, which reads it.
     */
    private static final String EXTRA_COMMENT_ID = "extra_comment_id";

    /**
     * Backs the tag flow layout and is filled once, from the comment's comma-separated tags.
     */
    private List<String> skillTagList;
    private TagAdapter<String> skillTagAdapter;
    private SquareImageAdapter imageAdapter;
    private CommentReplyAdapter replyAdapter;
    private ApplicationDialog mCommentInputDialog;
    /**
     * Null until onGetCommentDetailSuccess runs; its id is the parent id for reply paging and the
     * target id for posting.
     */
    private Comment comment;

    private InputMethodManager inputManager;

    private long commentId;//get Intent
    /**
     * 1-based page sent as pageNum; the load-more listener advances it before each further
     * request.
     */
    private int page = 1;
    /**
     * Sent to the server and also used to detect the last page: a response shorter than this ends
     * loading.
     */
    private final int pageSize = 20;

    public static void goIntent(Context context, long commentId) {
        Intent intent = new Intent(context, MerchantCommentReplyActivity.class);
        intent.putExtra(EXTRA_COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        // getLongExtra falls back to 0, so zero is read as a missing id; the screen then finishes
        // and returns false instead of deferring to the base implementation.
        commentId = getIntent().getLongExtra(EXTRA_COMMENT_ID, 0);
        if (commentId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initView() {
        skillTagList = new ArrayList<>();
        skillTagAdapter = new TagAdapter<String>(skillTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout with attachToRoot false, so layout params are
                // resolved while the adapter decides where the view is added.
                TextView textView = (TextView) LayoutInflater.from(MerchantCommentReplyActivity.this).inflate(R.layout.comment_skill_tag_item_view, binding.skillTagFl, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.skillTagFl.setAdapter(skillTagAdapter);

        binding.commentImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new SquareImageAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rebuilds the full URL list from the comment, so the preview gets every image and
            // starts at the clicked position.
            ArrayList<String> itemList = new ArrayList<>(StringUtils.split(comment.getImageUrl(), ","));
            ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, itemList, position);
        });
        binding.commentImageRv.setAdapter(imageAdapter);

        binding.commentReplyRv.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new CommentReplyAdapter();
        // page is increased before the request so the following page is fetched; its items are
        // appended in onGetCommentReplySuccess.
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectCommentReply();
        });
        binding.commentReplyRv.setAdapter(replyAdapter);
        binding.commentReplyRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(2)
                .create());
        binding.replayComment.setOnClickListener(v -> buildCommentInputDialog());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public MerchantCommentReplyPresenter getPresenter() {
        return new MerchantCommentReplyPresenter(this);
    }

    @Override
    public void loadData() {
        // Kept for the handler, which toggles the keyboard after the reply dialog opens.
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mPresenter.selectCommentDetail(commentId);
    }

    @Override
    public void onGetCommentDetailSuccess(Comment model) {
        // A null detail ends the screen, so the rest of the method can rely on model.
        if (model == null) {
            showToast("获取评价详情失败");
            finish();
            return;
        }
        comment = model;
        Glide.with(this).load(model.getAvatar()).placeholder(R.drawable.image_placeholder).into(binding.userAvatar);
        binding.userName.setText(model.getDisplayName());
        try {
            // Reformats createDate from dateSdf's pattern into yyyymmddSdf's; if parsing fails the
            // raw string is shown instead, and either way it is followed by "/" and the service
            // name.
            binding.dateAndService.setText(DateUtils.yyyymmddSdf.format(Objects.requireNonNull(DateUtils.dateSdf.parse(model.getCreateDate()))) + "/" + model.getServiceName());
        } catch (ParseException e) {
            binding.dateAndService.setText(model.getCreateDate() + "/" + model.getServiceName());
        }
        binding.commentRatingBar.setRating(model.getScore());
        // A null or empty tag string is not split, so no tag is added for it.
        if (!TextUtils.isEmpty(model.getTags())) {
            skillTagList.addAll(StringUtils.split(model.getTags(), ","));
        }
        skillTagAdapter.notifyDataChanged();
        binding.commentContent.setText(model.getContent());
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            imageAdapter.addData(StringUtils.split(model.getImageUrl(), ","));
        }
        imageAdapter.notifyDataSetChanged();
        // The first reply page is requested only here because selectCommentReply needs the loaded
        // comment's id.
        selectCommentReply();
    }

    @Override
    public void onGetCommentReplySuccess(List<Comment> models) {
        // Stays 0 for a null list, so a null response is treated as the final page.
        int size = 0;
        if (models != null) {
            size = models.size();
            replyAdapter.addData(models);
        }
        replyAdapter.getLoadMoreModule().loadMoreComplete();
        // Example with pageSize 20: a page of 7 replies ends loading, so no more requests; a page
        // of exactly 20 keeps loading on, and the next request may return 0 items.
        if (size < pageSize) {
            replyAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        // Called after the new items are added, so the empty state reflects the updated list.
        showEmptyView(replyAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReplyCommentSuccess(Comment data) {
        if (data != null) {
            replyAdapter.addData(data);
            showEmptyView(replyAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
            replyAdapter.notifyDataSetChanged();
        }
        // Posted even when data is null, carrying the id of the comment that was replied to.
        EventBus.getDefault().post(new EventCommentReply(comment.getId()));
    }

    private void selectCommentReply() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // pid is this comment's id, so only replies under it are requested.
        map.put("pid", String.valueOf(comment.getId()));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectCommentReply(map);
    }

    /**
     * The parameter shadows the field of the same name, hence this.comment below.
     */
    private void commentReply(String comment) {
        // A reply is dropped if the detail has not loaded, since its id is required.
        if (this.comment == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        map.put("id", String.valueOf(this.comment.getId()));
        map.put("comment", comment);
        mPresenter.commentReply(map);
    }

    /**
     * An activity is constructed on the main thread, so this handler is bound to the main looper.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_CLOSE) {
                // Toggles rather than shows, so the result depends on whether the keyboard is
                // already visible when the message arrives.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    /**
     * 输入评论框
     */
    private void buildCommentInputDialog() {
        // A new view and dialog are built on each click, and mCommentInputDialog always points at
        // the latest one.
        View view = LayoutInflater.from(this).inflate(R.layout.tech_comment_input_dialog_view, null);
        EditText commentContent = view.findViewById(R.id.replayComment);
        TextView sendTv = view.findViewById(R.id.send);
        commentContent.requestFocus();
        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the send button's background changes here; the click handler repeats the
                // blank check itself.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    sendTv.setBackgroundResource(R.drawable.main_round_2_button_background);
                } else {
                    sendTv.setBackgroundResource(R.drawable.main_round_2_button_disable_background);
                }
            }
        });

        sendTv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(commentContent.getText().toString().trim())) {
                return;
            }
            // The dialog closes before sending, and the untrimmed text is sent, since trimming
            // only decides whether to send.
            if (mCommentInputDialog != null && mCommentInputDialog.isShowing()) {
                mCommentInputDialog.dismiss();
            }
            commentReply(commentContent.getText().toString());
        });
        mCommentInputDialog = new ApplicationDialog.Builder(this, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).fromBottom(false)
                .show();

        // The delay lets the dialog attach and the edit text take focus before the keyboard is
        // toggled.
        handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
    }

}
