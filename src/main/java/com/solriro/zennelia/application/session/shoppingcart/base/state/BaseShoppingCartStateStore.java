/*
 * Persists cart states as Gson JSON in a private SharedPreferences file named per order type. The
 * file has one key for the current cart and one key per cart saved to the list. The in-memory id
 * list mirrors a JSON array stored under its own key, newest first. saveToList and removeFromList
 * update the array and the entry in a single edit, and stateOfId reads one entry. Every key name
 * starts with the order type name.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.domain.model.part3.order.OrderType;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class BaseShoppingCartStateStore<T extends BaseShoppingCartState, U extends BaseShoppingCartState>
        implements IShoppingCartStateStore {
    /**
     * After the constructor this reads, for an order type named A,
     * "A_shopping_cart_state_store_%s".
     */
    private String STATE_KEY_TEMPLE = "_shopping_cart_state_store_%s";
    public static final String FINAL_SP_NAME = "solriro_shopping_cart_";
    public static final String EMPTY_IDENTITY = "EMPTY_IDENTITY";
    private String STATE_ID_LIST_KEY = "_shopping_cart_state_store_id_list";
    private String STATE_CART_KEY = "_shopping_cart_state_store_last_id";

    Context mContext;
    SharedPreferences sharedPreferences;
    String spName;
    Gson gson;
    private List<String> stateIdList = new ArrayList<>();
    private Class<T> stateClass;

    public BaseShoppingCartStateStore(Context context, OrderType orderType) {
        mContext = context;

        spName = FINAL_SP_NAME + orderType.name();
        STATE_KEY_TEMPLE = orderType.name() + STATE_KEY_TEMPLE;
        STATE_ID_LIST_KEY = orderType.name() + STATE_ID_LIST_KEY;
        STATE_CART_KEY = orderType.name() + STATE_CART_KEY;

        // createGson runs during construction, before subclass fields are initialised, so
        // implementations must not depend on those fields.
        gson = createGson();
        sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // A missing list key yields the empty array, so a fresh store starts with no ids.
        stateIdList = gson.fromJson(sharedPreferences.getString(STATE_ID_LIST_KEY, "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());

        // Reads the first type argument from the direct superclass, so a concrete subclass must
        // extend this class with explicit type arguments or the cast to ParameterizedType fails.
        stateClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 获取所有购物车精简状态
     *
     * @return
     */
    @Override
    public List<T> allBriefState() {
        List<T> briefStateList = new ArrayList<>();
        // An id with no stored JSON adds null to the result.
        for (String id : stateIdList) {
            T state = stateOfId(id);
            briefStateList.add(state);
        }
        return briefStateList;
    }

    @Override
    public int stateCount() {
        return stateIdList.size();
    }

    /**
     * 根据id获取状态
     *
     * @param uniqueId
     * @return
     */
    @Override
    public T stateOfId(String uniqueId) {
        String jsonStr = sharedPreferences.getString(identityId(uniqueId), null);
        if (jsonStr != null) {
            return gson.fromJson(jsonStr, stateClass);
        }
        return null;
    }

    /**
     * 获取购物车状态
     *
     * @return
     */
    @Override
    public T stateOfCart() {
        return stateOfId(STATE_CART_KEY);
    }


    private String identityId(String uniqueId) {
        // Compared by reference: only the exact cart key instance, as passed by stateOfCart and
        // removeFromCart, is used as-is; any other string is formatted into a per-id key.
        return uniqueId == STATE_CART_KEY ? STATE_CART_KEY : getStateKey(uniqueId);
    }

    /**
     * 下一个购物车标识
     *
     * @return
     */
    @Override
    public String nextIdentity() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void saveToList(IShoppingCartState state) {
        // An id already listed keeps its position and only its JSON is rewritten; a new id goes to
        // the front.
        if (stateIdList.contains(state.uniqueId())) {
            sharedPreferences.edit().putString(getStateKey(state.uniqueId()), gson.toJson(state)).apply();
        } else {
            stateIdList.add(0, state.uniqueId());
            sharedPreferences.edit().putString(STATE_ID_LIST_KEY, gson.toJson(stateIdList))
                    .putString(getStateKey(state.uniqueId()), gson.toJson(state)).apply();
        }
    }

    @Override
    public void removeFromList(String uniqueId) {
        if (stateIdList.remove(uniqueId)) {
            sharedPreferences.edit().putString(STATE_ID_LIST_KEY, gson.toJson(stateIdList))
                    .remove(getStateKey(uniqueId)).apply();
        }
    }

    @Override
    public void removeFromCart() {
        sharedPreferences.edit().remove(identityId(STATE_CART_KEY)).apply();
    }

    @Override
    public void removeAll() {
        // From API 24 the cleared file is committed synchronously and then deleted; earlier
        // versions only clear it asynchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPreferences.edit().clear().commit();
            mContext.deleteSharedPreferences(spName);
        } else {
            sharedPreferences.edit().clear().apply();
        }
        stateIdList.clear();
    }

    @Override
    public void saveToCart(IShoppingCartState state) {
        // Written under the bare cart key, which identityId maps to itself, so stateOfCart finds
        // it.
        sharedPreferences.edit().putString(STATE_CART_KEY, gson.toJson(state)).apply();
    }

    protected abstract Gson createGson();

    private String getStateKey(String uniqueId) {
        return String.format(STATE_KEY_TEMPLE, uniqueId);
    }
}
