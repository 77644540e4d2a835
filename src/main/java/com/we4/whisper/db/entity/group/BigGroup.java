package com.we4.whisper.db.entity.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.we4.whisper.db.wjdaos.BigGroupDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import app.db.repo.DaoSession;

/**
 * Group entity holding an id, a name and a member list that loads lazily through the DAO session.
 */
public class BigGroup implements Parcelable{
    public long groupId;

    public String groupName;

    public List<BigGroupMember> members;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient BigGroupDao myDao;

    public BigGroup(long groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public BigGroup() {
    }

    public void setGroupName (String groupName){ this.groupName = groupName; }

    public void setGroupId(long groupId) { this.groupId = groupId; }

    public long getGroupId() { return groupId; }

    public String getGroupName() { return groupName; }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BigGroupMember> getMembers() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored, and the second check inside the lock keeps it from being replaced.
        if (members == null) {
            final DaoSession daoSession = this.daoSession;
            // A null members list with no session cannot be loaded, so this throws instead of
            // returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<BigGroupMember> membersNew = daoSession.getBigGroupMemberDao().queryByBigGroupId(groupId);
            synchronized (this) {
                if(members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMembers() {
        members = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getBigGroupDao() : null;
    }


	/* Parcelable *****************************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(groupId);
        parcel.writeString(groupName);
        // Writes the current members field without loading it. If members was never fetched, a
        // null list is written and the reader gets null back.
        parcel.writeTypedList(members);
    }



    public BigGroup(Parcel in) {
        groupId = in.readLong();
        groupName = in.readString();

        // Reads back the typed list written in writeToParcel. The element type must implement
        // Parcelable with a matching CREATOR.
        members = in.createTypedArrayList(BigGroupMember.CREATOR);
    }

    public static final Creator<BigGroup> CREATOR = new Creator<BigGroup>() {
        @Override
        public BigGroup createFromParcel(Parcel in) {
            return new BigGroup(in);
        }

        @Override
        public BigGroup[] newArray(int size) {
            return new BigGroup[size];
        }
    };
}
