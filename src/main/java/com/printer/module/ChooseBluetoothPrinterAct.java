/*
 * Lists bonded printers and connects the one tapped through a BluetoothHelper this activity owns.
 * Search and QR scan are handed to other screens; their results, and the answer to a request to
 * switch Bluetooth on, come back to onActivityResult. That method passes each result to the helper
 * first and then reloads the list.
 */
package com.printer.module;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.printer.module.helper.BluetoothHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired Bluetooth printers and connects the one tapped. Opened by BluetoothHelper when
 * no single printer was found; BluetoothHelper closes it once a printer is connected. Other
 * printers are searched for in BluetoothDeviceList or found by scanning the QR code on them.
 */
public class ChooseBluetoothPrinterAct extends AppCompatActivity {

    private BluetoothHelper mHelper;
    private TextView mEmptyView;
    private ArrayAdapter<String> mAdapter;
    /**
     * Parallel to mAdapter's rows, so a tapped position indexes its printer.
     */
    private final List<BluetoothDevice> mPrinters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_activity_device_list);
        setTitle("选择蓝牙打印机");
        mHelper = new BluetoothHelper(this);

        ListView listView = findViewById(R.id.lv_devices);
        mEmptyView = findViewById(R.id.tv_device_empty);
        Button btnSearch = findViewById(R.id.btn_device_search);
        Button btnScan = findViewById(R.id.btn_device_scan);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothDevice device = mPrinters.get(position);
                mHelper.startBluetooth(device.getAddress(), false);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with the helper's CONNECT_DEVICE code, so the chosen device
                // reaches the helper through onActivityResult.
                startActivityForResult(new Intent(ChooseBluetoothPrinterAct.this, BluetoothDeviceList.class),
                        BluetoothHelper.CONNECT_DEVICE);
            }
        });
        // The layout is shared with BluetoothDeviceList, which hides this button; here it is
        // shown.
        btnScan.setVisibility(View.VISIBLE);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.scanConnect();
            }
        });
        loadPairedPrinters();
    }

    /**
     * Paired devices whose name contains "Printer", the name printers of this kind advertise.
     * Without Bluetooth, or with it switched off, the list stays empty and says so.
     */
    private void loadPairedPrinters() {
        // Both lists are cleared together so rows and devices stay aligned on reload.
        mPrinters.clear();
        mAdapter.clear();
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null || !btAdapter.isEnabled()) {
            Toast.makeText(this, R.string.bt_not_enabled, Toast.LENGTH_SHORT).show();
        } else {
            for (BluetoothDevice device : btAdapter.getBondedDevices()) {
                String name = device.getName();
                // The match is case-sensitive, and a device with no name is skipped.
                if (name != null && name.contains("Printer")) {
                    mPrinters.add(device);
                    mAdapter.add(name + "\n" + device.getAddress());
                }
            }
        }
        // The text is set every time but shown only when no printer matched.
        mEmptyView.setText("未找到蓝牙打印机");
        mEmptyView.setVisibility(mPrinters.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHelper.onActivityResult(requestCode, resultCode, data);
        // Reloaded after the Bluetooth-on request or a device choice, since either may change the
        // adapter state or the bonded set.
        if (requestCode == BluetoothHelper.ENABLE_BT || requestCode == BluetoothHelper.CONNECT_DEVICE) {
            loadPairedPrinters();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHelper.clearBluetooth();
    }
}
