/*
 * Shows a short toast for each stage of a Bugly hot patch: receipt, download progress, download
 * result, apply result and rollback. Every toast uses the application context from App, so no
 * Activity is needed.
 */
package com.solriro.zennelia.helper

import android.widget.Toast

import com.solriro.zennelia.application.App
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.interfaces.BetaPatchListener

import java.util.Locale

internal class TinkerPatchListener : BetaPatchListener {
    override fun onPatchReceived(patchFile: String) {
        Toast.makeText(App.getContext(), "补丁下载地址${patchFile}", Toast.LENGTH_SHORT).show()
    }

    override fun onDownloadReceived(savedLength: Long, totalLength: Long) {
        // The percentage uses integer division after scaling: 512 of 2048 bytes gives 51200 / 2048
        // = 25%, and a zero total shows 0% instead of dividing by zero.
        Toast.makeText(App.getContext(), String.format(Locale.getDefault(), "%s %d%%", Beta.strNotificationDownloading,
                (if (totalLength == 0L) 0L else savedLength * 100 / totalLength).toInt()), Toast.LENGTH_SHORT).show()
    }

    override fun onDownloadSuccess(msg: String) {
        Toast.makeText(App.getContext(), "补丁下载成功", Toast.LENGTH_SHORT).show()
    }

    override fun onDownloadFailure(msg: String) {
        Toast.makeText(App.getContext(), "补丁下载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onApplySuccess(msg: String) {
        Toast.makeText(App.getContext(), "补丁应用成功", Toast.LENGTH_SHORT).show()
    }

    override fun onApplyFailure(msg: String) {
        Toast.makeText(App.getContext(), "补丁应用失败", Toast.LENGTH_SHORT).show()
    }

    override fun onPatchRollback() {
        Toast.makeText(App.getContext(), "补丁回滚", Toast.LENGTH_SHORT).show()
    }
}
