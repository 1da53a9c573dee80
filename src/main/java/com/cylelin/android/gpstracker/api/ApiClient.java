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
 * Data source that forwards every call to one ApiService instance. The return value is handed back
 * unchanged; nothing is cached, retried or transformed here. Some methods call a service method
 * with a different name, and each such case is noted below.
 */
public class ApiClient implements com.cylelin.android.gpstracker.network.ApiService {


    private ApiService service;

    /**
     * The service is created once, here, and reused for every call.
     */
    public ApiClient(Retrofit retrofit) {
        this.service = retrofit.create(ApiService.class);
    }

    @Override
    public Observable<Response<Void>> logout() {
        return service.logout();
    }

    @Override
    public Observable<List<User>> getUsers(long id) {
        return service.getUsers(id);
    }

    @Override
    public Observable<Position> getPosition(long deviceId, long devicePosId) {
        return service.getDeviceLastPosition(deviceId, devicePosId);
    }

    @Override
    public Observable<List<Geofence>> getGeofences(long id, long userId, long devId, boolean all, boolean deleted) {
        return service.getGeofences(id, userId, devId, all, deleted);
    }

    @Override
    public Observable<List<PointsTransaction>> getPointsTransactions(long userReqId,
                                                              long userTransId,
                                                              boolean mutual,
                                                              String dateTransFrom,
                                                              String dateTransTo,
                                                              List<String> types,
                                                              List<String> drivers) {
        return service.getPointsTransactions(userReqId, userTransId, mutual, dateTransFrom, dateTransTo, types, drivers);
    }

    @Override
    public Observable<Response<Void>> updateDeviceAccumulators(long id, DeviceAccumulators devAcc) {
        return service.updateDeviceAccumulators(id, devAcc);
    }

    @Override
    public Observable<List<Position>> getRoutePositions(long devId, List<Long> ids, String from, String to) {
        return service.getPositions(devId, ids, from, to);
    }

    /**
     * Both arguments go to setDeviceParkingMode. The boolean is that call's second argument.
     */
    @Override
    public Observable<Device> getDevice(long param, boolean enabled) {
        return service.setDeviceParkingMode(param, enabled);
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
        return service.extendUserExpiration(body);
    }

    @Override
    public Observable<User> setExpiration(ExpirationRequest expirationRequest) {
        return service.updateUserExpiration(expirationRequest);
    }

    @Override
    public Observable<Geofence> addGeofence(Geofence geofence) {
        return service.addGeofence(geofence);
    }

    /**
     * Calls updateGroup with group.getId() and the group. A null group throws NullPointerException
     * before the service is reached.
     */
    @Override
    public Observable<Group> updateGroup(Group group) {
        return service.updateGroup(group.getId(), group);
    }

    /**
     * Only the username and password strings are sent. Other fields of the credential object are
     * not passed on.
     */
    @Override
    public Observable<User> login(LoginCredential loginRequest) {
        return service.login(loginRequest.getUsername(), loginRequest.getPassword());
    }

    @Override
    public Observable<Notification> addNotification(Notification body) {
        return service.addNotification(body);
    }

    @Override
    public Observable<User> transferPoints(PointsRequest body) {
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
        return service.resetOwnPassword(user.getId(), resetOwnPasswordData);
    }

    /**
     * The string is passed to updateUserFcmToken along with the user's id.
     */
    @Override
    public Observable<User> changePassword(User user, String objTest) {
        return service.updateUserFcmToken(user.getId(), objTest);
    }

    /**
     * The map goes to addPermissions as is. LinkedHashMap iterates in insertion order, so callers
     * control the entry order by the order they put entries in.
     */
    @Override
    public Observable<Response<Void>> updateSortOrder(LinkedHashMap<String, Long> sortOrder) {
        return service.addPermissions(sortOrder);
    }

    @Override
    public Observable<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> devicesIds) {
        return service.getDeviceCumPositions(devicesIds);
    }

    @Override
    public Observable<List<StopReport>> getStopReports(List<Long> devices, List<Long> groups, String from, String to) {
        return service.getStopReports(devices, groups, from, to);
    }

    @Override
    public Observable<List<SummaryReport>> getSummaryReports(List<Long> devices, List<Long> groups, String from, String to, String daily) {
        return service.getSummaryReports(devices, groups, from, to, daily);
    }

    @Override
    public Observable<List<Event>> getEvents(List<Long> devices, List<Long> groups, List<String> types, String from, String to) {
        return service.getEventReports(devices, groups, types, from, to);
    }

    /**
     * The flag is forwarded to setFcmNotification.
     */
    @Override
    public Observable<Response<Void>> setEnabled(boolean status) {
        return service.setFcmNotification(status);
    }

    @Override
    public Observable<List<Group>> getGroups(boolean devId, long groupId) {
        return service.getGroups(devId, groupId);
    }

    @Override
    public Observable<List<Device>> getDevices(boolean all, long userId, List<Long> dev, List<String> sort) {
        return service.getDevices(all, userId, dev, sort);
    }

    @Override
    public Observable<List<Typed>> getTypes() {
        return service.getNotificationTypes();
    }

    /**
     * Returns the result of getSupportNumber for this device id.
     */
    @Override
    public Observable<String> getPublicLink(long deviceId) {
        return service.getSupportNumber(deviceId);
    }

    @Override
    public Observable<List<Notification>> getNotifications(long userId, long insNotify, long notId, boolean order, boolean sort) {
        return service.getNotifications(userId, insNotify, notId, order, sort);
    }

    @Override
    public Observable<UserDevicesState> getUserDevicesState(long userId, boolean hasMore) {
        return service.getUserDevicesState(userId, hasMore);
    }

    /**
     * The id comes from the body itself, so the body must already carry the id of an existing
     * device. A null body throws NullPointerException.
     */
    @Override
    public Observable<Device> updateDevice(Device body) {
        return service.updateDevice(body.getId(), body);
    }

    @Override
    public Observable<Driver> updateDriver(Driver driver) {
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
        return service.updateGeofence(body.getId(), body);
    }

    /**
     * Calls addGroup with the whole group. No id is passed separately, unlike the update calls
     * that pass an id alongside their bodies.
     */
    @Override
    public Observable<Group> addGroup(Group group) {
        return service.addGroup(group);
    }

    /**
     * Same shape as updateSortOrder, but the map goes to removePermissions.
     */
    @Override
    public Observable<Response<Void>> updateGroupOrder(LinkedHashMap<String, Long> sortOrder) {
        return service.removePermissions(sortOrder);
    }

    @Override
    public Observable<List<Position>> getPositionsReport(List<Long> devices, List<Long> groups, String from, String to) {
        return service.getRoute(devices, groups, from, to);
    }

    @Override
    public Observable<Notification> updateNotification(Notification notification) {
        return service.updateNotification(notification.getId(), notification);
    }

    /**
     * Only the id is sent. The rest of the User object is ignored.
     */
    @Override
    public Observable<Response<Void>> deleteUser(User item) {
        return service.deleteUser(item.getId());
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
     * Forwards the user id to getDeviceUsers.
     */
    @Override
    public Observable<List<User>> getManagedUsers(long userId) {
        return service.getDeviceUsers(userId);
    }

    @Override
    public Observable<List<Command>> getCommands(long devId, long param, long userId, boolean devices, boolean types) {
        return service.getCommands(devId, param, userId, devices, types);
    }

    @Override
    public Observable<Response<Void>> deleteDevice(Device Device) {
        return service.deleteDevice(Device.getId());
    }

    @Override
    public Observable<Response<Void>> deleteGroup(Group group) {
        return service.deleteGroup(group.getId());
    }

    @Override
    public Observable<List<TripReport>> getTripReports(List<Long> devices, List<Long> groups, String from, String to) {
        return service.getTripReports(devices, groups, from, to);
    }

    @Override
    public Observable<Response<Void>> deleteNotification(Notification notification) {
        return service.deleteNotification(notification.getId());
    }

    @Override
    public Observable<User> updateUser(User user) {
        return service.updateUser(user.getId(), user);
    }

    @Override
    public Observable<List<ModelWithPort>> getPortModels() {
        // Forwards to getSupportedPorts.
        return service.getSupportedPorts();
    }

    @Override
    public Observable<PublicAPIToken> getPublicApiToken(long usrId) {
        return service.generatePublicApiKey(usrId);
    }

    @Override
    public Observable<List<Driver>> getDrivers(long driverId, long permissionId, long pageNo, boolean boolParam1, boolean boolParam2) {
        return service.getDrivers(driverId, permissionId, pageNo, boolParam1, boolParam2);
    }

    @Override
    public Observable<Long> getDeviceCount(long userId) {
        return service.getTotalDevicesCount(userId);
    }

    @Override
    public Observable<List<Attribute>> getAttributes(long userId, long devId, long groupId, boolean searchedDevId, boolean typedText) {
        return service.getComputedAttributes(userId, devId, groupId, searchedDevId, typedText);
    }

    @Override
    public Observable<List<Command>> getSavedCommands(long deviceId) {
        return service.getSendableCommands(deviceId);
    }

    /**
     * Forwards the device id to clearDeviceHistory and returns the Device it emits.
     */
    @Override
    public Observable<Device> getDeviceDetails(long deviceId) {
        return service.clearDeviceHistory(deviceId);
    }
}
