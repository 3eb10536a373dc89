/*
 * Abstract fragment base that takes permission-change callbacks; subclasses can override the
 * default handler.
 */
package com.solriro.zennelia.module.main;

import com.solriro.zennelia.module.base.BaseFragment;

/**
 *	有nav的fragment
 *
 */
public abstract class BaseNavChildFragment extends BaseFragment  implements IPermissionChanged {

    @Override
    public void onPermissionChanged() {
        if (isFirst()) return;
    }

}
