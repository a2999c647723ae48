/*
 * Actions load vehicles, build spinner labels, set the current, start and end dates from year,
 * month and day, and send a custom or weekly report. View receives the vehicles, date strings, a
 * cc-email error and a report alert.
 */
package com.fennera.presentation.contracts.fragment

import com.fennera.data.entities.network.Vehicle
import com.fennera.presentation.contracts.BaseViewContract

interface CustomReportFragmentContract {

    interface View : BaseViewContract.View {
        fun setVehicleAdapter(vehicles: MutableList<Vehicle>?)
        fun setCurrentDate(currDate: String?)
        fun setStartDate(startDate: String?)
        fun setEndDate(endDate: String?)
        fun invalidCcEmails(error: String?)
        fun showCreateReportAlert()
    }

    interface Actions : BaseViewContract.Actions {
        fun getVehiclesDb()
        fun setDataForVehicleSpinner(vehiclesDb: MutableList<Vehicle>?): List<String>?
        fun getCurrentDate()
        fun setDateStart(year: Int, month: Int, day: Int)
        fun setDateEnd(year: Int, month: Int, day: Int)
        /**
         * sendReport takes a vehicle spinner position, a detailed flag and a cc email string,
         * while sendWeeklyReport takes only the cc emails.
         */
        fun sendReport(vehiclePosition: Int, isDetailed: Boolean, ccEmails: String?)
        fun sendWeeklyReport(ccEmails: String?)
    }
}
