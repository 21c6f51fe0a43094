/*
 * Retrofit interface for the app's HTTP calls: paging and searching effect videos, sending
 * feedback, listing promoted apps, reading the latest release option and reporting a created
 * video. Each method returns a Call that the caller must enqueue or execute. Every parameter is
 * sent as a query parameter except the video id, which fills the path.
 */
package app.api;

import com.zenvelin.effectsvideostatusmaker.Service.ResponseData;
import com.zenvelin.effectsvideostatusmaker.modalclass.AppCenter;
import com.zenvelin.effectsvideostatusmaker.modalclass.EffectClass;

import app.model.parcel.Option;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so skip, limit, order_by,
     * search or not_ids can each be passed as null to drop it from the request.
     */
    @POST("v2/videos")
    Call<ResponseData<List<EffectClass>>> getEffectVideos(@Query("api_key")String key,
                                          @Query("skip") Integer skip,
                                          @Query("limit") Integer limit,
                                          @Query("order_by") Integer order_By,
                                          @Query("search")String search,
                                          @Query("not_ids")String notids );



    @POST("v1/feedback")
    Call<ResponseBody> sendFeedback(@Query("device_id") String device_id,
                                      @Query("feedback")String feedback);


    @GET("apps")
    Call<ResponseData<ArrayList<AppCenter>>>  getApps(@Query("p") String page);

    @GET("apps?sort_by=2")
    Call<ResponseData<ArrayList<AppCenter>>>  getSortedApps(@Query("p") String page);

    @GET("v1/latest-release")
    Call<ResponseData<Option>> getLatestRelease();

    @POST("v1/videos/{id}/created")
    Call<ResponseBody> markVideoCreated(@Path("id") String id,
                                          @Query("device_id") String deviceId
    );
}
