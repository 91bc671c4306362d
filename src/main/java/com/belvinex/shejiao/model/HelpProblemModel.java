package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      帮助中的问题
 * </pre>
 */
public class HelpProblemModel implements Parcelable {
    /**
     * 问题id
     */
    public int id;

    /**
     * 问题
     */
    public String title;

    /**
     * 回答
     */
    public String answer;

    public HelpProblemModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public HelpProblemModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HelpProblemModel> CREATOR = new Creator<HelpProblemModel>() {
        @Override
        public HelpProblemModel createFromParcel(Parcel in) {
            return new HelpProblemModel(in);
        }

        @Override
        public HelpProblemModel[] newArray(int size) {
            return new HelpProblemModel[size];
        }
    };
}
