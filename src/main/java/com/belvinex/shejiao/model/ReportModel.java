package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * <pre>
 *      举报的原因
 * </pre>
 */
public class ReportModel implements Parcelable {
    /**
     * 举报原因id
     */
    public int id;

    /**
     * 举报原因
     */
    public String name;

    /**
     * 选择下一级原因的提问
     */
    public String childAsk;

    /**
     * 下一级原因
     */
    public List<ReportModel> reports;

    public ReportModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public ReportModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.childAsk = in.readString();
        this.reports = in.createTypedArrayList(ReportModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(childAsk);
        dest.writeTypedList(reports);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportModel> CREATOR = new Creator<ReportModel>() {
        @Override
        public ReportModel createFromParcel(Parcel in) {
            return new ReportModel(in);
        }

        @Override
        public ReportModel[] newArray(int size) {
            return new ReportModel[size];
        }
    };
}
