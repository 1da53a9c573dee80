// Stand-in for MapDrawingTools' DataModel (com.github.bkhezry:MapDrawingTools): the drawn points, passed between screens as a Parcelable.
package com.github.bkhezry.mapdrawingtools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class DataModel implements Parcelable {
    private LatLng[] points;

    public LatLng[] getPoints() {
        return points;
    }

    public void setPoints(LatLng[] points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as latitude, longitude pairs. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        double[] degrees = new double[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            degrees[2 * i] = points[i].latitude;
            degrees[2 * i + 1] = points[i].longitude;
        }
        dest.writeDoubleArray(degrees);
    }

    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel in) {
            double[] degrees = in.createDoubleArray();
            DataModel model = new DataModel();
            model.points = new LatLng[degrees.length / 2];
            for (int i = 0; i < model.points.length; i++) model.points[i] = new LatLng(degrees[2 * i], degrees[2 * i + 1]);
            return model;
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };
}
