/*
 * Connects the network-layer ApiService interface to a client that Retrofit generates. The
 * constructor asks Retrofit to build an implementation of the same-package ApiService interface.
 * Each override passes its arguments to one call on that implementation and returns the call's
 * Observable unchanged. Nothing here adds threading, caching, retries or error mapping, so callers
 * pick schedulers and handle failures themselves. The only work is reshaping arguments: updates
 * split an entity into its id plus a body, deletes send only the id, and login splits a credential
 * into username and password. Many overrides forward to a service method with a different name.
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
import retrofit2.Retrofit;

/**
 * The implemented interface is named in full because the plain name ApiService inside this package
 * means the Retrofit interface that the field uses.
 */
public class ApiClient implements com.cylelin.android.gpstracker.network.ApiService {


    /**
     * Assigned once in the constructor and never replaced. Every request goes through it, so all
     * calls use the base URL, converters and call adapter of the Retrofit instance passed in.
     */
    private ApiService service;

    /**
     * The Retrofit given here needs a call adapter that can produce Observable. Otherwise the
     * service methods fail when they are first used.
     */
    public ApiClient(Retrofit retrofit) {
        this.service = retrofit.create(ApiService.class);
    }

    @Override
    public Observable<Response<Void>> logout() {
        // Response<Void> carries no parsed body, so callers judge the outcome by the HTTP status
        // held in the Response.
        return service.logout();
    }

    @Override
    public Observable<List<User>> getUsers(long id) {
        return service.getUsers(id);
    }

    @Override
    public Observable<Position> getLastPosition(long deviceId, long time) {
        // Forwards to getDeviceLastPosition. The time value is passed through untouched, and its
        // unit is set by the service declaration.
        return service.getDeviceLastPosition(deviceId, time);
    }

    @Override
    public Observable<List<Geofence>> getGeofences(long deviceId, long userId, long groupId, boolean all, boolean refresh) {
        // Passes the five scoping arguments in the order received. getNotifications, getCommands,
        // getDrivers and getAttributes use the same five-argument shape.
        return service.getGeofences(deviceId, userId, groupId, all, refresh);
    }

    @Override
    public Observable<List<PointsTransaction>> getPointsTransactions(long userId,
                                                              long deviceId,
                                                              boolean actionBy,
                                                              String from,
                                                              String to,
                                                              List<String> transactionType,
                                                              List<String> transactionPurpose) {
        // All seven filters go through in order without checks. The from and to strings are not
        // parsed here, so the service side decides their format.
        return service.getPointsTransactions(userId, deviceId, actionBy, from, to, transactionType, transactionPurpose);
    }

    @Override
    public Observable<Response<Void>> updateDeviceAccumulators(long id, DeviceAccumulators accumulators) {
        // The device id and the accumulator values travel as separate arguments rather than inside
        // one body.
        return service.updateDeviceAccumulators(id, accumulators);
    }

    @Override
    public Observable<List<Position>> getRoutePositions(long deviceId, List<Long> positionIds, String from, String to) {
        // Named getPositions on the service. positionIds and the from/to range are passed
        // together. The positions report below uses getRoute instead.
        return service.getPositions(deviceId, positionIds, from, to);
    }

    @Override
    public Observable<Device> setParkingMode(long id, boolean enable) {
        // Emits the Device returned by the service, which reflects the new parking-mode setting.
        return service.setDeviceParkingMode(id, enable);
    }

    @Override
    public Observable<Command> sendCommand(Command command) {
        return service.sendCommand(command);
    }

    @Override
    public Observable<Device> addDevice(Device body) {
        return service.addDevice(body);
    }

    @Override
    public Observable<Driver> addDriver(Driver driver) {
        return service.addDriver(driver);
    }

    @Override
    public Observable<User> extendExpiration(ExpirationExtendRequest body) {
        // Goes to extendUserExpiration. extendDeviceExpiration takes the same request type for
        // devices, so only the method chosen decides whether a user or a device is extended.
        return service.extendUserExpiration(body);
    }

    @Override
    public Observable<User> setExpiration(ExpirationRequest expirationRequest) {
        // Goes to updateUserExpiration. setDeviceExpiration mirrors it for devices with the same
        // request type.
        return service.updateUserExpiration(expirationRequest);
    }

    @Override
    public Observable<Geofence> addGeofence(Geofence geofence) {
        return service.addGeofence(geofence);
    }

    @Override
    public Observable<Group> updateGroup(Group group) {
        // The id is read from the group itself, so the group must already carry its server id. A
        // null group throws NullPointerException before any request is made.
        return service.updateGroup(group.getId(), group);
    }

    @Override
    public Observable<User> login(LoginCredential loginCredential) {
        // The credential is not sent as one object. Its username and password become two separate
        // arguments.
        return service.login(loginCredential.getUsername(), loginCredential.getPassword());
    }

    @Override
    public Observable<Notification> addNotification(Notification body) {
        return service.addNotification(body);
    }

    @Override
    public Observable<User> transferPoints(PointsRequest body) {
        // Forwards to updateUserPoints and emits the User that the service returns.
        return service.updateUserPoints(body);
    }

    @Override
    public Observable<Server> updateServer(Server item) {
        return service.updateServer(item);
    }

    @Override
    public Observable<User> addUser(User body) {
        return service.addUser(body);
    }

    @Override
    public Observable<User> resetPassword(User user, ResetOwnPasswordData resetOwnPasswordData) {
        // Only the user's id is taken from user. The new password data is the body.
        return service.resetOwnPassword(user.getId(), resetOwnPasswordData);
    }

    @Override
    public Observable<User> updateFcmToken(User user, String fcmToken) {
        // As with resetPassword, only the id comes from user, and the token string is sent
        // alongside it.
        return service.updateUserFcmToken(user.getId(), fcmToken);
    }

    @Override
    public Observable<Response<Void>> addPermissions(LinkedHashMap<String, Long> permissions) {
        // The map is forwarded as given. Because it is a LinkedHashMap, anything that iterates it
        // sees the keys in insertion order.
        return service.addPermissions(permissions);
    }

    @Override
    public Observable<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> deviceIds) {
        // One call covers every id in the list, so each result pairs a device with its position.
        return service.getDeviceCumPositions(deviceIds);
    }

    @Override
    public Observable<List<StopReport>> getStopReports(List<Long> deviceIds, List<Long> groupIds, String from, String to) {
        return service.getStopReports(deviceIds, groupIds, from, to);
    }

    @Override
    public Observable<List<SummaryReport>> getSummaryReports(List<Long> deviceIds, List<Long> groupIds, String from, String to, String timeSlot) {
        // Same scoping as the other reports, plus timeSlot, which is forwarded as text.
        return service.getSummaryReports(deviceIds, groupIds, from, to, timeSlot);
    }

    @Override
    public Observable<List<Event>> getEvents(List<Long> deviceIds, List<Long> groupIds, List<String> types, String from, String to) {
        // Forwards to getEventReports. types narrows the events within the device and group lists
        // and the time range.
        return service.getEventReports(deviceIds, groupIds, types, from, to);
    }

    @Override
    public Observable<Response<Void>> setFcmNotification(boolean enable) {
        return service.setFcmNotification(enable);
    }

    @Override
    public Observable<List<Group>> getGroups(boolean all, long userId) {
        return service.getGroups(all, userId);
    }

    @Override
    public Observable<List<Device>> getDevices(boolean all, long userId, List<Long> ids, List<String> uniqueIds) {
        return service.getDevices(all, userId, ids, uniqueIds);
    }

    @Override
    public Observable<List<Typed>> getNotificationTypes() {
        return service.getNotificationTypes();
    }

    /**
     * Returns the result of getSupportNumber for this user id.
     */
    @Override
    public Observable<String> getSupportNumber(long userId) {
        return service.getSupportNumber(userId);
    }

    @Override
    public Observable<List<Notification>> getNotifications(long deviceId, long userId, long groupId, boolean all, boolean refresh) {
        return service.getNotifications(deviceId, userId, groupId, all, refresh);
    }

    @Override
    public Observable<UserDevicesState> getUserDevicesState(long userId, boolean pieChartOnly) {
        return service.getUserDevicesState(userId, pieChartOnly);
    }

    @Override
    public Observable<Device> updateDevice(Device body) {
        // The id comes from the device body, so the device must already exist on the server with
        // its id set.
        return service.updateDevice(body.getId(), body);
    }

    @Override
    public Observable<Driver> updateDriver(Driver driver) {
        // Same rule as updateDevice: the driver's own id picks the record to update.
        return service.updateDriver(driver.getId(), driver);
    }

    @Override
    public Observable<Device> extendDeviceExpiration(ExpirationExtendRequest body) {
        return service.extendDeviceExpiration(body);
    }

    @Override
    public Observable<Device> setDeviceExpiration(ExpirationRequest expirationRequest) {
        return service.updateDeviceExpiration(expirationRequest);
    }

    @Override
    public Observable<Geofence> updateGeofence(Geofence body) {
        // The geofence body supplies both the path id and the payload.
        return service.updateGeofence(body.getId(), body);
    }

    @Override
    public Observable<Group> addGroup(Group group) {
        return service.addGroup(group);
    }

    /**
     * Same shape as addPermissions, but the map goes to removePermissions.
     */
    @Override
    public Observable<Response<Void>> removePermissions(LinkedHashMap<String, Long> permissions) {
        return service.removePermissions(permissions);
    }

    @Override
    public Observable<List<Position>> getPositionsReport(List<Long> deviceIds, List<Long> groupIds, String from, String to) {
        // Served by getRoute, which takes device and group lists. getRoutePositions above uses
        // getPositions for a single device.
        return service.getRoute(deviceIds, groupIds, from, to);
    }

    @Override
    public Observable<Notification> updateNotification(Notification notification) {
        // The notification's own id selects the record, and the whole object is sent as the body.
        return service.updateNotification(notification.getId(), notification);
    }

    @Override
    public Observable<Response<Void>> deleteUser(User user) {
        // Only the id leaves this method. The Response has no body, so success is read from its
        // status.
        return service.deleteUser(user.getId());
    }

    @Override
    public Observable<List<Calendar>> getCalendars(boolean all, long userId) {
        return service.getCalendars(all, userId);
    }

    @Override
    public Observable<Server> getServer() {
        return service.getServer();
    }

    /**
     * Forwards the device id to getDeviceUsers.
     */
    @Override
    public Observable<List<User>> getDeviceUsers(long deviceId) {
        return service.getDeviceUsers(deviceId);
    }

    @Override
    public Observable<List<Command>> getCommands(long deviceId, long userId, long groupId, boolean all, boolean refresh) {
        return service.getCommands(deviceId, userId, groupId, all, refresh);
    }

    @Override
    public Observable<Response<Void>> deleteDevice(Device device) {
        // Like deleteUser, the id is the only value sent.
        return service.deleteDevice(device.getId());
    }

    @Override
    public Observable<Response<Void>> deleteGroup(Group group) {
        // The group's id is the only value sent.
        return service.deleteGroup(group.getId());
    }

    @Override
    public Observable<List<TripReport>> getTripReports(List<Long> deviceIds, List<Long> groupIds, String from, String to) {
        return service.getTripReports(deviceIds, groupIds, from, to);
    }

    @Override
    public Observable<Response<Void>> deleteNotification(Notification notification) {
        // The notification's id is the only value sent.
        return service.deleteNotification(notification.getId());
    }

    @Override
    public Observable<User> updateUser(User user) {
        // The user's own id selects the record, and the full user object is the body.
        return service.updateUser(user.getId(), user);
    }

    @Override
    public Observable<List<ModelWithPort>> getPortModels() {
        // Forwards to getSupportedPorts on the service.
        return service.getSupportedPorts();
    }

    @Override
    public Observable<PublicAPIToken> getPublicApiToken(long userId) {
        // Forwards to generatePublicApiKey for the given user id.
        return service.generatePublicApiKey(userId);
    }

    @Override
    public Observable<List<Driver>> getDrivers(long deviceId, long userId, long groupId, boolean all, boolean refresh) {
        return service.getDrivers(deviceId, userId, groupId, all, refresh);
    }

    @Override
    public Observable<Long> getDeviceCount(long userId) {
        // Forwards to getTotalDevicesCount and emits a single Long.
        return service.getTotalDevicesCount(userId);
    }

    @Override
    public Observable<List<Attribute>> getAttributes(long deviceId, long userId, long groupId, boolean all, boolean refresh) {
        // Forwards to getComputedAttributes with the usual five scoping arguments.
        return service.getComputedAttributes(deviceId, userId, groupId, all, refresh);
    }

    @Override
    public Observable<List<Command>> getSavedCommands(long deviceId) {
        // Forwards to getSendableCommands with only a device id, unlike getCommands, which takes
        // the full five-argument scope.
        return service.getSendableCommands(deviceId);
    }

    @Override
    public Observable<Device> clearDeviceHistory(long deviceId) {
        // Forwards to clearDeviceHistory and emits the Device the service returns.
        return service.clearDeviceHistory(deviceId);
    }
}
