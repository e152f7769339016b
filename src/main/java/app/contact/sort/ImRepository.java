/*
 * Acts as the process-wide entry point for the IM feature. It holds the application context and an
 * ImApi built from the signed ApiClient, and turns each request into an Observable handed to the
 * inherited subscribe together with a tag and a callback. Some network calls chain a mapper that
 * either caches results in ImDatabase (messages, profiles) or sorts contacts by pinyin (class
 * teachers, class guardians). Local-only work wraps ProfileLoader or ProfileDeleter in
 * Observable.fromCallable, and the userId and ownerKey passed to these calls select the database
 * file.
 */
package app.contact.sort;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.im.repository.domain.Contact;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.im.repository.domain.Relative;
import android.im.repository.params.DeleteChat;
import android.im.repository.params.ProfileParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ListEntity;
import android.network.resty.domain.ResultEntity;

import app.http.api.ApiClient;
import app.net.client.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.CacheControl;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class ImRepository extends app.net.client.ApiClient {

    /**
     * Created lazily by with(); volatile, together with the synchronized factory, lets readers see
     * the fully built instance.
     */
    private static volatile ImRepository sInstance;
    /**
     * Package-visible so the mappers, the loader and the deleter can open ImDatabase with the
     * application context.
     */
    final Context context;
    private final ImApi api;

    /**
     * ImApi is built only once, here, from ApiClient.buildClient. The base URL, credentials and
     * API version must therefore be set on ApiClient before the first with() call; later changes
     * to them do not reach this instance.
     */
    private ImRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Retrofit client = ApiClient.with(this.context).buildClient();
        this.api = client.create(ImApi.class);
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static synchronized ImRepository with(Context context) {
        if(sInstance == null) {
            sInstance = new ImRepository(context);
        }
        return sInstance;
    }

    /**
     * Responses pass through MessageSyncMapper, which prunes and stores them before the callback
     * receives them.
     */
    public void fetchMessages(String tag, String userId, String ownerKey, AuthCallback<ListEntity<Message>> callback) {
        Observable<Response<ListEntity<Message>>> observer = api.getMessageList()
                .map(new MessageSyncMapper(this, userId, ownerKey));
        subscribe(tag, observer, callback);
    }

    public void createChatSession(String tag, String targetId, AuthCallback<Entity> callback) {
        // This always sends the fixed FORCE_NETWORK header, never cacheControl(refresh).
        Observable<Response<Entity>> observer = api.createChatSession(CacheControl.FORCE_NETWORK, targetId);
        subscribe(tag, observer, callback);
    }

    public void deleteChat(String tag, String targetId, AuthCallback<Entity> callback) {
        Observable<Response<Entity>> observer = api.deleteChat(
                new DeleteChat(targetId));
        subscribe(tag, observer, callback);
    }

    /**
     * The refresh flag selects the header through the inherited cacheControl helper.
     */
    public void getTeacherList(String tag, boolean refresh, AuthCallback<ResultEntity<Contact>> callback) {
        Observable<Response<ResultEntity<Contact>>> observer = api.getTeacherList(cacheControl(refresh));
        subscribe(tag, observer, callback);
    }

    /**
     * The request is subscribed on the IO scheduler, and ClassTeacherMapper sorts the list by
     * pinyin before the callback sees it.
     */
    public void getClassTeachers(String tag, boolean refresh, String gradeId, AuthCallback<ListEntity<BaseContact>> callback) {
        Observable<Response<ListEntity<BaseContact>>> observer = api.getClassTeachers(cacheControl(refresh), gradeId)
                .subscribeOn(Schedulers.io())
                .map(new ClassTeacherMapper(this));
        subscribe(tag, observer, callback);
    }

    /**
     * Reads cached profiles only and sends no request; ids that have no cached row are left out of
     * the result.
     */
    public void loadProfiles(String tag, String userId, String ownerKey, List<String> profiles, JsonHelper.Callback<List<Profile>> callback) {
        Observable<List<Profile>> observer = Observable.fromCallable(new ProfileLoader(this, userId, ownerKey, profiles));
        this.subscribe(tag, observer, callback);
    }

    public void getStudentList(String tag, boolean refresh, AuthCallback<ResultEntity<Contact>> callback) {
        Observable<Response<ResultEntity<Contact>>> observer = api.getStudentList(cacheControl(refresh));
        subscribe(tag, observer, callback);
    }

    public void getClassGuardians(String tag, boolean refresh,  String gradeId, AuthCallback<ListEntity<BaseContact>> callback) {
        Observable<Response<ListEntity<BaseContact>>> observer = api.getClassGuardians(cacheControl(refresh), gradeId)
                .subscribeOn(Schedulers.io())
                .map(new ClassGuardianMapper(this));
        subscribe(tag, observer, callback);
    }

    /**
     * Requests profiles for the given ids, and ProfileSyncMapper stores the valid ones before the
     * callback runs.
     */
    public void fetchProfiles(String tag, String userId, String ownerKey, List<String> ids, AuthCallback<ListEntity<Profile>> callback) {
        Observable<Response<ListEntity<Profile>>> observer = api.getMessageInfo(new ProfileParams(ids))
                .map(new ProfileSyncMapper(this, userId, ownerKey));
        this.subscribe(tag, observer, callback);
    }

    public void getRelatives(String tag, String id, boolean refresh, AuthCallback<ListEntity<Relative>> callback) {
        Observable<Response<ListEntity<Relative>>> observer = api.getRelatives(cacheControl(refresh), id);
        subscribe(tag, observer, callback);
    }

    /**
     * Runs on the calling thread and swallows write errors. Only senders that already have a row,
     * or messages flagged isUpdate, are written.
     */
    public void saveMessages(String userId, String ownerKey, List<Message> messages) {
        ImDatabase database = new ImDatabase(context, userId, ownerKey);
        try {
            database.saveMessages(messages);
        } catch (Exception ignored) {

        } finally {
            database.close();
        }
    }

    /**
     * Removes the sender's message row and profile row without any request; the callback receives
     * TRUE even when the deletion throws.
     */
    public void deleteSessionData(String tag, String userId, String ownerKey, String senderId, JsonHelper.Callback<Boolean> callback) {
        Observable<Boolean> observer = Observable.fromCallable(new ProfileDeleter(this, userId, ownerKey, senderId));
        this.subscribe(tag, observer, callback);
    }
}
