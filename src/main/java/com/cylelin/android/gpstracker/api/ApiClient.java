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
import com.cylelin.android.gpstracker.network.ApiDataSource;

import g.b.l_2;

import java.util.LinkedHashMap;
import java.util.List;

import p.v;
import p.x;

/**
 * Data source that forwards every call to one ApiService instance. The return value is handed back
 * unchanged; nothing is cached, retried or transformed here. Some methods call a service method
 * with a different name, and each such case is noted below.
 */
public class ApiClient implements ApiDataSource {


    private ApiService service;

    /**
     * The service is created once, here, and reused for every call.
     */
    public ApiClient(x retrofit) {
        this.service = retrofit.a(ApiService.class);
    }

    @Override
    public l_2<v<Void>> logout() {
        return service.logout();
    }

    @Override
    public l_2<List<User>> getUsers(long id) {
        return service.getUsers(id);
    }

    @Override
    public l_2<Position> getPosition(long deviceId, long devicePosId) {
        return service.getDeviceLastPosition(deviceId, devicePosId);
    }

    @Override
    public l_2<List<Geofence>> getGeofences(long id, long userId, long devId, boolean all, boolean deleted) {
        return service.getGeofences(id, userId, devId, all, deleted);
    }

    @Override
    public l_2<List<PointsTransaction>> getPointsTransactions(long userReqId,
                                                              long userTransId,
                                                              boolean mutual,
                                                              String dateTransFrom,
                                                              String dateTransTo,
                                                              List<String> types,
                                                              List<String> drivers) {
        return service.getPointsTransactions(userReqId, userTransId, mutual, dateTransFrom, dateTransTo, types, drivers);
    }

    @Override
    public l_2<v<Void>> updateDeviceAccumulators(long id, DeviceAccumulators devAcc) {
        return service.updateDeviceAccumulators(id, devAcc);
    }

    @Override
    public l_2<List<Position>> getRoutePositions(long devId, List<Long> ids, String from, String to) {
        return service.getPositions(devId, ids, from, to);
    }

    /**
     * Both arguments go to setDeviceParkingMode. The boolean is that call's second argument.
     */
    @Override
    public l_2<Device> getDevice(long param, boolean enabled) {
        return service.setDeviceParkingMode(param, enabled);
    }

    @Override
    public l_2<Command> sendCommand(Command command) {
        return service.sendCommand(command);
    }

    @Override
    public l_2<Device> addDevice(Device body) {
        return service.addDevice(body);
    }

    @Override
    public l_2<Driver> addDriver(Driver driver) {
        return service.addDriver(driver);
    }

    @Override
    public l_2<User> extendExpiration(ExpirationExtendRequest body) {
        return service.extendUserExpiration(body);
    }

    @Override
    public l_2<User> setExpiration(ExpirationRequest expirationRequest) {
        return service.updateUserExpiration(expirationRequest);
    }

    @Override
    public l_2<Geofence> addGeofence(Geofence geofence) {
        return service.addGeofence(geofence);
    }

    /**
     * Calls updateGroup with group.getId() and the group. A null group throws NullPointerException
     * before the service is reached.
     */
    @Override
    public l_2<Group> addGroup(Group group) {
        return service.updateGroup(group.getId(), group);
    }

    /**
     * Only the username and password strings are sent. Other fields of the credential object are
     * not passed on.
     */
    @Override
    public l_2<User> login(LoginCredential loginRequest) {
        return service.login(loginRequest.getUsername(), loginRequest.getPassword());
    }

    @Override
    public l_2<Notification> addNotification(Notification body) {
        return service.addNotification(body);
    }

    @Override
    public l_2<User> transferPoints(PointsRequest body) {
        return service.updateUserPoints(body);
    }

    @Override
    public l_2<Server> updateServer(Server item) {
        return service.updateServer(item);
    }

    @Override
    public l_2<User> addUser(User body) {
        return service.addUser(body);
    }

    @Override
    public l_2<User> resetPassword(User user, ResetOwnPasswordData resetOwnPasswordData) {
        return service.resetOwnPassword(user.getId(), resetOwnPasswordData);
    }

    /**
     * The string is passed to updateUserFcmToken along with the user's id.
     */
    @Override
    public l_2<User> changePassword(User user, String objTest) {
        return service.updateUserFcmToken(user.getId(), objTest);
    }

    /**
     * The map goes to addPermissions as is. LinkedHashMap iterates in insertion order, so callers
     * control the entry order by the order they put entries in.
     */
    @Override
    public l_2<v<Void>> updateSortOrder(LinkedHashMap<String, Long> sortOrder) {
        return service.addPermissions(sortOrder);
    }

    @Override
    public l_2<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> devicesIds) {
        return service.getDeviceCumPositions(devicesIds);
    }

    @Override
    public l_2<List<StopReport>> getStopReports(List<Long> devices, List<Long> groups, String from, String to) {
        return service.getStopReports(devices, groups, from, to);
    }

    @Override
    public l_2<List<SummaryReport>> getSummaryReports(List<Long> devices, List<Long> groups, String from, String to, String daily) {
        return service.getSummaryReports(devices, groups, from, to, daily);
    }

    @Override
    public l_2<List<Event>> getEvents(List<Long> devices, List<Long> groups, List<String> types, String from, String to) {
        return service.getEventReports(devices, groups, types, from, to);
    }

    /**
     * The flag is forwarded to setFcmNotification.
     */
    @Override
    public l_2<v<Void>> setEnabled(boolean status) {
        return service.setFcmNotification(status);
    }

    @Override
    public l_2<List<Group>> getGroups(boolean devId, long groupId) {
        return service.getGroups(devId, groupId);
    }

    @Override
    public l_2<List<Device>> getDevices(boolean all, long userId, List<Long> dev, List<String> sort) {
        return service.getDevices(all, userId, dev, sort);
    }

    @Override
    public l_2<List<Typed>> getTypes() {
        return service.getNotificationTypes();
    }

    /**
     * Returns the result of getSupportNumber for this device id.
     */
    @Override
    public l_2<String> getPublicLink(long deviceId) {
        return service.getSupportNumber(deviceId);
    }

    @Override
    public l_2<List<Notification>> getNotifications(long userId, long insNotify, long notId, boolean order, boolean sort) {
        return service.getNotifications(userId, insNotify, notId, order, sort);
    }

    @Override
    public l_2<UserDevicesState> getUserDevicesState(long userId, boolean hasMore) {
        return service.getUserDevicesState(userId, hasMore);
    }

    /**
     * The id comes from the body itself, so the body must already carry the id of an existing
     * device. A null body throws NullPointerException.
     */
    @Override
    public l_2<Device> updateDevice(Device body) {
        return service.updateDevice(body.getId(), body);
    }

    @Override
    public l_2<Driver> updateDriver(Driver driver) {
        return service.updateDriver(driver.getId(), driver);
    }

    @Override
    public l_2<Device> extendDeviceExpiration(ExpirationExtendRequest body) {
        return service.extendDeviceExpiration(body);
    }

    @Override
    public l_2<Device> setDeviceExpiration(ExpirationRequest expirationRequest) {
        return service.updateDeviceExpiration(expirationRequest);
    }

    @Override
    public l_2<Geofence> updateGeofence(Geofence body) {
        return service.updateGeofence(body.getId(), body);
    }

    /**
     * Calls addGroup with the whole group. No id is passed separately, unlike the update calls
     * that pass an id alongside their bodies.
     */
    @Override
    public l_2<Group> updateGroup(Group group) {
        return service.addGroup(group);
    }

    /**
     * Same shape as updateSortOrder, but the map goes to removePermissions.
     */
    @Override
    public l_2<v<Void>> updateGroupOrder(LinkedHashMap<String, Long> sortOrder) {
        return service.removePermissions(sortOrder);
    }

    @Override
    public l_2<List<Position>> getPositionsReport(List<Long> devices, List<Long> groups, String from, String to) {
        return service.getRoute(devices, groups, from, to);
    }

    @Override
    public l_2<Notification> updateNotification(Notification notification) {
        return service.updateNotification(notification.getId(), notification);
    }

    /**
     * Only the id is sent. The rest of the User object is ignored.
     */
    @Override
    public l_2<v<Void>> deleteUser(User item) {
        return service.deleteUser(item.getId());
    }

    @Override
    public l_2<List<Calendar>> getCalendars(boolean all, long userId) {
        return service.getCalendars(all, userId);
    }

    @Override
    public l_2<Server> getServer() {
        return service.getServer();
    }

    /**
     * Forwards the user id to getDeviceUsers.
     */
    @Override
    public l_2<List<User>> getManagedUsers(long userId) {
        return service.getDeviceUsers(userId);
    }

    @Override
    public l_2<List<Command>> getCommands(long devId, long param, long userId, boolean devices, boolean types) {
        return service.getCommands(devId, param, userId, devices, types);
    }

    @Override
    public l_2<v<Void>> deleteDevice(Device Device) {
        return service.deleteDevice(Device.getId());
    }

    @Override
    public l_2<v<Void>> deleteGroup(Group group) {
        return service.deleteGroup(group.getId());
    }

    @Override
    public l_2<List<TripReport>> getTripReports(List<Long> devices, List<Long> groups, String from, String to) {
        return service.getTripReports(devices, groups, from, to);
    }

    @Override
    public l_2<v<Void>> deleteNotification(Notification notification) {
        return service.deleteNotification(notification.getId());
    }

    @Override
    public l_2<User> updateUser(User user) {
        return service.updateUser(user.getId(), user);
    }

    @Override
    public l_2<List<ModelWithPort>> getPortModels() {
        // Forwards to getSupportedPorts.
        return service.getSupportedPorts();
    }

    @Override
    public l_2<PublicAPIToken> getPublicApiToken(long usrId) {
        return service.generatePublicApiKey(usrId);
    }

    @Override
    public l_2<List<Driver>> getDrivers(long driverId, long permissionId, long pageNo, boolean boolParam1, boolean boolParam2) {
        return service.getDrivers(driverId, permissionId, pageNo, boolParam1, boolParam2);
    }

    @Override
    public l_2<Long> getDeviceCount(long userId) {
        return service.getTotalDevicesCount(userId);
    }

    @Override
    public l_2<List<Attribute>> getAttributes(long userId, long devId, long groupId, boolean searchedDevId, boolean typedText) {
        return service.getComputedAttributes(userId, devId, groupId, searchedDevId, typedText);
    }

    @Override
    public l_2<List<Command>> getSavedCommands(long deviceId) {
        return service.getSendableCommands(deviceId);
    }

    /**
     * Forwards the device id to clearDeviceHistory and returns the Device it emits.
     */
    @Override
    public l_2<Device> getDeviceDetails(long deviceId) {
        return service.clearDeviceHistory(deviceId);
    }
}
