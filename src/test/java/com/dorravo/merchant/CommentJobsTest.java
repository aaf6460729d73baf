/*
 * Exercises the merchant comment screens. These are the list opened from the store tab, with its
 * level counts and filters, liking, replying, image preview and paging, plus the reply screen
 * reached from an order detail. openComments stores the opened activity, its RecyclerView and its
 * adapter in fields that ids(), row() and each test then read, so it must run first in a test.
 * Checks compare the adapter's data and the visible texts with the server's "comments" array,
 * searched by comment(id).
 */
package com.dorravo.merchant;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.view.activity.ImagePreviewActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.MerchantCommentActivity;
import com.dorravo.merchant.view.activity.MerchantCommentReplyActivity;
import com.dorravo.merchant.view.activity.OrderDetailActivity;
import com.dorravo.merchant.view.adapter.CommentReplyAdapter;
import com.dorravo.merchant.view.adapter.MerchantCommentAdapter;
import com.dorravo.merchant.view.fragment.MainStoreFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.dorravo.merchant.PartnerJobsTest.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comment jobs from the store tab's "comment manage" and from an order's "look comment". */
public class CommentJobsTest extends TestSupport {

    /**
     * These fields are set by openComments for the running test and are null until then.
     */
    private MerchantCommentActivity comments;
    private RecyclerView list;
    private MerchantCommentAdapter adapter;

    private void openComments() {
        openComments(6);
    }

    /**
     * Waits for the main screen to show a fragment, and then for the store fragment, before
     * clicking its menu. It returns once the adapter holds exactly rows comments, so callers pass
     * the size of the first page they expect.
     */
    private void openComments(int rows) {
        MainActivity main = launchMain();
        waitUntil(() -> MainTabsTest.shown(main) != null);
        main.findViewById(R.id.store).performClick();
        waitUntil(() -> MainTabsTest.shown(main) instanceof MainStoreFragment);
        main.findViewById(R.id.setting_comment_manage).performClick();
        comments = open(main, MerchantCommentActivity.class);
        list = comments.findViewById(R.id.commentRv);
        adapter = (MerchantCommentAdapter) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == rows);
    }

    private View row(RecyclerView rv, int position) {
        // Scrolls before the lookup because findViewHolderForAdapterPosition finds only rows that
        // are laid out; the 20 ms let that layout run.
        rv.scrollToPosition(position);
        advance(20);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<Long> ids() {
        List<Long> out = new ArrayList<>();
        for (Comment c : adapter.getData()) {
            out.add(c.getId());
        }
        return out;
    }

    /**
     * Searches the server state by id and returns null when no comment has that id.
     */
    private static JsonObject comment(long id) {
        for (JsonElement e : server.state().getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsShowCountsAndFilterByLevel() {
        openComments();
        View top = comments.findViewById(android.R.id.content);
        // The header counts come from the seeded six: 3 good, 1 middle and 2 bad, with 3 having
        // images. The list order 7001, 7003, …, 7002 is the server's order, not id order.
        assertEquals("6", text(top, R.id.allCommentNumber));
        assertEquals("3", text(top, R.id.goodCommentNumber));
        assertEquals("1", text(top, R.id.middleCommentNumber));
        assertEquals("2", text(top, R.id.badCommentNumber));
        assertEquals("3", text(top, R.id.haveImageNumber));
        assertEquals(List.of(7001L, 7003L, 7004L, 7005L, 7006L, 7002L), ids());
        String first = texts(row(list, 0));
        assertTrue(first, first.contains("刘女士") && first.contains("师傅很专业") && first.contains("准时守约"));
        // Each filter reloads the list. The wait on the expected size tells that the reload has
        // landed before the ids are read.
        comments.findViewById(R.id.badCommentView).performClick();
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals(List.of(7004L, 7005L), ids());
        comments.findViewById(R.id.haveImageView).performClick();
        waitUntil(() -> adapter.getData().size() == 3);
        assertEquals(List.of(7001L, 7003L, 7005L), ids());
    }

    @Test
    public void likingACommentChangesItsCountAndIcon() {
        openComments();
        View row = row(list, 0);
        // The like is written to the server (like true, likeCount 4), and the row is fetched again
        // after the change before its count and icon are read.
        row.findViewById(R.id.support).performClick();
        waitUntil(() -> adapter.getItem(0).isLike());
        assertTrue(comment(7001).get("like").getAsBoolean());
        assertEquals(4, comment(7001).get("likeCount").getAsInt());
        row = row(list, 0);
        assertEquals("4", text(row, R.id.supportNumber));
        ImageView icon = row.findViewById(R.id.supportIcon);
        assertEquals(R.mipmap.ic_comment_support_checked, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void replyingFromARowShowsTheReplyAndCountsIt() {
        openComments();
        row(list, 0).performClick();
        MerchantCommentReplyActivity reply = open(comments, MerchantCommentReplyActivity.class);
        RecyclerView replies = reply.findViewById(R.id.commentReplyRv);
        waitUntil(() -> replies.getAdapter().getItemCount() >= 2);
        assertTrue(texts(reply.findViewById(android.R.id.content)).contains("师傅很专业"));
        // The reply bar opens an input dialog whose field has the same id as the bar. Text of only
        // spaces is not sent and the dialog stays open, while real text closes it and adds a third
        // reply.
        reply.findViewById(R.id.replayComment).performClick();
        Dialog input = latestDialog();
        EditText field = input.findViewById(R.id.replayComment);
        field.setText("   ");
        input.findViewById(R.id.send).performClick();
        advance(300);
        assertTrue(input.isShowing());
        field.setText("谢谢您的推荐");
        input.findViewById(R.id.send).performClick();
        assertTrue(!input.isShowing());
        CommentReplyAdapter shown = (CommentReplyAdapter) replies.getAdapter();
        waitUntil(() -> shown.getData().size() == 3);
        assertEquals("谢谢您的推荐", shown.getItem(2).getContent());
        // The server stores the reply as comment 7104 with pid 7001. The list row for 7001 then
        // counts 3 replies.
        JsonObject sent = comment(7104);
        assertEquals(7001, sent.get("pid").getAsLong());
        assertEquals("谢谢您的推荐", sent.get("content").getAsString());
        assertEquals(3, adapter.getItem(0).getCommentCount());
        assertEquals("3", text(row(list, 0), R.id.commentNumber));
    }

    @Test
    public void lookCommentFromAnOrderOpensItsReplies() {
        // The order list opens a completed order's detail with this call.
        MainActivity main = launchMain();
        OrderDetailActivity.goIntent(main, 5006L);
        OrderDetailActivity order = open(main, OrderDetailActivity.class);
        View look = order.findViewById(R.id.lookComment);
        answered();
        look.performClick();
        MerchantCommentReplyActivity reply = open(order, MerchantCommentReplyActivity.class);
        CommentReplyAdapter replies = (CommentReplyAdapter) ((RecyclerView) reply.findViewById(R.id.commentReplyRv)).getAdapter();
        waitUntil(() -> replies.getData().size() == 2);
        assertEquals("师傅很专业，打扫得非常干净，下次还约！", text(reply.findViewById(android.R.id.content), R.id.commentContent));
        assertEquals("已经推荐给邻居了。", replies.getItem(1).getContent());
    }

    @Test
    public void commentImagesOpenThePreview() {
        openComments();
        // The first comment's second image opens the preview, which reads 2/2.
        RecyclerView images = row(list, 0).findViewById(R.id.commentImageRv);
        advance(20);
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagePreviewActivity preview = open(comments, ImagePreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void aFullPageLoadsTheNextOnScrollAndAShortOneEndsIt() {
        // Twenty copies of the sixth comment, with ids 7201 to 7220, bring the server to 26
        // comments. That makes the first page full at 20 rows.
        server.mutate(state -> {
            JsonArray all = state.getAsJsonArray("comments");
            for (int i = 0; i < 20; i++) {
                JsonObject c = all.get(5).getAsJsonObject().deepCopy();
                c.addProperty("id", 7201 + i);
                all.add(c);
            }
        });
        openComments(20);
        // Scrolling to the last row asks for the next page, which brings the remaining 6. A page
        // shorter than 20 sets the load-more state to End, and the header total shows 26.
        list.scrollToPosition(20);
        waitUntil(() -> adapter.getData().size() == 26);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals("26", text(comments.findViewById(android.R.id.content), R.id.allCommentNumber));
    }
}
