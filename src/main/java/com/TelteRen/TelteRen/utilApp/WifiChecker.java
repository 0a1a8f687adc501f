/*
 * Checks whether an active network connection exists and shows one of two alert dialogs, for no
 * connection or a server error, each with a single OK button.
 */
package com.TelteRen.TelteRen.utilApp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.TelteRen.TelteRen.R;

public class WifiChecker {
    private final Context mContext;

    public WifiChecker(Context context) {
        mContext = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that case into false instead of throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showNoInternetDialog() {
        // The stored context must be able to show a window, such as an Activity, and a null button
        // listener just dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_no_network)
                .show();
    }

    public void showErrorDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_error)
                .show();
    }
}
