/*
 * Holds one record as mutable public fields: dates, counts, flags, URLs, a list of RecruitField
 * and linked Channel, Advertise and CompanyGroup objects. equals and hashCode use all 22 fields,
 * so two instances match only when every field matches. clone makes a shallow copy. Parcelable
 * support writes the fields in a fixed order, and the private constructor reads them back in that
 * same order. CREATOR builds instances from a Parcel with a caller-supplied or default class
 * loader.
 */
package com.caldetix.jasoseol.core.model.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldetix.jasoseol.core.db.entity.Channel;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MivaVio implements Cloneable, Parcelable {

    public int id;
    public String name;
    public String title;
    public Date startTime;
    public Date endTime;
    public int recruitType;
    public String imageUrl;
    public String content;
    public String homepageUrl;
    public List<RecruitField> employments;
    /**
     * These boxed fields can be null to mean absent. writeValue and readValue carry that null
     * across a Parcel.
     */
    public Integer viewCount;
    public Integer resumesCount;
    public Integer favoriteCount;
    public Boolean favorite;
    public Boolean read;
    public Channel channel;
    public Advertise advertise;
    public CompanyGroup companyGroup;
    public Integer companyGroupId;
    public Date openedAt;
    public Boolean apply;
    public Integer trainingLeadFormId;

    /**
     * Leaves every field at its default: 0 for id and recruitType, null for everything else.
     */
    public MivaVio(){}

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies field references. The copy shares employments, the Dates,
            // channel, advertise and companyGroup with the original, so mutating any of them shows
            // in both.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable this branch should not run; if it did, clone
            // would return null.
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MivaVio model = (MivaVio) o;
        // Every field counts, including the nested objects, which are compared with their own
        // equals. For example, two instances that differ only in read (TRUE vs null) are unequal.
        return id == model.id &&
                recruitType == model.recruitType &&
                Objects.equals(name, model.name) &&
                Objects.equals(title, model.title) &&
                Objects.equals(startTime, model.startTime) &&
                Objects.equals(endTime, model.endTime) &&
                Objects.equals(imageUrl, model.imageUrl) &&
                Objects.equals(content, model.content) &&
                Objects.equals(homepageUrl, model.homepageUrl) &&
                Objects.equals(employments, model.employments) &&
                Objects.equals(viewCount, model.viewCount) &&
                Objects.equals(resumesCount, model.resumesCount) &&
                Objects.equals(favoriteCount, model.favoriteCount) &&
                Objects.equals(favorite, model.favorite) &&
                Objects.equals(read, model.read) &&
                Objects.equals(channel, model.channel) &&
                Objects.equals(advertise, model.advertise) &&
                Objects.equals(companyGroup, model.companyGroup) &&
                Objects.equals(companyGroupId, model.companyGroupId) &&
                Objects.equals(openedAt, model.openedAt) &&
                Objects.equals(apply, model.apply) &&
                Objects.equals(trainingLeadFormId, model.trainingLeadFormId);
    }

    @Override
    public int hashCode() {
        // Hashes the same 22 fields that equals compares, so a field added to one must be added to
        // the other.
        return Objects.hash(id, name, title, startTime, endTime, recruitType, imageUrl, content, homepageUrl, employments, viewCount, resumesCount, favoriteCount, favorite, read, channel, advertise, companyGroup, companyGroupId, openedAt, apply, trainingLeadFormId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the private constructor read for read. Reordering or
        // inserting a field shifts every later value and breaks the cast on the receiving side.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.title);
        // writeValue writes a type marker before the value, so a null Date comes back as null. It
        // throws at runtime for a type the Parcel cannot serialize.
        parcel.writeValue(this.startTime);
        parcel.writeValue(this.endTime);
        parcel.writeInt(this.recruitType);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.content);
        parcel.writeString(this.homepageUrl);
        // The list is written as a generic value, and readValue rebuilds it with elements resolved
        // through the supplied class loader.
        parcel.writeValue(this.employments);
        parcel.writeValue(this.viewCount);
        parcel.writeValue(this.resumesCount);
        parcel.writeValue(this.favoriteCount);
        parcel.writeValue(this.favorite);
        parcel.writeValue(this.read);
        // Channel, Advertise and CompanyGroup each go through writeValue, so each must be a type
        // Parcel.writeValue supports.
        parcel.writeValue(this.channel);
        parcel.writeValue(this.advertise);
        parcel.writeValue(this.companyGroup);
        parcel.writeValue(this.companyGroupId);
        parcel.writeValue(this.openedAt);
        parcel.writeValue(this.apply);
        parcel.writeValue(this.trainingLeadFormId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. readValue returns null where
     * null was written.
     */
    private MivaVio(Parcel parcel, ClassLoader cloader) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.title = parcel.readString();
        // cloader is used to resolve the classes of values written through writeValue.
        this.startTime = (Date) parcel.readValue(cloader);
        this.endTime = (Date) parcel.readValue(cloader);
        this.recruitType = parcel.readInt();
        this.imageUrl = parcel.readString();
        this.content = parcel.readString();
        this.homepageUrl = parcel.readString();
        // This cast is unchecked: the list's element type is not verified when it is read.
        this.employments = (List<RecruitField>) parcel.readValue(cloader);
        this.viewCount = (Integer) parcel.readValue(cloader);
        this.resumesCount = (Integer) parcel.readValue(cloader);
        this.favoriteCount = (Integer) parcel.readValue(cloader);
        this.favorite = (Boolean) parcel.readValue(cloader);
        this.read = (Boolean) parcel.readValue(cloader);
        this.channel = (Channel) parcel.readValue(cloader);
        this.advertise = (Advertise) parcel.readValue(cloader);
        this.companyGroup = (CompanyGroup) parcel.readValue(cloader);
        this.companyGroupId = (Integer) parcel.readValue(cloader);
        this.openedAt = (Date) parcel.readValue(cloader);
        this.apply = (Boolean) parcel.readValue(cloader);
        this.trainingLeadFormId = (Integer)parcel.readValue(cloader);
    }

    /**
     * ClassLoaderCreator lets the framework supply a class loader. The plain overload passes this
     * class's loader instead.
     */
    public static final Parcelable.ClassLoaderCreator<MivaVio> CREATOR = new Parcelable.ClassLoaderCreator<MivaVio>() {
        @Override
        public MivaVio[] newArray(int i) {
            // Returns an array of i null slots, which the framework fills.
            return new MivaVio[i];
        }

        @Override
        public MivaVio createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new MivaVio(parcel, classLoader);
        }

        @Override
        public MivaVio createFromParcel(Parcel parcel) {
            return createFromParcel(parcel, MivaVio.class.getClassLoader());
        }
    };
}
