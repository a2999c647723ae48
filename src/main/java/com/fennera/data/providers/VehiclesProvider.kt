/*
 * Keeps the vehicle list in memory, filling it from the database only while the list is empty, and
 * calls notifyDataChange after each in-place edit. Edits lock on this instance, and nested calls
 * between them reenter the same monitor.
 */
package com.fennera.data.providers

import android.util.Log

import com.fennera.data.entities.network.Vehicle
import com.fennera.data.usecaces.realm.VehiclesDBUC

import io.reactivex.Flowable

class VehiclesProvider(private val vehiclesDBUC: VehiclesDBUC) : SingleProvider<MutableList<Vehicle>>() {

    override fun get(): MutableList<Vehicle> {
        return mAtomicData.get()
    }

    /**
     * Returns the cached list when it is non-empty; otherwise returns the database stream, storing
     * each result through set.
     */
    @Synchronized
    fun getFlowable(): Flowable<List<Vehicle>> {
        return if (get().isNotEmpty()) {
            Flowable.just(get())
        } else {
            vehiclesDBUC.getVehicles().map { set(it); it }
        }
    }

    /**
     * The empty starting list sends the first getFlowable call to the database.
     */
    init {
        mAtomicData.set(ArrayList())
    }


    fun addVehicle(vehicle: Vehicle) {
        synchronized(this) {
            Log.d(TAG, "addVehicle -> START -> vehicle: $vehicle")
            mAtomicData.get().add(vehicle)
            notifyDataChange()
            Log.d(TAG, "addVehicle -> END")
        }
    }

    /**
     * Removes the entry with the same id, then appends, so an updated vehicle moves to the end;
     * when it already existed, notifyDataChange runs twice.
     */
    fun updateVehicle(vehicle: Vehicle) {
        synchronized(this) {
            Log.d(TAG, "updateVehicle -> START -> vehicle: $vehicle")
            deleteVehicle(vehicle)
            addVehicle(vehicle)
        }
    }

    fun deleteVehicle(index: Int) {
        synchronized(this) {
            Log.d(TAG, "deleteVehicle -> START -> index: $index")
            // Index -1 from a failed id search lands here and is skipped without notifying.
            if (index >= 0 && index < mAtomicData.get().size) {
                Log.d(TAG, "deleteVehicle -> START -> deleteVehicle($index): ${mAtomicData.get()[index]}")
                mAtomicData.get().removeAt(index)
                notifyDataChange()
            }
            Log.d(TAG, "deleteVehicle -> END")
        }
    }

    fun deleteVehicleById(vehicleId: Long) {
        synchronized(this) {
            Log.d(TAG, "deleteVehicleById -> START -> vehicleId: $vehicleId")
            val vehicles = mAtomicData.get()

            val index = vehicles.indexOfFirst { it.id == vehicleId }
            deleteVehicle(index)
            Log.d(TAG, "deleteVehicleById -> END")
        }

    }

    fun deleteVehicle(vehicle: Vehicle) {
        deleteVehicleById(vehicle.id)
    }


}
