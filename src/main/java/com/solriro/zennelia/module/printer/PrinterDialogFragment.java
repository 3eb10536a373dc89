/*
 * Headless, retained fragment that links an activity to PrinterPresenter. PrinterManager finds it
 * or adds it by TAG, then calls a start method that turns a job description into a request and
 * hands both to the presenter. As the PrinterView it shows progress and errors through
 * ProgressDialogHelper, opens PrintWaitDialog when asked, and passes the returned stream to
 * BluetoothHelper. The presenter is attached in onCreate, rebuilt in onCreateView if null, and
 * detached in onDestroyView.
 */
package com.solriro.zennelia.module.printer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solriro.zennelia.domain.bean.Printer;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.request.print.InventoryPrintRequest;
import com.solriro.zennelia.domain.request.print.OrderPrintRequest;
import com.solriro.zennelia.domain.request.print.PurchaseOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.request.print.SaleOrderPreviewPrintRequest;
import com.solriro.zennelia.helper.ProgressDialogHelper;
import com.printer.module.helper.BluetoothHelper;
import com.printer.module.helper.DialogListener;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;

public class PrinterDialogFragment extends Fragment implements PrinterView {

    /**
     * Tag under which getPrinterDialogFragment reuses a single instance per activity.
     */
    static final String TAG = "PrinterDialogFragment";
    protected Context mContext;

    protected ProgressDialogHelper mProgressHelper;
    private PrinterPresenter mPresenter;

    private CompositeDisposable mDisposables; // RxJava声明周期管理

    private BluetoothHelper bluetoothHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept to build PrintWaitDialog later.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the presenter and Bluetooth helper created
        // below survive a rotation.
        setRetainInstance(true);

        mPresenter = new PrinterPresenter();
        bluetoothHelper = new BluetoothHelper(getActivity());
        mPresenter.attach(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mProgressHelper = new ProgressDialogHelper(getActivity());
        // onDestroyView nulls the presenter, so a later onCreateView needs a new one.
        if (mPresenter == null) {
            mPresenter = new PrinterPresenter();
            mPresenter.attach(this);
        }
        // A finished Bluetooth print closes the presenter's progress display.
        bluetoothHelper.setDialogListener(new DialogListener() {
            @Override
            public void printSucceed() {
                mPresenter.dissProgress();
            }
        });
        // The base Fragment supplies no view here, so the fragment stays without UI.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static PrinterDialogFragment getPrinterDialogFragment(FragmentActivity activity) {
        PrinterDialogFragment fragment = (PrinterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PrinterDialogFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // 不需要 UI, 只是 Fragment 的生命周期
            fragmentManager.beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();
            // commitAllowingStateLoss avoids an exception if the activity has already saved its
            // state. Running the transaction now means onAttach and onCreate have run, and
            // mPresenter exists, before the caller's start method.
            fragmentManager.executePendingTransactions(); // 这里为了保证 Fragment 可以进入 onCreate 生命周期
        }
        return fragment;
    }

    @Override
    public void showProgress(final boolean pullToRefresh) {
        // Uses a fixed default title and no message.
        showProgress("请稍等", null, pullToRefresh);
    }

    public void showProgress(final CharSequence title, final CharSequence message, final boolean pullToRefresh) {
        mProgressHelper.showProgress(title, message, pullToRefresh);
    }

    @Override
    public void hideProgress() {
        mProgressHelper.hideProgress();
    }

    @Override
    public void showMessage(CharSequence message) {
        mProgressHelper.showErrorMessage(message);
    }

    public CompositeDisposable getDisposables() {
        // Created lazily; onDestroyView clears and nulls it, so the next call creates a fresh set.
        if (mDisposables == null)
            mDisposables = new CompositeDisposable();
        return mDisposables;
    }

    /**
     * 对应 onCreateView 方法, 在这里解绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }

        if (mDisposables != null) {
            mDisposables.clear();
            mDisposables = null;
        }

    }

    @Override
    public void showWaitDialog(final BasePrinter basePrinter, final Printer printer) {
        // The listener sends whatever job and printer the dialog hands back, which are the ones
        // passed here, to doRequestByPrinterType once the countdown ends or print-now is pressed.
        PrintWaitDialog printWaitDialog = new PrintWaitDialog(mContext, basePrinter, printer, new PrintWaitDialog.OnPrintNextListener() {
            @Override
            public void onNext(BasePrinter basePrinter, Printer printer) {
                //进行打印操作
                mPresenter.doRequestByPrinterType(basePrinter, printer);
            }
        });
        printWaitDialog.show();
    }

    @Override
    public void setResponseBody(InputStream printResponseData) {
        // The response stream goes to BluetoothHelper, which does the Bluetooth printing.
        if (bluetoothHelper != null) {
            bluetoothHelper.startBluetooth(printResponseData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Bluetooth resources held by the helper when the fragment is destroyed.
        bluetoothHelper.clearBluetooth();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the presenter's progress whenever the host stops.
        mPresenter.dissProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to BluetoothHelper unfiltered.
        bluetoothHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void startPrintOrder(OrderPrinter orderPrinter) {
        //先取消加载提示框
        hideProgress();
        OrderPrintRequest orderPrintRequest = OrderPrintRequest.create(orderPrinter.getOrderId(), orderPrinter.getPrintSn());
        orderPrintRequest.setTemplateId(orderPrinter.getTemplateId());
        mPresenter.printOrder(orderPrinter, orderPrintRequest);
    }

    public void printerProductBeforeInventory(InventoryPrinter inventoryPrinter) {
        // The boolean is sent as 1 or 0.
        int mergeFilter = inventoryPrinter.isMergeFilter() ? 1 : 0;
        // The before-count request carries only the filters; unlike the after-count path, it sets
        // no SKU lines and no reset flag.
        InventoryPrintRequest inventoryPrintRequest = InventoryPrintRequest.create(inventoryPrinter.getWarehouseId(),
                null, inventoryPrinter.getItemgroup_ids(), mergeFilter,
                inventoryPrinter.getScope(), inventoryPrinter.getSku_ids(), 1);
        inventoryPrintRequest.setTemplateId(inventoryPrinter.templateId);
        inventoryPrintRequest.setPrinter_sn(inventoryPrinter.printSn);
        mPresenter.printerProductBeforeInventory(inventoryPrinter, inventoryPrintRequest);

    }

    public void printerProductAfterInventory(InventoryPrinter inventoryPrinter) {
        int mergeFilter = inventoryPrinter.isMergeFilter() ? 1 : 0;
        int reset = inventoryPrinter.isReset() ? 1 : 0;
        InventoryPrintRequest inventoryPrintRequest = InventoryPrintRequest.create(inventoryPrinter.getWarehouseId(),
                null, inventoryPrinter.getItemgroup_ids(), mergeFilter,
                inventoryPrinter.getScope(), inventoryPrinter.getSku_ids(), 1);
        // The after-count request adds the counted SKU lines and sends reset as 1 or 0.
        inventoryPrintRequest.setInventorydocskus(inventoryPrinter.getInventorydocskusBeanList());
        inventoryPrintRequest.setReset(reset);
        inventoryPrintRequest.setTemplateId(inventoryPrinter.templateId);
        inventoryPrintRequest.setPrinter_sn(inventoryPrinter.printSn);
        mPresenter.printerProductAfterInventory(inventoryPrinter, inventoryPrintRequest);

    }

    public void printOrderPreview(OrderPreviewPrinter orderPreviewPrinter) {
        // Only Sale and Purchase are handled; for any other order type nothing is sent.
        if (orderPreviewPrinter.getOrderType() == OrderType.Sale) {
            SaleOrderPreviewPrintRequest saleOrderPreviewPrintRequest = PrintUtils.INSTANCE.getSaleOrderPreviewPrintRequestByState(orderPreviewPrinter.getCardId(), 1, null);
            saleOrderPreviewPrintRequest.setTemplateId(orderPreviewPrinter.getTemplateId());
            saleOrderPreviewPrintRequest.setPrinter_sn(orderPreviewPrinter.getPrintSn());
            mPresenter.printOrderPreview(orderPreviewPrinter, saleOrderPreviewPrintRequest);
        } else if (orderPreviewPrinter.getOrderType() == OrderType.Purchase) {
            PurchaseOrderPreviewPrintRequest purchaseOrderPreviewPrintRequest = PrintUtils.INSTANCE.getPurchaseOrderPreviewPrintRequestByState(orderPreviewPrinter.getCardId(), 1, null);
            purchaseOrderPreviewPrintRequest.setTemplateId(orderPreviewPrinter.getTemplateId());
            purchaseOrderPreviewPrintRequest.setPrinter_sn(orderPreviewPrinter.getPrintSn());
            mPresenter.printOrderPreview(orderPreviewPrinter, purchaseOrderPreviewPrintRequest);
        }
    }

}
