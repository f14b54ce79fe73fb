/*
 * Receives the reply to the account cancellation request. A successful body's data is read into a
 * local and nothing further is done with it. Transport failures are ignored, so neither path
 * changes any state or reports to the caller.
 */
package com.belrotix.home.repository;

import com.example.http.api.ResponseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CancellationUserCallback implements Callback<ResponseResult<String>> {


    @Override
    public void onFailure(Call<ResponseResult<String>> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<ResponseResult<String>> call, Response<ResponseResult<String>> response) {
        ResponseResult<String> result = response.body();
        // Retrofit gives a null body for a non-2xx HTTP reply, so that case fails this check the
        // same way as an unsuccessful ResponseResult.
        if (result != null && result.isSuccessful()) {
            ResponseResult<String> body = response.body();
            if (body != null) {
                String data = body.getData();
            }
        }

    }
}
