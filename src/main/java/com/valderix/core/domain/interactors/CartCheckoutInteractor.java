/*
 * Submits a cart checkout with a caller-supplied parameter map and reports the result to a
 * GetCartCheckoutCallBack, passing the server's reason along on refusal. getCartCheckoutResponse
 * stores the map and callback and hands this object to the executor. run enqueues the Retrofit
 * call and posts each outcome through mainThread. A body with a non-null status of code 200 goes
 * to onCartCheckoutLoaded, and any other code passes status.getMessage() to onDataNotAvailable. A
 * missing body or status, or a transport failure, passes an empty string instead.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.CartCheckoutResponse;
import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartCheckoutInteractor implements Interactor, CartCheckout {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetCartCheckoutCallBack getCartCheckoutCallBack;
    /**
     * The empty default keeps run from seeing null before a request arrives. It is replaced by
     * reference, not filled, when getCartCheckoutResponse runs.
     */
    private Map<String, String> map = new ArrayMap<>();

    public CartCheckoutInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        final Call<CartCheckoutResponse> call = apiService.cartCheckout(map);
        call.enqueue(new Callback<CartCheckoutResponse>() {
            @Override
            public void onResponse(Call<CartCheckoutResponse> call, final Response<CartCheckoutResponse> response) {
                final CartCheckoutResponse cartCheckoutResponse = response.body();

                // Testing status for null before calling getCode means a body without a status
                // object falls to the empty-string branch instead of failing inside the callback.
                if (cartCheckoutResponse != null && cartCheckoutResponse.status != null) {
                    if (cartCheckoutResponse.status.getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                getCartCheckoutCallBack.onCartCheckoutLoaded(cartCheckoutResponse);
                            }
                        });
                    } else if(cartCheckoutResponse != null && cartCheckoutResponse.status != null){
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // Forwards the server's own message, so a refused checkout can be
                                // shown with its reason; for example, a body with code 422 passes
                                // whatever text its status holds.
                                getCartCheckoutCallBack.onDataNotAvailable(cartCheckoutResponse.status.getMessage());
                            }
                        });
                    }
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty string marks failures that carry no server message, which
                            // lets the caller tell them apart from a refusal that has one.
                            getCartCheckoutCallBack.onDataNotAvailable("");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CartCheckoutResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport errors also pass an empty string, so the caller cannot
                        // distinguish a network failure from a reply with no body.
                        getCartCheckoutCallBack.onDataNotAvailable("");
                    }
                });
            }
        });

    }


    @Override
    public void getCartCheckoutResponse(Map<String, String> map, GetCartCheckoutCallBack callBack) {
        // The map and callback are assigned before executor.run(this) because run reads both
        // fields rather than receiving them.
        this.map = map;
        getCartCheckoutCallBack = callBack;
        executor.run(this);
    }
}
