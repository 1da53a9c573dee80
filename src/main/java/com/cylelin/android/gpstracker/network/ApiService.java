/*
 * Declares the client's remote calls as one interface. Each method takes plain ids, flags, strings
 * or model objects and returns an RxJava Observable of the parsed result. Create and update calls
 * return the stored object, while login, transferPoints and the expiration requests return the
 * affected User or Device. No method keeps state, and callers subscribe to receive results or
 * errors.
 */
package com.cylelin.android.gpstracker.network;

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
import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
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

import retrofit2.Response;

/**
 * One method per request. Results come wrapped in Observable, and methods whose response carries no
 * model return Response<Void>.
 */
public interface ApiService {

    /**
     * Takes no arguments, so the caller does not pass in the session to end.
     */
    Observable<Response<Void>> logout();

    /**
     * Takes a single user id, unlike getDeviceUsers, which takes a device id instead.
     */
    Observable<List<User>> getUsers(long userId);

    /**
     * Returns one Position, not a list; time is a plain long, so this signature does not fix its
     * unit or meaning.
     */
    Observable<Position> getLastPosition(long deviceId, long time);

    /**
     * getNotifications, getCommands, getDrivers and getAttributes share this shape: device, user
     * and group ids, then the all and refresh flags. Keep the argument order in step across them.
     */
    Observable<List<Geofence>> getGeofences(long deviceId, long userId, long groupId, boolean all, boolean refresh);

    /**
     * Takes a user id and a device id. transactionType and transactionPurpose are lists and can
     * carry several values, while from and to take one string each.
     */
    Observable<List<PointsTransaction>> getPointsTransactions(long userId, long deviceId, boolean actionBy, String from, String to, List<String> transactionType, List<String> transactionPurpose);

    /**
     * Accumulators are sent for the device id given separately, and the reply carries no model, so
     * a caller that needs fresh values must read the device again.
     */
    Observable<Response<Void>> updateDeviceAccumulators(long id, DeviceAccumulators deviceAccumulators);

    /**
     * Takes both a device id and a list of position ids, with from and to as strings whose format
     * this signature does not fix.
     */
    Observable<List<Position>> getRoutePositions(long deviceId, List<Long> positionIds, String from, String to);

    /**
     * Returns the Device after the change, so callers can take the new state from the result
     * instead of fetching it again.
     */
    Observable<Device> setParkingMode(long id, boolean enable);

    Observable<Command> sendCommand(Command command);

    Observable<Device> addDevice(Device device);

    Observable<Driver> addDriver(Driver driver);

    /**
     * The User and Device expiration calls come in pairs: extend takes ExpirationExtendRequest and
     * set takes ExpirationRequest. The user variants return User and the device variants return
     * Device.
     */
    Observable<User> extendExpiration(ExpirationExtendRequest expirationRequest);

    Observable<User> setExpiration(ExpirationRequest expirationRequest);

    Observable<Geofence> addGeofence(Geofence geofence);

    Observable<Group> addGroup(Group group);

    /**
     * Returns the User model itself, so the caller gets account fields such as administrator and
     * the limits from this result.
     */
    Observable<User> login(LoginCredential loginCredential);

    Observable<Notification> addNotification(Notification notification);

    Observable<User> transferPoints(PointsRequest pointsRequest);

    Observable<Server> updateServer(Server server);

    Observable<User> addUser(User user);

    /**
     * Needs both the target user and the password data, whereas updateFcmToken takes the new
     * token as a bare string.
     */
    Observable<User> resetPassword(User user, ResetOwnPasswordData data);

    Observable<User> updateFcmToken(User user, String fcmToken);

    /**
     * LinkedHashMap iterates in insertion order, so callers must put entries in the intended
     * order. addPermissions takes the same type.
     */
    Observable<Response<Void>> removePermissions(LinkedHashMap<String, Long> permissions);

    /**
     * Takes only a list of device ids, with no group list or time range, unlike the report calls
     * below.
     */
    Observable<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> deviceIds);

    /**
     * The report calls share deviceIds, groupIds, from and to. getEvents inserts a types list
     * before from, and getSummaryReports appends timeSlot after to.
     */
    Observable<List<StopReport>> getStopReports(List<Long> deviceIds, List<Long> groupIds, String from, String to);

    /**
     * timeSlot is a String, not a boolean like the all and refresh flags elsewhere.
     */
    Observable<List<SummaryReport>> getSummaryReports(List<Long> deviceIds, List<Long> groupIds, String from, String to, String timeSlot);

    Observable<List<Event>> getEvents(List<Long> deviceIds, List<Long> groupIds, List<String> types, String from, String to);

    Observable<Response<Void>> setFcmNotification(boolean enable);

    /**
     * getGroups and getCalendars take the all flag before userId, the reverse of the id-first
     * order used by getGeofences and its sibling calls.
     */
    Observable<List<Group>> getGroups(boolean all, long userId);

    /**
     * Filters by both a list of internal ids and a list of uniqueId strings, alongside the all
     * flag and userId.
     */
    Observable<List<Device>> getDevices(boolean all, long userId, List<Long> ids, List<String> uniqueIds);

    Observable<List<Typed>> getNotificationTypes();

    Observable<String> getSupportNumber(long userId);

    Observable<List<Notification>> getNotifications(long deviceId, long userId, long groupId, boolean all, boolean refresh);

    Observable<UserDevicesState> getUserDevicesState(long userId, boolean pieChartOnly);

    Observable<Device> updateDevice(Device device);

    Observable<Driver> updateDriver(Driver driver);

    Observable<Device> extendDeviceExpiration(ExpirationExtendRequest expirationRequest);

    Observable<Device> setDeviceExpiration(ExpirationRequest expirationRequest);

    Observable<Geofence> updateGeofence(Geofence geofence);

    Observable<Group> updateGroup(Group group);

    Observable<Notification> updateNotification(Notification notification);

    /**
     * Delete calls take the whole model object rather than an id, and report success only through
     * the Response status.
     */
    Observable<Response<Void>> deleteUser(User user);

    Observable<Response<Void>> addPermissions(LinkedHashMap<String, Long> permissions);

    Observable<List<Position>> getPositionsReport(List<Long> deviceIds, List<Long> groupIds, String from, String to);

    Observable<List<Calendar>> getCalendars(boolean all, long userId);

    Observable<Server> getServer();

    Observable<List<User>> getDeviceUsers(long deviceId);

    Observable<List<Command>> getCommands(long deviceId, long userId, long groupId, boolean all, boolean refresh);

    Observable<Response<Void>> deleteDevice(Device device);

    Observable<Response<Void>> deleteGroup(Group group);

    Observable<Response<Void>> deleteNotification(Notification notification);

    Observable<User> updateUser(User user);

    Observable<List<TripReport>> getTripReports(List<Long> deviceIds, List<Long> groupIds, String from, String to);

    Observable<List<ModelWithPort>> getPortModels();

    Observable<PublicAPIToken> getPublicApiToken(long id);

    Observable<List<Driver>> getDrivers(long deviceId, long userId, long groupId, boolean all, boolean refresh);

    Observable<Long> getDeviceCount(long userId);

    Observable<List<Attribute>> getAttributes(long deviceId, long userId, long groupId, boolean all, boolean refresh);

    Observable<List<Command>> getSavedCommands(long deviceId);

    /**
     * Unlike deleteDevice, which takes a Device, this takes a raw id and returns the resulting
     * Device.
     */
    Observable<Device> clearDeviceHistory(long id);
}
