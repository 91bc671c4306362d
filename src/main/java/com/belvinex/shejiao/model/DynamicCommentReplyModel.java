package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      评论的回复
 * </pre>
 */
public class DynamicCommentReplyModel implements Parcelable {
    /**
     * 回复id
     */
    public int id;

    /**
     * 评论id
     */
    public int dynamicCommentId;

    /**
     * 内容
     */
    public String content;

    /**
     * 时间
     */
    public long createTime;

    /**
     * 0-回复评论，1-回复某个用户
     */
    public int replyType;

    /**
     * 回复的用户
     */
    public UsersBasicModel users;

    /**
     * 被回复的用户
     */
    public UsersBasicModel replyToUser;

    /**
     * 点赞数
     */
    public int praiseNum;

    /**
     * 我是否点赞
     */
    public boolean isPraise;

    /**
     * 评论当前的回复数
     */
    public int replyNum;

    public DynamicCommentReplyModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public DynamicCommentReplyModel(Parcel in) {
        this.id = in.readInt();
        this.dynamicCommentId = in.readInt();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.replyType = in.readInt();
        this.users = in.readParcelable(UsersBasicModel.class.getClassLoader());
        this.replyToUser = in.readParcelable(UsersBasicModel.class.getClassLoader());
        this.praiseNum = in.readInt();
        this.isPraise = in.readByte() != 0;
        this.replyNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(dynamicCommentId);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeInt(replyType);
        dest.writeParcelable(users, flags);
        dest.writeParcelable(replyToUser, flags);
        dest.writeInt(praiseNum);
        dest.writeByte((byte) (isPraise ? 1 : 0));
        dest.writeInt(replyNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicCommentReplyModel> CREATOR = new Creator<DynamicCommentReplyModel>() {
        @Override
        public DynamicCommentReplyModel createFromParcel(Parcel in) {
            return new DynamicCommentReplyModel(in);
        }

        @Override
        public DynamicCommentReplyModel[] newArray(int size) {
            return new DynamicCommentReplyModel[size];
        }
    };
}
