package com.caldetix.jasoseol.legacy;

import V7.c_2;

import com.caldetix.jasoseol.core.constant.RecruitType;
import com.caldetix.jasoseol.core.domain.model.MivaVio;
import com.caldetix.jasoseol.newer.utils.e_2;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * A calendar entry. Start and end are kept as strings and parsed on each getter call. The class is
 * cloneable, and a clone is independent because every field is a primitive or an immutable String.
 */
public class Schedule implements Serializable, Cloneable {
    public static final int START_DATE = 0;
    public static final int END_DATE = 1;
    public static final int SAME_DATE = 2;
    public static final int ALWAYS = 3;

    public static final int TYPE_SCHEDULE = 0;
    public static final int TYPE_EMPLOYMENT = 1;

    int id;
    String name = null;

    @c_2("start_time")
    String startTime = null;

    @c_2("end_time")
    String endTime = null;

    String content = null;

    @c_2("employment_company_id")
    int mivaVioId;

    @c_2("recruit_type")
    int recruitType;

    int scheduleType;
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

    public void setInitValue(String date) {
        // New entries have empty name and content and start and end on the same given date.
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
        // The checks run in priority order: same-date entries, then always-open recruiting, then
        // matching the start day before the end day. A date equal to both start and end yields
        // START_DATE, and a date matching neither yields -1.
        if(isSameDate())    return SAME_DATE;
        if(getRecruitType() == RecruitType.RECRUIT_ALWAYS.getType())    return ALWAYS;

        return a_2.m(date).equals(a_2.m(getStartTime())) ? START_DATE :
                a_2.m(date).equals(a_2.m(getEndTime())) ? END_DATE : -1;
    }

    public Date getStartTime()
    {
        return e_2.a.k(startTime);
    }
    public Date getEndTime()
    {
        return e_2.a.k(endTime);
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

        Calendar calendar = Calendar.getInstance();
        a_2.t(calendar);
        String date = e_2.a.c(calendar.getTime());
        this.setInitValue(date);
    }

    public Schedule(MivaVio company) {
        // An id of -1 marks an entry built from a company rather than stored as a schedule.
        // Content stays null here, unlike the other constructors.
        this.id = -1;

        this.name = company.name;

        // A missing company date leaves the matching string null, so its getter parses null.
        if(company.startTime !=  null)
            this.startTime = e_2.a.c(company.startTime);

        if(company.endTime !=  null)
            this.endTime = e_2.a.c(company.endTime);

        this.mivaVioId = company.id;

        // The value 1 is the same as TYPE_EMPLOYMENT.
        this.scheduleType = 1;//TYPE_EMPLOYMENT

        this.recruitType = company.recruitType;
    }
}
