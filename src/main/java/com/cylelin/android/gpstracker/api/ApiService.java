/*
 * Declares the tracking server's REST endpoints for Retrofit, which builds the implementation from
 * the annotations. Each method returns an RxJava Observable that the presenters subscribe to on a
 * background scheduler. Calls whose reply has no useful body are typed Response<Void>, so the
 * caller sees only the HTTP status and headers. A List passed to @Query is sent as one repeated
 * parameter per element. Retrofit leaves out a @Query whose value is null. Primitive long and
 * boolean arguments cannot be null, so they are always sent, even when they are 0 or false.
 */
package com.cylelin.android.gpstracker.api;

import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.mvp.model.utils.DeviceAccumulators;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

public interface ApiService {

    /**
     * Only the userId query is sent; the server decides which users it matches.
     */
    @GET("users")
    Observable<List<User>> getUsers(@Query("userId") long userId);

    /**
     * The id fills the {id} path segment, and timestamp goes out under the query name time.
     */
    @GET("devices/{id}/deviceLastPosition")
    Observable<Position> getDeviceLastPosition(@Path("id") long id, @Query("time") long timestamp);

    /**
     * All five filters are primitives, so each is always present; for example deviceId=0 is sent
     * as 0 and not dropped. The same holds for getNotifications, getCommands, getDrivers and
     * getComputedAttributes.
     */
    @GET("geofences")
    Observable<List<Geofence>> getGeofences(@Query("deviceId") long deviceId, @Query("userId") long userId,
                                     @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * Each element of transactionType and transactionPurpose becomes a repeated parameter; a null
     * list, or a null from or to, is left off the URL entirely.
     */
    @GET("pointsTransactions/allTransactions")
    Observable<List<PointsTransaction>> getPointsTransactions(@Query("userId") long userId, @Query("deviceId") long deviceId,
                                                       @Query("actionBy") boolean actionBy,
                                                       @Query("from") String from, @Query("to") String to,
                                                       @Query("transactionType") List<String> transactionType,
                                                       @Query("transactionPurpose") List<String> transactionPurpose);

    /**
     * The path id and the body are separate, so the body's own id field is not what picks the
     * resource.
     */
    @PUT("devices/{id}")
    Observable<Device> updateDevice(@Path("id") long id, @Body Device device);

    @PUT("drivers/{id}")
    Observable<Driver> updateDriver(@Path("id") long id, @Body Driver driver);

    @PUT("geofences/{id}")
    Observable<Geofence> updateGeofence(@Path("id") long id, @Body Geofence geofence);

    @PUT("groups/{id}")
    Observable<Group> updateGroup(@Path("id") long id, @Body Group group);

    @PUT("notifications/{id}")
    Observable<Notification> updateNotification(@Path("id") long id, @Body Notification notification);

    @PUT("users/{id}/resetOwnPassword")
    Observable<User> resetOwnPassword(@Path("id") long id, @Body ResetOwnPasswordData data);

    @PUT("users/{id}")
    Observable<User> updateUser(@Path("id") long id, @Body User user);

    /**
     * With the RxJava adapter, a Response<Void> type makes a non-2xx status arrive as a normal
     * emission rather than as an HttpException. A caller that needs the outcome must read the code
     * from the Response.
     */
    @PUT("devices/{id}/accumulators")
    Observable<Response<Void>> updateDeviceAccumulators(@Path("id") long id, @Body DeviceAccumulators accumulators);

    /**
     * The token is sent in the query string, and the PUT carries no body.
     */
    @PUT("users/{id}/fcmToken")
    Observable<User> updateUserFcmToken(@Path("id") long id,  @Query("fcmToken") String fcmToken);

    /**
     * The fixed Accept header asks for JSON. positionIds expands to id=..&id=.., and a null list
     * or null dates are omitted.
     */
    @GET("positions")
    @Headers("Accept: application/json")
    Observable<List<Position>> getPositions(@Query("deviceId") long deviceId,
                                     @Query("id") List<Long> positionIds, @Query("from") String from,
                                     @Query("to") String to);

    /**
     * Parking mode is switched through a query flag, and the updated Device comes back.
     */
    @PUT("devices/{id}/parkingMode")
    Observable<Device> setDeviceParkingMode(@Path("id") long id, @Query("enable") boolean enable);

    /**
     * POST to commands/send delivers a command. The GET on the same path further down lists the
     * commands that can be sent.
     */
    @POST("commands/send")
    Observable<Command> sendCommand(@Body Command command);

    @POST("devices")
    Observable<Device> addDevice(@Body Device device);

    @POST("drivers")
    Observable<Driver> addDriver(@Body Driver driver);

    /**
     * Takes an ExpirationExtendRequest, while updateUserExpiration below takes an
     * ExpirationRequest. The devices endpoints use the same pair of request types.
     */
    @PUT("users/extendUserExpirationTime")
    Observable<User> extendUserExpiration(@Body ExpirationExtendRequest expirationTime);

    @PUT("users/updateExpirationTime")
    Observable<User> updateUserExpiration(@Body ExpirationRequest expirationTime);

    @POST("geofences")
    Observable<Geofence> addGeofence(@Body Geofence geofence);

    @POST("notifications")
    Observable<Notification> addNotification(@Body Notification notification);

    @PUT("users/updateUserPoints")
    Observable<User> updateUserPoints(@Body PointsRequest pointsRequest);

    @PUT("server")
    Observable<Server> updateServer(@Body Server server);

    @POST("users")
    Observable<User> addUser(@Body User user);

    @FormUrlEncoded
    @POST("session")
    Observable<User> login(@Field("username") String username, @Field("password") String password);

    /**
     * A LinkedHashMap keeps the entries in insertion order when the body is serialized.
     */
    @POST("permissions")
    Observable<Response<Void>> addPermissions(@Body LinkedHashMap<String, Long> permission);

    /**
     * Each device id is sent as a repeated id parameter.
     */
    @GET("devices/deviceCumPositions")
    Observable<List<DeviceCumPosition>> getDeviceCumPositions(@Query("id") List<Long> deviceIds);

    /**
     * deviceId and groupId are both repeated-list parameters, and either may be null to leave it
     * out. The same holds for the summary, events, route and trips reports.
     */
    @GET("reports/stops")
    @Headers("Accept: application/json")
    Observable<List<StopReport>> getStopReports(@Query("deviceId") List<Long> deviceIds,
                                         @Query("groupId") List<Long> groupIds, @Query("from") String from,
                                         @Query("to") String to);

    /**
     * Only the summary report takes timeSlot.
     */
    @GET("reports/summary")
    @Headers("Accept: application/json")
    Observable<List<SummaryReport>> getSummaryReports(@Query("deviceId") List<Long> deviceIds,
                                                @Query("groupId") List<Long> groupIds, @Query("from") String from,
                                                @Query("to") String to, @Query("timeSlot") String timeSlot);

    /**
     * Event types are sent as repeated type parameters next to the device and group lists.
     */
    @GET("reports/events")
    @Headers("Accept: application/json")
    Observable<List<Event>> getEventReports(@Query("deviceId") List<Long> deviceIds,
                                     @Query("groupId") List<Long> groupIds, @Query("type") List<String> types,
                                     @Query("from") String from, @Query("to") String to);

    @PUT("android/fcmNotification")
    Observable<Response<Void>> setFcmNotification(@Query("enable") boolean enable);

    @GET("groups")
    Observable<List<Group>> getGroups(@Query("all") boolean all, @Query("userId") long userId);

    /**
     * Both id and uniqueId are repeated lists, and a null list is omitted.
     */
    @GET("devices")
    Observable<List<Device>> getDevices(@Query("all") boolean all, @Query("userId") long userId,
                                 @Query("id") List<Long> deviceIds, @Query("uniqueId") List<String> serials);

    @GET("notifications/types")
    Observable<List<Typed>> getNotificationTypes();

    /**
     * The reply body is converted straight to a String, which StringCallback passes on to the
     * view.
     */
    @GET("users/{id}/supportNumber")
    Observable<String> getSupportNumber(@Path("id") long id);

    @GET("notifications")
    Observable<List<Notification>> getNotifications(@Query("deviceId") long deviceId, @Query("userId") long userId,
                                             @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * With pieChartOnly as a query flag, the caller can ask for a narrower reply.
     */
    @GET("users/{id}/userDevicesState")
    Observable<UserDevicesState> getUserDevicesState(@Path("id") long id, @Query("pieChartOnly") boolean pieChartOnly);

    @PUT("devices/extendDeviceExpirationTime")
    Observable<Device> extendDeviceExpiration(@Body ExpirationExtendRequest expirationTime);

    @PUT("devices/updateExpirationTime")
    Observable<Device> updateDeviceExpiration(@Body ExpirationRequest expirationTime);

    @POST("groups")
    Observable<Group> addGroup(@Body Group group);

    @HTTP(path = "permissions", method = "DELETE", hasBody = true)
    Observable<Response<Void>> removePermissions(@Body LinkedHashMap<String, Long> permissions);

    @GET("reports/route")
    @Headers("Accept: application/json")
    Observable<List<Position>> getRoute(@Query("deviceId") List<Long> deviceId, @Query("groupId") List<Long> groupId,
                                 @Query("from") String from, @Query("to") String to);

    @GET("calendars")
    Observable<List<Calendar>> getCalendars(@Query("all") boolean all, @Query("userId") long userId);

    @GET("server")
    Observable<Server> getServer();

    @GET("android/deviceUsers")
    Observable<List<User>> getDeviceUsers(@Query("deviceId") long deviceId);

    @GET("commands")
    Observable<List<Command>> getCommands(@Query("deviceId") long deviceId, @Query("userId") long userId,
                                   @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    @GET("reports/trips")
    @Headers("Accept: application/json")
    Observable<List<TripReport>> getTripReports(@Query("deviceId") List<Long> deviceIds,
                                         @Query("groupId") List<Long> groupIds, @Query("from") String from,
                                         @Query("to") String to);

    @GET("server/supportedPorts")
    Observable<List<ModelWithPort>> getSupportedPorts();

    @GET("users/{id}/generatePublicApiKey")
    Observable<PublicAPIToken> generatePublicApiKey(@Path("id") long id);

    @GET("drivers")
    Observable<List<Driver>> getDrivers(@Query("deviceId") long deviceId, @Query("userId") long userId,
                                 @Query("groupId") long groupId, @Query("all") boolean all, @Query("refresh") boolean refresh);

    /**
     * A bare Long is read from the body.
     */
    @GET("users/{id}/totalDevicesCount")
    Observable<Long> getTotalDevicesCount(@Path("id") long id);

    @GET("attributes/computed")
    Observable<List<Attribute>> getComputedAttributes(@Query("deviceId") long deviceId, @Query("userId") long userId,
                                               @Query("groupId") long groupId, @Query("all") boolean all,
                                               @Query("refresh") boolean refresh);

    @GET("commands/send")
    Observable<List<Command>> getSendableCommands(@Query("deviceId") long deviceId);

    @DELETE("users/{id}")
    Observable<Response<Void>> deleteUser(@Path("id") long id);

    @DELETE("devices/{id}")
    Observable<Response<Void>> deleteDevice(@Path("id") long id);

    @DELETE("groups/{id}")
    Observable<Response<Void>> deleteGroup(@Path("id") long id);

    /**
     * This is a GET request, yet it is named as clearing history, and the Device comes back.
     */
    @GET("devices/{id}/deleteAllPositionsAndEvents")
    Observable<Device> clearDeviceHistory(@Path("id") long id);

    @DELETE("notifications/{id}")
    Observable<Response<Void>> deleteNotification(@Path("id") long id);

    /**
     * The logout endpoint returns only a status, with no body.
     */
    @DELETE("android/logout")
    Observable<Response<Void>> logout();

}
