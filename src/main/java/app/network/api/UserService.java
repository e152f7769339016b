/*
 * Exposes the user endpoints as callback-style methods. Each builds the Observable from UserApi
 * and passes it, together with the caller's first string argument, to the inherited execute. It is
 * a singleton whose UserApi is created once from app.network.ApiClient, so that client's base URL,
 * credentials and logger must be configured before the first with() call.
 */
package app.network.api;

import app.net.client.ApiClient;

import android.content.Context;
import android.edu.sso.domain.Extra;
import android.edu.sso.domain.User;
import android.edu.sso.params.UserParams;
import android.network.resty.domain.Entity;
import android.network.resty.domain.ResultEntity;

import io.reactivex.Observable;

import retrofit2.Response;

public class UserService extends ApiClient {

    private final UserApi api;
    private final Context context;

    private static volatile UserService instance;

    public static synchronized UserService with(Context context) {
        if (instance == null) {
            instance = new UserService(context);
        }
        return instance;
    }

    private UserService(Context context) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.context = context;
        // Fully qualified because the imported ApiClient is the superclass, which is a different
        // class.
        app.network.ApiClient client = app.network.ApiClient.with(this.context);
        // 配置基本的网络请求
        api = client.build().create(UserApi.class);

    }

    public void signIn(String identifier, String username, String password,
                       EntityCallback<ResultEntity<User>> callback) {
        Observable<Response<ResultEntity<User>>> call = api.signIn(new UserParams.SignIn(username, password));
        execute(identifier, call, callback);
    }

    public void getMessage(String authorize, String address,
                           boolean cache, EntityCallback<ResultEntity<Extra>> callback) {
        // The boolean is turned into the CacheControl header argument by the inherited
        // cacheControl.
        Observable<Response<ResultEntity<Extra>>> call = api.getMessage(cacheControl(cache), address);
        execute(authorize, call, callback);
    }

    public void getSession(String identifier, EntityCallback<Entity> callback) {
        Observable<Response<Entity>> call = api.getSession();
        execute(identifier, call, callback);
    }
}
