/*
 * A feed post (dynamic) that both travels in an Android Parcel and drives a multi-type list
 * adapter. getItemType turns two fields into a view type. multiType chooses between post content
 * and a recommended-users row, and type chooses the media layout. writeToParcel and the Parcel
 * constructor must keep one fixed field order, including the nested user, picture, video and
 * recommendation lists. Each of those nested types must supply its own CREATOR.
 */
package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <pre>
 *      动态的信息
 * </pre>
 */
public class DynamicModel implements Parcelable, MultiItemEntity {
    /**
     * 不存在的类型
     */
    public static final int NO_ITEM_TYPE = 101;

    /**
     * 需要显示的推荐关注的用户
     */
    public static final int RECOMMEND_USERS = 102;

    /**
     * 展示的是图片
     */
    public static final int IMAGE = 0;

    /**
     * 展示的是视频
     */
    public static final int VIDEO = 1;

    /**
     * 展示的是语音
     */
    public static final int VOICE = 2;

    /**
     * 展示的是红包
     */
    public static final int RED_PACKET = 3;

    /**
     * 用户信息
     */
    public UsersBasicModel users;

    /**
     * 时间
     */
    public long createTime;

    /**
     * 内容
     */
    public String content;

    /**
     * 点赞数
     */
    public int praiseNum;

    /**
     * 本条内容是否点过赞
     */
    public boolean isPraise;

    /**
     * 评论数目
     */
    public int commentNum;

    /**
     * 图片数目
     */
    public int pictureNum;

    /**
     * 图片列表
     */
    public List<DynamicPictureModel> pictures;

    /**
     * 视频列表
     */
    public List<DynamicVideoModel> videos;

    /**
     * 动态ID
     */
    public int id;

    /**
     * 动态标识
     */
    public String publishId;

    /**
     * 是否收藏了
     */
    public boolean isCollect;

    /**
     * ip地址
     */
    public String ipAddress;

    /**
     * 发布地址名称
     */
    public String releaseAddressTitle;

    /**
     * 发布的城市
     */
    public String releaseCity;

    /**
     * 发布地址
     */
    public String releaseAddress;

    /**
     * 发布作者的经度
     */
    public double longitude;

    /**
     * 发布其纬度
     */
    public double latitude;

    /**
     * 公开位置的设置
     */
    public int publicLocation;

    /**
     * 动态审核信息状态
     */
    public int status;

    /**
     * 动态消息的类型 0 -- 图片， 1-视频， 2-语音， 3-红包
     */
    public int type;

    /**
     * 本地展示的数据类型
     * 0-动态内容，1-推荐关注的用户
     */
    public int multiType;

    /**
     * 推荐的用户集合信息
     */
    public List<UsersRecommendFollowModel> recommendUsers;

    /**
     * Leaves every field at its Java default. That gives multiType 0 and type 0, so a blank
     * instance reports IMAGE from getItemType.
     */
    public DynamicModel() {
    }

    /**
     * For example, multiType 0 with type IMAGE returns 0. multiType 0 with type VIDEO (1) returns
     * NO_ITEM_TYPE (101). multiType 1 with a null or empty recommendUsers list also returns 101.
     * Only IMAGE and RECOMMEND_USERS ever reach the adapter as distinct types.
     */
    @Override
    public int getItemType() {
        if (multiType == 0) {
            if (type == IMAGE) {
                return IMAGE;
            }
        } else if (multiType == 1) {
            // 检测如果推荐关注的用户集合信息不为空，则需要显示出来
            if (recommendUsers != null && recommendUsers.size() > 0) {
                return RECOMMEND_USERS;
            }
        }
        return NO_ITEM_TYPE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in DynamicModel(Parcel). Adding, removing or
        // reordering a field in one place requires the same change in the other, or every later
        // field is misread.
        dest.writeInt(id);
        // writeParcelable records null as a marker, so a missing user round-trips as null.
        dest.writeParcelable(users, flags);
        dest.writeLong(createTime);
        dest.writeString(content);
        dest.writeInt(pictureNum);
        dest.writeInt(commentNum);
        dest.writeInt(praiseNum);
        dest.writeString(ipAddress);
        dest.writeString(releaseAddressTitle);
        dest.writeString(releaseAddress);
        dest.writeString(releaseCity);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(type);
        dest.writeInt(publicLocation);
        dest.writeInt(status);
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null. A
        // list that was null stays null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(pictures);
        dest.writeTypedList(videos);
        dest.writeString(publishId);
        // Parcel has no boolean write, so flags are stored as a single byte, 1 or 0.
        dest.writeByte((byte) (isPraise ? 1 : 0));
        dest.writeByte((byte) (isCollect ? 1 : 0));
        dest.writeInt(multiType);
        dest.writeTypedList(recommendUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicModel> CREATOR = new Creator<DynamicModel>() {
        @Override
        public DynamicModel createFromParcel(Parcel in) {
            return new DynamicModel(in);
        }

        @Override
        public DynamicModel[] newArray(int size) {
            return new DynamicModel[size];
        }
    };

    public DynamicModel(Parcel in) {
        this.id = in.readInt();
        // The class loader lets readParcelable find UsersBasicModel's CREATOR.
        this.users = in.readParcelable(UsersBasicModel.class.getClassLoader());
        this.createTime = in.readLong();
        this.content = in.readString();
        this.pictureNum = in.readInt();
        this.commentNum = in.readInt();
        this.praiseNum = in.readInt();
        this.ipAddress = in.readString();
        this.releaseAddressTitle = in.readString();
        this.releaseAddress = in.readString();
        this.releaseCity = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.type = in.readInt();
        this.publicLocation = in.readInt();
        this.status = in.readInt();
        this.pictures = in.createTypedArrayList(DynamicPictureModel.CREATOR);
        this.videos = in.createTypedArrayList(DynamicVideoModel.CREATOR);
        this.publishId = in.readString();
        // Any non-zero byte reads as true, which matches the 1/0 written above.
        this.isPraise = in.readByte() != 0;
        this.isCollect = in.readByte() != 0;
        this.multiType = in.readInt();
        this.recommendUsers = in.createTypedArrayList(UsersRecommendFollowModel.CREATOR);
    }
}
