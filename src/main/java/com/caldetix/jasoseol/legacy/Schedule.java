/*
 * Represents a calendar entry whose start and end are kept as strings, which Gson maps from JSON
 * keys and DateUtils parses on demand. Three constructors fill it: from a given date string, from
 * the current day, or from a posting's name, times, id and recruit type, the last of which marks
 * it TYPE_EMPLOYMENT. getStatus classifies a given day against the entry, and equals, hashCode and
 * clone cover all nine instance fields.
 */
package com.caldetix.jasoseol.legacy;

import com.google.gson.annotations.SerializedName;

import com.caldetix.jasoseol.core.constant.RecruitType;
import com.caldetix.jasoseol.core.model.model.CalendarInfo;
import com.caldetix.jasoseol.core.model.model.MivaVio;
import com.caldetix.jasoseol.core.utils.DateUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class Schedule implements Serializable, Cloneable {
    /**
     * Return codes of getStatus, which returns -1 when none of them applies.
     */
    public static final int START_DATE = 0;
    public static final int END_DATE = 1;
    public static final int SAME_DATE = 2;
    public static final int ALWAYS = 3;

    /**
     * Values for scheduleType. Only the posting constructor sets one itself. The other
     * constructors leave the default 0, which equals TYPE_SCHEDULE, unless setScheduleType is
     * called.
     */
    public static final int TYPE_SCHEDULE = 0;
    public static final int TYPE_EMPLOYMENT = 1;

    int id;
    String name = null;

    /**
     * Holds either the text made by DateUtils.formatDateTime or the value received in JSON, and
     * getStartTime parses it on every call.
     */
    @SerializedName("start_time")
    String startTime = null;

    @SerializedName("end_time")
    String endTime = null;

    String content = null;

    @SerializedName("employment_company_id")
    int mivaVioId;

    @SerializedName("recruit_type")
    int recruitType;

    int scheduleType;
    /**
     * This field has no annotation, so Gson matches it by the field name isSameDate. It defaults
     * to false.
     */
    boolean isSameDate = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Schedule schedule = (Schedule) o;
        return id == schedule.id &&
                mivaVioId == schedule.mivaVioId &&
                recruitType == schedule.recruitType &&
                scheduleType == schedule.scheduleType &&
                isSameDate == schedule.isSameDate &&
                Objects.equals(name, schedule.name) &&
                Objects.equals(startTime, schedule.startTime) &&
                Objects.equals(endTime, schedule.endTime) &&
                Objects.equals(content, schedule.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, startTime, endTime, content, mivaVioId, recruitType, scheduleType, isSameDate);
    }

    @Override
    public String toString() {
        return "name: " + name + ", startTime: " + startTime + ", endTime: " + endTime + ", content: " + content;
    }

    /**
     * Sets start and end to the same string and sets name and content to empty strings rather than
     * null. id, scheduleType and the other fields keep their current values.
     */
    public void setInitValue(String date) {
        name = "";
        startTime = date;
        endTime = date;
        content = "";
    }

    /*start to End 동일 여부*/
    public boolean isSameDate() {
        return isSameDate;
    }

    /*달력 유효성 받아오는 메소드*/
    public int getStatus(Date date)
    {
        // The order of checks sets precedence: a same-date entry reports SAME_DATE even for an
        // always-open posting, and ALWAYS wins over any start or end match.
        if(isSameDate())    return SAME_DATE;
        if(getRecruitType() == RecruitType.RECRUIT_ALWAYS.getType())    return ALWAYS;

        // Compares day keys rather than full timestamps, so any time on the start day matches. If
        // start and end share a day key while isSameDate is false, START_DATE wins because it is
        // tested first. Example: start on the 3rd, end on the 10th and a date on the 5th gives -1.
        return CalendarInfo.INSTANCE.getKey(date).equals(CalendarInfo.INSTANCE.getKey(getStartTime())) ? START_DATE :
                CalendarInfo.INSTANCE.getKey(date).equals(CalendarInfo.INSTANCE.getKey(getEndTime())) ? END_DATE : -1;
    }

    public Date getStartTime()
    {
        // Parsed anew on each call, so a change made through setStartTime shows at once.
        return DateUtils.INSTANCE.parseDateTime(startTime);
    }
    public Date getEndTime()
    {
        return DateUtils.INSTANCE.parseDateTime(endTime);
    }
    public int getMivaVioId() { return mivaVioId; }
    public int getRecruitType() {return recruitType;}

    public void setName(String name) {
        this.name = name;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }
    public String getName() {
        return name;
    }
    public int getId() {
        return id;
    }
    public int getScheduleType() {
        return scheduleType;
    }
    public void setScheduleType(int value) {
        scheduleType = value;
    }
    public void setId(int value) {
        id = value;
    }
    public void setSameDate(boolean sameDate) {
        isSameDate = sameDate;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Every field is a primitive or an immutable String, so this shallow copy behaves as
            // an independent copy.
            obj = super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public Schedule(String date) {
        this.setInitValue(date);
    }

    public Schedule() {

        // The calendar is adjusted by CalendarInfo.setStartTimeOfDay before formatting, so both
        // times get the current day at that adjusted time.
        Calendar calendar = Calendar.getInstance();
        CalendarInfo.INSTANCE.setStartTimeOfDay(calendar);
        String date = DateUtils.INSTANCE.formatDateTime(calendar.getTime());
        this.setInitValue(date);
    }

    public Schedule(MivaVio company) {
        // content and isSameDate stay at their defaults of null and false here, unlike the other
        // constructors, which set content to an empty string.
        this.id = -1;

        this.name = company.name;

        // A null posting time leaves the string null, and that null is what getStartTime or
        // getEndTime later passes to DateUtils.parseDateTime.
        if(company.startTime !=  null)
            this.startTime = DateUtils.INSTANCE.formatDateTime(company.startTime);

        if(company.endTime !=  null)
            this.endTime = DateUtils.INSTANCE.formatDateTime(company.endTime);

        this.mivaVioId = company.id;

        this.scheduleType = TYPE_EMPLOYMENT;

        this.recruitType = company.recruitType;
    }
}
