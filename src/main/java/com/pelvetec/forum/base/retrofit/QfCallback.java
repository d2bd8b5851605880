package com.pelvetec.forum.base.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onSuc for ret 0, onOtherRet for another ret or an HTTP error (with its code), onFail when the
 * call fails; onAfter follows each of them.
 */
public abstract class QfCallback<T extends BaseEntity> implements Callback<T> {
    public abstract void onSuc(T response);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onOtherRet(T response, int ret);

    public void onAfter() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // An HTTP error or an empty body reports the HTTP code, and body may be null there. For
        // example, a 500 gives (null, 500).
        if (!response.isSuccessful() || body == null) {
            onOtherRet(body, response.code());
        } else if (body.getRet() == 0) {
            onSuc(body);
        } else {
            onOtherRet(body, body.getRet());
        }
        // Runs after every branch of onResponse.
        onAfter();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // There is no response here, so -1 is passed in place of an HTTP code.
        onFail(call, t, -1);
        onAfter();
    }
}
