/*
 * Retrofit interface that posts a JSON log entry to a network's frontendLogs endpoint, discarding
 * any response body.
 */
package com.is.android.data.remote;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InstantLog {
	@Headers("Content-Type: application/json")
	@POST("networks/{networkId}/frontendLogs")
	public Call<Void> log(@Path("networkId") int networkId, @Body InstantLog instantLog);
}
