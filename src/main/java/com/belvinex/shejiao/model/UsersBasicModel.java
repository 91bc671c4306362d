package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      用户的基本信息
 * </pre>
 */
public class UsersBasicModel implements Parcelable {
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
     * 是否是会员
     */
    public boolean isMember;

    public UsersBasicModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public UsersBasicModel(Parcel in) {
        this.uid = in.readInt();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.isMember = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeInt(sex);
        dest.writeLong(birthday);
        dest.writeByte((byte) (isMember ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UsersBasicModel> CREATOR = new Creator<UsersBasicModel>() {
        @Override
        public UsersBasicModel createFromParcel(Parcel in) {
            return new UsersBasicModel(in);
        }

        @Override
        public UsersBasicModel[] newArray(int size) {
            return new UsersBasicModel[size];
        }
    };
}
