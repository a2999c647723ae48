/*
 * Screen that loads every parsed record from the log file into a list and lets the user filter it
 * by tag and subtag, delete the file, or jump to a record at a chosen hour and minute. mLogsData
 * holds the full parsed list, and the filter dialogs build their choices from it. The adapter's
 * LogFilter holds the current tag and subtag and the list actually shown. Each filter change
 * follows the same order: set the fields on getLogFilter(), run performFiltering, notify the
 * adapter, then scroll to the last filtered item. The file is read on the main thread in a Handler
 * message that runs after onCreate returns.
 */
package com.fennera.presentation.logger;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.BaseToolbarActivity;
import com.fennera.presentation.decoration.CustomDividerItemDecoration;
import com.fennera.utilities.DialogUtils;
import com.fennera.utilities.adapters.PopUpItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoggerActivity extends BaseToolbarActivity {

    /**
     * Shows the selected tag, or "Tag" when none is selected.
     */
    TextView mTagTV;
    private TextView mSubTagTV;

    /**
     * Starts at the time the screen was created; the time picker overwrites only its hour and
     * minute, and the picker's default time is read from it.
     */
    private Calendar mCalendar;

    RecyclerView mLogsRV;
    LogsAdapter mLogsAdapter;
    /**
     * Full, unfiltered record list. It is replaced rather than changed in place, so every
     * replacement is also passed to the adapter through setData.
     */
    List<LogData> mLogsData;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoggerActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger);
        setLabelText("Logger");

        mCalendar = Calendar.getInstance();

        getRightBtn().setImageResource(R.drawable.ic_more_vert_white_48dp);
        // Opens the menu with the delete and jump-to-time actions.
        getRightBtn().setOnClickListener(this::createPopupMenu);
        showBackBtn();
        showRightBtn();

        mTagTV = findViewById(R.id.tag_tv);
        mTagTV.setOnClickListener(view -> {
            LogFilterDialog dialog = LogFilterDialog.newInstance("Choose Tag");
            dialog.setListener(new LogFilterDialog.DialogListener() {
                @Override
                public void onDialogViewCreated(LogFilterDialog dialog) {
                    // A HashSet removes duplicate tags, so the order of the choices after "None"
                    // is not defined.
                    Set<String> tags = new HashSet<>();
                    for (LogData logData : mLogsData) {
                        if (!TextUtils.isEmpty(logData.getTag())) {
                            tags.add(logData.getTag());
                        }
                    }
                    List<String> dataList = new ArrayList<String>();
                    // "None" must stay at index 0, because onOkClick treats position 0 as clearing
                    // the filter.
                    dataList.add("None");
                    dataList.addAll(tags);
                    dialog.setData(dataList);
                }

                @Override
                public void onOkClick(String title, int position) {
                    // A new tag always clears the subtag filter, so a subtag chosen under the
                    // previous tag is not carried over.
                    if (position == 0) {
                        mTagTV.setText("Tag");
                        mLogsAdapter.getLogFilter().setTag("");
                    } else {
                        mTagTV.setText(title);
                        mLogsAdapter.getLogFilter().setTag(title);
                    }
                    mLogsAdapter.getLogFilter().setSubTag("");
                    mLogsAdapter.getLogFilter().performFiltering();
                    mLogsAdapter.notifyDataSetChanged();
                    // Scrolls to the newest entry, since records are appended to the file in time
                    // order.
                    mLogsRV.scrollToPosition(mLogsAdapter.getLogFilter().getFilteredList().size() - 1);
                }
            });
            dialog.show(getSupportFragmentManager(), "LogFilterDialog");
        });

        mSubTagTV = findViewById(R.id.sub_tag_tv);
        mSubTagTV.setOnClickListener(view -> {
            LogFilterDialog dialog = LogFilterDialog.newInstance("Choose SubTag");
            dialog.setListener(new LogFilterDialog.DialogListener() {
                @Override
                public void onDialogViewCreated(LogFilterDialog dialog) {
                    Set<String> subTags = new HashSet<>();
                    // With no tag selected every subtag is offered; otherwise only subtags of
                    // records whose tag equals the selected one, ignoring case.
                    if (TextUtils.isEmpty(mLogsAdapter.getLogFilter().getTag())) {
                        for (LogData logData : mLogsData) {
                            if (!TextUtils.isEmpty(logData.getSubTag())) {
                                subTags.add(logData.getSubTag());
                            }
                        }
                    } else {
                        for (LogData logData : mLogsData) {
                            if (mLogsAdapter.getLogFilter().getTag().equalsIgnoreCase(logData.getTag()) &&
                                    !TextUtils.isEmpty(logData.getSubTag())) {
                                subTags.add(logData.getSubTag());
                            }
                        }
                    }

                    List<String> dataList = new ArrayList<String>();
                    dataList.add("None");
                    dataList.addAll(subTags);
                    dialog.setData(dataList);
                }

                @Override
                public void onOkClick(String title, int position) {
                    if (position == 0) {
                        mSubTagTV.setText("SubTag");
                        mLogsAdapter.getLogFilter().setSubTag("");
                    } else {
                        mSubTagTV.setText(title);
                        mLogsAdapter.getLogFilter().setSubTag(title);
                    }
                    mLogsAdapter.getLogFilter().performFiltering();
                    mLogsAdapter.notifyDataSetChanged();
                    mLogsRV.scrollToPosition(mLogsAdapter.getLogFilter().getFilteredList().size() - 1);
                }
            });
            dialog.show(getSupportFragmentManager(), "LogFilterDialog");
        });

        mLogsRV = findViewById(R.id.recyclerView);
        mLogsRV.setLayoutManager(new LinearLayoutManager(this));
        mLogsRV.addItemDecoration(new CustomDividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.list_item_decoration), 1, 1, false));

        mLogsData = new ArrayList<>();
        mLogsAdapter = new LogsAdapter(this, mLogsData);
        mLogsRV.setAdapter(mLogsAdapter);

        showLoading();
        // Posted to the main-thread looper, so the read runs after onCreate returns and the
        // initial empty list has been attached.
        new Handler().post(() -> {
            hideLoading();

            // setData builds a new LogFilter, so any filter already chosen on the screen is not
            // applied to the loaded data.
            mLogsData = Logger.getLogsData();
            mLogsAdapter.setData(mLogsData);
            mLogsAdapter.getLogFilter().performFiltering();
            mLogsAdapter.notifyDataSetChanged();
            mLogsRV.scrollToPosition(mLogsAdapter.getLogFilter().getFilteredList().size() - 1);
        });
    }

    private void createPopupMenu(View anchorView) {
        List<PopUpItem> menuItemList = new ArrayList<>();
        menuItemList.add(new PopUpItem(R.drawable.ic_delete, R.string.pop_menu_delete_log_files));
        menuItemList.add(new PopUpItem(R.drawable.ic_add_new_trip, R.string.pop_menu_select_log_time));

        // The click callback gets a position in menuItemList and acts on the item's title id, so
        // reordering the list needs no change here.
        DialogUtils.createTripPopupWindow(this, anchorView, new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)), menuItemList, position -> {
            PopUpItem logItem = menuItemList.get(position);
            int titleId = logItem.getTitleId();
            if (titleId == R.string.pop_menu_delete_log_files) {
                Logger.deleteLogFile();
                // Both mLogsData and the adapter are emptied, so the filter dialogs offer no old records.
                mLogsData = new ArrayList<>();
                // The adapter gets a new, empty LogFilter, so the list shows nothing until the
                // screen is opened again.
                mLogsAdapter.setData(mLogsData);
            } else if (titleId == R.string.pop_menu_select_log_time) {
                // true selects 24-hour mode; the initial values come from mCalendar, so the picker
                // reopens at the last chosen time.
                TimePickerDialog timePicker = new TimePickerDialog(LoggerActivity.this, (timePickerView, selectedHour, selectedMinute) -> {
                    mCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                    mCalendar.set(Calendar.MINUTE, selectedMinute);

                    // Only the hour and minute of mCalendar matter here, because the adapter
                    // compares only those and ignores the date.
                    int matchPosition = mLogsAdapter.getItemPositionByTime(mCalendar.getTimeInMillis());
                    // A negative value means no filtered record has that hour and minute.
                    if (matchPosition >= 0) {
                        mLogsRV.scrollToPosition(matchPosition);
                    } else {
                        Toast.makeText(LoggerActivity.this, "Can't find such item", Toast.LENGTH_SHORT).show();
                    }
                }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
                timePicker.show();
            }
        });
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void releaseActivityComponent() {

    }
}
