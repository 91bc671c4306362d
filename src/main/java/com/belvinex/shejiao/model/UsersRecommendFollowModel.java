package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * <pre>
 *      推荐关注的用户
 * </pre>
 */
public class UsersRecommendFollowModel implements Parcelable {
    /**
     * 用户id
     */
    public int uid;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatarUrl;

    /**
     * 性别，0-女，1-男
     */
    public int sex;

    /**
     * 出生日期
     */
    public long birthday;

    /**
     * 签名
     */
    public String signature;

    /**
     * 是否是会员
     */
    public boolean isMember;

    /**
     * 是否已关注
     */
    public boolean isFollow;

    /**
     * 最近动态的图片
     */
    public List<DynamicPictureModel> pictures;

    public UsersRecommendFollowModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public UsersRecommendFollowModel(Parcel in) {
        this.uid = in.readInt();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.signature = in.readString();
        this.isMember = in.readByte() != 0;
        this.isFollow = in.readByte() != 0;
        this.pictures = in.createTypedArrayList(DynamicPictureModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeInt(sex);
        dest.writeLong(birthday);
        dest.writeString(signature);
        dest.writeByte((byte) (isMember ? 1 : 0));
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeTypedList(pictures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsersRecommendFollowModel> CREATOR = new Creator<UsersRecommendFollowModel>() {
        @Override
        public UsersRecommendFollowModel createFromParcel(Parcel in) {
            return new UsersRecommendFollowModel(in);
        }

        @Override
        public UsersRecommendFollowModel[] newArray(int size) {
            return new UsersRecommendFollowModel[size];
        }
    };
}
