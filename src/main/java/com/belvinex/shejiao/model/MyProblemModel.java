package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      可选的问题
 * </pre>
 */
public class MyProblemModel implements Parcelable {
    /**
     * 问题id
     */
    public int id;

    /**
     * 问题
     */
    public String content;

    public MyProblemModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public MyProblemModel(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyProblemModel> CREATOR = new Creator<MyProblemModel>() {
        @Override
        public MyProblemModel createFromParcel(Parcel in) {
            return new MyProblemModel(in);
        }

        @Override
        public MyProblemModel[] newArray(int size) {
            return new MyProblemModel[size];
        }
    };
}
