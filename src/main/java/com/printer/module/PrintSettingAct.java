/*
 * Settings screen for the connected printer, whose name and address come from the launching
 * intent's extras. A width choice is written both to the shared PrinterConstants.paperWidth and to
 * preferences under "paperwidth". Status and disconnect go through a BluetoothHelper made for this
 * activity; disconnect also clears both shared connected flags and updates the button state before
 * closing.
 */
package com.printer.module;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.printer.module.global.GlobalContants;
import com.printer.module.helper.BluetoothHelper;
import com.printer.module.utils.PrefUtils;
import com.printer.sdk.PrinterConstants;

/**
 * Settings of the connected printer: shows its name and address, chooses the paper width (58 mm
 * = 384 dots, 80 mm = 576 dots, saved as "paperwidth"), asks the printer for its state and
 * disconnects it.
 */
public class PrintSettingAct extends AppCompatActivity {

    private static final int PAPER_58 = 384;
    private static final int PAPER_80 = 576;

    private BluetoothHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_activity_print_setting);
        setTitle("打印设置");
        mHelper = new BluetoothHelper(this);

        TextView tvName = findViewById(R.id.tv_printer_name);
        TextView tvAddress = findViewById(R.id.tv_printer_address);
        RadioGroup rgPaperWidth = findViewById(R.id.rg_paper_width);

        tvName.setText(getIntent().getStringExtra(BluetoothDeviceList.EXTRA_DEVICE_NAME));
        tvAddress.setText(getIntent().getStringExtra(BluetoothDeviceList.EXTRA_DEVICE_ADDRESS));

        // Any stored width other than 384 shows as 80 mm.
        rgPaperWidth.check(PrinterConstants.paperWidth == PAPER_58 ? R.id.rb_paper_58 : R.id.rb_paper_80);
        rgPaperWidth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id but the 58 mm one is stored as 576.
                int width = checkedId == R.id.rb_paper_58 ? PAPER_58 : PAPER_80;
                PrinterConstants.paperWidth = width;
                PrefUtils.setInt(PrintSettingAct.this, "paperwidth", width);
            }
        });

        findViewById(R.id.btn_printer_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.examineState();
            }
        });
        findViewById(R.id.btn_printer_disconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.unConnectBluetooth();
                BluetoothHelper.isConnected = false;
                GlobalContants.ISCONNECTED = false;
                mHelper.updateButtonState(false);
                finish();
            }
        });
    }
}
