package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      底部菜单的选项
 * </pre>
 */
public class BottomSheetItemModel implements Parcelable {
    /**
     * 选项id
     */
    public int id;

    /**
     * 图标资源
     */
    public int icon;

    /**
     * 文字
     */
    public String title;

    /**
     * 图标颜色
     */
    public int iconColor;

    public BottomSheetItemModel() {
    }

    public BottomSheetItemModel(int id, int icon, String title, int iconColor) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.iconColor = iconColor;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public BottomSheetItemModel(Parcel in) {
        this.id = in.readInt();
        this.icon = in.readInt();
        this.title = in.readString();
        this.iconColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(icon);
        dest.writeString(title);
        dest.writeInt(iconColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BottomSheetItemModel> CREATOR = new Creator<BottomSheetItemModel>() {
        @Override
        public BottomSheetItemModel createFromParcel(Parcel in) {
            return new BottomSheetItemModel(in);
        }

        @Override
        public BottomSheetItemModel[] newArray(int size) {
            return new BottomSheetItemModel[size];
        }
    };
}
