/*
 * Connects an Activity to a printer and reports the outcome. Bluetooth connections use a
 * remembered address, a short LE scan, a chooser screen or a scanned QR code; USB connections use
 * the first attached printer. Connection state lives in static fields, so it is shared by every
 * helper instance and outlives any single Activity. Each attempt creates a PrinterInstance bound
 * to mHandler, and the messages it posts set isConnected, persist it, register the disconnect
 * receiver and print any pending template. Flows that launch another screen resume only when the
 * host Activity forwards its results to onActivityResult.
 */
package com.printer.module.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.printer.module.BluetoothDeviceList;
import com.printer.module.ChooseBluetoothPrinterAct;
import com.printer.module.MipcaActivityCapture;
import com.printer.module.PrintSettingAct;
import com.printer.module.R;
import com.printer.module.global.GlobalContants;
import com.printer.module.utils.PrefUtils;
import com.printer.module.utils.XTUtils;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.usb.USBPort;
import com.printer.sdk.utils.XLog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance per host Activity. Dialogs, receivers and the adapter belong to the instance and
 * are tied to mAct, while the connection itself is held in statics.
 */
public class BluetoothHelper {

    /* 打印机重连常量 */
    public final static int CONNECT_DEVICE = 1; // 连接设备
    public final static int SCANNIN_GREQUEST_CODE = 2; // 二维码
    public final static int ENABLE_BT = 3; // 打开蓝牙
    public static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * Set to 0 by startBluetooth and to 2 by scanConnect. After the user enables Bluetooth,
     * onActivityResult reads it to resume the matching flow: 0 reconnects, 1 opens the device
     * list, 2 opens the QR scanner.
     */
    public static int connectMains = 0; // 记住连接的方式 蓝牙查询0 蓝牙配对1 二维码2
    /**
     * Written on several threads: by mHandler on its looper, by connectThread on a worker thread,
     * and by getSaveState.
     */
    public static boolean isConnected = false; // 蓝牙连接的状态
    public static boolean rePair = false;// 重复配对
    /**
     * An empty value means no target has been chosen yet, which makes the connect path scan first.
     * After a USB connection it holds a "vid/pid" text instead of a MAC address.
     */
    public static String devicesAddress = ""; // 蓝牙设备地址
    public static String devicesName = "未知设备"; // 蓝牙名称
    /**
     * Recreated on every connect attempt with mHandler as its callback, so its status messages are
     * handled by the helper that started the attempt.
     */
    public static PrinterInstance myPrinter; // 驱动
    /**
     * Template waiting to be printed. When message 101 arrives and this is non-null, the handler
     * prints it; clearBluetooth resets it to null.
     */
    public static InputStream inputStream; // 输入流
    /**
     * 本地连接设备蓝牙,USB
     */
    public static BluetoothDevice mDevice;
    public static UsbDevice mUSBDevice;

    /**
     * Both values are loaded from preferences by getSaveState. interfaceType 0 enables the
     * Bluetooth-only steps: saving the address, registering the disconnect receiver and QR
     * scanning.
     */
    public int printerId = 0;
    public int interfaceType = 0; // 接口类型，0 为蓝牙打印机

    /**
     * @param dialogListener
     *            dialog dismiss 监听
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public DialogListener dialogListener;

    protected static final String TAG = "BluetoothHelper";
    /**
     * Guards every unregisterReceiver(myReceiver) call. Android throws IllegalArgumentException
     * when a receiver that is not registered is unregistered.
     */
    public boolean hasRegDisconnectReceiver = false; // 注册蓝牙广播接收者
    public IntentFilter bluDisconnectFilter; // 蓝牙断开的广播过滤器

    public ProgressDialog dialog;
    /**
     * Non-cancelable horizontal progress dialog, configured together with dialog in initDialog.
     */
    public ProgressDialog dialogH;
    public BluetoothAdapter mBtAdapter;
    public byte[] mPrintData;

    public static void setInputStream(InputStream inputStream) {
        BluetoothHelper.inputStream = inputStream;
    }

    public static InputStream getInputStream() {
        return BluetoothHelper.inputStream;
    }

    private Activity mAct;

    /* 打印机状态描述 */
    public String strStatus = null;

    /**
     * init runs at once, so act must be an Activity that can host dialogs at construction time.
     */
    public BluetoothHelper(Activity act) {
        this.mAct = act;
        init(mAct);
    }

    /**
     * @param act
     *            初始化
     */

    private void init(Activity act) {
        initDefaultAdapter();// 初始化 BluetoothAdapter
        initDialog(act);
        getSaveState();
        // Writes the value just computed back to preferences, so a stale saved true becomes false
        // when no printer instance exists in this process.
        updateButtonState(isConnected); // 更新按钮状态
        // Sets the SDK's global paper width from preferences, falling back to 576 when nothing is
        // saved.
        PrinterConstants.paperWidth = PrefUtils.getInt(act, "paperwidth", 576);
    }

    /**
     * @param act
     *            初始化对话框
     */

    private void initDialog(Activity act) {

        dialog = new ProgressDialog(act);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(act.getString(R.string.please_wait));
        dialog.setIndeterminate(true);
        // Not cancelable, so only code dismisses it: the handler, the scan runnable, the bond
        // receiver or startBluetooth.
        dialog.setCancelable(false);

        dialogH = new ProgressDialog(act);
        dialogH.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialogH.setCancelable(false);
        dialogH.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化 BluetoothAdapter
     */

    private void initDefaultAdapter() {
        // Returns null on devices without Bluetooth; both startBluetooth overloads check for null
        // before using it.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();// 默认本地蓝牙设备

    }

    /**
     * 初始化状态 创建时才调取一次进行状态初始
     */

    public void getSaveState() {
        Activity act = mAct;
        // Overwrites the shared static isConnected with the persisted value, which counts only
        // while a printer instance still exists in this process.
        isConnected = myPrinter != null && PrefUtils.getBoolean(act, "connectState", false);
        printerId = PrefUtils.getInt(act, "printerID", 0); // 哪种打印机
        interfaceType = PrefUtils.getInt(act, "interfacetype", 0);
    }

    /**
     * 根据isConnected准备断开蓝牙
     */

    public void unConnectBluetooth() {
        // Acts only when the flag and the instance agree. Once the connection is closed, myPrinter
        // is null, so the log line that follows prints null.
        if (isConnected && myPrinter != null) {
            myPrinter.closeConnection();
            myPrinter = null;

            XLog.i(TAG, "lmn at SettingActivity.java  onClick()  mPrinter:" + myPrinter);
            if (interfaceType == 0) // 蓝牙接口
            {
                // 取消注册广播接收者
                if (hasRegDisconnectReceiver) {
                    mAct.unregisterReceiver(myReceiver);
                    hasRegDisconnectReceiver = false;
                }
            }
        }
    }

    /**
     * @param inputstream
     *            连接蓝牙
     */

    public void startBluetooth(InputStream inputstream) {
        // The dialog is dismissed again at the end of this same call unless a connection is
        // started; connect2BlueToothdevice shows it anew and mHandler dismisses it when a result arrives.
        dialog.show();
        if (!isConnected) {
            setInputStream(inputstream);
            connectMains = 0;

            // With no adapter, control falls through to the dismiss at the end and nothing is
            // attempted.
            if (mBtAdapter != null) {

                if (!mBtAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Enabling Bluetooth is asynchronous. Because connectMains is 0, the
                    // connection resumes from onActivityResult with ENABLE_BT.
                    mAct.startActivityForResult(enableBtIntent, ENABLE_BT);// 打开蓝牙
                } else {
                    getDevicesAddressGoConnectBlueTooth();
                    // Returns early so the dialog stays up; the scan runnable or mHandler
                    // dismisses it later.
                    return;
                }
            }
        } else {// 已连接，直接跑测试

            // Already connected: the template is printed at once and no connection attempt is
            // made.
            if (inputstream != null) {
                stampTest(inputstream);
            }

        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取蓝牙地址,继而选择连接
     */
    private void getDevicesAddressGoConnectBlueTooth() {
        // With no address in memory, the saved address is loaded but not connected directly. A
        // 2-second scan runs first, and the runnable then decides between the saved address, a
        // single match and the chooser.
        if (devicesAddress == null || devicesAddress.length() <= 0) {

            devicesAddress = PrefUtils.getString(mAct, "deviceAddress", "");
            // Clearing the list and the flag first means the runnable judges only the results of
            // this scan.
            mList.clear();
            isLocalRecords = false;
            mBtAdapter.startLeScan(mLeScanCallback); // 搜寻附近的蓝牙设备
            mHandler.postDelayed(runnable, 2000);// 2秒后停止扫描并选择连接

        } else {
            connect2BlueToothdevice();
        }

    }

    /**
     * 扫描本地已经配对过的local设备
     **/
    private List<String> mList = new ArrayList<String>();// 扫描到可选择的打印机字串列表
    boolean isLocalRecords = false;
    boolean isSame;

    /**
     * Called once per advertisement received. It keeps a de-duplicated list of matching devices
     * and notes whether the saved address was seen. The saved-address check runs for any name
     * containing "Printer", even when the entry is not added to the list.
     */
    BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Reset on every callback; it turns false when an identical entry (ignoring case) is
            // already in mList.
            isSame = true;

            if (device != null && !TextUtils.isEmpty(device.getName())) {
                if (device.getName().contains("Printer")) {
                    // Entry layout is name, bond label, newline, then the address last. The
                    // runnable takes the address from the final 17 characters.
                    String str = device.getName()
                            + " ( "
                            + mAct.getResources().getText(
                            device.getBondState() == BluetoothDevice.BOND_BONDED ? R.string.has_paired
                                    : R.string.not_paired) + " )" + "\n"
                            + device.getAddress();
                    for (String temp : mList) {
                        if (temp.equalsIgnoreCase(str))
                            isSame = false;

                    }

                    if (!TextUtils.isEmpty(devicesAddress)
                            && devicesAddress.equals(device.getAddress())) {
                        isLocalRecords = true;
                    }

                    if (isSame) {
                        // Only devices whose names also contain this second substring are offered
                        // as candidates.
                        if (device.getName().contains("Kapp")) {

                            mList.add(str);
                        }

                    }

                }

            }

        }
    };

    /**
     * @return boolean 对传入的设备地址直接连接返回true
     */
    private boolean addressConnectionbluetooth() {

        // Connects directly whenever any address is known and returns true; otherwise it returns
        // false and the caller decides what to do next.
        if (!TextUtils.isEmpty(devicesAddress)) {
            connect2BlueToothdevice();
            return true;
        }
        return false;
    }

    /**
     * 打开蓝牙设备列表
     */

    private void startChooseBluetoothPrinterAct() {
        Intent btIntent = new Intent(mAct,
                ChooseBluetoothPrinterAct.class);
        // The result returns to onActivityResult under CONNECT_DEVICE, with the chosen address and
        // name in the extras.
        mAct.startActivityForResult(btIntent,
                BluetoothHelper.CONNECT_DEVICE);
    }

    /**
     * @param address
     * @param rePair
     *            根据地址连接设备蓝牙
     */

    public void startBluetooth(String address, boolean rePair) {
        // Stored even when already connected; startPrintAct forwards both values to the print
        // screen.
        BluetoothHelper.devicesAddress = address;
        BluetoothHelper.rePair = rePair;
        if (!isConnected) {
            connectMains = 0;
            if (mBtAdapter != null) {
                if (!mBtAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mAct.startActivityForResult(enableBtIntent, ENABLE_BT);// 打开蓝牙
                } else {
                    // An empty address shows a first-run hint instead of connecting; no scan is
                    // started here.
                    if (BluetoothHelper.devicesAddress == null || BluetoothHelper.devicesAddress.length() <= 0) {
                        Toast.makeText(mAct, "您是第一次启动程序，请选择重新搜索连接！",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        connect2BlueToothdevice();

                    }
                }
            }

        }
    }

    /**
     * 二维码连接蓝牙设备
     */

    public boolean scanConnect() {
        // Set before any check, so an enable-Bluetooth result resumes with the QR scanner. Returns
        // true when it declines and false once an Activity has been launched.
        connectMains = 2;
        if (interfaceType != 0) {// 非蓝牙打印机
            Toast.makeText(mAct, "此功能只适用于部分蓝牙打印机",
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        if (isConnected) {
            Toast.makeText(mAct, "当前已经连接到" + devicesName,
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        if (!mBtAdapter.isEnabled()) { // 通过状态码判断蓝牙打开情况，没打开跳转到打开蓝牙
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mAct.startActivityForResult(enableBtIntent, ENABLE_BT);
        } else {
            Intent intent = new Intent();
            intent.setClass(mAct, MipcaActivityCapture.class);// 连接二维码扫描界面
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mAct.startActivityForResult(intent, SCANNIN_GREQUEST_CODE);

        }
        return false;
    }

    /**
     * @param instreams
     *            跑模板, 打印
     */

    public void stampTest(final InputStream instreams) {
        // Called before the connection check, so the listener fires whether or not printing
        // starts.
        if (dialogListener != null) {
            dialogListener.printSucceed(); // 回调监听
        }

        if (isConnected) {

            // Reading the stream and sending data run on a worker thread; an IOException is only
            // logged.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        byte[] resultByte = XTUtils.readFromByte(instreams);
                        XTUtils.printTest(mAct.getResources(),
                                myPrinter, resultByte);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            Toast.makeText(mAct, mAct.getString(R.string.no_connected),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查接口状态
     */

    public void examineState() {
        if (isConnected) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Blocking status query, run off the main thread.
                    int currentstatus = myPrinter.getCurrentStatus();

                    // Codes outside 0 to -5 leave strStatus unchanged, so the previous text (null
                    // at first) is shown again.
                    if (currentstatus == 0) {
                        strStatus = "打印机状态正常";
                    } else if (currentstatus == -1) {
                        strStatus = "接收数据失败";
                    } else if (currentstatus == -2) {
                        strStatus = "打印机缺纸";
                    } else if (currentstatus == -3) {
                        strStatus = "打印机纸将尽";
                    } else if (currentstatus == -4) {
                        strStatus = "打印机开盖";
                    } else if (currentstatus == -5) {
                        strStatus = "发送数据失败";
                    }

                    // 回到主线程显示状态
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            Toast.makeText(mAct, strStatus,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }).start();

        } else {
            Toast.makeText(mAct, mAct.getString(R.string.no_connected),
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 启动打印界面
     */

    private void startPrintAct() {
        // Passes the current address, rePair flag and name to the print settings screen, then
        // finishes the host Activity.
        if (isConnected) {
            Intent printIntent = new Intent(mAct, PrintSettingAct.class);
            printIntent.putExtra(BluetoothDeviceList.EXTRA_DEVICE_ADDRESS,
                    devicesAddress);
            printIntent.putExtra(BluetoothDeviceList.EXTRA_RE_PAIR, rePair);
            printIntent.putExtra(BluetoothDeviceList.EXTRA_DEVICE_NAME, devicesName);
            mAct.startActivity(printIntent);
            mAct.finish();
        } else {
            Toast.makeText(mAct, "蓝牙连接失败", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 清楚蓝牙资源,及断开时接口重置
     */

    public void clearBluetooth() {
        // Only Bluetooth sessions registered myReceiver. The input stream is cleared only when a
        // receiver was actually unregistered.
        if (interfaceType == 0) // 蓝牙接口
        {
            // 取消注册广播接收者
            if (hasRegDisconnectReceiver) {
                mAct.unregisterReceiver(myReceiver);
                setInputStream(null);
                hasRegDisconnectReceiver = false;
            }
        }
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     *            重写onActivityResult
     */

    @SuppressLint("ShowToast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK continues; any other result code ends handling here for every request
        // code.
        switch (resultCode) {
            case Activity.RESULT_OK: {

                break;
            }
            default: {
                return;

            }

        }

        // data and its extras must be non-null. Because a non-empty address usually comes back,
        // getDevicesAddressGoConnectBlueTooth connects directly instead of scanning.
        if (requestCode == CONNECT_DEVICE && interfaceType == 0) {

            devicesAddress = data.getExtras().getString(
                    BluetoothDeviceList.EXTRA_DEVICE_ADDRESS);
            devicesName = data.getExtras().getString(
                    BluetoothDeviceList.EXTRA_DEVICE_NAME);
            getDevicesAddressGoConnectBlueTooth(); // 连接蓝牙设备
        }

        /* 打开扫描二维码打印机 */

        if (requestCode == SCANNIN_GREQUEST_CODE) { // 扫描二维码回值
            // 格式化二维码中的mac值
            devicesAddress = data.getExtras().getString(
                    BluetoothDeviceList.EXTRA_DEVICE_ADDRESS);
            // Normalizes the scanned text before validation. checkBluetoothAddress accepts only
            // uppercase, colon-separated form such as "00:11:22:AA:BB:CC".
            devicesAddress = XTUtils.formatTheString(devicesAddress);

            if (BluetoothAdapter.checkBluetoothAddress(devicesAddress)) {

                connect2BlueToothdevice();

            } else {
                Toast.makeText(mAct, "蓝牙mac:" + devicesAddress + "不合法",
                        Toast.LENGTH_SHORT).show();
            }

        }

        /* 打开蓝牙 */
        if (requestCode == ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {

                // If Bluetooth is still off, the request is made again.
                if (!mBtAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mAct.startActivityForResult(enableBtIntent, ENABLE_BT);// 打开蓝牙
                } else {

                    switch (connectMains) {
                        case 0:
                            // Case 0 reloads the saved address, replacing any address held in
                            // memory.
                            devicesAddress = PrefUtils.getString(mAct,
                                    "deviceAddress", "");
                            getDevicesAddressGoConnectBlueTooth();

                            break;

                        case 1:

                            Intent btIntent = new Intent(mAct,
                                    BluetoothDeviceList.class);
                            mAct.startActivityForResult(btIntent,
                                    BluetoothHelper.CONNECT_DEVICE);

                            break;
                        case 2:
                            Intent intent = new Intent();
                            intent.setClass(mAct, MipcaActivityCapture.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mAct.startActivityForResult(intent,
                                    SCANNIN_GREQUEST_CODE);
                            break;
                    }
                }
            } else { // User did not enable Bluetooth or an error occured
                Toast.makeText(mAct, R.string.bt_not_enabled, Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    /**
     * 操作界面属给顶连接到设备上
     */

    public void connect2BlueToothdevice() {

        // getRemoteDevice throws IllegalArgumentException for a malformed address. getName may
        // return null for a device that is not cached.
        dialog.show();
        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                devicesAddress);

        devicesName = mDevice.getName();

        // A fresh PrinterInstance bound to mHandler is created before pairing, so the bond
        // receiver can connect it once pairing completes.
        myPrinter = PrinterInstance.getPrinterInstance(mDevice, mHandler);

        // Only BOND_NONE triggers pairing; BONDING and BONDED both go straight to connecting.
        if (mDevice.getBondState() == BluetoothDevice.BOND_NONE) {
            pairOrConnect(true);
        } else {
            pairOrConnect(false);
        }

    }

    /**
     * @param isPair
     *            通过状态码，设备地址进行配对或者连接，返回信息交回给boundDeviceReceiver
     */

    public void pairOrConnect(boolean isPair)
    {

        if (isPair) {// pair操作
            // The receiver is registered before createBond so no bond-state broadcast is missed.
            // It unregisters itself on the final state.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            mAct.registerReceiver(boundDeviceReceiver, filter);
            try {
                // createBond is invoked through reflection. Its Boolean result is read but not
                // acted on, and failures are only logged.
                Method createBondMethod = BluetoothDevice.class
                        .getMethod("createBond");
                Boolean returnValue = (Boolean) createBondMethod
                        .invoke(mDevice);
                returnValue.booleanValue();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {// connect操作
            // openConnection blocks, so it runs on its own thread; the outcome arrives through
            // mHandler.
            new connectThread().start();
        }
    }

    /**
     * 配对或连接的线程
     */
    public class connectThread extends Thread {

        @Override
        public void run() {
            if (myPrinter != null) {
                // Sets the static flag directly from the return value, in addition to the handler
                // messages the SDK posts.
                isConnected = myPrinter.openConnection();
            }
        }
    }

    /**
     * @param connection
     *            更新连接蓝牙的保存值
     */

    public void updateButtonState(boolean connection) {

        // Persists the flag that getSaveState reads back on the next construction.
        PrefUtils.setBoolean(mAct, "connectState", connection);

    }

    public int count = 0;

    /**
     * Handler 连接蓝牙设备以后的返回值，改变UI,弹出对话框
     */

    public Handler mHandler = new Handler() {

        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case 101: // 连接成功
                    isConnected = true;
                    // Mirrors the state into GlobalContants so other screens can read it.
                    GlobalContants.ISCONNECTED = isConnected;
                    GlobalContants.DEVICENAME = devicesName;

                    if (interfaceType == 0) // 打印机接口 bluetooth
                    {
                        // The address is saved only after success. A later 102 for this same
                        // address is then treated as a known printer failing.
                        PrefUtils.setString(mAct, "deviceAddress",
                                devicesAddress);
                        // 注册蓝牙广播接收者
                        bluDisconnectFilter = new IntentFilter();
                        bluDisconnectFilter
                                .addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                        // Watches for ACL disconnects while connected; the flag lets the
                        // unregister paths run later.
                        mAct.registerReceiver(myReceiver, bluDisconnectFilter);
                        hasRegDisconnectReceiver = true;
                        // A template stored by startBluetooth is printed now that the link is up.
                        if (getInputStream() != null) {
                            stampTest(getInputStream());
                        }
                        Toast.makeText(mAct, "蓝牙连接成功", 0).show();
                        // When the chooser screen started the connection, it closes itself on
                        // success.
                        if (mAct instanceof ChooseBluetoothPrinterAct) {
                            mAct.finish(); // 是选择蓝牙的话，关闭选择界面
                        }
                    }
                    break;

                case 102: // 连接失败
                    if (dialogListener != null) {
                        // The listener is notified on failure as well as on success.
                        dialogListener.printSucceed();
                    }
                    isConnected = false;

                    // When the saved printer fails and we are not already in the chooser, the
                    // chooser opens instead of the failure toast.
                    if (PrefUtils.getString(mAct, "deviceAddress", "")
                            .equals(devicesAddress)
                            && !(mAct instanceof ChooseBluetoothPrinterAct)) {

                        startChooseBluetoothPrinterAct(); // 选择蓝牙打印机
                        break;

                    } else {
                        Toast.makeText(mAct, R.string.conn_failed, 0).show();
                    }
                    break;

                case 103: // 连接关闭
                    isConnected = false;
                    GlobalContants.ISCONNECTED = isConnected;
                    GlobalContants.DEVICENAME = devicesName;
                    Toast.makeText(mAct, R.string.conn_closed, 0).show();
                    break;

                case 104: // 无设备
                    isConnected = false;
                    Toast.makeText(mAct, R.string.conn_no, 0).show();
                    break;

            }
            // Runs for every message code, including codes with no case branch.
            updateButtonState(isConnected);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    };

    /**
     * runnable 静默扫描时重连完以后假如没有绑定不是同一个设备，手动点成连接
     */

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stopping the scan first means the list no longer changes while it is read.
            mBtAdapter.stopLeScan(mLeScanCallback);
            if (dialog != null && dialog.isShowing()) {
                // Dismissed here; connect2BlueToothdevice shows it again if a connection is
                // started.
                dialog.dismiss();
            }
            if (isLocalRecords) {

                if (addressConnectionbluetooth()) {
                    return;
                }
            }
            if (mList.size() == 1) {
                devicesAddress = mList.get(0).substring(
                        mList.get(0).length() - 17);
                connect2BlueToothdevice();
            } else {

                if (addressConnectionbluetooth()) {
                    return;
                } else {

                    startChooseBluetoothPrinterAct();
                }

            }

        }

    };

    /**
     * boundDeviceReceiver 蓝牙配对状态的广播接收者
     */

    public BroadcastReceiver boundDeviceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Broadcasts for other devices are ignored, so pairing elsewhere does not affect
                // this attempt.
                if (!mDevice.equals(device))
                    return;

                switch (device.getBondState()) {
                    // BOND_NONE after a bond request means pairing did not complete: the spinner
                    // closes and the receiver is removed.
                    case BluetoothDevice.BOND_NONE:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        mAct.unregisterReceiver(boundDeviceReceiver);
                        break;
                    // BONDED unregisters the receiver and starts the connection with the instance
                    // created in connect2BlueToothdevice. BONDING is ignored, so the receiver
                    // stays registered until one of these two final states arrives.
                    case BluetoothDevice.BOND_BONDED:
                        mAct.unregisterReceiver(boundDeviceReceiver);
                        dialog.show();
                        if(myPrinter!=null){
                            new connectThread().start();
                        }

                        break;
                }
            }
        }

    };

    /**
     * myReceiver 蓝牙断开的广播接收者
     */

    public BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) { // 监测蓝牙断开

                if (device != null) {
                    // Only a disconnect of the current device while connected closes the printer.
                    // Message 103 then resets the flags and persists the new state.
                    if (myPrinter != null && isConnected) {
                        if (device.equals(mDevice)) {
                            myPrinter.closeConnection();
                            mHandler.obtainMessage(103)
                                    .sendToTarget();
                        }

                    }
                }
            } else if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The filter registered in mHandler adds only ACL_DISCONNECTED, so this branch
                // handles states only when some other registration delivers them.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:

                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:

                        break;
                    case BluetoothAdapter.STATE_ON:

                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:

                        break;
                }
            }
        }
    };

    /**
     * 找到的USB打印机列表
     */

    public List<UsbDevice> deviceList;

    /**
     * usb自动连接
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    public void usbAutoConn(UsbManager mUsbManager) {

        // doDiscovery replaces deviceList on each call. An empty result shows a toast and sends no
        // handler message.
        doDiscovery(mUsbManager);
        if (deviceList.isEmpty()) {
            Toast.makeText(mAct, R.string.no_connected, Toast.LENGTH_SHORT)
                    .show();// 发出连接失败的消息
            return;
        }

        // 自动取USB列表中的第一个设备
        mUSBDevice = deviceList.get(0);

        // List entries come from the system's device map.
        if (mUSBDevice == null) {
            mHandler.obtainMessage(102)
                    .sendToTarget();// 发出连接失败的消息
            return;
        }
        myPrinter = PrinterInstance.getPrinterInstance(mAct, mUSBDevice,
                mHandler);

        devicesName = mUSBDevice.getDeviceName();
        // Builds a readable identifier in place of a MAC address, e.g. vendor 1234 and product
        // 5678 give "vid: 1234  pid: 5678".
        devicesAddress = "vid: " + mUSBDevice.getVendorId() + "  pid: "
                + mUSBDevice.getProductId();
        UsbManager usbManager = (UsbManager) mAct
                .getSystemService(Context.USB_SERVICE);
        // With permission already held, the connection opens at once on the calling thread.
        // Otherwise mUsbReceiver continues the flow when the permission reply arrives.
        if (usbManager.hasPermission(mUSBDevice)) {
            myPrinter.openConnection();
        } else {
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mAct,
                    0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // Registered before requestPermission so the reply broadcast cannot be missed.
            mAct.registerReceiver(mUsbReceiver, filter);

            usbManager.requestPermission(mUSBDevice, mPermissionIntent);

        }
    }

    @SuppressLint("NewApi")
    public void doDiscovery(UsbManager mUsbManager) {
        // An empty device map yields an empty list, never null. Only devices that
        // USBPort.isUsbPrinter accepts are kept.
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

        this.deviceList = new ArrayList<UsbDevice>();

        for (UsbDevice usbDevice : deviceList.values()) {
            if (USBPort.isUsbPrinter(usbDevice)) {
                this.deviceList.add(usbDevice);
            }
        }
    }

    /**
     * Handles one permission reply, then unregisters itself. The attach and detach actions in its
     * filter reach it but are ignored.
     */
    public final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @SuppressLint("NewApi")
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    mAct.unregisterReceiver(mUsbReceiver);
                    UsbDevice usbDevice = (UsbDevice) intent
                            .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // Opens only when permission is granted and the reply is for the device
                    // requested; any other reply reports failure with 102.
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)
                            && mUSBDevice.equals(usbDevice)) { // 允许权限申请
                        // 打开接口
                        myPrinter.openConnection();

                    } else {
                        mHandler.obtainMessage(102)
                                .sendToTarget();
                    }
                }
            }
        }
    };

    /**
     *
     * @return 获取当前WiFi名称
     */
    public String getWiFiName() {
        // Turns WiFi on if it is off, then returns the SSID without its quotes, e.g. "\"Office\""
        // becomes Office.
        WifiManager wm = (WifiManager) mAct.getSystemService(Context.WIFI_SERVICE);
        if (!wm.isWifiEnabled()) {
            wm.setWifiEnabled(true);
        }
        return wm.getConnectionInfo().getSSID().replaceAll("\"", "");
    }

}
