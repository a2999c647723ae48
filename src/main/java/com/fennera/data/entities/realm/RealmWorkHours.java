/*
 * A Realm-stored copy of WorkHours under a primary key chosen by the caller. The constructor maps
 * each Day into a RealmDay, and convert() maps each RealmDay back into a Day, keeping the list
 * order.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Day;
import com.fennera.data.entities.network.WorkHours;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmWorkHours extends RealmObject {

	@PrimaryKey
	private long id;

	private boolean enabled;

	private RealmList<RealmDay> days;

	/**
	 * Don't use!
	 */
	public RealmWorkHours() {
		// Gives the object a non-null, empty days list before anything is added.
		setDays(new RealmList<RealmDay>());
	}

	public RealmWorkHours(WorkHours workHours, long id) {
		setDays(new RealmList<RealmDay>());

		setId(id);
		setEnabled(workHours.getEnabled());

		// The days are built in a separate list in source order and then replace the empty list
		// set above; no days yields an empty list.
		RealmList<RealmDay> days = new RealmList<>();
		for (final Day day : workHours.getDays()) {
			days.add(new RealmDay(day));
		}
		setDays(days);
	}

	/**
	 * The id is not copied into the result.
	 */
	public WorkHours convert() {
		WorkHours result = new WorkHours();
		result.setEnabled(getEnabled());

		List<Day> days = new ArrayList<>();
		for (RealmDay realmDay : getDays()) {
			days.add(realmDay.convert());
		}
		result.setDays(days);

		return result;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public RealmList<RealmDay> getDays() {
		return days;
	}

	public void setDays(RealmList<RealmDay> days) {
		this.days = days;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
