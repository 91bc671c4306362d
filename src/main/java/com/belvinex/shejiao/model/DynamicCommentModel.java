package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * <pre>
 *      动态的评论
 * </pre>
 */
public class DynamicCommentModel implements Parcelable {
    /**
     * 评论id
     */
    public int id;

    /**
     * 动态id
     */
    public int dynamicId;

    /**
     * 内容
     */
    public String content;

    /**
     * 时间
     */
    public long createTime;

    /**
     * 评论的用户
     */
    public UsersBasicModel users;

    /**
     * 点赞数
     */
    public int praiseNum;

    /**
     * 我是否点赞
     */
    public boolean isPraise;

    /**
     * 回复数
     */
    public int replyNum;

    /**
     * 回复
     */
    public List<DynamicCommentReplyModel> replyList;

    public DynamicCommentModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public DynamicCommentModel(Parcel in) {
        this.id = in.readInt();
        this.dynamicId = in.readInt();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.users = in.readParcelable(UsersBasicModel.class.getClassLoader());
        this.praiseNum = in.readInt();
        this.isPraise = in.readByte() != 0;
        this.replyNum = in.readInt();
        this.replyList = in.createTypedArrayList(DynamicCommentReplyModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(dynamicId);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeParcelable(users, flags);
        dest.writeInt(praiseNum);
        dest.writeByte((byte) (isPraise ? 1 : 0));
        dest.writeInt(replyNum);
        dest.writeTypedList(replyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicCommentModel> CREATOR = new Creator<DynamicCommentModel>() {
        @Override
        public DynamicCommentModel createFromParcel(Parcel in) {
            return new DynamicCommentModel(in);
        }

        @Override
        public DynamicCommentModel[] newArray(int size) {
            return new DynamicCommentModel[size];
        }
    };
}
