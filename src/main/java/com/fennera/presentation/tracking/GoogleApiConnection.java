/*
 * Wraps a GoogleApiClient that carries the location and activity recognition APIs and passes its
 * connection outcome on to one GoogleConnectionCallBack. A caller gets an instance from
 * newInstance with a callback, or from the public constructor followed by setConnectListener, and
 * then calls buildGoogleApiClient. That method builds the client and starts connecting it, with
 * this object registered as both the connection and the failure listener. When the client reports
 * that it has connected or failed, the matching callback method receives the bundle and client, or
 * the ConnectionResult. disconnect clears the callback first, so later client events reach no one,
 * and then tears down a live client.
 */
package com.fennera.presentation.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.LocationServices;
import com.fennera.presentation.logger.Logger;
import com.fennera.presentation.tracking.intefraces.GoogleConnectionCallBack;

public class GoogleApiConnection implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

    private final String TAG =  "GoogleApiConnection";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays null after the public constructor until setConnectListener supplies one, and every
     * relay below checks it for null before use.
     */
    private GoogleConnectionCallBack mGoogleConnectionCallBack;

    public GoogleApiConnection(){
        Logger.i(TAG, "Create GoogleApiConnection...");
    }

    private GoogleApiConnection(GoogleConnectionCallBack googleConnectionCallBack){
        this.mGoogleConnectionCallBack = googleConnectionCallBack;

    }

    /**
     * The only way to attach a callback at construction, since the constructor that takes one is
     * private.
     */
    public static GoogleApiConnection newInstance(GoogleConnectionCallBack googleConnectionCallBack){

        return new GoogleApiConnection(googleConnectionCallBack);
    }

    public GoogleApiClient getGoogleApiClient(){
        return mGoogleApiClient;
    }

    // Build a Google ApiClient with the Location Services and Activity Recognition APIs and connect it
    public synchronized void buildGoogleApiClient(Context context)
    {
        // The client is built from the application context rather than from the context passed in,
        // and any earlier client in this field is replaced.
        mGoogleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(ActivityRecognition.API)
                .build();

        // connect() returns at once, and the outcome arrives later through onConnected or
        // onConnectionFailed on this object.
        mGoogleApiClient.connect();

    }

    @Override
    public void onConnected(Bundle bundle)
    {
        Logger.i(TAG, "onConnected -> mGoogleConnectionCallBack: " + mGoogleConnectionCallBack  +
                ", mGoogleApiClient: " + mGoogleApiClient );

        // An event that arrives after disconnect(), or before any listener is set, is only logged.
        if(mGoogleConnectionCallBack != null)
        {
            mGoogleConnectionCallBack.onConnected(bundle, mGoogleApiClient);
        }
    }

    @Override
    public void onConnectionSuspended(int cause)
    {
        // Suspension is only logged and is not passed on to the listener.
        Logger.d(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        Logger.i(TAG, "onConnectionFailed");

        if(mGoogleConnectionCallBack != null)
        {
            mGoogleConnectionCallBack.onFailed(connectionResult);
        }
    }

    public void setConnectListener(GoogleConnectionCallBack connectionCallBack)
    {
        Logger.i(TAG, "setConnectListener");

        // A null argument is ignored, so this method cannot clear the listener; only disconnect()
        // does that.
        if(connectionCallBack != null)
        {
            mGoogleConnectionCallBack = connectionCallBack;
        }

    }

    public void disconnect()
    {

        Logger.i(TAG, "disconnect");

        // The callback is cleared before the client check, so no further relay happens even when
        // the client is left in place.
        mGoogleConnectionCallBack = null;

        // Only a connected or connecting client is disconnected and dropped; otherwise
        // mGoogleApiClient is left as it is.
        if(mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()))
        {
            mGoogleApiClient.disconnect();
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
            mGoogleApiClient = null;
        }

    }



}
