/*
 * Shows the named Bluetooth devices, bonded ones first and then any a search finds, and returns
 * the one tapped to the caller. A search starts on creation and again from the button. Its finds
 * arrive through a receiver registered on the first search, and it ends either by the system's
 * finished broadcast or by a timed cancel posted on a main-thread handler. Both ends lead to
 * discoveryFinished, which drops the pending timeout and shows the empty message if nothing is
 * listed.
 */
package com.printer.module;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired devices and searches for others; the device tapped is returned to the caller
 * (request code BluetoothHelper.CONNECT_DEVICE) as its address, name and whether it still has to
 * be paired.
 */
public class BluetoothDeviceList extends AppCompatActivity {

    /**
     * Extra keys of the result intent; MipcaActivityCapture and PrintSettingAct read and write the
     * same keys.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_DEVICE_NAME = "device_name";
    /**
     * True when the chosen device was not bonded at the moment it was picked.
     */
    public static final String EXTRA_RE_PAIR = "re_pair";

    /** A search that the system never reports as finished is ended after this long. */
    private static final long DISCOVERY_TIMEOUT = 12000;

    private BluetoothAdapter mBtAdapter;
    private ArrayAdapter<String> mAdapter;
    /**
     * Kept parallel to mAdapter's rows: addDevice appends to both, so row n is device n.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    private TextView mEmptyView;
    /**
     * Makes repeated searches register the receiver once, and lets onDestroy unregister only what
     * was registered.
     */
    private boolean mReceiverRegistered;
    /**
     * Created on the thread running field initialisation, the main thread, so the timeout runs
     * alongside the UI code.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_activity_device_list);
        setTitle("搜索蓝牙设备");
        // Leaving without a choice returns RESULT_CANCELED, which BluetoothHelper ignores.
        setResult(RESULT_CANCELED);

        ListView listView = findViewById(R.id.lv_devices);
        mEmptyView = findViewById(R.id.tv_device_empty);
        Button btnSearch = findViewById(R.id.btn_device_search);
        // The shared layout's scan button is hidden on this screen.
        findViewById(R.id.btn_device_scan).setVisibility(View.GONE);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseDevice(mDevices.get(position));
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDiscovery();
            }
        });

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Bonded devices are listed only when an adapter exists and is on; the search below
        // reports the off case.
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            for (BluetoothDevice device : mBtAdapter.getBondedDevices()) {
                addDevice(device);
            }
        }
        doDiscovery();
    }

    private void doDiscovery() {
        if (mBtAdapter == null || !mBtAdapter.isEnabled()) {
            Toast.makeText(this, R.string.bt_not_enabled, Toast.LENGTH_SHORT).show();
            discoveryFinished();
            return;
        }
        if (!mReceiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        }
        if (mBtAdapter.isDiscovering()) {
            // A running search is cancelled first, so pressing the button restarts it.
            mBtAdapter.cancelDiscovery();
        }
        // A timeout left from an earlier search is removed, so only the new search's 12-second
        // limit applies.
        mHandler.removeCallbacks(mDiscoveryTimeout);
        if (mBtAdapter.startDiscovery()) {
            mEmptyView.setText(R.string.please_wait);
            mEmptyView.setVisibility(View.VISIBLE);
            mHandler.postDelayed(mDiscoveryTimeout, DISCOVERY_TIMEOUT);
        } else {
            // If the system refuses to start a search, the state is settled at once.
            discoveryFinished();
        }
    }

    private final Runnable mDiscoveryTimeout = new Runnable() {
        @Override
        public void run() {
            // Cancelling can also bring a finished broadcast, running discoveryFinished twice,
            // which only repeats the same view update.
            mBtAdapter.cancelDiscovery();
            discoveryFinished();
        }
    };

    private void discoveryFinished() {
        mHandler.removeCallbacks(mDiscoveryTimeout);
        if (mDevices.isEmpty()) {
            mEmptyView.setText("未找到蓝牙打印机");
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Named devices only, each once, as "name ( paired state )\naddress".
     */
    private void addDevice(BluetoothDevice device) {
        // Nulls, nameless devices and repeats are dropped; BluetoothDevice equality compares
        // addresses, so a device both bonded and found shows once.
        if (device == null || TextUtils.isEmpty(device.getName()) || mDevices.contains(device)) {
            return;
        }
        mDevices.add(device);
        // A row reads the name with the paired or not-paired text in brackets, then the address on
        // a second line.
        mAdapter.add(device.getName() + " ( "
                + getText(device.getBondState() == BluetoothDevice.BOND_BONDED ? R.string.has_paired : R.string.not_paired)
                + " )\n" + device.getAddress());
        mEmptyView.setVisibility(View.GONE);
    }

    private void chooseDevice(BluetoothDevice device) {
        // Discovery keeps the radio busy, so it is stopped before the caller goes on to connect.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DEVICE_ADDRESS, device.getAddress());
        intent.putExtra(EXTRA_DEVICE_NAME, device.getName());
        intent.putExtra(EXTRA_RE_PAIR, device.getBondState() != BluetoothDevice.BOND_BONDED);
        setResult(RESULT_OK, intent);
        finish();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                // Found devices go through addDevice, which does the filtering and de-duplication.
                addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                discoveryFinished();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the timeout keeps it from running after the activity is gone; the flag guards
        // unregisterReceiver, which throws for a receiver not registered.
        mHandler.removeCallbacks(mDiscoveryTimeout);
        if (mBtAdapter != null && mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        if (mReceiverRegistered) {
            unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
    }
}
