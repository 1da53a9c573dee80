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

import g.b.l_2;

import java.util.LinkedHashMap;
import java.util.List;

import p.v;

/**
 * One method per request. Results come wrapped in l_2, and methods whose response carries no model
 * return v<Void>.
 */
public interface ApiService {

    l_2<v<Void>> logout();

    l_2<List<User>> getUsers(long userId);

    l_2<Position> getPosition(long deviceId, long positionId);

    /**
     * getNotifications, getCommands, getDrivers and getAttributes share this shape: user, device
     * and group ids, then the all and refresh flags. Keep the argument order in step across them.
     */
    l_2<List<Geofence>> getGeofences(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    /**
     * Takes two user ids. transactionType and allUsersType are lists and can carry several values,
     * while devicesType and expirationType take one string each.
     */
    l_2<List<PointsTransaction>> getPointsTransactions(long userId, long authorizedUserId, boolean isTypesAll, String devicesType, String expirationType, List<String> transactionType, List<String> allUsersType);

    l_2<v<Void>> updateDeviceAccumulators(long id, DeviceAccumulators deviceAccumulators);

    /**
     * from and to are plain strings, so the caller controls the time format. The same holds for
     * every report method here.
     */
    l_2<List<Position>> getRoutePositions(long deviceId, List<Long> positionId, String from, String to);

    l_2<Device> getDevice(long id, boolean refresh);

    l_2<Command> sendCommand(Command command);

    l_2<Device> addDevice(Device device);

    l_2<Driver> addDriver(Driver driver);

    /**
     * Expiration changes come in pairs. The extend methods take ExpirationExtendRequest and the
     * set methods take ExpirationRequest, for users here and for devices in extendDeviceExpiration
     * and setDeviceExpiration.
     */
    l_2<User> extendExpiration(ExpirationExtendRequest expirationRequest);

    l_2<User> setExpiration(ExpirationRequest expirationRequest);

    l_2<Geofence> addGeofence(Geofence geofence);

    l_2<Group> addGroup(Group group);

    l_2<User> login(LoginCredential loginCredential);

    l_2<Notification> addNotification(Notification notification);

    l_2<User> transferPoints(PointsRequest pointsRequest);

    l_2<Server> updateServer(Server server);

    l_2<User> addUser(User user);

    /**
     * Needs both the target user and the password data, whereas changePassword takes the new
     * password as a bare string.
     */
    l_2<User> resetPassword(User user, ResetOwnPasswordData data);

    l_2<User> changePassword(User user, String password);

    /**
     * LinkedHashMap iterates in insertion order, so callers must put entries in the intended
     * order. updateSortOrder takes the same type.
     */
    l_2<v<Void>> updateGroupOrder(LinkedHashMap<String, Long> id);

    l_2<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> deviceId);

    l_2<List<StopReport>> getStopReports(List<Long> deviceId, List<Long> groupId, String from, String to);

    /**
     * daily is a String, not a boolean like the all and refresh flags elsewhere.
     */
    l_2<List<SummaryReport>> getSummaryReports(List<Long> deviceId, List<Long> groupId, String from, String to, String daily);

    l_2<List<Event>> getEvents(List<Long> deviceId, List<Long> groupId, List<String> types, String from, String to);

    l_2<v<Void>> setEnabled(boolean enabled);

    l_2<List<Group>> getGroups(boolean all, long userId);

    l_2<List<Device>> getDevices(boolean all, long userId, List<Long> ids, List<String> uniqueIds);

    l_2<List<Typed>> getTypes();

    l_2<String> getPublicLink(long id);

    l_2<List<Notification>> getNotifications(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<UserDevicesState> getUserDevicesState(long userId, boolean devicesDetails);

    l_2<Device> updateDevice(Device device);

    l_2<Driver> updateDriver(Driver driver);

    l_2<Device> extendDeviceExpiration(ExpirationExtendRequest expirationRequest);

    l_2<Device> setDeviceExpiration(ExpirationRequest expirationRequest);

    l_2<Geofence> updateGeofence(Geofence geofence);

    l_2<Group> updateGroup(Group group);

    l_2<Notification> updateNotification(Notification notification);

    l_2<v<Void>> deleteUser(User user);

    l_2<v<Void>> updateSortOrder(LinkedHashMap<String, Long> body);

    l_2<List<Position>> getPositionsReport(List<Long> deviceId, List<Long> groupId, String from, String to);

    l_2<List<Calendar>> getCalendars(boolean all, long userId);

    l_2<Server> getServer();

    l_2<List<User>> getManagedUsers(long userId);

    l_2<List<Command>> getCommands(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<v<Void>> deleteDevice(Device device);

    l_2<v<Void>> deleteGroup(Group group);

    l_2<v<Void>> deleteNotification(Notification notification);

    l_2<User> updateUser(User user);

    l_2<List<TripReport>> getTripReports(List<Long> deviceId, List<Long> groupId, String from, String to);

    l_2<List<ModelWithPort>> getPortModels();

    l_2<PublicAPIToken> getPublicApiToken(long id);

    l_2<List<Driver>> getDrivers(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<Long> getDeviceCount(long userId);

    l_2<List<Attribute>> getAttributes(long userId, long deviceId, long groupId, boolean all, boolean refresh);

    l_2<List<Command>> getSavedCommands(long deviceId);

    l_2<Device> getDeviceDetails(long id);
}
