/*
 * Builds and sends trip reports from the custom report screen. The user picks a date range, one
 * vehicle or all of them, and optional CC emails, and these become a Report passed to
 * AppDataInteractor.createReport. getVehiclesDb fills mVehicles from the cache, and
 * setDataForVehicleSpinner builds matching labels, so spinner position n maps to mVehicles[n - 1].
 * getCurrentDate or setDateStart/setDateEnd must run before sendReport, which reads mStartDate and
 * mEndDate. sendWeeklyReport ignores that state and covers the current week up to today. Both
 * paths validate the CC emails first and check connectivity before sending.
 */
package com.fennera.presentation.presenters.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.fennera.data.entities.network.Report;
import com.fennera.data.entities.network.Vehicle;
import com.fennera.domain.interactors.interfaces.AppDataInteractor;
import com.fennera.domain.interactors.interfaces.UserInteractor;
import com.fennera.presentation.R;
import com.fennera.presentation.contracts.fragment.CustomReportFragmentContract;
import com.fennera.presentation.presenters.BaseViewPresenter;
import com.fennera.presentation.utils.FenneraAppUtils;
import com.fennera.utilities.AutoCompleteUtils;
import com.fennera.utilities.old.TimestampUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomReportFragmentPresenter extends BaseViewPresenter<CustomReportFragmentContract.View> implements CustomReportFragmentContract.Actions {

    private AppDataInteractor mAppDataInteractor;
    private UserInteractor mUserInteractor;

    /**
     * mDateFormat produces the yyyy-MM-dd prefix of request timestamps. mDateViewFormat produces
     * display text, which begins with a space.
     */
    private SimpleDateFormat mDateFormat;
    private SimpleDateFormat mDateViewFormat;

    /**
     * Starts empty and is replaced by the cached list. Its order must match the spinner labels so
     * that positions line up.
     */
    private List<Vehicle> mVehicles;

    /**
     * The request-side range bounds stay null until getCurrentDate or one of the setDate methods
     * runs.
     */
    private String mStartDate;
    private String mEndDate;

    public CustomReportFragmentPresenter(Context context, AppDataInteractor appDataInteractor, UserInteractor userInteractor) {
        super(context);
        mAppDataInteractor = appDataInteractor;
        mUserInteractor = userInteractor;
        mVehicles = new ArrayList<>();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        mDateViewFormat = new SimpleDateFormat(" MMM dd yyyy", Locale.ENGLISH);
    }

    @Override
    public void getVehiclesDb() {
        mAppDataInteractor.getVehiclesFromCache(vehicles -> {
            mVehicles = vehicles;
            if (isViewAttached()) {
                mView.setVehicleAdapter(vehicles);
            }
        }, getDefaultOnErrorAction());
    }

    @Override
    public List<String> setDataForVehicleSpinner(List<Vehicle> vehiclesDb) {
        List<String> spinnerData = new ArrayList<>();
        // Index 0 is always the all-vehicles entry, so each vehicle's label sits one place after
        // its list index. sendReport undoes this offset.
        spinnerData.add(mAppContext.getString(R.string.all_vehicles));
        if (vehiclesDb.size() != 0) {
            for (Vehicle item : vehiclesDb) {
                spinnerData.add(item.getNickname());
            }
        }
        return spinnerData;
    }

    @Override
    public void getCurrentDate() {
        // Date for request
        mStartDate = mDateFormat.format(new Date()) + "T00:00:01Z";
        mEndDate = mDateFormat.format(new Date()) + "T23:59:59Z";

        // Date for showing in view
        SimpleDateFormat viewDateFormat = new SimpleDateFormat(" MMM dd yyyy", Locale.ENGLISH);
        String currentDate = viewDateFormat.format(new Date());
        if (isViewAttached()) {
            mView.setCurrentDate(currentDate);
        }
    }

    @Override
    public void setDateStart(int year, int month, int day) {
        // Calendar.MONTH is zero-based, so month 0 is January. The start bound is that day at
        // 00:00:00 local time, converted to a request string by TimestampUtils.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.HOUR_OF_DAY, 00);
        c.set(Calendar.MINUTE, 00);
        c.set(Calendar.SECOND, 00);
        mStartDate = TimestampUtils.convertFromTimestamp(c.getTimeInMillis());
        if (isViewAttached()) {
            mView.setStartDate(mDateViewFormat.format(c.getTime()));
        }
    }

    @Override
    public void setDateEnd(int year, int month, int day) {
        // Same as setDateStart, but the bound is 23:59:59 so the chosen end day is fully included.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        mEndDate = TimestampUtils.convertFromTimestamp(c.getTimeInMillis());
        if (isViewAttached()) {
            mView.setEndDate(mDateViewFormat.format(c.getTime()));
        }
    }

    @Override
    public void sendReport(int vehiclePosition, boolean isDetailed, String ccEmails) {
        List<String> ccEmailList = validateAndSeparateCcEmails(ccEmails);
        if (ccEmailList == null) {
            invalidCcEmails();
        } else {
            List<String> vehicleIds = new ArrayList<>();
            if (mVehicles != null) {
                // vehiclePosition is the spinner position: 0 sends every cached vehicle id, and n
                // sends mVehicles[n - 1]. If mVehicles is null, no vehicle ids are sent.
                if (vehiclePosition == 0) {
                    for (Vehicle vehicle : mVehicles) {
                        vehicleIds.add(String.valueOf(vehicle.getId()));
                    }
                } else {
                    vehicleIds.add(String.valueOf(mVehicles.get(vehiclePosition - 1).getId()));
                }
            }
            // mStartDate and mEndDate are passed as they stand, so calling this before any date
            // method sends null bounds.
            Report document = new Report(mStartDate, mEndDate, isDetailed, ccEmailList, vehicleIds);
            sendReport(document);
        }
    }

    @Override
    public void sendWeeklyReport(String ccEmails) {
        List<String> ccEmailList = validateAndSeparateCcEmails(ccEmails);
        if (ccEmailList == null) {
            invalidCcEmails();
        } else {
            // Weekly reports are always detailed and carry no vehicle ids, unlike the custom
            // report.
            boolean isDetailed = true;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY aims the
            // calendar at this week's Monday. Only its date is formatted, so the time of day does
            // not matter.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String startDate = simpleDateFormat.format(calendar.getTime()) + "T00:00:01Z";
            String endDate = simpleDateFormat.format(System.currentTimeMillis()) + "T23:59:59Z";
            Report document = new Report(startDate, endDate, isDetailed, ccEmailList);
            sendReport(document);
        }
    }

    /**
     * With no network connection nothing is sent and only an error is shown. Otherwise loading
     * stays up until createReport answers, then a success alert or the error message appears.
     */
    private void sendReport(Report document) {
        if (FenneraAppUtils.isConnectionAvailable(mAppContext)) {
            if (isViewAttached()) {
                mView.showLoading();
            }
            mAppDataInteractor.createReport(document, report -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showCreateReportAlert();
                }
            }, throwable -> {
                if (isViewAttached()) {
                    mView.hideLoading();
                    mView.showSnackBarError(throwable.getMessage());
                }
            });

        } else {
            if (isViewAttached()) {
                mView.showSnackBarError(mAppContext.getString(R.string.check_network_connection));
            }
        }
    }

    private List<String> validateAndSeparateCcEmails(String ccEmails) {
        List<String> ccEmailList = new ArrayList<>();
        if (!TextUtils.isEmpty(ccEmails)) {
            String[] emails = ccEmails.split(",");
            for (String email : emails) {
                email = email.replace(" ", "");
                if (FenneraAppUtils.isValidEmail(email)) {
                    ccEmailList.add(email);
                } else {
                    return null;
                }
            }
            // Valid addresses are added to the autocomplete history, but only while a view is
            // attached.
            if (ccEmailList.size() > 0) {
                if (isViewAttached()) {
                    AutoCompleteUtils.addEmailsToHistorySet(mAppContext, ccEmailList);
                }
            }
        }
        return ccEmailList;
    }

    private void invalidCcEmails() {
        if (isViewAttached()) {
            mView.showSnackBarError(mAppContext.getString(R.string.invalid_cc_emails));
        }
    }
}
