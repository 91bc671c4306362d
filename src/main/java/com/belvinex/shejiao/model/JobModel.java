package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      职业
 * </pre>
 */
public class JobModel implements Parcelable {
    /**
     * 职业id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    public JobModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public JobModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JobModel> CREATOR = new Creator<JobModel>() {
        @Override
        public JobModel createFromParcel(Parcel in) {
            return new JobModel(in);
        }

        @Override
        public JobModel[] newArray(int size) {
            return new JobModel[size];
        }
    };
}
