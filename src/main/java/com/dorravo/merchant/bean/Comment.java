package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A customer comment on the shop, or a reply to one (replies use the same shape). imageUrl and
 * tags are comma-separated; like and the two counters are also changed locally after a tap.
 */
public class Comment implements Serializable {
    private long id;
    private String avatar;
    private String displayName;
    private String content;
    private String createDate;
    private String serviceName;
    private float score;
    private String tags;
    private String imageUrl;
    private int commentCount;
    private int likeCount;
    private boolean like;

    public long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public float getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
