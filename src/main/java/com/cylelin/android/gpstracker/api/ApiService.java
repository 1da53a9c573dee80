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

import g.b.l_2;

import java.util.LinkedHashMap;
import java.util.List;

import p.c.a_2;
import p.c.b_2;
import p.c.c_2;
import p.c.e_2;
import p.c.f_2;
import p.c.h_2;
import p.c.k_2;
import p.c.o_2;
import p.c.p_2;
import p.c.s;
import p.c.t;
import p.v;

/**
 * Each method is bound to one server path. Paths with {id} take that segment from the id argument.
 */
public interface ApiService {

    @f_2("users")
    l_2<List<User>> getUsers(@t("userId") long userId);

    /**
     * The time argument is a raw long, and its unit is fixed by the server, not here.
     */
    @f_2("devices/{id}/deviceLastPosition")
    l_2<Position> getDeviceLastPosition(@s("id") long id, @t("time") long timestamp);

    /**
     * Like notifications, commands, drivers and computed attributes, this takes primitive ids and
     * flags, so every call must supply a value such as 0, and none can be left null.
     */
    @f_2("geofences")
    l_2<List<Geofence>> getGeofences(@t("deviceId") long deviceId, @t("userId") long userId,
                                     @t("groupId") long groupId, @t("all") boolean all, @t("refresh") boolean refresh);

    @f_2("pointsTransactions/allTransactions")
    l_2<List<PointsTransaction>> getPointsTransactions(@t("userId") long userId, @t("deviceId") long deviceId,
                                                       @t("actionBy") boolean actionBy,
                                                       @t("from") String from, @t("to") String to,
                                                       @t("transactionType") List<String> transactionType,
                                                       @t("transactionPurpose") List<String> transactionPurpose);

    @p_2("devices/{id}")
    l_2<Device> updateDevice(@s("id") long id, @a_2 Device device);

    @p_2("drivers/{id}")
    l_2<Driver> updateDriver(@s("id") long id, @a_2 Driver driver);

    @p_2("geofences/{id}")
    l_2<Geofence> updateGeofence(@s("id") long id, @a_2 Geofence geofence);

    @p_2("groups/{id}")
    l_2<Group> updateGroup(@s("id") long id, @a_2 Group group);

    @p_2("notifications/{id}")
    l_2<Notification> updateNotification(@s("id") long id, @a_2 Notification notification);

    @p_2("users/{id}/resetOwnPassword")
    l_2<User> resetOwnPassword(@s("id") long id, @a_2 ResetOwnPasswordData data);

    @p_2("users/{id}")
    l_2<User> updateUser(@s("id") long id, @a_2 User user);

    /**
     * The payload type is Void, so success carries no data; AccumulatorsCallback relies on that.
     */
    @p_2("devices/{id}/accumulators")
    l_2<v<Void>> updateDeviceAccumulators(@s("id") long id, @a_2 DeviceAccumulators accumulators);

    /**
     * The token travels as the named value fcmToken, not inside a User body.
     */
    @p_2("users/{id}/fcmToken")
    l_2<User> updateUserFcmToken(@s("id") long id,  @t("fcmToken") String fcmToken);

    /**
     * The positions and report calls carry an explicit "Accept: application/json" header string;
     * removing it changes what the server is asked to return.
     */
    @f_2("positions")
    @k_2("Accept: application/json")
    l_2<List<Position>> getPositions(@t("deviceId") long deviceId,
                                     @t("id") List<Long> positionIds, @t("from") String from,
                                     @t("to") String to);

    @p_2("devices/{id}/parkingMode")
    l_2<Device> setDeviceParkingMode(@s("id") long id, @t("enable") boolean enable);

    @o_2("commands/send")
    l_2<Command> sendCommand(@a_2 Command command);

    @o_2("devices")
    l_2<Device> addDevice(@a_2 Device device);

    @o_2("drivers")
    l_2<Driver> addDriver(@a_2 Driver driver);

    @p_2("users/extendUserExpirationTime")
    l_2<User> extendUserExpiration(@a_2 ExpirationExtendRequest expirationTime);

    @p_2("users/updateExpirationTime")
    l_2<User> updateUserExpiration(@a_2 ExpirationRequest expirationTime);

    @o_2("geofences")
    l_2<Geofence> addGeofence(@a_2 Geofence geofence);

    @o_2("notifications")
    l_2<Notification> addNotification(@a_2 Notification notification);

    @p_2("users/updateUserPoints")
    l_2<User> updateUserPoints(@a_2 PointsRequest pointsRequest);

    @p_2("server")
    l_2<Server> updateServer(@a_2 Server server);

    @o_2("users")
    l_2<User> addUser(@a_2 User user);

    /**
     * Credentials go to "session" as the named fields "username" and "password", not as a User
     * body.
     */
    @e_2
    @o_2("session")
    l_2<User> login(@c_2("username") String username, @c_2("password") String password);

    /**
     * LinkedHashMap keeps its keys in insertion order; removePermissions takes the same map shape.
     */
    @o_2("permissions")
    l_2<v<Void>> addPermissions(@a_2 LinkedHashMap<String, Long> permission);

    /**
     * The list of device ids is sent under the name "id".
     */
    @f_2("devices/deviceCumPositions")
    l_2<List<DeviceCumPosition>> getDeviceCumPositions(@t("id") List<Long> deviceIds);

    @f_2("reports/stops")
    @k_2("Accept: application/json")
    l_2<List<StopReport>> getStopReports(@t("deviceId") List<Long> deviceIds,
                                         @t("groupId") List<Long> groupIds, @t("from") String from,
                                         @t("to") String to);

    /**
     * timeSlot is the only filter here beyond the shared device, group, from and to set.
     */
    @f_2("reports/summary")
    @k_2("Accept: application/json")
    l_2<List<SummaryReport>> getSummaryReports(@t("deviceId") List<Long> deviceIds,
                                                @t("groupId") List<Long> groupIds, @t("from") String from,
                                                @t("to") String to, @t("timeSlot") String timeSlot);

    /**
     * The list of event types is sent under the singular name "type".
     */
    @f_2("reports/events")
    @k_2("Accept: application/json")
    l_2<List<Event>> getEventReports(@t("deviceId") List<Long> deviceIds,
                                     @t("groupId") List<Long> groupIds, @t("type") List<String> types,
                                     @t("from") String from, @t("to") String to);

    @p_2("android/fcmNotification")
    l_2<v<Void>> setFcmNotification(@t("enable") boolean enable);

    @f_2("groups")
    l_2<List<Group>> getGroups(@t("all") boolean all, @t("userId") long userId);

    /**
     * Serials are sent under the name "uniqueId", and device ids under "id".
     */
    @f_2("devices")
    l_2<List<Device>> getDevices(@t("all") boolean all, @t("userId") long userId,
                                 @t("id") List<Long> deviceIds, @t("uniqueId") List<String> serials);

    @f_2("notifications/types")
    l_2<List<Typed>> getNotificationTypes();

    /**
     * The body is a bare string, which StringCallback shows as text.
     */
    @f_2("users/{id}/supportNumber")
    l_2<String> getSupportNumber(@s("id") long id);

    @f_2("notifications")
    l_2<List<Notification>> getNotifications(@t("deviceId") long deviceId, @t("userId") long userId,
                                             @t("groupId") long groupId, @t("all") boolean all, @t("refresh") boolean refresh);

    @f_2("users/{id}/userDevicesState")
    l_2<UserDevicesState> getUserDevicesState(@s("id") long id, @t("pieChartOnly") boolean pieChartOnly);

    @p_2("devices/extendDeviceExpirationTime")
    l_2<Device> extendDeviceExpiration(@a_2 ExpirationExtendRequest expirationTime);

    @p_2("devices/updateExpirationTime")
    l_2<Device> updateDeviceExpiration(@a_2 ExpirationRequest expirationTime);

    @o_2("groups")
    l_2<Group> addGroup(@a_2 Group group);

    /**
     * Declared with method "DELETE" and hasBody = true so the permission map can be sent as the
     * body of the removal.
     */
    @h_2(path = "permissions", method = "DELETE", hasBody = true)
    l_2<v<Void>> removePermissions(@a_2 LinkedHashMap<String, Long> permissions);

    @f_2("reports/route")
    @k_2("Accept: application/json")
    l_2<List<Position>> getRoute(@t("deviceId") List<Long> deviceId, @t("groupId") List<Long> groupId,
                                 @t("from") String from, @t("to") String to);

    @f_2("calendars")
    l_2<List<Calendar>> getCalendars(@t("all") boolean all, @t("userId") long userId);

    @f_2("server")
    l_2<Server> getServer();

    @f_2("android/deviceUsers")
    l_2<List<User>> getDeviceUsers(@t("deviceId") long deviceId);

    @f_2("commands")
    l_2<List<Command>> getCommands(@t("deviceId") long deviceId, @t("userId") long userId,
                                   @t("groupId") long groupId, @t("all") boolean all, @t("refresh") boolean refresh);

    @f_2("reports/trips")
    @k_2("Accept: application/json")
    l_2<List<TripReport>> getTripReports(@t("deviceId") List<Long> deviceIds,
                                         @t("groupId") List<Long> groupIds, @t("from") String from,
                                         @t("to") String to);

    @f_2("server/supportedPorts")
    l_2<List<ModelWithPort>> getSupportedPorts();

    @f_2("users/{id}/generatePublicApiKey")
    l_2<PublicAPIToken> generatePublicApiKey(@s("id") long id);

    @f_2("drivers")
    l_2<List<Driver>> getDrivers(@t("deviceId") long deviceId, @t("userId") long userId,
                                 @t("groupId") long groupId, @t("all") boolean all, @t("refresh") boolean refresh);

    @f_2("users/{id}/totalDevicesCount")
    l_2<Long> getTotalDevicesCount(@s("id") long id);

    @f_2("attributes/computed")
    l_2<List<Attribute>> getComputedAttributes(@t("deviceId") long deviceId, @t("userId") long userId,
                                               @t("groupId") long groupId, @t("all") boolean all,
                                               @t("refresh") boolean refresh);

    /**
     * Shares the path "commands/send" with sendCommand, so only the method annotation tells the
     * two calls apart.
     */
    @f_2("commands/send")
    l_2<List<Command>> getSendableCommands(@t("deviceId") long deviceId);

    @b_2("users/{id}")
    l_2<v<Void>> deleteUser(@s("id") long id);

    @b_2("devices/{id}")
    l_2<v<Void>> deleteDevice(@s("id") long id);

    @b_2("groups/{id}")
    l_2<v<Void>> deleteGroup(@s("id") long id);

    /**
     * Returns the affected Device rather than an empty response.
     */
    @f_2("devices/{id}/deleteAllPositionsAndEvents")
    l_2<Device> clearDeviceHistory(@s("id") long id);

    @b_2("notifications/{id}")
    l_2<v<Void>> deleteNotification(@s("id") long id);

    @b_2("android/logout")
    l_2<v<Void>> logout();

}
