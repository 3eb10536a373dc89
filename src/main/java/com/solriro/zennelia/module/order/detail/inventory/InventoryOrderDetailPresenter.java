/*
 * Drives the inventory order detail screen: each public method starts a request on the
 * InventoryOrderDetailSession and sends the outcome to an InventoryOrderDetailView through the
 * base presenter's execute. Loading and reloading use an OnStateRequestCallback built with a
 * RefreshContainer, and compose the stream with RxUtils.applySchedulers. Delete, obsolete and
 * approval subscribe directly. Each of those three reports either the response code or the error
 * message, as a string, to one view method.
 */
package com.solriro.zennelia.module.order.detail.inventory;

import com.solriro.zennelia.application.session.order.inventory.InventoryOrderDetailSession;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnStateRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InventoryOrderDetailPresenter extends BaseDomainPresenter<InventoryOrderDetailView> {
    /**
     * Set only through setSession, and every request method dereferences it, so calling any of
     * them first throws NullPointerException.
     */
    InventoryOrderDetailSession session;

    public void setSession(InventoryOrderDetailSession session) {
        this.session = session;
    }

    /**
     * Fetches the order with the given id through session.startup and passes the result, cast to
     * InventoryOrder, to view.onResult; the container goes to the callback's constructor.
     */
    public void load(long id, RefreshContainer container) {
        OnStateRequestCallback callback = new OnStateRequestCallback(container) {
            @Override
            public void onResponse(BaseResponse response) {
                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(InventoryOrderDetailView view) {
                        view.onResult((InventoryOrder) response.getResult());
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // super.onFinish runs before this check so the base callback finishes its own
                // handling first; hindBtn is sent only when the callback reports the request did
                // not finish after success.
                if (!isFinishAfterSuccess()) {
                    execute(new Executable<InventoryOrderDetailView>() {
                        @Override
                        public void execute(InventoryOrderDetailView view) {
                            view.hindBtn();
                        }
                    });
                }
            }
        };

        // The stream is composed with applySchedulers before subscribing, a step the three action
        // methods below leave out.
        session.startup(id).compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Same result and finish handling as load, but the request comes from session.reload(), which
     * takes no id, so the session decides what is fetched again.
     */
    public void reload(long id, RefreshContainer container) {
        OnStateRequestCallback callback = new OnStateRequestCallback(container) {
            @Override
            public void onResponse(BaseResponse response) {
                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(InventoryOrderDetailView view) {
                        view.onResult((InventoryOrder) response.getResult());
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!isFinishAfterSuccess()) {
                    execute(new Executable<InventoryOrderDetailView>() {
                        @Override
                        public void execute(InventoryOrderDetailView view) {
                            view.hindBtn();
                        }
                    });
                }
            }
        };

        session.reload().compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(callback);
    }

    /**
     * Asks the session to delete the order and reports through onDeleteOfIdMessage: on success the
     * code as text (code 200 becomes "200"), on failure the exception message, which may be null.
     */
    public void deleteOfId(long id) {
        // With no scheduler composition, each callback runs on whatever thread the session's
        // observable emits on.
        session.deleteOfId(id).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final BaseResponse baseResponse) {

                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(final InventoryOrderDetailView view) {

                        view.onDeleteOfIdMessage(baseResponse.getCode() + "");

                    }
                });
            }

            @Override
            public void onError(final Throwable e) {


                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(final InventoryOrderDetailView view) {

                        view.onDeleteOfIdMessage(e.getMessage());

                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sets the order's obsolete state from the flag; onObsoleteOfIdMessage gets the code or the
     * error message in the same form as deleteOfId.
     */
    public void obsoleteOfId(long id, boolean obsolete) {
        session.obsoleteOfId(id, obsolete).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final BaseResponse baseResponse) {


                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(final InventoryOrderDetailView view) {

                        view.onObsoleteOfIdMessage(baseResponse.getCode() + "");

                    }
                });

            }

            @Override
            public void onError(final Throwable e) {

                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(final InventoryOrderDetailView view) {

                        view.onObsoleteOfIdMessage(e.getMessage());

                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Returns whatever id the session currently holds.
     */
    public long getId() {
        return session.getId();
    }

    /**
     * Sends an approval for the id; success and failure both arrive through approvalMessage, so
     * the view has to tell them apart by the string alone.
     */
    public void approval(long id) {
        session.approvalId(id).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final BaseResponse response) {

                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(InventoryOrderDetailView view) {
                        view.approvalMessage(response.getCode() + "");
                    }
                });

            }

            @Override
            public void onError(final Throwable e) {


                execute(new Executable<InventoryOrderDetailView>() {
                    @Override
                    public void execute(InventoryOrderDetailView view) {
                        view.approvalMessage(e.getMessage());
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
