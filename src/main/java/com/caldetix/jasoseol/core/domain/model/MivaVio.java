/*
 * Holds one recruitment posting's data in public mutable fields and moves it between Android
 * components through a Parcel. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order and with matching calls, because the Parcel stores no field names.
 * CREATOR is the entry point Android uses to rebuild instances. equals and hashCode cover every
 * field, and clone returns a shallow copy.
 */
package com.caldetix.jasoseol.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.model.model.Advertise;
import com.caldetix.jasoseol.core.model.model.RecruitField;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MivaVio implements Cloneable, Parcelable {

    //id, 회사명, 제목, 시작시간, 종료시간, 채용타입, 이미지url, 컨텐츠, 홈페이지url, 채용분류들, 조회수, 이력서 제출 횟수, 즐겨찾기 횟수, 즐겨찾기 여부, 읽음여부
    //채널, 광고, 기업그룹, 기업그룹아이디, 등록일, 지원여부, 교육위한리드폼아이디
    public int id;
    public String name;
    public String title;
    public Date startTime;
    public Date endTime;
    public int recruitType;
    public String imageUrl;
    public String content;
    public String homepageUrl;
    /**
     * Comes back from a Parcel as the ArrayList built by readArrayList, so the concrete list type
     * set here is not kept. A null list stays null.
     */
    public List<RecruitField> employments;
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

    public MivaVio() { }

    @Override
    public Object clone() {
        // Object.clone copies field references, so the clone shares the Date objects, the
        // employments list and the channel, advertise and companyGroup objects with the original.
        // Changing one of these through either copy shows in both.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. Adding, removing or reordering a field needs the
        // same change in the private constructor, or every later read takes the wrong bytes and
        // its cast fails.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        // writeValue tags each value with its type, so null dates, numbers and booleans come back
        // as null. writeInt is used only for the two primitive fields.
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeInt(this.recruitType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.content);
        dest.writeString(this.homepageUrl);
        dest.writeList(this.employments);
        dest.writeValue(this.viewCount);
        dest.writeValue(this.resumesCount);
        dest.writeValue(this.favoriteCount);
        dest.writeValue(this.favorite);
        dest.writeValue(this.read);
        dest.writeValue(this.channel);
        dest.writeValue(this.advertise);
        dest.writeValue(this.companyGroup);
        dest.writeValue(this.companyGroupId);
        dest.writeValue(this.openedAt);
        dest.writeValue(this.apply);
        dest.writeValue(this.trainingLeadFormId);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The loader is this class's loader
     * when created through the plain createFromParcel.
     */
    private MivaVio(Parcel in, ClassLoader loader) {
        this.id = in.readInt();
        this.name = in.readString();
        this.title = in.readString();
        // readValue needs the loader to resolve the classes of nested values, and each cast
        // assumes the type written at the same position.
        this.startTime = (Date) in.readValue(loader);
        this.endTime = (Date) in.readValue(loader);
        this.recruitType = in.readInt();
        this.imageUrl = in.readString();
        this.content = in.readString();
        this.homepageUrl = in.readString();
        // Reads back the length-prefixed list written by writeList, using the loader for its
        // element classes.
        this.employments = in.readArrayList(loader);
        this.viewCount = (Integer) in.readValue(loader);
        this.resumesCount = (Integer) in.readValue(loader);
        this.favoriteCount = (Integer) in.readValue(loader);
        this.favorite = (Boolean) in.readValue(loader);
        this.read = (Boolean) in.readValue(loader);
        this.channel = (Channel) in.readValue(loader);
        this.advertise = (Advertise) in.readValue(loader);
        this.companyGroup = (CompanyGroup) in.readValue(loader);
        this.companyGroupId = (Integer) in.readValue(loader);
        this.openedAt = (Date) in.readValue(loader);
        this.apply = (Boolean) in.readValue(loader);
        this.trainingLeadFormId = (Integer) in.readValue(loader);
    }

    /**
     * ClassLoaderCreator lets the system pass the caller's loader, which the constructor forwards
     * to readValue and readArrayList for nested types.
     */
    public static final Parcelable.ClassLoaderCreator<MivaVio> CREATOR = new Parcelable.ClassLoaderCreator<MivaVio>() {
        @Override
        public MivaVio createFromParcel(Parcel source, ClassLoader loader) {
            return new MivaVio(source, loader);
        }

        @Override
        public MivaVio createFromParcel(Parcel source) {
            // Delegating with this class's loader keeps both entry points on one constructor.
            return createFromParcel(source, MivaVio.class.getClassLoader());
        }

        @Override
        public MivaVio[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new MivaVio[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // MivaVio, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
               MivaVio that = (MivaVio) o;
        // Compares all 22 fields. Objects.equals treats two nulls as equal, so a null favorite
        // matches only another null and not false.
        return id == that.id &&
                recruitType == that.recruitType &&
                Objects.equals(name, that.name) &&
                Objects.equals(title, that.title) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(content, that.content) &&
                Objects.equals(homepageUrl, that.homepageUrl) &&
                Objects.equals(employments, that.employments) &&
                Objects.equals(viewCount, that.viewCount) &&
                Objects.equals(resumesCount, that.resumesCount) &&
                Objects.equals(favoriteCount, that.favoriteCount) &&
                Objects.equals(favorite, that.favorite) &&
                Objects.equals(read, that.read) &&
                Objects.equals(channel, that.channel) &&
                Objects.equals(advertise, that.advertise) &&
                Objects.equals(companyGroup, that.companyGroup) &&
                Objects.equals(companyGroupId, that.companyGroupId) &&
                Objects.equals(openedAt, that.openedAt) &&
                Objects.equals(apply, that.apply) &&
                Objects.equals(trainingLeadFormId, that.trainingLeadFormId);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes. Because
        // the fields are public and mutable, changing one while the object is a hash-set element
        // or map key leaves it in a stale bucket.
        return Objects.hash(id, name, title, startTime, endTime, recruitType, imageUrl, content, homepageUrl, employments, viewCount, resumesCount, favoriteCount, favorite, read, channel, advertise, companyGroup, companyGroupId, openedAt, apply, trainingLeadFormId);
    }

}
